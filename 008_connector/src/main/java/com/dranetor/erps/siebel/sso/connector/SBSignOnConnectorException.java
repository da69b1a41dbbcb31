package com.dranetor.erps.siebel.sso.connector;

import com.dranetor.thirdparty.org.omg.CORBA.UserException;

/**
 * The user exception IDL:connector/SBSignOnConnectorException:1.0: a status code, its details and the message of
 * the error that caused it. The strings start empty, so that an exception that sets only the
 * status still marshals.
 */
public final class SBSignOnConnectorException extends UserException
{
    public short m_Status = 0;
    public String m_Details = "";
    public String m_Inherit = "";

    public SBSignOnConnectorException()
    {
        super(SBSignOnConnectorExceptionHelper.id());
    }
}
