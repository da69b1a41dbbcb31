package com.dranetor.sdk.exception;

/**
 * Stand-in for the reporting platform's SDK (the host that loads the plug-ins; not served): the
 * host's unchecked error.
 */
public class SDKRuntimeException extends RuntimeException
{
    public SDKRuntimeException(String message)
    {
        super(message);
    }

    public static class PropertyNotFound extends SDKRuntimeException
    {
        public PropertyNotFound(String name)
        {
            super("Property not found: " + name);
        }
    }

    public static class Unexpected extends SDKRuntimeException
    {
        public Unexpected()
        {
            super("Unexpected property value");
        }
    }
}
