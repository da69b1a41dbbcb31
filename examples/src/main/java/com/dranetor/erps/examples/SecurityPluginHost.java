/*
 * Shows the host side of two security plug-ins. It initializes an OraAppsDesktop, sets every
 * option through the IsecOraApps interface and prints each back through that interface's getters.
 * It then starts a PeopleSoft Enterprise login for the user and password in args[0] and args[1]
 * and prints the token startLogin writes. Finally it prints the token after ERPCrypto decrypts it.
 */
package com.dranetor.erps.examples;

import com.dranetor.erps.elib.ERPCrypto;
import com.dranetor.erps.oraapps.auth.secconfig.IsecOraApps;
import com.dranetor.erps.oraapps.auth.secconfig.OraAppsDesktop;
import com.dranetor.erps.psenterprise.auth.PSEnterpriseAuthentication;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Example: the host's part for the two security plug-ins.
 * Arguments: a DOMAIN\\user name and a password.
 */
public class SecurityPluginHost {
    public static void main(String[] args) throws Exception {
        OraAppsDesktop desktop = new OraAppsDesktop();
        // initialize comes before any setter. Every argument is null or zero.
        desktop.initialize(null, null, null, (short) 0);
        // The same object is used through the settings interface, so the getters below read from
        // the desktop just configured.
        IsecOraApps settings = desktop;
        settings.setForceSyncUser(true);
        settings.setLoopBackCMS("cms.example:6400");
        settings.setOraDomainUser("APPS");
        settings.setOraDomainPasswd("apps");
        settings.setOraTnsAdmin("/etc/oracle");
        settings.setDefDomain("VIS");
        settings.setAliasAutoAdd(false);
        settings.setImportUsers(true);
        settings.setCreateNamedUsers(false);
        settings.setAvailability(1);
        settings.setServices("VIS,PROD");
        System.out.println("force sync user: " + settings.getForceSyncUser());
        System.out.println("loop-back CMS:   " + settings.getLoopBackCMS());
        System.out.println("domain user:     " + settings.getOraDomainUser());
        System.out.println("domain password: " + settings.getOraDomainPasswd());
        System.out.println("TNS_ADMIN:       " + settings.getOraTnsAdmin());
        System.out.println("default domain:  " + settings.getDefDomain());
        System.out.println("alias auto-add:  " + settings.isAliasAutoAdd());
        System.out.println("import users:    " + settings.isImportUsers());
        System.out.println("named users:     " + settings.isCreateNamedUsers());
        System.out.println("availability:    " + settings.getAvailability());
        System.out.println("services:        " + settings.getServices());

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // startLogin writes its token into out and returns a number that is printed as is. The
        // password is passed as a char array.
        int next = new PSEnterpriseAuthentication().startLogin(args[0], args[1].toCharArray(), "server", out);
        byte[] token = out.toByteArray();
        // The last byte is left out of the text; the message below calls it a 0 byte. An empty
        // token would give a length of -1 and the String constructor would throw.
        String text = new String(token, 0, token.length - 1, StandardCharsets.UTF_8);
        System.out.println("startLogin returned " + next + ", token (then a 0 byte): " + text);
        // Newlines in the decrypted text are replaced with " | " so that it prints on one line.
        System.out.println("decrypted: " + ERPCrypto.iceDecryptUTF8(new byte[8], text).replace("\n", " | "));
    }
}
