package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

/**
 * The SBAppInstance interface of IDL:connector/SBAppInstance:1.0, as a client or servant sees it.
 */
public interface SBAppInstance extends SBAppInstanceOperations, com.dranetor.thirdparty.org.omg.CORBA.Object, IDLEntity
{
}
