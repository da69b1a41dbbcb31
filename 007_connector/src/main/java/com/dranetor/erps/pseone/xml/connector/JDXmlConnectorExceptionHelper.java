/*
 * Marshals the connector user exception for CORBA. write emits the repository id, the status short
 * and the details and inherit wide strings. read checks the id and then reads the same fields in
 * the same order. Reordering either side would misread the status and the strings.
 */
package com.dranetor.erps.pseone.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.MARSHAL;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

/**
 * Reads and writes JDXmlConnectorException: the repository id, then the status and the two strings.
 */
public abstract class JDXmlConnectorExceptionHelper
{
    private static final String _id = "IDL:connector/JDXmlConnectorException:1.0";

    public static String id()
    {
        return _id;
    }

    public static JDXmlConnectorException read(InputStream in)
    {
        // Any other leading id raises MARSHAL before a field is read.
        if (!id().equals(in.read_string()))
        {
            throw new MARSHAL("Not a " + id());
        }
        JDXmlConnectorException value = new JDXmlConnectorException();
        value.m_Status = in.read_short();
        value.m_Details = in.read_wstring();
        value.m_Inherit = in.read_wstring();
        return value;
    }

    public static void write(OutputStream out, JDXmlConnectorException value)
    {
        out.write_string(id());
        out.write_short(value.m_Status);
        out.write_wstring(value.m_Details);
        out.write_wstring(value.m_Inherit);
    }
}
