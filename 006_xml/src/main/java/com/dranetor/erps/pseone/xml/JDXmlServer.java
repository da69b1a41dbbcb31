package com.dranetor.erps.pseone.xml;

import com.dranetor.erps.data.elib.ERPLogger;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.POAHelper;

/**
 * Starts the JDE XML request service: publishes one JDXmlRequestFactoryImpl and prints its IOR
 * for clients. The ORB's endpoint is set as usual for the ORB, e.g.
 * -Dyoko.orb.oa.endpoint="iiop --host localhost".
 */
public class JDXmlServer {

	protected static ORB m_ORB = null;

	/**
	 * @param args optionally the JDE host and port that every request goes to; without them each
	 *             request goes to the host and port its caller gives
	 */
	public static void main(String[] args) throws Exception {
		if (args.length != 0 && args.length != 2) {
			System.err.println("usage: JDXmlServer [<JDE host> <JDE port>]");
			System.exit(2);
		}
		m_ORB = ORB.init(new String[0], null);
		POA rootPOA = POAHelper.narrow(m_ORB.resolve_initial_references("RootPOA"));
		rootPOA.the_POAManager().activate();

		ERPLogger.openLog("JDXmlServer");
		JDXmlRequestFactoryImpl factory = (args.length == 2)
				? new JDXmlRequestFactoryImpl(args[0], Integer.parseInt(args[1]))
				: new JDXmlRequestFactoryImpl(null, 0);
		System.out.println(m_ORB.object_to_string(factory._this(m_ORB)));

		m_ORB.run();
		ERPLogger.closeLog();
		m_ORB.destroy();
	}
}
