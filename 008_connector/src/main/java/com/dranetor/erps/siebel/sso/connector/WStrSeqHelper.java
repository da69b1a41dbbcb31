/*
 * Marshals a sequence of wide strings as an unsigned length followed by that many wide strings,
 * read and written in the same order.
 */
package com.dranetor.erps.siebel.sso.connector;

import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;

/**
 * Reads and writes WStrSeq, the IDL sequence&lt;wstring&gt;: its length, then each string.
 */
public abstract class WStrSeqHelper
{
    public static String[] read(InputStream in)
    {
        // A length of zero yields an empty array. A length above Integer.MAX_VALUE arrives
        // negative and makes the array allocation throw.
        String[] value = new String[in.read_ulong()];
        for (int i = 0; i < value.length; i++)
        {
            value[i] = in.read_wstring();
        }
        return value;
    }

    public static void write(OutputStream out, String[] value)
    {
        // value must not be null, since its length is read first.
        out.write_ulong(value.length);
        for (int i = 0; i < value.length; i++)
        {
            out.write_wstring(value[i]);
        }
    }
}
