package com.siebel.data;

/**
 * Stand-in for a Siebel business object (this project's own replacement): a name under which
 * any business component of the bean's data folder can be opened.
 */
public class SiebelBusObject
{
    private SiebelDataBean m_Bean;
    private String m_Name;

    SiebelBusObject(SiebelDataBean bean, String name)
    {
        m_Bean = bean;
        m_Name = name;
    }

    public String name()
    {
        return m_Name;
    }

    /**
     * Fails on a component that has no file in the data folder.
     */
    public SiebelBusComp getBusComp(String bcName) throws SiebelException
    {
        if (m_Bean == null || m_Bean.folder() == null) {
            throw new SiebelException("Business object " + m_Name + " is released.");
        }
        return new SiebelBusComp(m_Bean, bcName, null, null);
    }

    public void release()
    {
        m_Bean = null;
    }
}
