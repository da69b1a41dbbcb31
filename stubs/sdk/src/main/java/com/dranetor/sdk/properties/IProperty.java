package com.dranetor.sdk.properties;

/**
 * Stand-in for the reporting platform's SDK (the host that loads the plug-ins; not served): one
 * property of an info object.
 */
public interface IProperty
{
    Object getValue();
}
