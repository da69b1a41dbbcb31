/*
 * Runs SBQueryServer in a thread through ServerRun, reads the IOR it prints, and drives the
 * factory, app and transaction objects from a separate client ORB. Each test starts a fresh
 * server, logs on through CreateApp and logon, opens queries, and frees its apps. After each test,
 * stop shuts down the server's ORB and destroys the client's. Helpers turn the holder-based calls
 * into plain return values, and turn a SBQueryConnectorException into its status so error cases
 * can be compared as numbers.
 */
package com.dranetor.erps.siebel.query;

import static org.junit.Assert.*;

import com.dranetor.erps.siebel.query.connector.SBAppInstance;
import com.dranetor.erps.siebel.query.connector.SBAppInstanceHolder;
import com.dranetor.erps.siebel.query.connector.SBQueryConnectorException;
import com.dranetor.erps.siebel.query.connector.SBQueryFactory;
import com.dranetor.erps.siebel.query.connector.SBQueryFactoryHelper;
import com.dranetor.erps.siebel.query.connector.SBTransObj;
import com.dranetor.erps.siebel.query.connector.SBTransObjHelper;
import com.dranetor.erps.siebel.query.connector.SBTransObjHolder;
import com.dranetor.erps.siebel.query.connector._SBQueryStatusStub;
import com.dranetor.erps.test.ServerRun;
import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.OBJECT_NOT_EXIST;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.PortableServer.POAHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * Starts SBQueryServer's main on the stand-in's sample data and calls it from a second ORB, as a
 * client does.
 */
public class SBQueryServerTest {
    /**
     * Passed both as the server's connect string and as CreateApp's addParam.
     */
    static final String DATA = "../stubs/siebel/data";

    ServerRun server = new ServerRun();
    ORB client;

    SBQueryFactory start(String password) throws Exception {
        // Blocks until the server prints an IOR. The password is the only server argument the
        // tests vary.
        String ior = server.start(SBQueryServer::main, DATA, "SADMIN", password, "enu");
        client = ORB.init(new String[0], null);
        // The client has its own ORB, so calls go through real marshalling instead of reaching the
        // servant as a local object.
        return SBQueryFactoryHelper.narrow(client.string_to_object(ior));
    }

    @After
    public void stop() throws Exception {
        // Shuts down the server's ORB through its static m_ORB, which lets main return. The client
        // ORB is destroyed after, and only if start got that far.
        server.stop(SBQueryServer.class);
        if (client != null) client.destroy();
    }

    SBAppInstance logon(SBQueryFactory factory) throws SBQueryConnectorException {
        SBAppInstanceHolder app = new SBAppInstanceHolder();
        factory.CreateApp(app, DATA, "enu");
        // Every test logs on as JSMITH; the personal view used in
        // childQueriesViewModeAndVirtualComponent depends on that user.
        app.value.logon("JSMITH", "jsmith");
        return app.value;
    }

    SBTransObj open(SBAppInstance app, SBTransObj parent, String bc, String mvg, String pick) throws SBQueryConnectorException {
        SBTransObjHolder trans = new SBTransObjHolder();
        // The data object is always "Contact"; bc, mvg and pick fill the next three strings of
        // openQuery in that order.
        app.openQuery(trans, parent, "Contact", bc, mvg, pick);
        return trans.value;
    }

    static List<String> rows(SBTransObj trans, String... fields) throws SBQueryConnectorException {
        List<String> rows = new ArrayList<>();
        BooleanHolder more = new BooleanHolder();
        StringHolder value = new StringHolder();
        // The loop ends once FirstRecord or NextRecord sets more to false, so an empty result
        // gives an empty list. Fields are joined with "|", as in "Smith|John".
        for (trans.FirstRecord(more); more.value; trans.NextRecord(more)) {
            StringBuilder row = new StringBuilder();
            for (String f : fields) {
                trans.GetFieldValue(f, value);
                row.append(row.length() > 0 ? "|" : "").append(value.value);
            }
            rows.add(row.toString());
        }
        return rows;
    }

    static void activate(SBTransObj trans, String... fields) throws SBQueryConnectorException {
        for (String f : fields) trans.ActivateField(f);
    }

    interface Call { void run() throws SBQueryConnectorException; }

    static int statusOf(Call call) {
        // Returns the exception's status, or 0 when the call succeeds, so a test can assert the
        // exact code.
        try { call.run(); } catch (SBQueryConnectorException e) { return e.m_Status; }
        return 0;
    }

    @Test
    public void wholeSessionOverTwoOrbs() throws Exception {
        SBQueryFactory factory = start("sadmin");
        // The stub's first id must be the SBQueryStatus repository id, even though that interface
        // has no calls.
        assertEquals("IDL:connector/SBQueryStatus:1.0", new _SBQueryStatusStub()._ids()[0]);
        SBAppInstance app = logon(factory);
        SBTransObj contacts = open(app, null, "Contact", "", "");
        activate(contacts, "Last Name", "First Name");
        IntHolder count = new IntHolder();
        // View mode 3 with the descending sort puts John before Anna, and count receives the
        // number of matches, 2.
        app.execQuery(contacts, "[Last Name] = 'Smith'", "First Name (DESCENDING)", 3, true, count);
        assertEquals(2, count.value);
        assertEquals(List.of("Smith|John", "Smith|Anna"), rows(contacts, "Last Name", "First Name"));

        StringHolder name = new StringHolder();
        contacts.GetBOName(name);
        assertEquals("Contact", name.value);
        contacts.GetBCName(name);
        assertEquals("Contact", name.value);
        BooleanHolder more = new BooleanHolder();
        // rows left contacts past its last record; this moves it back to the first one, John,
        // before the formatted read and before the child query below is opened.
        contacts.FirstRecord(more);
        contacts.GetFormattedFieldValue("First Name", name);
        assertEquals("John", name.value);

        // A child query with contacts as its parent, and only the MVG string set.
        SBTransObj mails = open(app, contacts, "", "Email Address", "");
        activate(mails, "Email Address");
        app.execQuery(mails, "", "Email Address", 100, true, count);
        assertEquals(List.of("john.smith@acme.example", "jsmith@home.example"), rows(mails, "Email Address"));
        // The child is closed with its parent and released before the parent itself is closed with
        // null; then the app is freed.
        app.closeQuery(mails, contacts);
        mails.ReleaseTrans();
        app.closeQuery(contacts, null);
        factory.freeApp(app);
        // The server's log start marker must reach the captured output.
        assertTrue(server.printed.toString().contains("Start of log file"));
    }

