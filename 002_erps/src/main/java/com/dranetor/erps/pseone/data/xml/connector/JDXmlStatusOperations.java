package com.dranetor.erps.pseone.data.xml.connector;

/**
 * JDXmlStatus carries no operations.
 */
public interface JDXmlStatusOperations
{
}
