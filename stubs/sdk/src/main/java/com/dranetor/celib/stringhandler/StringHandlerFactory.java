package com.dranetor.celib.stringhandler;

/**
 * Stand-in for the reporting platform's SDK (the host that loads the plug-ins; not served): gives the
 * host's default string handler.
 */
public class StringHandlerFactory
{
    private static final StringHandler s_Default = new StringHandler() { };

    public static StringHandler getDefaultStringHandler()
    {
        return s_Default;
    }
}
