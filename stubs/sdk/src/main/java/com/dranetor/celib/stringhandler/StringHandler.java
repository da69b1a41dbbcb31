package com.dranetor.celib.stringhandler;

/**
 * Stand-in for the reporting platform's SDK (the host that loads the plug-ins; not served): the
 * handler the host applies to stored strings. Its work is the host's; the plug-ins only hand it
 * to their property bags.
 */
public interface StringHandler
{
}
