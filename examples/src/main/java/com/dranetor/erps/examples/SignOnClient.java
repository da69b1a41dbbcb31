/*
 * Calls each SBSignOnConnector operation once against the connector whose IOR is in args[0].
 * args[1] is the user, args[2] the password and args[3] the role. Every answer is printed right
 * after its call, and the ORB is destroyed in finally.
 */
package com.dranetor.erps.examples;

import com.dranetor.erps.siebel.sso.connector.SBSignOnConnector;
import com.dranetor.erps.siebel.sso.connector.SBSignOnConnectorHelper;
import com.dranetor.erps.siebel.sso.connector.WStrSeqHolder;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

import java.util.Arrays;

/**
 * Example: calls each operation of a Siebel sign-on connector once and prints the answers.
 * Arguments: the connector's IOR, a user, the user's password and a role.
 */
public class SignOnClient {
    public static void main(String[] args) throws Exception {
        String user = args[1];
        String role = args[3];
        ORB orb = ORB.init(new String[0], null);
        try {
            SBSignOnConnector signOn = SBSignOnConnectorHelper.narrow(orb.string_to_object(args[0]));
            // One text holder and one list holder are reused. Each call replaces the holder's
            // value, so every println reads only the answer of the call just made.
            StringHolder text = new StringHolder();
            WStrSeqHolder list = new WStrSeqHolder();
            signOn.getDomain(text);
            System.out.println("domain: " + text.value);
            System.out.println("user " + user + " exists: " + signOn.isUserExists(user));
            System.out.println("role " + role + " exists: " + signOn.isRoleExists(role));
            // The single role is wrapped in a one-element array, because isUserInRoles takes a
            // sequence.
            System.out.println(user + " in " + role + ": " + signOn.isUserInRoles(user, new String[] { role }));
            // The short status from authByUsrPwd is printed as a number.
            System.out.println("authentication of " + user + ": " + signOn.authByUsrPwd(user, args[2]));
            signOn.getUserDesc(user, text);
            System.out.println("user " + user + ": " + text.value);
            signOn.getRoleDesc(role, text);
            System.out.println("role " + role + ": " + text.value);
            signOn.getAllUsers(list);
            // Arrays.toString prints the list's elements, and prints "null" if the servant left
            // the value unset.
            System.out.println("all users: " + Arrays.toString(list.value));
            signOn.getAllRoles(list);
            System.out.println("all roles: " + Arrays.toString(list.value));
            signOn.getUserRoles(user, list);
            System.out.println("roles of " + user + ": " + Arrays.toString(list.value));
            signOn.getRoleUsers(role, list);
            System.out.println("users in " + role + ": " + Arrays.toString(list.value));
        } finally {
            orb.destroy();
        }
    }
}
