package com.dranetor.erps.pseone.data.xml.connector;

/**
 * Carries a JDXmlRequest out parameter.
 */
public final class JDXmlRequestHolder
{
    public JDXmlRequest value;
}
