package com.dranetor.sdk.occa.security.internal;

/**
 * Stand-in for the reporting platform's SDK (the host that loads the plug-ins; not served): the
 * base class of the host's security plug-ins.
 */
public abstract class AbstractSecurityPlugIn
{
}
