package com.dranetor.sdk.occa.security.internal;

import com.dranetor.sdk.exception.SDKException;

import java.io.OutputStream;

/**
 * Stand-in for the reporting platform's SDK (the host that loads the plug-ins; not served): a
 * security plug-in. startLogin writes the plug-in's login token for the user to out.
 */
public interface ISecurityPlugIn
{
    int startLogin(String userName, char[] password, String serverName, OutputStream out) throws SDKException;

    int startLogin(String userName, char[] password, String serverName, String useEmailAddress, String authType, OutputStream out) throws SDKException;
}
