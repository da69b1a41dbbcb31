package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

/**
 * The SBTransObj interface of IDL:connector/SBTransObj:1.0, as a client or servant sees it.
 */
public interface SBTransObj extends SBTransObjOperations, com.dranetor.thirdparty.org.omg.CORBA.Object, IDLEntity
{
}
