package com.dranetor.erps.pseone.xml.connector;

/**
 * Carries a JDXmlRequest out parameter.
 */
public final class JDXmlRequestHolder
{
    public JDXmlRequest value;
}
