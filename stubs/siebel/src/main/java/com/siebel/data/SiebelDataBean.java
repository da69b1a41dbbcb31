package com.siebel.data;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

/**
 * Stand-in for the Siebel Java Data Bean (this project's own replacement; Siebel's client library
 * is not served). The connect string names a data folder instead of a Siebel server: its
 * users.properties lists who may log in (user=password), and each business component is a
 * tab-separated file in it (see SiebelBusComp). The language is accepted and not used.
 */
public class SiebelDataBean
{
    private File m_Folder = null;
    private String m_User = null;

    public SiebelDataBean()
    {
    }

    public boolean login(String connString, String userName, String passWord, String lang) throws SiebelException
    {
        Properties users = new Properties();
        try (Reader in = new FileReader(new File(connString, "users.properties"), java.nio.charset.StandardCharsets.UTF_8)) {
            users.load(in);
        } catch (IOException e) {
            throw new SiebelException("Cannot connect to " + connString + ": " + e.getMessage());
        }
        if (userName == null || passWord == null || !passWord.equals(users.getProperty(userName))) {
            throw new SiebelException("Login failed for user " + userName + ": wrong user name or password.");
        }
        m_Folder = new File(connString);
        m_User = userName;
        return true;
    }

    /**
     * Returns false when the bean was not logged in.
     */
    public boolean logoff() throws SiebelException
    {
        boolean wasOn = m_Folder != null;
        m_Folder = null;
        m_User = null;
        return wasOn;
    }

    public SiebelBusObject getBusObject(String boName) throws SiebelException
    {
        if (m_Folder == null) {
            throw new SiebelException("Not logged in.");
        }
        return new SiebelBusObject(this, boName);
    }

    File folder()
    {
        return m_Folder;
    }

    String user()
    {
        return m_User;
    }
}
