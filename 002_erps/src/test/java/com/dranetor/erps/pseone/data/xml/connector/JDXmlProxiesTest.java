package com.dranetor.erps.pseone.data.xml.connector;

import static org.junit.Assert.*;

import com.dranetor.erps.pseone.xml.JDXmlServer;
import com.dranetor.erps.test.ServerRun;
import com.dranetor.stubs.jde.JdeXmlServer;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

import org.junit.Test;

/**
 * 002_erps's proxies and 007_connector's copy of the pseone.xml.connector proxies, each talking
 * to one JDXmlServer from its own ORB.
 */
public class JDXmlProxiesTest {
    static final String REQUEST = "<jdeRequest type='list'><item>\u00e9</item></jdeRequest>";

    @Test
    public void bothProxyPackagesReachTheSameServer() throws Exception {
        JdeXmlServer jde = new JdeXmlServer(0);
        jde.start();
        ServerRun server = new ServerRun();
        ORB client = ORB.init(new String[0], null);
        try {
            String ior = server.start(JDXmlServer::main, "localhost", Integer.toString(jde.getPort()));
            StringHolder resp = new StringHolder();

            JDXmlRequestHolder req = new JDXmlRequestHolder();
            JDXmlRequestFactoryHelper.narrow(client.string_to_object(ior)).createXmlReq(req);
            req.value.execXmlRequest("", 0, 5000, REQUEST, resp);
            assertTrue(resp.value, resp.value.endsWith("<jdeResponse type=\"list\"><item>\u00e9</item></jdeResponse>"));
            req.value.destroy();
            // The stub's first id gives the status interface's repository id without any remote
            // call.
            assertEquals("IDL:connector/JDXmlStatus:1.0", new _JDXmlStatusStub()._ids()[0]);

            // Proves that the second set of stubs is loaded from the 007 module's code location
            // and not from this module.
            assertTrue(com.dranetor.erps.pseone.xml.connector._JDXmlRequestStub.class
                    .getProtectionDomain().getCodeSource().getLocation().toString().contains("007"));
            com.dranetor.erps.pseone.xml.connector.JDXmlRequestHolder other = new com.dranetor.erps.pseone.xml.connector.JDXmlRequestHolder();
            com.dranetor.erps.pseone.xml.connector.JDXmlRequestFactoryHelper.narrow(client.string_to_object(ior)).createXmlReq(other);
            other.value.execXmlRequest("", 0, 5000, REQUEST, resp);
            assertTrue(resp.value, resp.value.endsWith("<jdeResponse type=\"list\"><item>\u00e9</item></jdeResponse>"));
        } finally {
            server.stop(JDXmlServer.class);
            client.destroy();
            jde.close();
        }
    }
}
