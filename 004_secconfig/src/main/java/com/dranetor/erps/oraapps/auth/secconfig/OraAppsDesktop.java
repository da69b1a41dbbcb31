package com.dranetor.erps.oraapps.auth.secconfig;

import com.dranetor.celib.stringhandler.StringHandler;
import com.dranetor.celib.stringhandler.StringHandlerFactory;
import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.infostore.internal.AbstractInfoObject;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.PropertyIDs;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

import java.util.Date;

public class OraAppsDesktop
   extends AbstractInfoObject
   implements IsecOraApps
{

    /**
     * Used only as the SI_PARENTID value written in initialize, whatever parent collection is
     * passed in.
     */
    private static final Integer AUTHPLUGINS = new Integer(26);
    private static final Integer SI_OA_DEFAULT_DOMN = PropertyIDs.define("SI_OA_DEFAULT_DOMN");
    private static final Integer SI_OA_DOMAIN_VALS = PropertyIDs.define("SI_OA_DOMAIN_VALS");
    private static final Integer SI_OA_LOOPBACK_CMS = PropertyIDs.define("SI_OA_LOOPBACK_CMS");
    private static final Integer SI_OA_DOMAIN_USER = PropertyIDs.define("SI_OA_DOMAIN_USER");
    private static final Integer SI_OA_DOMAIN_PASS = PropertyIDs.define("SI_OA_DOMAIN_PASS");
    private static final Integer SI_OA_TNSADMIN = PropertyIDs.define("SI_OA_TNSADMIN");
    private static final Integer SI_FORCE_SYNC_USER = PropertyIDs.define("SI_FORCE_SYNC_USER");
    /**
     * One handler is shared by all instances. Initialize installs it on each instance's property
     * bag, so string properties handled after that go through it.
     */
    private static final StringHandler s_encrypter = StringHandlerFactory.getDefaultStringHandler();


    /**
     * Calls the base initializer first so the property bag exists, then marks the object as a
     * system object and sets its parent ID to AUTHPLUGINS. These values are written again on every
     * initialize and replace whatever was stored before.
     */
    public void initialize(ISecuritySession securitySession,IInfoObjects parent,ObjectID_Ex id,short mode)
            throws SDKException
    {
       super.initialize(securitySession,parent,id,mode);
       this.setProperty(PropertyIDs.SI_SYSTEM_OBJECT,Boolean.TRUE);
       this.setProperty(PropertyIDs.SI_PARENTID,AUTHPLUGINS);
       ((SDKPropertyBag)this.properties()).setStringHandler(s_encrypter);
    }


    /**
    * Gets the force synchronization upon user log in flag.
    */
    
    public boolean getForceSyncUser() throws SDKException
    {
        // A missing property raises the checked PropertyNotFound. A present value that is not a
        // Boolean raises ClassCastException below, and a null value raises NullPointerException
        // when it is unboxed.
        IProperty prop = this.getProperty(SI_FORCE_SYNC_USER);
        if (prop == null)
        {
            throw new SDKException.PropertyNotFound(SI_FORCE_SYNC_USER);
        }
        return ((Boolean)prop.getValue()).booleanValue();
    }

    /**
    * Sets the force synchronization upon user log in flag.
    */
    public void setForceSyncUser(boolean forceSynch)
    {
        this.setProperty(SI_FORCE_SYNC_USER, new Boolean(forceSynch));
    }

    /**
    * Sets loop back connect string parameter in the repository.
    */
    public void setLoopBackCMS(String val)
    {
        this.setProperty(SI_OA_LOOPBACK_CMS, val);
    }

    /**
    * gets loop back connect string parameter in the repository.
    */
    public String getLoopBackCMS() throws SDKException
    {
        // Like the other string getters, this fails through getPropString with an unchecked
        // exception when the value is absent or not a String.
        return getPropString(SI_OA_LOOPBACK_CMS);
    }


    /**
    * Sets domain user parameter.
    */
    public void setOraDomainUser(String val)
    {
        this.setProperty(SI_OA_DOMAIN_USER, val);
    }

    /**
    * gets domain user parameter.
    */
    public String getOraDomainUser() throws SDKException
    {
        return getPropString(SI_OA_DOMAIN_USER);
    }


    /**
    * Sets domain password parameter.
    */
    public void setOraDomainPasswd(String val)
    {
        this.setProperty(SI_OA_DOMAIN_PASS, val);
    }

    /**
    * gets domain password parameter.
    */
    public String getOraDomainPasswd() throws SDKException
    {
        return getPropString(SI_OA_DOMAIN_PASS);
    }

    /**
    * Sets the value of TNS_ADMIN
    */
    public void setOraTnsAdmin(String val)
    {
        this.setProperty(SI_OA_TNSADMIN, val);
    }

    /**
    * Gets the value of TNS_ADMIN
    */
    public String getOraTnsAdmin() throws SDKException
    {
        return getPropString(SI_OA_TNSADMIN);
    }





    /**
    * Sets the default Oracle applications domain.
    */
    public void setDefDomain(String val)
    {
        this.setProperty(SI_OA_DEFAULT_DOMN, val);
    }


    /**
    * Gets the default Oracle applications domain.
    */

    public String getDefDomain() throws SDKException
    {


        return getPropString(SI_OA_DEFAULT_DOMN);
    }




    /**
    * Check if alias should be automatically added or not
    */
    public boolean isAliasAutoAdd() throws SDKException
    {


        // Same rules as getForceSyncUser: a missing property throws the checked PropertyNotFound,
        // and a non-Boolean value fails the cast.
        IProperty prop = this.getProperty(PropertyIDs.SI_ALIAS_AUTOADD);
        if (prop == null)
        {
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_ALIAS_AUTOADD);
        }
        return ((Boolean)prop.getValue()).booleanValue();
    }


    /**
    * Sets to automatically add alias or not
    */
    public void setAliasAutoAdd(boolean autoAdd)
    {


      this.setProperty(PropertyIDs.SI_ALIAS_AUTOADD, new Boolean(autoAdd));
    }


    /**
    *  Returns true if users can be imported otherwise, returns false.
    */
    public boolean isImportUsers() throws SDKException
    {


        // Same rules as getForceSyncUser: a missing property throws the checked PropertyNotFound,
        // and a non-Boolean value fails the cast.
        IProperty prop = this.getProperty(PropertyIDs.SI_IMPORT_USERS);
        if (prop == null)
        {
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_IMPORT_USERS);
        }
        return ((Boolean)prop.getValue()).booleanValue();
    }

    /**
    * Sets whether users should be imported or not
    */
    public void setImportUsers(boolean importUser)
    {


        this.setProperty(PropertyIDs.SI_IMPORT_USERS, new Boolean(importUser));
    }

    /**
    *  Returns true if named users can be created otherwise, returns false.
    */
    public boolean isCreateNamedUsers() throws SDKException
    {


        // Same rules as getForceSyncUser: a missing property throws the checked PropertyNotFound,
        // and a non-Boolean value fails the cast.
        IProperty prop = this.getProperty(PropertyIDs.SI_CREATE_NAMEDUSERS);
        if (prop == null)
        {
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_CREATE_NAMEDUSERS);
        }
        return ((Boolean)prop.getValue()).booleanValue();
    }


    /**
    * Sets whether named users should be created automatically or not.
    */
    public void setCreateNamedUsers (boolean create)
    {


        this.setProperty(PropertyIDs.SI_CREATE_NAMEDUSERS, new Boolean(create));
    }

    /**
     * Returns the availability information of the enterprise object.
     */
    public int getAvailability() throws SDKException
    {

        // A missing property throws the checked PropertyNotFound. The stored value must be an
        // Integer or the cast below fails.
        IProperty availability = this.getProperty(PropertyIDs.SI_AVAIL);
        if (availability == null)
        {
            throw new SDKException.PropertyNotFound(PropertyIDs.SI_AVAIL);
        }
        return ((Integer)availability.getValue()).intValue();
    }

    /**
     * Sets the availability information of the enterprise object.
     */
    public void setAvailability(int available)
    {
        this.setProperty(PropertyIDs.SI_AVAIL, new Integer(available));
    }

    /**
     * Returns the services
     */
    public String getServices() throws SDKException
    {
        // Reads SI_OA_DOMAIN_VALS, the same property that setServices writes. A missing value
        // throws the unchecked PropertyNotFound from getPropString.
        return getPropString(SI_OA_DOMAIN_VALS);
    }

    /**
     * Sets the services
     */
    public void setServices(String services)
    {
        setProperty(SI_OA_DOMAIN_VALS, services);
    }

    /**
     * Returns the int value of a property.
     * @param id
     * @exception SDKRuntimeException.PropertyNotFound if the
     * property has not been registered.
     */
    private int getPropInt(Integer id)
    {
            IProperty prop = this.getProperty(id);
            if (prop != null)
            {
                Object obj = prop.getValue();
                if (obj instanceof Integer)
                {
                        return  ((Integer)obj).intValue();
                }
                else
                {
                        throw new SDKRuntimeException.Unexpected();
                }
            }
            else
            {
                throw new SDKRuntimeException.PropertyNotFound(PropertyIDs.idToName(id));
            }
    }

    /**
     * Returns the boolean value of a property.
     * @param id
     * @exception SDKRuntimeException.PropertyNotFound if the
     * property has not been registered.
     */
    private boolean getPropBool(Integer id)
    {
            IProperty prop = this.getProperty(id);
            if (prop != null)
            {
                Object obj = prop.getValue();
                if (obj instanceof Boolean)
                {
                        return  ((Boolean)obj).booleanValue();
                }
                else
                {
                        throw new SDKRuntimeException.Unexpected();
                }
            }
            else
            {
                throw new SDKRuntimeException.PropertyNotFound(PropertyIDs.idToName(id));
            }
    }

    /**
     * Returns the Date value of a property.
     * @param id
     * @exception SDKRuntimeException.PropertyNotFound if the
     * property has not been registered.
     */
    private Date getPropDate(Integer id)
    {
            IProperty prop = this.getProperty(id);
            if (prop != null)
            {
                Object obj = prop.getValue();
                if (obj instanceof Date)
                {
                        return  ((Date)obj);
                }
                else
                {
                        throw new SDKRuntimeException.Unexpected();
                }
            }
            else
            {
                throw new SDKRuntimeException.PropertyNotFound(PropertyIDs.idToName(id));
            }
    }

    /**
     * Returns the String value of a property.
     * @param id
     * @exception SDKRuntimeException.PropertyNotFound if the
     * property has not been registered.
     */
    private String getPropString(Integer id)
    {
            // A missing property, or a value that is not a String, raises an unchecked
            // SDKRuntimeException rather than the SDKException that the public getters declare.
            // Callers catching only SDKException will not catch it.
            IProperty prop = this.getProperty(id);
            if (prop != null)
            {
                Object obj = prop.getValue();
                // A null value fails this test, so it ends in Unexpected instead of returning
                // null.
                if (obj instanceof String)
                {
                        return  ((String)obj);
                }
                else
                {
                        throw new SDKRuntimeException.Unexpected();
                }
            }
            else
            {
                throw new SDKRuntimeException.PropertyNotFound(PropertyIDs.idToName(id));
            }
    }

     /**
     * Sets a property.
     * @param id
     * @param value
     */
    private void setProperty(Integer id, int value)
    {
            this.setProperty(id, new Integer(value));
    }

      /**
     * Sets a property.
     * @param id
     * @param value
     */
    private void setProperty(Integer id, boolean value)
    {
            this.setProperty(id, (value ? Boolean.TRUE : Boolean.FALSE));
    }

}
