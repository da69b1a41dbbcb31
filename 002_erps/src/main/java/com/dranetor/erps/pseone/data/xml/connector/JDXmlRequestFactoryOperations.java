/*
 * Declares the two factory operations: createXmlReq hands back a new request through its holder,
 * and destroy.
 */
package com.dranetor.erps.pseone.data.xml.connector;

/**
 * Operations of IDL:connector/JDXmlRequestFactory:1.0.
 */
public interface JDXmlRequestFactoryOperations
{
    void createXmlReq(JDXmlRequestHolder xr) throws JDXmlConnectorException;

    void destroy();
}
