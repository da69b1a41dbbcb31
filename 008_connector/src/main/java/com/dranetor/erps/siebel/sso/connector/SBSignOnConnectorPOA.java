/*
 * Dispatches each SBSignOnConnector call by operation name. In-arguments are read from the input
 * stream, the matching servant method is called, and its return value or holder contents are
 * written into a fresh reply. A single catch around every branch turns a declared
 * SBSignOnConnectorException into an exception reply. Unknown names throw BAD_OPERATION out to the
 * ORB.
 */
package com.dranetor.erps.siebel.sso.connector;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

/**
 * Server skeleton for SBSignOnConnector. It reads each request's arguments in the order
 * _SBSignOnConnectorStub writes them, calls the servant, and writes the result, the out value or
 * the declared exception into the reply.
 */
public abstract class SBSignOnConnectorPOA extends Servant implements InvokeHandler, SBSignOnConnectorOperations
{
    private static final String[] ids = { "IDL:connector/SBSignOnConnector:1.0" };

    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        return ids;
    }

    public SBSignOnConnector _this(ORB orb)
    {
        return SBSignOnConnectorHelper.narrow(_this_object(orb));
    }

    public OutputStream _invoke(String method, InputStream in, ResponseHandler handler)
    {
        OutputStream out;
        // One text holder and one list holder are created per request and shared by all branches.
        // Each request runs exactly one branch, so no branch sees another's value.
        StringHolder text = new StringHolder();
        WStrSeqHolder list = new WStrSeqHolder();
        try
        {
            if (method.equals("getDomain"))
            {
                getDomain(text);
                out = handler.createReply();
                out.write_wstring(text.value);
            }
            else if (method.equals("isUserExists"))
            {
                // The single wide-string argument is read inline as the call's argument.
                boolean result = isUserExists(in.read_wstring());
                out = handler.createReply();
                out.write_boolean(result);
            }
            else if (method.equals("isRoleExists"))
            {
                boolean result = isRoleExists(in.read_wstring());
                out = handler.createReply();
                out.write_boolean(result);
            }
            else if (method.equals("isUserInRoles"))
            {
                String user = in.read_wstring();
                // The user is read before the role sequence, matching the order the arguments
                // arrive in the stream.
                boolean result = isUserInRoles(user, WStrSeqHelper.read(in));
                out = handler.createReply();
                out.write_boolean(result);
            }
            else if (method.equals("authByUsrPwd"))
            {
                String usr = in.read_wstring();
                // usr is read first and the password second, the order they were written.
                short result = authByUsrPwd(usr, in.read_wstring());
                out = handler.createReply();
                // The servant's short result goes back unchanged.
                out.write_short(result);
            }
            else if (method.equals("getUserDesc"))
            {
                getUserDesc(in.read_wstring(), text);
                out = handler.createReply();
                out.write_wstring(text.value);
            }
            else if (method.equals("getRoleDesc"))
            {
                getRoleDesc(in.read_wstring(), text);
                out = handler.createReply();
                out.write_wstring(text.value);
            }
            else if (method.equals("getAllUsers"))
            {
                getAllUsers(list);
                out = handler.createReply();
                // WStrSeqHelper writes the array's length and then each string.
                WStrSeqHelper.write(out, list.value);
            }
            else if (method.equals("getAllRoles"))
            {
                getAllRoles(list);
                out = handler.createReply();
                WStrSeqHelper.write(out, list.value);
            }
            else if (method.equals("getUserRoles"))
            {
                getUserRoles(in.read_wstring(), list);
                out = handler.createReply();
                WStrSeqHelper.write(out, list.value);
            }
            else if (method.equals("getRoleUsers"))
            {
                getRoleUsers(in.read_wstring(), list);
                out = handler.createReply();
                WStrSeqHelper.write(out, list.value);
            }
            else
            {
                // This is not an SBSignOnConnectorException, so the catch below does not take it
                // and it leaves _invoke.
                throw new BAD_OPERATION(method);
            }
        }
        catch (SBSignOnConnectorException exception)
        {
            out = handler.createExceptionReply();
            SBSignOnConnectorExceptionHelper.write(out, exception);
        }
        // Every branch either assigns out or throws, so out is always set here.
        return out;
    }
}
