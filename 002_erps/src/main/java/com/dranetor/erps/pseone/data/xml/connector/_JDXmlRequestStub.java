/*
 * Client stub for a remote XML request object. Each call goes over the ORB unless the servant is
 * local, in which case it runs between _servant_preinvoke and _servant_postinvoke. Both paths loop
 * on a remarshal or a missing servant. execXmlRequest returns its text through a holder, and only
 * JDXmlConnectorException is mapped from a reply; any other user exception becomes UNKNOWN.
 */
package com.dranetor.erps.pseone.data.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ServantObject;

public class _JDXmlRequestStub extends ObjectImpl implements JDXmlRequest
{
    /**
     * Repository ID list returned by _ids.
     */
    private static final String[] _ob_ids_;
    public static final Class _ob_opsClass;
    static Class jdXmlRequestOperationsClass;
    
    public String[] _ids() {
        return _JDXmlRequestStub._ob_ids_;
    }
    
    public void destroy() {
        while (true) {
            if (!this._is_local()) {
                InputStream _input = null;
                try {
                    _input = this._invoke(this._request("destroy", true));
                    return;
                }
                catch (RemarshalException ex) {
                    // Restarts the call and re-checks locality.
                    continue;
                }
                catch (ApplicationException _ex) {
                    final String _id = _ex.getId();
                    _input = _ex.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                }
                finally {
                    // Released whether the call returned or threw.
                    this._releaseReply(_input);
                }
            }
            final ServantObject _so = this._servant_preinvoke("destroy", _JDXmlRequestStub._ob_opsClass);
            if (_so == null) {
                continue;
            }
            final JDXmlRequestOperations _localServant = (JDXmlRequestOperations)_so.servant;
            try {
                _localServant.destroy();
                return;
            }
            finally {
                this._servant_postinvoke(_so);
            }
        }
    }
    
    /**
     * timeout and type are sent as 32-bit longs; on both paths the result text is stored in
     * req.value.
     */
    public void execXmlRequest(final String args, final int timeout, final int type, final String params, final StringHolder req) throws JDXmlConnectorException {
        while (true) {
            if (!this._is_local()) {
                InputStream _input = null;
                try {
                    final OutputStream _out = this._request("execXmlRequest", true);
                    // Arguments are marshalled in the operation's declared parameter order, and
                    // the reply must be read in the matching order.
                    _out.write_wstring(args);
                    _out.write_long(timeout);
                    _out.write_long(type);
                    _out.write_wstring(params);
                    _input = this._invoke(_out);
                    // The single wide-string result is read back and handed out through the
                    // holder.
                    req.value = _input.read_wstring();
                    return;
                }
                catch (RemarshalException ex) {
                    continue;
                }
                catch (ApplicationException _ex) {
                    final String _id = _ex.getId();
                    _input = _ex.getInputStream();
                    // The exception's ID decides whether it is rethrown as the declared connector
                    // exception.
                    if (_id.equals(JDXmlConnectorExceptionHelper.id())) {
                        throw JDXmlConnectorExceptionHelper.read(_input);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                }
                finally {
                    this._releaseReply(_input);
                }
            }
            final ServantObject _so = this._servant_preinvoke("execXmlRequest", _JDXmlRequestStub._ob_opsClass);
            // No local servant is available yet, so the loop tries again.
            if (_so == null) {
                continue;
            }
            final JDXmlRequestOperations _localServant = (JDXmlRequestOperations)_so.servant;
            try {
                // The local servant writes its result into the same holder.
                _localServant.execXmlRequest(args, timeout, type, params, req);
                return;
            }
            finally {
                // Released even when the servant throws.
                this._servant_postinvoke(_so);
            }
        }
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
        _ob_ids_ = new String[] { "IDL:connector/JDXmlRequest:1.0" };
        // Loads the operations class by name during class initialisation; a missing class becomes
        // NoClassDefFoundError.
        _ob_opsClass = ((_JDXmlRequestStub.jdXmlRequestOperationsClass != null) ? _JDXmlRequestStub.jdXmlRequestOperationsClass : (_JDXmlRequestStub.jdXmlRequestOperationsClass = loadClass("com.dranetor.erps.pseone.data.xml.connector.JDXmlRequestOperations")));
    }
}
