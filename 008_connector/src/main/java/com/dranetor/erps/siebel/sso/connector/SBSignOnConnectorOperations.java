/*
 * Operations a sign-on connector servant implements. Lookups return booleans, authByUsrPwd returns
 * a short, and descriptions or name lists come back through holders the caller passes in. Only
 * getDomain declares no SBSignOnConnectorException.
 */
package com.dranetor.erps.siebel.sso.connector;

import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

/**
 * Operations of IDL:connector/SBSignOnConnector:1.0.
 */
public interface SBSignOnConnectorOperations
{
    void getDomain(StringHolder domainHolder);

    boolean isUserExists(String user) throws SBSignOnConnectorException;

    boolean isRoleExists(String role) throws SBSignOnConnectorException;

    /**
     * roles travels as a whole sequence in one call, rather than one call per role.
     */
    boolean isUserInRoles(String user, String[] roles) throws SBSignOnConnectorException;

    short authByUsrPwd(String usr, String pwd) throws SBSignOnConnectorException;

    void getUserDesc(String user, StringHolder descHolder) throws SBSignOnConnectorException;

    void getRoleDesc(String role, StringHolder descHolder) throws SBSignOnConnectorException;

    /**
     * The result replaces the holder's value, so one holder can be reused across calls.
     */
    void getAllUsers(WStrSeqHolder usersHolder) throws SBSignOnConnectorException;

    void getAllRoles(WStrSeqHolder rolesHolder) throws SBSignOnConnectorException;

    void getUserRoles(String user, WStrSeqHolder rolesHolder) throws SBSignOnConnectorException;

    void getRoleUsers(String role, WStrSeqHolder usersHolder) throws SBSignOnConnectorException;
}
