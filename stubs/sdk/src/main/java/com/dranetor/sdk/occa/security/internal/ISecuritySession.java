package com.dranetor.sdk.occa.security.internal;

/**
 * Stand-in for the reporting platform's SDK (the host that loads the plug-ins; not served): the
 * session an info object is opened in. The plug-ins only pass it on.
 */
public interface ISecuritySession
{
}
