package com.dranetor.sdk.properties.internal;

import com.dranetor.celib.stringhandler.StringHandler;
import com.dranetor.sdk.properties.IProperty;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the reporting platform's SDK (the host that loads the plug-ins; not served): an
 * info object's properties by id. The string handler is the host's business: the bag only keeps
 * it.
 */
public class SDKPropertyBag
{
    private final Map<Integer, Object> m_Values = new HashMap<>();
    private StringHandler m_StringHandler = null;

    public void setProperty(Integer id, Object value)
    {
        m_Values.put(id, value);
    }

    /**
     * Null when the property was never set.
     */
    public IProperty getProperty(Integer id)
    {
        if (!m_Values.containsKey(id)) {
            return null;
        }
        Object value = m_Values.get(id);
        return () -> value;
    }

    public void setStringHandler(StringHandler handler)
    {
        m_StringHandler = handler;
    }
}
