package com.dranetor.erps.pseone.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.portable.IDLEntity;

/**
 * The JDXmlStatus interface of IDL:connector/JDXmlStatus:1.0, as a client or servant sees it.
 */
public interface JDXmlStatus extends JDXmlStatusOperations, com.dranetor.thirdparty.org.omg.CORBA.Object, IDLEntity
{
}
