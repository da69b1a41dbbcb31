/*
 * Client-side proxy for the SBSignOnConnector CORBA interface, which forwards each call either
 * over the ORB or straight to a servant in the same process. Every operation runs the same loop.
 * When _is_local() is false, it marshals the arguments into a request, invokes it and unmarshals
 * the reply. When it is true, it gets the servant from _servant_preinvoke and calls it directly,
 * with _servant_postinvoke afterwards. A RemarshalException or a null ServantObject restarts the
 * loop, so a call starts over until it returns or throws. Out values come back through holder
 * objects, not return values.
 */
package com.dranetor.erps.siebel.sso.connector;

import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ServantObject;

/**
 * The only fields are static, so each operation builds its own streams inside its own loop and
 * calls share no state.
 */
public class _SBSignOnConnectorStub extends ObjectImpl implements SBSignOnConnector
{
    /**
     * Repository id of the interface this stub speaks for; _ids() returns this same static array,
     * so a caller that changes it changes it for every instance.
     */
    private static final String[] ids = { "IDL:connector/SBSignOnConnector:1.0" };
    public String[] _ids()
    {
        return ids;
    }

    /**
     * Passed to _servant_preinvoke as the expected operations type in every local call; the
     * servant it yields is then cast to SBSignOnConnectorOperations.
     */
    public static final Class _ob_opsClass = SBSignOnConnectorOperations.class;
    /**
     * Reads the domain string into domainHolder.value. The operation declares no user exception,
     * so any ApplicationException reply, whatever its id, ends as UNKNOWN.
     */
    @Override
    public void getDomain(StringHolder domainHolder)
    {
        // Loops until one path returns or throws; each pass starts over with a new request or a
        // new preinvoke, so nothing from a failed pass is reused.
        for(;;)
        {
            // Remote path: parameters are marshalled in declaration order, and the reply is read
            // in the order the server writes it.
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    // The second argument true asks for a reply; with no input parameters the
                    // request carries only the operation name.
                    out = _request("getDomain",true);
                    in = _invoke(out);
                    // The holder is filled only after the reply is read, so on any exception
                    // domainHolder keeps its earlier value.
                    domainHolder.value = in.read_wstring();
                    return;
                }
                catch(RemarshalException remarshalEx)
                {
                    // RemarshalException means the request must be sent again; the finally block
                    // still releases the reply before the next pass.
                    continue;
                }
                catch(ApplicationException appEx)
                {
                    // The id names the exception the server sent; the reply stream is stored in in
                    // so that the finally block releases it.
                    String exceptionId = appEx.getId();
                    in = appEx.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + exceptionId);
                }
                finally
                {
                    // Runs on every exit from the remote branch: return, retry and throw. If
                    // _request failed before _invoke, in is still null here.
                    this._releaseReply(in);
                }
            }
            else
            {
                // Local path: the servant is in this process and is called without marshalling.
                ServantObject servantObject = _servant_preinvoke("getDomain",_ob_opsClass);
                if(servantObject == null)
                {
                    // A null result means this pass cannot use a local servant, so the loop comes
                    // back and tests _is_local() again.
                    continue;
                }
                SBSignOnConnectorOperations servant = (SBSignOnConnectorOperations)servantObject.servant;
                try
                {
                    // The servant gets the same holder object the caller passed and sets its value
                    // itself.
                    servant.getDomain(domainHolder);
                    return;
                }
                finally
                {
                    // Pairs with the preinvoke above; it sits in finally so it runs even if the
                    // servant throws.
                    _servant_postinvoke(servantObject);
                }
            }
        }
    }
    /**
     * Sends the user name and returns the boolean from the reply. Unlike getDomain, a reply whose
     * id matches SBSignOnConnectorExceptionHelper.id() is read back and thrown as
     * SBSignOnConnectorException.
     */
    @Override
    public boolean isUserExists(String user)
            throws SBSignOnConnectorException
    {
        for(;;)
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("isUserExists",true);
                    // The user name is written as a wide string, so the server must read a wstring
                    // at this position.
                    out.write_wstring(user);
                    in = _invoke(out);
                    // The reply body is a single boolean, read before finally releases the stream.
                    boolean result = in.read_boolean();
                    return result;
                }
                catch(RemarshalException remarshalEx)
                {
                    continue;
                }
                catch(ApplicationException appEx)
                {
                    String exceptionId = appEx.getId();
                    in = appEx.getInputStream();
                    // Only this one user exception is declared, so the id is checked against it
                    // alone; any other id skips to UNKNOWN.
                    if(exceptionId.equals(SBSignOnConnectorExceptionHelper.id()))
                    {
                        // read takes the exception's fields from the reply stream, which must
                        // happen before finally releases in.
                        throw SBSignOnConnectorExceptionHelper.read(in);
                    }
                    // Any other id becomes a system exception that carries that id in its message.
                    throw new UNKNOWN("Unexpected User Exception: " + exceptionId);
                }
                finally
                {
                    this._releaseReply(in);
                }
            }
            else
            {
                // Same local dispatch as getDomain; an SBSignOnConnectorException thrown by the
                // servant reaches the caller without marshalling.
                ServantObject servantObject = _servant_preinvoke("isUserExists",_ob_opsClass);
                if(servantObject == null)
                {
                    continue;
                }
                SBSignOnConnectorOperations servant = (SBSignOnConnectorOperations)servantObject.servant;
                try
                {
                    // The value goes back directly, and finally still runs postinvoke before it
                    // reaches the caller.
                    return servant.isUserExists(user);
                }
                finally
                {
                    _servant_postinvoke(servantObject);
                }
            }
        }
    }
    /**
     * Same shape as isUserExists, with a role name in place of the user name.
     */
    @Override
    public boolean isRoleExists(String role)
            throws SBSignOnConnectorException
    {
        for(;;)
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("isRoleExists",true);
                    out.write_wstring(role);
                    in = _invoke(out);
                    boolean result = in.read_boolean();
                    return result;
                }
                catch(RemarshalException remarshalEx)
                {
                    continue;
                }
                catch(ApplicationException appEx)
                {
                    String exceptionId = appEx.getId();
                    in = appEx.getInputStream();
                    if(exceptionId.equals(SBSignOnConnectorExceptionHelper.id()))
                    {
                        throw SBSignOnConnectorExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + exceptionId);
                }
                finally
                {
                    this._releaseReply(in);
                }
            }
            else
            {
                ServantObject servantObject = _servant_preinvoke("isRoleExists",_ob_opsClass);
                if(servantObject == null)
                {
                    continue;
                }
                SBSignOnConnectorOperations servant = (SBSignOnConnectorOperations)servantObject.servant;
                try
                {
                    return servant.isRoleExists(role);
                }
                finally
                {
                    _servant_postinvoke(servantObject);
                }
            }
        }
    }
    /**
     * Marshals the user and then the whole roles array; the reply is a single boolean for the
     * whole set.
     */
    @Override
    public boolean isUserInRoles(String user, String[] roles)
            throws SBSignOnConnectorException
    {
        for(;;)
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    // The request is built anew on each pass, so a retry after RemarshalException
                    // writes user and roles again into a fresh stream.
                    out = _request("isUserInRoles",true);
                    out.write_wstring(user);
                    // The array is written as a sequence after the user string; with two roles,
                    // the request holds the user string and then a two-element sequence. Swapping
                    // these two writes would misalign what the server reads.
                    WStrSeqHelper.write(out,roles);
                    in = _invoke(out);
                    boolean result = in.read_boolean();
                    return result;
                }
                catch(RemarshalException remarshalEx)
                {
                    continue;
                }
                catch(ApplicationException appEx)
                {
                    String exceptionId = appEx.getId();
                    in = appEx.getInputStream();
                    if(exceptionId.equals(SBSignOnConnectorExceptionHelper.id()))
                    {
                        throw SBSignOnConnectorExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + exceptionId);
                }
                finally
                {
                    this._releaseReply(in);
                }
            }
            else
            {
                ServantObject servantObject = _servant_preinvoke("isUserInRoles",_ob_opsClass);
                if(servantObject == null)
                {
                    continue;
                }
                SBSignOnConnectorOperations servant = (SBSignOnConnectorOperations)servantObject.servant;
                try
                {
                    // Locally the same array object reaches the servant, so any change the servant
                    // makes to it is visible to the caller; the remote path sends only a
                    // marshalled form.
                    return servant.isUserInRoles(user, roles);
                }
                finally
                {
                    _servant_postinvoke(servantObject);
                }
            }
        }
    }
    /**
     * Sends usr and pwd as two wide strings and returns the short from the reply; the servant sets
     * what each short value means.
     */
    @Override
    public short authByUsrPwd(String usr, String pwd)
            throws SBSignOnConnectorException
    {
        for(;;)
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("authByUsrPwd",true);
                    out.write_wstring(usr);
                    // pwd follows usr on the stream, and the server reads them in this order, so
                    // they must not be swapped.
                    out.write_wstring(pwd);
                    in = _invoke(out);
                    // read_short matches the short return type; reading any other type here would
                    // throw the rest of the reply out of step.
                    short result = in.read_short();
                    return result;
                }
                catch(RemarshalException remarshalEx)
                {
                    continue;
                }
                catch(ApplicationException appEx)
                {
                    String exceptionId = appEx.getId();
                    in = appEx.getInputStream();
                    if(exceptionId.equals(SBSignOnConnectorExceptionHelper.id()))
                    {
                        throw SBSignOnConnectorExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + exceptionId);
                }
                finally
                {
                    this._releaseReply(in);
                }
            }
            else
            {
                ServantObject servantObject = _servant_preinvoke("authByUsrPwd",_ob_opsClass);
                if(servantObject == null)
                {
                    continue;
                }
                SBSignOnConnectorOperations servant = (SBSignOnConnectorOperations)servantObject.servant;
                try
                {
                    // Direct call; the short is returned unchanged, with no conversion between the
                    // local and remote paths.
                    return servant.authByUsrPwd(usr, pwd);
                }
                finally
                {
                    _servant_postinvoke(servantObject);
                }
            }
        }
    }
    /**
     * Out-parameter variant: the description comes back through descHolder, which is left as it
     * was if an exception is thrown before the read.
     */
    @Override
    public void getUserDesc(String user, StringHolder descHolder)
            throws SBSignOnConnectorException
    {
        for(;;)
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("getUserDesc",true);
                    out.write_wstring(user);
                    in = _invoke(out);
                    descHolder.value = in.read_wstring();
                    return;
                }
                catch(RemarshalException remarshalEx)
                {
                    continue;
                }
                catch(ApplicationException appEx)
                {
                    String exceptionId = appEx.getId();
                    in = appEx.getInputStream();
                    if(exceptionId.equals(SBSignOnConnectorExceptionHelper.id()))
                    {
                        throw SBSignOnConnectorExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + exceptionId);
                }
                finally
                {
                    this._releaseReply(in);
                }
            }
            else
            {
                ServantObject servantObject = _servant_preinvoke("getUserDesc",_ob_opsClass);
                if(servantObject == null)
                {
                    continue;
                }
                SBSignOnConnectorOperations servant = (SBSignOnConnectorOperations)servantObject.servant;
                try
                {
                    // The local call hands descHolder itself to the servant, which sets its value
                    // directly.
                    servant.getUserDesc(user, descHolder);
                    return;
                }
                finally
                {
                    _servant_postinvoke(servantObject);
                }
            }
        }
    }
    /**
     * Mirror of getUserDesc, keyed by role name.
     */
    @Override
    public void getRoleDesc(String role, StringHolder descHolder)
            throws SBSignOnConnectorException
    {
        for(;;)
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("getRoleDesc",true);
                    out.write_wstring(role);
                    in = _invoke(out);
                    descHolder.value = in.read_wstring();
                    return;
                }
                catch(RemarshalException remarshalEx)
                {
                    continue;
                }
                catch(ApplicationException appEx)
                {
                    String exceptionId = appEx.getId();
                    in = appEx.getInputStream();
                    if(exceptionId.equals(SBSignOnConnectorExceptionHelper.id()))
                    {
                        throw SBSignOnConnectorExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + exceptionId);
                }
                finally
                {
                    this._releaseReply(in);
                }
            }
            else
            {
                ServantObject servantObject = _servant_preinvoke("getRoleDesc",_ob_opsClass);
                if(servantObject == null)
                {
                    continue;
                }
                SBSignOnConnectorOperations servant = (SBSignOnConnectorOperations)servantObject.servant;
                try
                {
                    servant.getRoleDesc(role, descHolder);
                    return;
                }
                finally
                {
                    _servant_postinvoke(servantObject);
                }
            }
        }
    }
    /**
     * No input parameters; the reply carries a sequence of wide strings that WStrSeqHelper turns
     * into the array stored in usersHolder.value.
     */
    @Override
    public void getAllUsers(WStrSeqHolder usersHolder)
            throws SBSignOnConnectorException
    {
        for(;;)
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("getAllUsers",true);
                    in = _invoke(out);
                    usersHolder.value = WStrSeqHelper.read(in);
                    return;
                }
                catch(RemarshalException remarshalEx)
                {
                    continue;
                }
                catch(ApplicationException appEx)
                {
                    String exceptionId = appEx.getId();
                    in = appEx.getInputStream();
                    if(exceptionId.equals(SBSignOnConnectorExceptionHelper.id()))
                    {
                        throw SBSignOnConnectorExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + exceptionId);
                }
                finally
                {
                    this._releaseReply(in);
                }
            }
            else
            {
                ServantObject servantObject = _servant_preinvoke("getAllUsers",_ob_opsClass);
                if(servantObject == null)
                {
                    continue;
                }
                SBSignOnConnectorOperations servant = (SBSignOnConnectorOperations)servantObject.servant;
                try
                {
                    // The servant fills usersHolder itself; this stub neither checks nor replaces
                    // what it sets.
                    servant.getAllUsers(usersHolder);
                    return;
                }
                finally
                {
                    _servant_postinvoke(servantObject);
                }
            }
        }
    }
    /**
     * Same as getAllUsers, but it fills rolesHolder with every role.
     */
    @Override
    public void getAllRoles(WStrSeqHolder rolesHolder)
            throws SBSignOnConnectorException
    {
        for(;;)
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("getAllRoles",true);
                    in = _invoke(out);
                    rolesHolder.value = WStrSeqHelper.read(in);
                    return;
                }
                catch(RemarshalException remarshalEx)
                {
                    continue;
                }
                catch(ApplicationException appEx)
                {
                    String exceptionId = appEx.getId();
                    in = appEx.getInputStream();
                    if(exceptionId.equals(SBSignOnConnectorExceptionHelper.id()))
                    {
                        throw SBSignOnConnectorExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + exceptionId);
                }
                finally
                {
                    this._releaseReply(in);
                }
            }
            else
            {
                ServantObject servantObject = _servant_preinvoke("getAllRoles",_ob_opsClass);
                if(servantObject == null)
                {
                    continue;
                }
                SBSignOnConnectorOperations servant = (SBSignOnConnectorOperations)servantObject.servant;
                try
                {
                    servant.getAllRoles(rolesHolder);
                    return;
                }
                finally
                {
                    _servant_postinvoke(servantObject);
                }
            }
        }
    }
    /**
     * Sends one user name and receives that user's roles as a sequence in rolesHolder.
     */
    @Override
    public void getUserRoles(String user, WStrSeqHolder rolesHolder)
            throws SBSignOnConnectorException
    {
        for(;;)
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("getUserRoles",true);
                    out.write_wstring(user);
                    in = _invoke(out);
                    // Same sequence decoding as getAllRoles, limited here to one user's roles.
                    rolesHolder.value = WStrSeqHelper.read(in);
                    return;
                }
                catch(RemarshalException remarshalEx)
                {
                    continue;
                }
                catch(ApplicationException appEx)
                {
                    String exceptionId = appEx.getId();
                    in = appEx.getInputStream();
                    if(exceptionId.equals(SBSignOnConnectorExceptionHelper.id()))
                    {
                        throw SBSignOnConnectorExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + exceptionId);
                }
                finally
                {
                    this._releaseReply(in);
                }
            }
            else
            {
                ServantObject servantObject = _servant_preinvoke("getUserRoles",_ob_opsClass);
                if(servantObject == null)
                {
                    continue;
                }
                SBSignOnConnectorOperations servant = (SBSignOnConnectorOperations)servantObject.servant;
                try
                {
                    servant.getUserRoles(user, rolesHolder);
                    return;
                }
                finally
                {
                    _servant_postinvoke(servantObject);
                }
            }
        }
    }
    /**
     * Inverse of getUserRoles: sends a role name and receives the users holding it into
     * usersHolder.
     */
    @Override
    public void getRoleUsers(String role, WStrSeqHolder usersHolder)
            throws SBSignOnConnectorException
    {
        for(;;)
        {
            if(!_is_local())
            {
                OutputStream out = null;
                InputStream in = null;
                try
                {
                    out = _request("getRoleUsers",true);
                    out.write_wstring(role);
                    in = _invoke(out);
                    // As with the other sequence reads, the holder is set only after the whole
                    // sequence has been read.
                    usersHolder.value = WStrSeqHelper.read(in);
                    return;
                }
                catch(RemarshalException remarshalEx)
                {
                    continue;
                }
                catch(ApplicationException appEx)
                {
                    String exceptionId = appEx.getId();
                    in = appEx.getInputStream();
                    if(exceptionId.equals(SBSignOnConnectorExceptionHelper.id()))
                    {
                        throw SBSignOnConnectorExceptionHelper.read(in);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + exceptionId);
                }
                finally
                {
                    this._releaseReply(in);
                }
            }
            else
            {
                ServantObject servantObject = _servant_preinvoke("getRoleUsers",_ob_opsClass);
                if(servantObject == null)
                {
                    continue;
                }
                SBSignOnConnectorOperations servant = (SBSignOnConnectorOperations)servantObject.servant;
                try
                {
                    // Last local dispatch; the retry on null and the postinvoke pairing are the
                    // same as in every other operation.
                    servant.getRoleUsers(role, usersHolder);
                    return;
                }
                finally
                {
                    _servant_postinvoke(servantObject);
                }
            }
        }
    }

}
