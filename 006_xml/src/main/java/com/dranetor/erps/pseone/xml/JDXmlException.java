package com.dranetor.erps.pseone.xml;

import com.dranetor.erps.data.elib.ERPLogger;
import com.dranetor.erps.pseone.xml.connector.JDXmlConnectorException;

/**
 * An error of the JDE XML request service: a status code, its details and the message of the
 * error that caused it. It is logged, and sent to the client as a JDXmlConnectorException.
 */
public class JDXmlException extends Exception {

	protected short m_Status;
	protected String m_Details;
	protected String m_Inherit;

	public JDXmlException(short status, String details, String inherit) {
		super(details);
		m_Status = status;
		m_Details = details;
		m_Inherit = inherit;
	}

	public void logException() {
		ERPLogger.logError("[" + m_Status + "] " + m_Details + " " + m_Inherit);
	}

	public JDXmlConnectorException getConnectorException() {
		JDXmlConnectorException ex = new JDXmlConnectorException();
		ex.m_Status = m_Status;
		ex.m_Details = m_Details;
		ex.m_Inherit = m_Inherit;
		return ex;
	}
}
