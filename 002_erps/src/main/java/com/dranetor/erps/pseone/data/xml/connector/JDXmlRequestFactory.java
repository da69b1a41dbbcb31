package com.dranetor.erps.pseone.data.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

/**
 * The JDXmlRequestFactory interface of IDL:connector/JDXmlRequestFactory:1.0, as a client or servant sees it.
 */
public interface JDXmlRequestFactory extends JDXmlRequestFactoryOperations, com.dranetor.thirdparty.org.omg.CORBA.Object, IDLEntity
{
}
