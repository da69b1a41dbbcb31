package com.dranetor.sdk.occa.infostore.internal;

import com.dranetor.enterprise.ocaframework.idl.OCA.OCAi.ObjectID_Ex;
import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.occa.infostore.IInfoObjects;
import com.dranetor.sdk.occa.security.internal.ISecuritySession;
import com.dranetor.sdk.properties.IProperty;
import com.dranetor.sdk.properties.internal.SDKPropertyBag;

/**
 * Stand-in for the reporting platform's SDK (the host that loads the plug-ins; not served): the
 * base class of an info object. initialize gives it an empty property bag.
 */
public abstract class AbstractInfoObject
{
    private SDKPropertyBag m_Properties = null;

    public void initialize(ISecuritySession session, IInfoObjects parent, ObjectID_Ex id, short mode) throws SDKException
    {
        m_Properties = new SDKPropertyBag();
    }

    public void setProperty(Integer id, Object value)
    {
        m_Properties.setProperty(id, value);
    }

    public IProperty getProperty(Integer id)
    {
        return m_Properties.getProperty(id);
    }

    public SDKPropertyBag properties()
    {
        return m_Properties;
    }
}
