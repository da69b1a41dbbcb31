/*
 * Runs one query session against a Siebel query factory reached through the IOR in args[0]. The
 * factory fills an app holder, which logs on with args[2] and args[3]. The app opens a Contact
 * query, activates two fields, executes a search and walks the records. For each contact it opens
 * a child query on its e-mail addresses. The session ends with closeQuery and freeApp. orb.destroy
 * runs in finally even when a call throws, which then skips closeQuery and freeApp.
 */
package com.dranetor.erps.examples;

import com.dranetor.erps.siebel.query.connector.SBAppInstance;
import com.dranetor.erps.siebel.query.connector.SBAppInstanceHolder;
import com.dranetor.erps.siebel.query.connector.SBQueryFactory;
import com.dranetor.erps.siebel.query.connector.SBQueryFactoryHelper;
import com.dranetor.erps.siebel.query.connector.SBTransObj;
import com.dranetor.erps.siebel.query.connector.SBTransObjHolder;
import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

/**
 * Example: one Siebel query session against a running SBQueryServer.
 * Arguments: the factory's IOR, the connect string, a user and a password.
 */
public class SiebelQueryClient {
    public static void main(String[] args) throws Exception {
        ORB orb = ORB.init(new String[0], null);
        try {
            SBQueryFactory factory = SBQueryFactoryHelper.narrow(orb.string_to_object(args[0]));
            SBAppInstanceHolder app = new SBAppInstanceHolder();
            // CreateApp returns the new app instance through the holder. Every later call goes
            // through app.value.
            factory.CreateApp(app, args[1], "enu");
            app.value.logon(args[2], args[3]);

            SBTransObjHolder contacts = new SBTransObjHolder();
            // A null parent marks this as a top-level query. printEmails passes a contact instead.
            app.value.openQuery(contacts, null, "Contact", "Contact", "", "");
            contacts.value.ActivateField("Last Name");
            contacts.value.ActivateField("First Name");
            IntHolder count = new IntHolder();
            // The search spec selects last name Smith and sorts by first name. count is an out
            // holder that this example never reads.
            app.value.execQuery(contacts.value, "[Last Name] = 'Smith'", "First Name", 3, true, count);
            BooleanHolder more = new BooleanHolder();
            StringHolder last = new StringHolder();
            StringHolder first = new StringHolder();
            // FirstRecord and NextRecord set more. The loop stops as soon as either reports false,
            // so an empty result prints nothing.
            for (contacts.value.FirstRecord(more); more.value; contacts.value.NextRecord(more)) {
                contacts.value.GetFieldValue("Last Name", last);
                contacts.value.GetFieldValue("First Name", first);
                System.out.println("Contact: " + first.value + " " + last.value);
                // The child query runs while the parent sits on the current record. Each contact
                // therefore gets its own e-mail list.
                printEmails(app.value, contacts.value);
            }
            // The query is closed before the app is freed.
            app.value.closeQuery(contacts.value, null);
            factory.freeApp(app.value);
        } finally {
            orb.destroy();
        }
    }

    // A child query: the contact's e-mail addresses through its multi-value field.
    static void printEmails(SBAppInstance app, SBTransObj contact) throws Exception {
        // Opens a query on the multi-value field "Email Address" under the given contact. It
        // activates and reads that one field, then closes with the same parent it was opened with.
        SBTransObjHolder mails = new SBTransObjHolder();
        app.openQuery(mails, contact, "", "", "Email Address", "");
        mails.value.ActivateField("Email Address");
        // A fresh IntHolder takes the count, which is discarded.
        app.execQuery(mails.value, "", "", 100, true, new IntHolder());
        BooleanHolder more = new BooleanHolder();
        StringHolder mail = new StringHolder();
        for (mails.value.FirstRecord(more); more.value; mails.value.NextRecord(more)) {
            mails.value.GetFieldValue("Email Address", mail);
            System.out.println("    e-mail: " + mail.value);
        }
        app.closeQuery(mails.value, contact);
    }
}
