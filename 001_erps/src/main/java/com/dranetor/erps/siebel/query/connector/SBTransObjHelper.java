/*
 * Converts generic CORBA references to SBTransObj. SBAppInstancePOA reads and writes every
 * transaction reference through it.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

/**
 * Reads, writes and narrows SBTransObj references.
 */
public abstract class SBTransObjHelper
{
    private static final String _id = "IDL:connector/SBTransObj:1.0";

    public static String id()
    {
        return _id;
    }

    public static SBTransObj read(InputStream in)
    {
        return narrow(in.read_Object(_SBTransObjStub.class));
    }

    public static void write(OutputStream out, SBTransObj value)
    {
        out.write_Object(value);
    }

    /**
     * A reference that is not a SBTransObj raises BAD_PARAM; null stays null.
     */
    public static SBTransObj narrow(com.dranetor.thirdparty.org.omg.CORBA.Object obj)
    {
        // null passes through unchanged. This is how openQuery's parent arrives for a top-level
        // query, where the test passes null.
        if (obj == null || obj instanceof SBTransObj)
        {
            return (SBTransObj)obj;
        }
        // A reference whose object does not claim this id gets BAD_PARAM. The test's foreign
        // reference does claim it, so it passes here and only the servant turns it away.
        if (!obj._is_a(id()))
        {
            throw new BAD_PARAM("Not a " + id());
        }
        _SBTransObjStub stub = new _SBTransObjStub();
        stub._set_delegate(((ObjectImpl)obj)._get_delegate());
        return stub;
    }
}
