package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

/**
 * The SBQueryFactory interface of IDL:connector/SBQueryFactory:1.0, as a client or servant sees it.
 */
public interface SBQueryFactory extends SBQueryFactoryOperations, com.dranetor.thirdparty.org.omg.CORBA.Object, IDLEntity
{
}
