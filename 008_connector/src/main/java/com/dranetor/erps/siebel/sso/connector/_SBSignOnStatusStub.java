/*
 * Client proxy for SBSignOnStatus that supplies only its repository id and operations class and
 * defines no operation methods.
 */
package com.dranetor.erps.siebel.sso.connector;

import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;

public class _SBSignOnStatusStub extends ObjectImpl implements SBSignOnStatus
{
    private static final String[] ids = { "IDL:connector/SBSignOnStatus:1.0" };
    public String[] _ids()
    {
        return ids;
    }

    public static final Class _ob_opsClass = SBSignOnStatusOperations.class;

}
