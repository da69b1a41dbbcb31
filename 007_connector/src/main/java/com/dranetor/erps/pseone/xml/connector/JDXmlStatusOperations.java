package com.dranetor.erps.pseone.xml.connector;

/**
 * JDXmlStatus carries no operations.
 */
public interface JDXmlStatusOperations
{
}
