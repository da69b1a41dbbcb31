/*
 * Dispatches SBTransObj requests by name to the abstract methods that a concrete transaction
 * servant implements. The only argument any call takes, a field name, is read before the call. The
 * single out value, a wide string or a boolean, is written after the reply header. A
 * SBQueryConnectorException becomes an exception reply; an unknown name raises BAD_OPERATION,
 * which passes through to the ORB.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

/**
 * Server skeleton for SBTransObj. It reads each request's arguments in the order _SBTransObjStub
 * writes them, calls the servant, and writes the out value or the declared exception into the
 * reply.
 */
public abstract class SBTransObjPOA extends Servant implements InvokeHandler, SBTransObjOperations
{
    private static final String[] _ob_ids_ = { "IDL:connector/SBTransObj:1.0" };

    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        return _ob_ids_;
    }

    public SBTransObj _this(ORB orb)
    {
        return SBTransObjHelper.narrow(_this_object(orb));
    }

    public OutputStream _invoke(String method, InputStream in, ResponseHandler handler)
    {
        OutputStream out;
        // The branches that need these holders share them, and each request gets fresh ones, so no
        // value carries over from an earlier call.
        StringHolder text = new StringHolder();
        BooleanHolder flag = new BooleanHolder();
        try {
            if (method.equals("ReleaseTrans")) {
                ReleaseTrans();
                // ReleaseTrans declares no exception, and its reply carries nothing.
                out = handler.createReply();
            }
            else if (method.equals("GetBOName")) {
                GetBOName(text);
                out = handler.createReply();
                out.write_wstring(text.value);
            }
            else if (method.equals("GetBCName")) {
                GetBCName(text);
                out = handler.createReply();
                out.write_wstring(text.value);
            }
            else if (method.equals("ActivateField")) {
                ActivateField(in.read_wstring());
                out = handler.createReply();
            }
            else if (method.equals("GetFieldValue")) {
                // The field name is read inline as the call's argument, and the value comes back
                // through the shared text holder.
                GetFieldValue(in.read_wstring(), text);
                out = handler.createReply();
                out.write_wstring(text.value);
            }
            else if (method.equals("GetFormattedFieldValue")) {
                GetFormattedFieldValue(in.read_wstring(), text);
                out = handler.createReply();
                out.write_wstring(text.value);
            }
            else if (method.equals("FirstRecord")) {
                // The boolean written here is what ends the client's record loop once it turns
                // false.
                FirstRecord(flag);
                out = handler.createReply();
                out.write_boolean(flag.value);
            }
            else if (method.equals("NextRecord")) {
                NextRecord(flag);
                out = handler.createReply();
                out.write_boolean(flag.value);
            }
            else {
                // Unknown names get no reply stream from this method; the exception leaves before
                // out is assigned.
                throw new BAD_OPERATION(method);
            }
        }
        catch (SBQueryConnectorException qx) {
            out = handler.createExceptionReply();
            SBQueryConnectorExceptionHelper.write(out, qx);
        }
        return out;
    }
}
