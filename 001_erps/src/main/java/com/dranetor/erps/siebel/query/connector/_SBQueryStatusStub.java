/*
 * Client-side proxy for the SBQueryStatus interface, with no operations of its own. It reports its
 * repository id through _ids and loads the operations class used for co-located calls.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;

public class _SBQueryStatusStub extends ObjectImpl implements SBQueryStatus {
    private static final String[] _ob_ids_;
    public static final Class _ob_opsClass;
    static Class SBQueryStatusOperationsClass;

    public String[] _ids() {
        return _SBQueryStatusStub._ob_ids_;
    }
    
    /**
     * Converts ClassNotFoundException into NoClassDefFoundError, keeping the cause.
     */
    static Class loadClass(final String ERPLogger) {
        try {
            return Class.forName(ERPLogger);
        }
        catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
    
    static {
        _ob_ids_ = new String[] { "IDL:connector/SBQueryStatus:1.0" };
        // A missing operations class makes initialization of this stub fail.
        _ob_opsClass = ((_SBQueryStatusStub.SBQueryStatusOperationsClass == null) ? (_SBQueryStatusStub.SBQueryStatusOperationsClass = loadClass("com.dranetor.erps.siebel.query.connector.SBQueryStatusOperations")) : _SBQueryStatusStub.SBQueryStatusOperationsClass);
    }
}
