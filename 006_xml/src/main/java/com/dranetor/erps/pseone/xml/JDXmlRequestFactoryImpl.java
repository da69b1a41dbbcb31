package com.dranetor.erps.pseone.xml;

import com.dranetor.erps.pseone.xml.connector.JDXmlRequestFactoryPOA;
import com.dranetor.erps.pseone.xml.connector.JDXmlRequestHolder;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;

/**
 * Provides the implementation for the IDL JDXmlRequestFactory interface for PSE ONE: each
 * createXmlReq activates a new JDXmlRequestImpl.
 *
 * @method JDXmlRequestFactoryImpl(JDEHost : String, JDEPort : integer)
 * @method createXmlReq() creates and activates a JDXmlRequest
 * @method destroy() deactivates this object in the ORB
 */
public class JDXmlRequestFactoryImpl extends JDXmlRequestFactoryPOA {

	/**
	 * Handed to every request; a null or empty host lets each caller name its own host and port.
	 */
	protected String m_JDEHost = null;
	protected int m_JDEPort = 0;

	public JDXmlRequestFactoryImpl(String JDEHost, int JDEPort) {
		m_JDEHost = JDEHost;
		m_JDEPort = JDEPort;
	}

	public void createXmlReq(JDXmlRequestHolder xr) {
		JDXmlRequestImpl req = new JDXmlRequestImpl(m_JDEHost, m_JDEPort);
		xr.value = req._this(_orb());
	}

	/**
	 * Destroy the factory, remove it from the ORB context.
	 */
	public void destroy() {
		try {
			POA poa = _default_POA();
			poa.deactivate_object(poa.servant_to_id(this));
		}
		catch(Exception ex) {
			new JDXmlException(
					(short) 106,
					"Error encountered while deregistering an XML request factory from the ORB.",
					ex.getLocalizedMessage()
				).logException();
		}
	}
}
