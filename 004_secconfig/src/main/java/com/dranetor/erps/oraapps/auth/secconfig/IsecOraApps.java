/*
 * Declares paired accessors for the Oracle Applications security settings. Each getter may raise
 * SDKException, while the setters throw no checked exception. OraAppsDesktop implements this
 * interface. Its test shows that a missing flag raises a checked PropertyNotFound, while a missing
 * string raises an unchecked one.
 */
package com.dranetor.erps.oraapps.auth.secconfig;

import com.dranetor.sdk.exception.SDKException;

/**
 * The Oracle Applications security settings, as the host reads and writes them.
 */
public interface IsecOraApps
{
    public boolean getForceSyncUser() throws SDKException;
    public void setForceSyncUser(boolean forceSynch);

    public String getLoopBackCMS() throws SDKException;
    public void setLoopBackCMS(String val);

    public String getOraDomainUser() throws SDKException;
    public void setOraDomainUser(String val);

    public String getOraDomainPasswd() throws SDKException;
    public void setOraDomainPasswd(String val);

    public String getOraTnsAdmin() throws SDKException;
    public void setOraTnsAdmin(String val);

    public String getDefDomain() throws SDKException;
    public void setDefDomain(String val);

    public boolean isAliasAutoAdd() throws SDKException;
    public void setAliasAutoAdd(boolean autoAdd);

    public boolean isImportUsers() throws SDKException;
    public void setImportUsers(boolean importUser);

    public boolean isCreateNamedUsers() throws SDKException;
    public void setCreateNamedUsers(boolean create);

    public int getAvailability() throws SDKException;
    public void setAvailability(int available);

    /**
     * The test stores services as one comma-separated string such as VIS,PROD.
     */
    public String getServices() throws SDKException;
    public void setServices(String services);
}
