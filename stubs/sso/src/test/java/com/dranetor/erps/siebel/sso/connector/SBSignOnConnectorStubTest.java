package com.dranetor.erps.siebel.sso.connector;

import static org.junit.Assert.*;

import com.dranetor.stubs.sso.SBSignOnServer;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.PortableServer.POAHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * 008_connector's _SBSignOnConnectorStub on its remote path: a client ORB calling the sign-on
 * server stand-in served by a second ORB. (It lives here because 008_connector cannot depend on
 * the stand-in, which is built on 008's skeleton.)
 */
public class SBSignOnConnectorStubTest {
    ORB server;
    ORB client;
    SBSignOnConnector signOn;

    @Before
    public void start() throws Exception {
        server = ORB.init(new String[0], null);
        POAHelper.narrow(server.resolve_initial_references("RootPOA")).the_POAManager().activate();
        String ior = server.object_to_string(new SBSignOnServer("data/signon.tsv")._this(server));
        client = ORB.init(new String[0], null);
        signOn = SBSignOnConnectorHelper.narrow(client.string_to_object(ior));
        assertTrue(signOn instanceof _SBSignOnConnectorStub);
    }

    @After
    public void stop() {
        client.destroy();
        server.destroy();
    }

    @Test
    public void everyOperationOverTheWire() throws Exception {
        StringHolder text = new StringHolder();
        WStrSeqHolder list = new WStrSeqHolder();
        signOn.getDomain(text);
        assertEquals("SIEBEL", text.value);
        assertTrue(signOn.isUserExists("JSMITH"));
        assertFalse(signOn.isUserExists("NOBODY"));
        assertTrue(signOn.isRoleExists("Auditor"));
        assertTrue(signOn.isUserInRoles("MJONES", new String[] { "Auditor", "Sales Manager" }));
        assertFalse(signOn.isUserInRoles("JSMITH", new String[] { "Auditor", "Sales Manager" }));
        assertEquals(0, signOn.authByUsrPwd("JSMITH", "jsmith"));
        assertEquals(2, signOn.authByUsrPwd("JSMITH", "sadmin"));
        signOn.getUserDesc("MJONES", text);
        assertEquals("Mary Jones", text.value);
        signOn.getRoleDesc("Auditor", text);
        assertEquals("Read-only access", text.value);
        signOn.getAllUsers(list);
        assertArrayEquals(new String[] { "SADMIN", "JSMITH", "MJONES" }, list.value);
        signOn.getAllRoles(list);
        assertEquals(4, list.value.length);
        signOn.getUserRoles("SADMIN", list);
        assertArrayEquals(new String[] { "Administrator", "Sales Manager" }, list.value);
        signOn.getRoleUsers("Sales Manager", list);
        assertArrayEquals(new String[] { "SADMIN", "MJONES" }, list.value);
        signOn.getRoleUsers("Auditor", list);
        assertArrayEquals(new String[0], list.value);
        assertEquals("IDL:connector/SBSignOnStatus:1.0", new _SBSignOnStatusStub()._ids()[0]);
    }

    @Test
    public void declaredExceptionComesBackWithItsValues() {
        try {
            signOn.getUserDesc("NOBODY", new StringHolder());
            fail("an unknown user was described");
        } catch (SBSignOnConnectorException e) {
            assertEquals(1, e.m_Status);
            assertEquals("Unknown user NOBODY", e.m_Details);
            assertEquals("", e.m_Inherit);
        }
    }
}
