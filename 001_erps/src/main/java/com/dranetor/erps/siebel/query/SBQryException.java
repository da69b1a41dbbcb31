package com.dranetor.erps.siebel.query;

import com.dranetor.erps.data.elib.ERPLogger;

/**
 * An error of the Siebel query server that is logged rather than sent to a client: a status code,
 * its details and the message of the error that caused it.
 */
public class SBQryException extends Exception
{
    protected short  m_Status;
    protected String m_Details;
    protected String m_Inherit;

    public SBQryException(short p_Status, String p_Details, String p_Inherit)
    {
        super(p_Details);
        m_Status  = p_Status;
        m_Details = p_Details;
        m_Inherit = p_Inherit;
    }

    public void logException()
    {
        ERPLogger.logError("[" + m_Status + "] " + m_Details + " " + m_Inherit);
    }
}
