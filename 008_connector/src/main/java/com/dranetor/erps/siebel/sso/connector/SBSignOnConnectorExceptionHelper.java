/*
 * Marshals SBSignOnConnectorException for replies and unmarshals it for clients. The repository id
 * comes first, then the status, details and inherited message. read and write must keep the same
 * field order.
 */
package com.dranetor.erps.siebel.sso.connector;

import com.dranetor.thirdparty.org.omg.CORBA.MARSHAL;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

/**
 * Reads and writes SBSignOnConnectorException: the repository id, then the status and the two strings.
 */
public abstract class SBSignOnConnectorExceptionHelper
{
    private static final String _id = "IDL:connector/SBSignOnConnectorException:1.0";

    public static String id()
    {
        return _id;
    }

    public static SBSignOnConnectorException read(InputStream in)
    {
        // The id is read first to check that this is the expected exception. A different id raises
        // MARSHAL before any field is consumed.
        if (!id().equals(in.read_string()))
        {
            throw new MARSHAL("Not a " + id());
        }
        SBSignOnConnectorException value = new SBSignOnConnectorException();
        value.m_Status = in.read_short();
        value.m_Details = in.read_wstring();
        value.m_Inherit = in.read_wstring();
        return value;
    }

    public static void write(OutputStream out, SBSignOnConnectorException value)
    {
        // The id goes out as a narrow string, while both text fields go out as wide strings,
        // matching read.
        out.write_string(id());
        out.write_short(value.m_Status);
        out.write_wstring(value.m_Details);
        out.write_wstring(value.m_Inherit);
    }
}
