/*
 * Converts between CORBA object references and the JDXmlRequestFactory interface. read narrows a
 * reference taken from a stream, and write puts a reference on a stream. narrow keeps an object
 * that already implements the interface. Any other object must confirm the repository id through
 * _is_a; its delegate is then placed in a new stub.
 */
package com.dranetor.erps.pseone.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

/**
 * Reads, writes and narrows JDXmlRequestFactory references.
 */
public abstract class JDXmlRequestFactoryHelper
{
    private static final String _id = "IDL:connector/JDXmlRequestFactory:1.0";

    public static String id()
    {
        return _id;
    }

    public static JDXmlRequestFactory read(InputStream in)
    {
        return narrow(in.read_Object(_JDXmlRequestFactoryStub.class));
    }

    public static void write(OutputStream out, JDXmlRequestFactory value)
    {
        out.write_Object(value);
    }

    /**
     * A reference that is not a JDXmlRequestFactory raises BAD_PARAM; null stays null.
     */
    public static JDXmlRequestFactory narrow(com.dranetor.thirdparty.org.omg.CORBA.Object obj)
    {
        if (obj == null || obj instanceof JDXmlRequestFactory)
        {
            return (JDXmlRequestFactory)obj;
        }
        // For a proxy, _is_a may ask the remote object whether it supports this id.
        if (!obj._is_a(id()))
        {
            throw new BAD_PARAM("Not a " + id());
        }
        _JDXmlRequestFactoryStub stub = new _JDXmlRequestFactoryStub();
        // The new stub shares obj's delegate and so reaches the same remote object; the cast needs
        // obj to be an ObjectImpl.
        stub._set_delegate(((ObjectImpl)obj)._get_delegate());
        return stub;
    }
}
