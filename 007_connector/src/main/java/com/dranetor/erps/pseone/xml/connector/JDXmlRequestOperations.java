/*
 * A JDXmlRequest servant implements these: execXmlRequest answers through the xmlResp holder, and
 * destroy takes no arguments.
 */
package com.dranetor.erps.pseone.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

/**
 * Operations of IDL:connector/JDXmlRequest:1.0.
 */
public interface JDXmlRequestOperations
{
    void destroy();

    void execXmlRequest(String xmlHost, int xmlPort, int xmlTimeout, String xmlReq, StringHolder xmlResp) throws JDXmlConnectorException;
}
