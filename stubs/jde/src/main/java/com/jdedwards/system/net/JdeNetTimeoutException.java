package com.jdedwards.system.net;

import java.io.IOException;

/**
 * Stand-in (this project's own replacement for JDE's client library): the JDE server did not
 * answer within the request's timeout.
 */
public class JdeNetTimeoutException extends IOException
{
    public JdeNetTimeoutException(String message)
    {
        super(message);
    }
}
