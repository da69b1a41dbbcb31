package com.dranetor.erps.pseone.xml;

import com.dranetor.erps.pseone.xml.connector.JDXmlConnectorException;
import com.dranetor.erps.pseone.xml.connector.JDXmlRequestPOA;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.jdedwards.system.net.JdeNetConnectFailedException;
import com.jdedwards.system.net.JdeNetTimeoutException;
import com.jdedwards.system.xml.XMLRequest;

import java.io.IOException;

/**
 * Provides the implementation for the IDL JDXmlRequest interface for PSE ONE.
 * 
 * @method JDXmlRequest(JDEHost : String, JDEPort : integer)
 * @method execXmlRequest() executes a native JDE XML request
 * @method destroy() deactivates this object in the ORB
 * 
 */

public class JDXmlRequestImpl extends JDXmlRequestPOA {

	/**
	 * A null or empty host here means each request goes to the host and port its caller supplies.
	 */
	protected String m_JDEHost = null;
	protected int m_JDEPort = 0;

	/**
	 * Constructor
	 * 
	 * @param JDEHost
	 * @param JDEPort
	 */
	public JDXmlRequestImpl(String JDEHost, int JDEPort) {
		m_JDEHost = JDEHost;
		m_JDEPort = JDEPort;
	}
	
	/**
	 * Destroy the service, remove the service from the ORB context.
	 */
	public void destroy() {
		// Disconnect from the ORB.
		try {
		    // get reference to ORB root POA
		    POA poa = _default_POA();
		    //Obtain a reference to the servant
		    byte [] id = poa.servant_to_id(this);
		    // Deactivate the object with the Root POA
		    poa.deactivate_object(id);
		    // Set local variables to null so the garbage collector can do some work
		    id = null;
		    poa = null;
		}
		catch(Exception ex) {
			// An exception while deactivating is logged and not rethrown, so the caller never sees
			// it.
			JDXmlException newEx = new JDXmlException(
						(short) 106,
						"Error encountered while deregistering an XML request object from the ORB.",
						ex.getLocalizedMessage()
				);
			newEx.logException();
		}
	}

	/**
	 * Executes a JDE native XML request
	 * 
	 * @param xmlHost
	 * @param xmlPort
	 * @param xmlTimeout
	 * @param xmlRequest
	 * @param xmlResponse
	 */
	public void execXmlRequest( 
						String xmlHost, 
						int xmlPort,
						int xmlTimeout, 
						String xmlRequest, 
						StringHolder xmlResponse
		)
		throws JDXmlConnectorException	
	{
		int port = xmlPort;
		String host = xmlHost;
		// A non-empty host given to the constructor replaces both the caller's host and port. A
		// null or empty one leaves the caller's values in use.
		if ( (m_JDEHost != null) && (m_JDEHost.length() > 0) ) {
			host = m_JDEHost;
			port = m_JDEPort;
		}
		
		String response = "";
		XMLRequest req = null;
		
		try {
			try {
				// The request text goes out as UTF-8 bytes. A null xmlRequest fails here, before
				// any connection is attempted.
				req = new XMLRequest(host, port, xmlRequest.getBytes("UTF8"));
				req.setTimeout(xmlTimeout);
				response = req.execute();
				req = null;
			}
			catch (JdeNetTimeoutException ex) {
				// Each network failure is logged, then rethrown as the JDXmlConnectorException
				// this method declares.
				JDXmlException newEx = new JDXmlException(
					(short) 120, 
					"Timeout error encountered while executing an XML request.",
					ex.getLocalizedMessage()
				);
				newEx.logException();
				throw newEx.getConnectorException();
			}
			catch (JdeNetConnectFailedException ex) {
				JDXmlException newEx = new JDXmlException(
					(short) 121, 
					"Connection error encountered while executing an XML request.",
					ex.getLocalizedMessage()
				);
				newEx.logException();
				throw newEx.getConnectorException();
			}
			catch (IOException ex) {
				JDXmlException newEx = new JDXmlException(
					(short) 122, 
					"Stream error encountered while executing an XML request.",
					ex.getLocalizedMessage()
				);
				newEx.logException();
				throw newEx.getConnectorException();
			}
		}
		catch ( Throwable e ) {
			req = null;
			throw e;
		}
		
		// The holder is filled only on success. On any exception it keeps its previous value.
		xmlResponse.value = response;
	}
}
