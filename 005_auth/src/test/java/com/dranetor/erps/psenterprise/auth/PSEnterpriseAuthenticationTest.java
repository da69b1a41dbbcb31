/*
 * Checks that startLogin writes a token which, once its trailing zero byte is removed,
 * ICE-decrypts to domain, user and password joined by newlines. The domain and user come from
 * splitting the login name at the backslash.
 */
package com.dranetor.erps.psenterprise.auth;

import static org.junit.Assert.*;

import com.dranetor.erps.elib.ERPCrypto;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class PSEnterpriseAuthenticationTest {
    static final byte[] ICEKEY = new byte[8];

    static String credentials(String userName) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertEquals(2, new PSEnterpriseAuthentication().startLogin(userName, "s\u00e9cret".toCharArray(), "server", out));
        byte[] token = out.toByteArray();
        // The token ends with a single zero byte, which is cut off before decoding.
        assertEquals(0, token[token.length - 1]);
        return ERPCrypto.iceDecryptUTF8(ICEKEY, new String(token, 0, token.length - 1, StandardCharsets.UTF_8));
    }

    @Test
    public void tokenDecryptsToDomainUserAndPassword() throws Exception {
        assertEquals("CORP\njsmith\ns\u00e9cret", credentials("CORP\\jsmith"));
    }

    @Test
    public void userWithoutDomainAndUserEndingAtTheBackslash() throws Exception {
        // With no backslash the domain part is empty, and a name that ends at the backslash gives
        // an empty user.
        assertEquals("\njsmith\ns\u00e9cret", credentials("jsmith"));
        assertEquals("CORP\n\ns\u00e9cret", credentials("CORP\\"));
    }
}
