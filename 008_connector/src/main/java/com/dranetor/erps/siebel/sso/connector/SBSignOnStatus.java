package com.dranetor.erps.siebel.sso.connector;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

/**
 * The SBSignOnStatus interface of IDL:connector/SBSignOnStatus:1.0, as a client or servant sees it.
 */
public interface SBSignOnStatus extends SBSignOnStatusOperations, com.dranetor.thirdparty.org.omg.CORBA.Object, IDLEntity
{
}
