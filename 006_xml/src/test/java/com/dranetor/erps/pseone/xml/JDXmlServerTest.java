package com.dranetor.erps.pseone.xml;

import static org.junit.Assert.*;

import com.dranetor.erps.pseone.xml.connector.JDXmlConnectorException;
import com.dranetor.erps.pseone.xml.connector.JDXmlRequest;
import com.dranetor.erps.pseone.xml.connector.JDXmlRequestFactory;
import com.dranetor.erps.pseone.xml.connector.JDXmlRequestFactoryHelper;
import com.dranetor.erps.pseone.xml.connector.JDXmlRequestHolder;
import com.dranetor.erps.pseone.xml.connector._JDXmlStatusStub;
import com.dranetor.erps.test.ServerRun;
import com.dranetor.stubs.jde.JdeXmlServer;
import com.dranetor.thirdparty.org.omg.CORBA.OBJECT_NOT_EXIST;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Starts JDXmlServer's main and the JDE stand-in, and calls the service from a second ORB.
 */
public class JDXmlServerTest {
    static final String REQUEST = "<?xml version='1.0'?><jdeRequest type='callmethod' user='JDE'><callMethod name='GetAddress'/></jdeRequest>";

    ServerRun server = new ServerRun();
    JdeXmlServer jde;
    ORB client;

    @Before
    public void startJde() throws Exception {
        jde = new JdeXmlServer(0);
        jde.start();
    }

    @After
    public void stop() throws Exception {
        server.stop(JDXmlServer.class);
        // client is still null if a test failed before createRequest ran.
        if (client != null) client.destroy();
        jde.close();
    }

    /**
     * With no arguments the server lets each caller choose the host and port; with a host and a
     * port, every request uses those instead.
     */
    JDXmlRequest createRequest(String... serverArgs) throws Exception {
        client = ORB.init(new String[0], null);
        JDXmlRequestFactory factory = JDXmlRequestFactoryHelper.narrow(client.string_to_object(server.start(JDXmlServer::main, serverArgs)));
        JDXmlRequestHolder req = new JDXmlRequestHolder();
        factory.createXmlReq(req);
        return req.value;
    }

    /**
     * Reduces a call to a status code: 0 on success, otherwise the status carried by the
     * JDXmlConnectorException.
     */
    static short status(JDXmlRequest req, int port, int timeout) {
        try {
            req.execXmlRequest("localhost", port, timeout, REQUEST, new StringHolder());
            return 0;
        } catch (JDXmlConnectorException e) {
            return e.m_Status;
        }
    }

    @Test
    public void requestIsAnsweredByTheJdeServer() throws Exception {
        assertEquals("IDL:connector/JDXmlStatus:1.0", new _JDXmlStatusStub()._ids()[0]);
        JDXmlRequest req = createRequest();
        StringHolder resp = new StringHolder();
        req.execXmlRequest("localhost", jde.getPort(), 5000, REQUEST, resp);
        // (?s) lets .* cross newlines, so any prolog before the jdeResponse is accepted.
        assertTrue(resp.value, resp.value.matches("(?s).*<jdeResponse type=\"callmethod\" user=\"JDE\"><callMethod name=\"GetAddress\"/></jdeResponse>"));
        req.destroy();
        try {
            req.execXmlRequest("localhost", jde.getPort(), 5000, REQUEST, resp);
            fail("a destroyed request still answered");
        } catch (OBJECT_NOT_EXIST expected) {
        }
    }

    @Test
    public void serversHostAndPortWinOverTheCallers() throws Exception {
        // Binding and then closing a socket gives a loopback port that is likely not listening.
        // The call still succeeds, because the server's own host and port are used.
        ServerSocket unused = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        unused.close();
        JDXmlRequest req = createRequest("localhost", Integer.toString(jde.getPort()));
        assertEquals(0, status(req, unused.getLocalPort(), 5000));
    }

    @Test
    public void refusedConnectionAndTimeout() throws Exception {
        JDXmlRequest req = createRequest();
        // The socket queues the connection in its backlog but never answers, so the short timeout
        // runs out and gives 120. Once the socket is closed, the connection is refused and gives
        // 121.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            assertEquals(120, status(req, silent.getLocalPort(), 300));
            silent.close();
            assertEquals(121, status(req, silent.getLocalPort(), 300));
        }
    }
}
