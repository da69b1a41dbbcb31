package com.dranetor.erps.pseone.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

/**
 * The JDXmlRequest interface of IDL:connector/JDXmlRequest:1.0, as a client or servant sees it.
 */
public interface JDXmlRequest extends JDXmlRequestOperations, com.dranetor.thirdparty.org.omg.CORBA.Object, IDLEntity
{
}
