package com.dranetor.sdk.occa.infostore;

/**
 * Stand-in for the reporting platform's SDK (the host that loads the plug-ins; not served): the
 * collection an info object belongs to. The plug-ins only pass it on.
 */
public interface IInfoObjects
{
}
