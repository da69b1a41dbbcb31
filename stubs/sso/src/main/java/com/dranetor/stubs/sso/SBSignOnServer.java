package com.dranetor.stubs.sso;

import com.dranetor.erps.siebel.sso.connector.SBSignOnConnectorException;
import com.dranetor.erps.siebel.sso.connector.SBSignOnConnectorPOA;
import com.dranetor.erps.siebel.sso.connector.WStrSeqHolder;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.PortableServer.POAHelper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the Siebel sign-on connector server (outside this project; it is not
 * rebuilt). It answers from a tab-separated file: a "domain" line, "user" lines (name, password,
 * description, comma-separated roles) and "role" lines (name, description). authByUsrPwd gives 0
 * for a matching password, 1 for an unknown user and 2 for a wrong password; an unknown user
 * (status 1) or role (status 2) in the other user or role calls raises
 * SBSignOnConnectorException.
 */
public class SBSignOnServer extends SBSignOnConnectorPOA
{
    private String m_Domain = "";
    private Map<String, String[]> m_Users = new LinkedHashMap<>();
    private Map<String, String> m_Roles = new LinkedHashMap<>();

    public SBSignOnServer(String file) throws IOException
    {
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            String[] cells = line.split("\t");
            if (cells[0].equals("domain")) {
                m_Domain = cells[1];
            } else if (cells[0].equals("user")) {
                m_Users.put(cells[1], Arrays.copyOfRange(cells, 2, 5));
            } else if (cells[0].equals("role")) {
                m_Roles.put(cells[1], cells[2]);
            }
        }
    }

    private String[] user(String user) throws SBSignOnConnectorException
    {
        if (!m_Users.containsKey(user)) {
            throw failure((short) 1, "Unknown user " + user);
        }
        return m_Users.get(user);
    }

    private void role(String role) throws SBSignOnConnectorException
    {
        if (!m_Roles.containsKey(role)) {
            throw failure((short) 2, "Unknown role " + role);
        }
    }

    private static SBSignOnConnectorException failure(short status, String details)
    {
        SBSignOnConnectorException e = new SBSignOnConnectorException();
        e.m_Status = status;
        e.m_Details = details;
        return e;
    }

    private List<String> rolesOf(String user) throws SBSignOnConnectorException
    {
        return Arrays.asList(user(user)[2].split(","));
    }

    public void getDomain(StringHolder domainHolder)
    {
        domainHolder.value = m_Domain;
    }

    public boolean isUserExists(String user)
    {
        return m_Users.containsKey(user);
    }

    public boolean isRoleExists(String role)
    {
        return m_Roles.containsKey(role);
    }

    /**
     * True when the user holds any of the roles.
     */
    public boolean isUserInRoles(String user, String[] roles) throws SBSignOnConnectorException
    {
        List<String> held = rolesOf(user);
        for (String role : roles) {
            if (held.contains(role)) {
                return true;
            }
        }
        return false;
    }

    public short authByUsrPwd(String usr, String pwd)
    {
        if (!m_Users.containsKey(usr)) {
            return 1;
        }
        return (short) (m_Users.get(usr)[0].equals(pwd) ? 0 : 2);
    }

    public void getUserDesc(String user, StringHolder descHolder) throws SBSignOnConnectorException
    {
        descHolder.value = user(user)[1];
    }

    public void getRoleDesc(String role, StringHolder descHolder) throws SBSignOnConnectorException
    {
        role(role);
        descHolder.value = m_Roles.get(role);
    }

    public void getAllUsers(WStrSeqHolder usersHolder)
    {
        usersHolder.value = m_Users.keySet().toArray(new String[0]);
    }

    public void getAllRoles(WStrSeqHolder rolesHolder)
    {
        rolesHolder.value = m_Roles.keySet().toArray(new String[0]);
    }

    public void getUserRoles(String user, WStrSeqHolder rolesHolder) throws SBSignOnConnectorException
    {
        rolesHolder.value = rolesOf(user).toArray(new String[0]);
    }

    public void getRoleUsers(String role, WStrSeqHolder usersHolder) throws SBSignOnConnectorException
    {
        role(role);
        List<String> users = new ArrayList<>();
        for (String user : m_Users.keySet()) {
            if (rolesOf(user).contains(role)) {
                users.add(user);
            }
        }
        usersHolder.value = users.toArray(new String[0]);
    }

    /**
     * @param args the user and role file
     */
    public static void main(String[] args) throws Exception
    {
        ORB orb = ORB.init(new String[0], null);
        POAHelper.narrow(orb.resolve_initial_references("RootPOA")).the_POAManager().activate();
        System.out.println(orb.object_to_string(new SBSignOnServer(args[0])._this(orb)));
        orb.run();
    }
}
