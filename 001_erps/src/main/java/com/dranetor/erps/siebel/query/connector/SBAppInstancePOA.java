/*
 * Dispatches incoming SBAppInstance requests by operation name to the abstract methods that a
 * concrete servant implements. For each request it reads the arguments from the input stream,
 * calls the method, and only then creates the reply. A method that throws
 * SBQueryConnectorException therefore gets an exception reply instead of a normal one. Out values
 * are written after the reply header, in the order the client reads them.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

/**
 * Server skeleton for SBAppInstance. It reads each request's arguments in the order
 * _SBAppInstanceStub writes them, calls the servant, and writes the out values or the declared
 * exception into the reply.
 */
public abstract class SBAppInstancePOA extends Servant implements InvokeHandler, SBAppInstanceOperations
{
    /**
     * The one repository id this servant claims; _all_interfaces returns it whatever object id the
     * POA asks about.
     */
    private static final String[] _ob_ids_ = { "IDL:connector/SBAppInstance:1.0" };

    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        return _ob_ids_;
    }

    public SBAppInstance _this(ORB orb)
    {
        // _this_object gets this servant's reference from the ORB, and narrow gives that reference
        // the SBAppInstance type.
        return SBAppInstanceHelper.narrow(_this_object(orb));
    }

    public OutputStream _invoke(String method, InputStream in, ResponseHandler handler)
    {
        OutputStream out;
        try {
            // A fresh holder is made for every request, though only AcquireTrans and openQuery
            // fill it.
            SBTransObjHolder trans = new SBTransObjHolder();
            if (method.equals("AcquireTrans")) {
                AcquireTrans(trans);
                out = handler.createReply();
                SBTransObjHelper.write(out, trans.value);
            }
            else if (method.equals("logon")) {
                // Arguments must be read in exactly the order the client wrote them, user name
                // before password; swapping the reads would mix up the two strings.
                String user = in.read_wstring();
                String password = in.read_wstring();
                logon(user, password);
                out = handler.createReply();
            }
            else if (method.equals("logoff")) {
                logoff();
                out = handler.createReply();
            }
            else if (method.equals("openQuery")) {
                SBTransObj parent = SBTransObjHelper.read(in);
                String dataObject = in.read_wstring();
                String busComp = in.read_wstring();
                // openQuery receives the four strings in the order read, so its third and fourth
                // parameters get what this code calls mvgComp and pickComp.
                String mvgComp = in.read_wstring();
                String pickComp = in.read_wstring();
                openQuery(trans, parent, dataObject, busComp, mvgComp, pickComp);
                out = handler.createReply();
                SBTransObjHelper.write(out, trans.value);
            }
            else if (method.equals("closeQuery")) {
                SBTransObj closed = SBTransObjHelper.read(in);
                // The transaction to close comes before its parent in the stream, so it is read
                // first into its own local.
                closeQuery(closed, SBTransObjHelper.read(in));
                out = handler.createReply();
            }
            else if (method.equals("execQuery")) {
                SBTransObj queried = SBTransObjHelper.read(in);
                String searchSpec = in.read_wstring();
                String sortSpec = in.read_wstring();
                int viewMode = in.read_long();
                boolean forward = in.read_boolean();
                // No value is read for the count. The servant sets it, and it goes back as a long
                // after the reply header.
                IntHolder count = new IntHolder();
                execQuery(queried, searchSpec, sortSpec, viewMode, forward, count);
                out = handler.createReply();
                out.write_long(count.value);
            }
            else {
                // BAD_OPERATION is a system exception, so the catch below does not take it and the
                // ORB reports it to the caller.
                throw new BAD_OPERATION(method);
            }
        }
        catch (SBQueryConnectorException qx) {
            // A declared failure becomes an exception reply. SBQueryConnectorExceptionHelper
            // writes its body: the id, the status and the two strings.
            out = handler.createExceptionReply();
            SBQueryConnectorExceptionHelper.write(out, qx);
        }
        return out;
    }
}
