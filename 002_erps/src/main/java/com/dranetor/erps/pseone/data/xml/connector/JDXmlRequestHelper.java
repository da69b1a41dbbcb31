/*
 * Converts between CORBA object references and the JDXmlRequest interface. read pulls a reference
 * from a stream and narrows it, and write puts a reference on a stream. narrow keeps objects that
 * already implement the interface. Any other object must confirm this repository id before its
 * delegate is wrapped in a fresh stub.
 */
package com.dranetor.erps.pseone.data.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

/**
 * Reads, writes and narrows JDXmlRequest references.
 */
public abstract class JDXmlRequestHelper
{
    private static final String _id = "IDL:connector/JDXmlRequest:1.0";

    public static String id()
    {
        return _id;
    }

    public static JDXmlRequest read(InputStream in)
    {
        return narrow(in.read_Object(_JDXmlRequestStub.class));
    }

    public static void write(OutputStream out, JDXmlRequest value)
    {
        out.write_Object(value);
    }

    /**
     * A reference that is not a JDXmlRequest raises BAD_PARAM; null stays null.
     */
    public static JDXmlRequest narrow(com.dranetor.thirdparty.org.omg.CORBA.Object obj)
    {
        if (obj == null || obj instanceof JDXmlRequest)
        {
            return (JDXmlRequest)obj;
        }
        // _is_a checks support for this id, which for a proxy may mean a remote call.
        if (!obj._is_a(id()))
        {
            throw new BAD_PARAM("Not a " + id());
        }
        _JDXmlRequestStub stub = new _JDXmlRequestStub();
        // The stub reuses obj's delegate, so it talks to the same remote object; this assumes obj
        // is an ObjectImpl.
        stub._set_delegate(((ObjectImpl)obj)._get_delegate());
        return stub;
    }
}