    @Test
    public void errorStatuses() throws Exception {
        SBQueryFactory factory = start("sadmin");
        SBAppInstanceHolder app = new SBAppInstanceHolder();
        factory.CreateApp(app, DATA, "enu");
        // A wrong password yields 120 and leaves the app usable; the next logon, with the right
        // password, succeeds.
        assertEquals(120, statusOf(() -> app.value.logon("JSMITH", "wrong")));
        app.value.logon("JSMITH", "jsmith");
        assertEquals(101, statusOf(() -> open(app.value, null, "No Such Component", "", "")));
        SBTransObj contacts = open(app.value, null, "Contact", "", "");
        assertEquals(132, statusOf(() -> contacts.ActivateField("No Such Field")));
        IntHolder count = new IntHolder();
        // This search expression uses "==" and gives 131, while the "=" form works in the other
        // tests.
        assertEquals(131, statusOf(() -> app.value.execQuery(contacts, "[Last Name] == 'Smith'", "", 3, true, count)));
        // a transaction reference of another adapter (here the client's own POA)
        SBTransObj foreign = SBTransObjHelper.narrow(POAHelper.narrow(client.resolve_initial_references("RootPOA")).create_reference(SBTransObjHelper.id()));
        assertEquals(106, statusOf(() -> app.value.execQuery(foreign, "", "", 100, true, count)));
        assertEquals(106, statusOf(() -> app.value.closeQuery(foreign, null)));
        factory.freeApp(app.value);
    }

    @Test
    public void childQueriesViewModeAndVirtualComponent() throws Exception {
        SBQueryFactory factory = start("sadmin");
        SBAppInstance app = logon(factory);
        SBTransObj contacts = open(app, null, "Contact", "", "");
        activate(contacts, "Last Name");
        IntHolder count = new IntHolder();
        // personal view: only the logged-on user's contacts
        app.execQuery(contacts, "", "Last Name", 2, true, count);
        // Mode 2 gives two rows, where mode 3 later gives four; they are sorted ascending, Brown
        // then Smith.
        assertEquals(2, count.value);
        assertEquals(List.of("Brown", "Smith"), rows(contacts, "Last Name"));

        // picks is opened through a pick component name and accounts through a business component;
        // both children of contacts must give the same rows.
        SBTransObj picks = open(app, contacts, "", "", "Account Name");
        SBTransObj accounts = open(app, contacts, "Account", "", "");
        for (SBTransObj child : new SBTransObj[] { picks, accounts }) {
            activate(child, "Name");
            // The City filter and the descending name sort give Initech before Acme for each
            // child.
            app.execQuery(child, "[City] <> 'Denver'", "Name (DESCENDING)", 100, true, count);
            assertEquals(List.of("Initech", "Acme"), rows(child, "Name"));
        }

        // a virtual component is not cleared, so its last search expression still holds
        SBTransObj summary = open(app, null, "Contact Summary", "", "");
        activate(summary, "Last Name");
        app.execQuery(summary, "[Last Name] = 'Jones'", "", 100, true, count);
        app.execQuery(summary, "", "", 100, true, count);
        assertEquals(List.of("Jones"), rows(summary, "Last Name"));
        // The same two steps on the ordinary contacts component clear the filter, so the second
        // query returns all four rows of view mode 3.
        app.execQuery(contacts, "[Last Name] = 'Jones'", "", 3, true, count);
        app.execQuery(contacts, "", "", 3, true, count);
        assertEquals(4, rows(contacts, "Last Name").size());
        factory.freeApp(app);
    }

    @Test
    public void factoryDestroysItselfWhenItsLastAppIsFreed() throws Exception {
        SBQueryFactory factory = start("sadmin");
        SBAppInstance first = logon(factory);
        SBAppInstance second = logon(factory);
        // Freeing one of two apps leaves the factory alive, so a third logon still works.
        factory.freeApp(first);
        SBAppInstance third = logon(factory);
        factory.freeApp(second);
        factory.freeApp(third);
        try {
            // Once the last app is freed the factory's object is gone, and CreateApp raises
            // OBJECT_NOT_EXIST.
            logon(factory);
            fail("the factory outlived its last app");
        } catch (OBJECT_NOT_EXIST expected) {
        }
    }

    @Test
    public void badServerLoginIsLoggedAndTheServerStillStarts() throws Exception {
        // The server gets a wrong password for its own login.
        SBQueryFactory factory = start("wrong");
        // The failed login is only logged. The factory still prints its IOR and serves a normal
        // logon and freeApp.
        assertTrue(server.printed.toString().contains("Login Validation Error"));
        factory.freeApp(logon(factory));
    }
}
