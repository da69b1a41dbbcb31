/*
 * Implements a login security plug-in that turns a user name and password into an encrypted
 * credential block and writes it to the caller's stream. The four-argument startLogin splits off
 * any domain prefix and joins the parts with makeCredentials. It then encrypts the result with
 * ERPCrypto, writes it, and ends it with a zero byte.
 */
package com.dranetor.erps.psenterprise.auth;

import com.dranetor.celib.secure.ArrayHelper;
import com.dranetor.erps.elib.ERPCrypto;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.security.internal.AbstractSecurityPlugIn;
import com.dranetor.sdk.occa.security.internal.ISecurityPlugIn;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.CharBuffer;

public class PSEnterpriseAuthentication

    extends AbstractSecurityPlugIn

    implements ISecurityPlugIn {
	private static final byte[] ICEKEY = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
    public PSEnterpriseAuthentication()
    {
    }

    public int startLogin(String userName, char[] password, String serverName, OutputStream out)
        throws SDKException
    {
        String domain = "";
        // A backslash at index 0 leaves the name whole; "CORP\bob" gives domain "CORP" and user
        // "bob", while "CORP\" gives an empty user.
        int i = userName.indexOf("\\");
        if (i > 0) {
            domain = userName.substring(0, i);
            userName = (userName.length() > (i+1)) ? userName.substring(i+1) : "";
        }
        try {
            char[] unenc = makeCredentials(domain, userName, password);
            try {
            	String enc = ERPCrypto.iceEncryptUTF8(ICEKEY, unenc);
            	byte[] encBytes = enc.getBytes("UTF-8");
            	out.write(encBytes);
            } finally {
                // Clears the plain credential chars even when encryption or writing throws.
                ArrayHelper.clearMemory(unenc);
            }
            // A zero byte ends the encrypted text in the stream.
            out.write(0);
            return 2;
        } catch (IOException e) {
            throw new SDKException.Unexpected(e);
        }
    }

    public int startLogin(String userName, char[] password, String serverName, String useEmailAddress, String authType, OutputStream out)
        throws SDKException
    {
        // Writes nothing and returns 0.
        return 0;
    }
    
    private char[] makeCredentials(String domain, String userName, char[] password) {
        // The capacity exactly fits both newline separators, so the returned backing array holds
        // no unused chars.
        CharBuffer buf = CharBuffer.allocate(domain.length() + 1 + userName.length() + 1 + password.length);
        buf.put(domain);
        buf.put("\n");
        buf.put(userName);
        buf.put("\n");
        buf.put(password);
        return buf.array();
    }

}
