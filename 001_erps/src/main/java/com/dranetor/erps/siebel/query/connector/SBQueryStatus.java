package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

/**
 * The SBQueryStatus interface of IDL:connector/SBQueryStatus:1.0, as a client or servant sees it.
 */
public interface SBQueryStatus extends SBQueryStatusOperations, com.dranetor.thirdparty.org.omg.CORBA.Object, IDLEntity
{
}
