/*
 * Stub for a remote status object that declares no operations of its own. It holds only its
 * repository ID and the operations class used for local-servant type checks, and the static
 * initialiser sets both once.
 */
package com.dranetor.erps.pseone.data.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;

public class _JDXmlStatusStub extends ObjectImpl implements JDXmlStatus
{
    private static final String[] _ob_ids_;
    public static final Class _ob_opsClass;
    static Class jdXmlStatusOperationsClass;
    
    public String[] _ids() {
        return _JDXmlStatusStub._ob_ids_;
    }
    
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException _ex) {
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(_ex);
        }
    }
    
    static {
        _ob_ids_ = new String[] { "IDL:connector/JDXmlStatus:1.0" };
        // A missing operations class makes class initialisation fail with NoClassDefFoundError.
        _ob_opsClass = ((_JDXmlStatusStub.jdXmlStatusOperationsClass != null) ? _JDXmlStatusStub.jdXmlStatusOperationsClass : (_JDXmlStatusStub.jdXmlStatusOperationsClass = loadClass("com.dranetor.erps.pseone.data.xml.connector.JDXmlStatusOperations")));
    }
}
