/*
 * Dispatches SBQueryFactory requests by operation name to the abstract methods that a concrete
 * factory servant implements. It reads the arguments first, calls the method, then writes the
 * reply. A SBQueryConnectorException from the servant becomes an exception reply. Any other
 * operation name raises BAD_OPERATION, which the catch here lets through to the ORB.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

/**
 * Server skeleton for SBQueryFactory. It reads each request's arguments in the order
 * _SBQueryFactoryStub writes them, calls the servant, and writes the out values or the declared
 * exception into the reply.
 */
public abstract class SBQueryFactoryPOA extends Servant implements InvokeHandler, SBQueryFactoryOperations
{
    private static final String[] _ob_ids_ = { "IDL:connector/SBQueryFactory:1.0" };

    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        return _ob_ids_;
    }

    public SBQueryFactory _this(ORB orb)
    {
        return SBQueryFactoryHelper.narrow(_this_object(orb));
    }

    public OutputStream _invoke(String method, InputStream in, ResponseHandler handler)
    {
        OutputStream out;
        try {
            if (method.equals("CreateApp")) {
                // The holder starts empty; CreateApp fills it, and its reference is the reply's
                // only value.
                SBAppInstanceHolder app = new SBAppInstanceHolder();
                // addParam is read before table. The test passes the data path, then "enu".
                String addParam = in.read_wstring();
                String table = in.read_wstring();
                CreateApp(app, addParam, table);
                out = handler.createReply();
                SBAppInstanceHelper.write(out, app.value);
            }
            else if (method.equals("freeApp")) {
                // The argument is read and narrowed before freeApp runs, so a reference of another
                // type raises BAD_PARAM and the servant never sees it.
                freeApp(SBAppInstanceHelper.read(in));
                out = handler.createReply();
            }
            else if (method.equals("destroy")) {
                destroy();
                // destroy declares no exception and gets an empty normal reply.
                out = handler.createReply();
            }
            else {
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
