package com.jdedwards.system.net;

import java.io.IOException;

/**
 * Stand-in (this project's own replacement for JDE's client library): no connection could be made
 * to the JDE server.
 */
public class JdeNetConnectFailedException extends IOException
{
    public JdeNetConnectFailedException(String message)
    {
        super(message);
    }
}
