package com.dranetor.enterprise.ocaframework.idl.OCA.OCAi;

/**
 * Stand-in for the reporting platform's SDK (the host that loads the plug-ins; not served): an
 * info object's id. The plug-ins only pass it on.
 */
public class ObjectID_Ex
{
}
