/*
 * Converts SBSignOnConnector references to and from CORBA streams. narrow is the entry point:
 * local objects and null pass straight through. Remote references are checked with _is_a and
 * wrapped in a _SBSignOnConnectorStub that shares their delegate.
 */
package com.dranetor.erps.siebel.sso.connector;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_PARAM;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

/**
 * Reads, writes and narrows SBSignOnConnector references.
 */
public abstract class SBSignOnConnectorHelper
{
    private static final String _id = "IDL:connector/SBSignOnConnector:1.0";

    public static String id()
    {
        return _id;
    }

    public static SBSignOnConnector read(InputStream in)
    {
        // Passing the stub class lets the stream build the right proxy, which narrow then returns
        // typed.
        return narrow(in.read_Object(_SBSignOnConnectorStub.class));
    }

    public static void write(OutputStream out, SBSignOnConnector value)
    {
        out.write_Object(value);
    }

    /**
     * A reference that is not a SBSignOnConnector raises BAD_PARAM; null stays null.
     */
    public static SBSignOnConnector narrow(com.dranetor.thirdparty.org.omg.CORBA.Object obj)
    {
        if (obj == null || obj instanceof SBSignOnConnector)
        {
            return (SBSignOnConnector)obj;
        }
        // _is_a can ask the remote object whether it supports the id. A negative answer raises
        // BAD_PARAM rather than returning null.
        if (!obj._is_a(id()))
        {
            throw new BAD_PARAM("Not a " + id());
        }
        // The stub reuses the original reference's delegate instead of opening a new binding.
        _SBSignOnConnectorStub stub = new _SBSignOnConnectorStub();
        stub._set_delegate(((ObjectImpl)obj)._get_delegate());
        return stub;
    }
}
