/*
 * Converts generic CORBA references to SBQueryFactory. The server test narrows the object it gets
 * from the printed IOR through it.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

/**
 * Reads, writes and narrows SBQueryFactory references.
 */
public abstract class SBQueryFactoryHelper
{
    private static final String _id = "IDL:connector/SBQueryFactory:1.0";

    public static String id()
    {
        return _id;
    }

    public static SBQueryFactory read(InputStream in)
    {
        // read_Object is given the stub class, and narrow then either passes the object through if
        // it already has the type or checks it.
        return narrow(in.read_Object(_SBQueryFactoryStub.class));
    }

    public static void write(OutputStream out, SBQueryFactory value)
    {
        out.write_Object(value);
    }

    /**
     * A reference that is not a SBQueryFactory raises BAD_PARAM; null stays null.
     */
    public static SBQueryFactory narrow(com.dranetor.thirdparty.org.omg.CORBA.Object obj)
    {
        if (obj == null || obj instanceof SBQueryFactory)
        {
            return (SBQueryFactory)obj;
        }
        if (!obj._is_a(id()))
        {
            throw new BAD_PARAM("Not a " + id());
        }
        // The new stub takes over obj's delegate, so its calls reach the same object obj refers
        // to.
        _SBQueryFactoryStub stub = new _SBQueryFactoryStub();
        stub._set_delegate(((ObjectImpl)obj)._get_delegate());
        return stub;
    }
}
