package com.dranetor.sdk.exception;

import com.dranetor.sdk.properties.internal.PropertyIDs;

/**
 * Stand-in for the reporting platform's SDK (the host that loads the plug-ins; not served): the
 * host's checked error.
 */
public class SDKException extends Exception
{
    public SDKException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public static class PropertyNotFound extends SDKException
    {
        public PropertyNotFound(Integer id)
        {
            super("Property not found: " + PropertyIDs.idToName(id), null);
        }
    }

    public static class Unexpected extends SDKException
    {
        public Unexpected(Throwable cause)
        {
            super("Unexpected error: " + cause, cause);
        }
    }
}
