package com.dranetor.erps.siebel.sso.connector;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

/**
 * The SBSignOnConnector interface of IDL:connector/SBSignOnConnector:1.0, as a client or servant sees it.
 */
public interface SBSignOnConnector extends SBSignOnConnectorOperations, com.dranetor.thirdparty.org.omg.CORBA.Object, IDLEntity
{
}
