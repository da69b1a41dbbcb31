package com.dranetor.erps.siebel.query;

import com.dranetor.erps.data.elib.ERPLogger;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.POAHelper;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Starts the Siebel query server: publishes one SBQueryFactoryImpl, checked against the Siebel
 * login it is given, and prints the factory's IOR for clients. The ORB's endpoint is set as usual
 * for the ORB, e.g. -Dyoko.orb.oa.endpoint="iiop --host localhost".
 */
public class SBQueryServer
{
    protected static ORB    m_ORB      = null;
    protected static Set    m_Servants = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));

    /**
     * Registers a servant the server has activated; the registry lets it go once it is
     * deactivated and no longer used.
     */
    public static void RegServant(Servant p_Servant)
    {
        m_Servants.add(p_Servant);
        ERPLogger.logTrace("Servant registered: " + p_Servant.getClass().getName());
    }

    /**
     * @param args the Siebel connect string, user, password and language
     */
    public static void main(String[] args) throws Exception
    {
        if (args.length != 4) {
            System.err.println("usage: SBQueryServer <connect string> <user> <password> <language>");
            System.exit(2);
        }
        m_ORB = ORB.init(new String[0], null);
        POA rootPOA = POAHelper.narrow(m_ORB.resolve_initial_references("RootPOA"));
        rootPOA.the_POAManager().activate();

        ERPLogger.openLog("SBQueryServer");
        SBQueryFactoryImpl factory = new SBQueryFactoryImpl(rootPOA, args[0], args[1], args[2], args[3]);
        String ior = m_ORB.object_to_string(factory._this(m_ORB));
        RegServant(factory);
        System.out.println(ior);

        m_ORB.run();
        ERPLogger.closeLog();
        m_ORB.destroy();
    }
}
