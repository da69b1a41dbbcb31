/*
 * Converts between generic CORBA object references and SBAppInstance. read and narrow share one
 * type check, and write sends the reference unchanged.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

/**
 * Reads, writes and narrows SBAppInstance references.
 */
public abstract class SBAppInstanceHelper
{
    private static final String _id = "IDL:connector/SBAppInstance:1.0";

    public static String id()
    {
        return _id;
    }

    public static SBAppInstance read(InputStream in)
    {
        return narrow(in.read_Object(_SBAppInstanceStub.class));
    }

    public static void write(OutputStream out, SBAppInstance value)
    {
        out.write_Object(value);
    }

    /**
     * A reference that is not a SBAppInstance raises BAD_PARAM; null stays null.
     */
    public static SBAppInstance narrow(com.dranetor.thirdparty.org.omg.CORBA.Object obj)
    {
        // A local servant reference or an object that already has the type needs no check or new
        // stub. A null reference passes through as null.
        if (obj == null || obj instanceof SBAppInstance)
        {
            return (SBAppInstance)obj;
        }
        // _is_a asks the object itself, so for a remote reference this check can be a call over
        // the wire.
        if (!obj._is_a(id()))
        {
            throw new BAD_PARAM("Not a " + id());
        }
        _SBAppInstanceStub stub = new _SBAppInstanceStub();
        stub._set_delegate(((ObjectImpl)obj)._get_delegate());
        return stub;
    }
}
