/*
 * Client-side stub for a remote factory object. Each operation marshals a request through the ORB,
 * or calls the servant directly when it lives in the same process. Both operations loop until a
 * call completes, retrying when the ORB asks for remarshalling or when the local servant cannot be
 * obtained. A user exception whose repository ID matches the connector exception is rethrown as
 * that exception; any other ID becomes UNKNOWN.
 */
package com.dranetor.erps.pseone.data.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ServantObject;

public class _JDXmlRequestFactoryStub extends ObjectImpl implements JDXmlRequestFactory
{
    /**
     * Repository IDs this stub reports from _ids.
     */
    private static final String[] _ob_ids_;
    /**
     * Operations interface that _servant_preinvoke uses to check the local servant's type.
     */
    public static final Class _ob_opsClass;
    static Class jdXmlRequestFactoryOperationsClass;
    
    public String[] _ids() {
        return _JDXmlRequestFactoryStub._ob_ids_;
    }
    
    public void createXmlReq(final JDXmlRequestHolder req) throws JDXmlConnectorException {
        while (true) {
            if (!this._is_local()) {
                InputStream _input = null;
                try {
                    // The reply body is the new request object, decoded into the holder.
                    _input = this._invoke(this._request("createXmlReq", true));
                    req.value = JDXmlRequestHelper.read(_input);
                    return;
                }
                catch (RemarshalException _ex) {
                    // Restarts from the top, which also re-checks whether the target is now local.
                    continue;
                }
                catch (ApplicationException _ex) {
                    final String _id = _ex.getId();
                    _input = _ex.getInputStream();
                    if (_id.equals(JDXmlConnectorExceptionHelper.id())) {
                        // The connector exception is the only user exception this operation maps.
                        throw JDXmlConnectorExceptionHelper.read(_input);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                }
                finally {
                    // Runs on success and on every exception path; _input is still null if _invoke
                    // threw before returning.
                    this._releaseReply(_input);
                }
            }
            final ServantObject _so = this._servant_preinvoke("createXmlReq", _JDXmlRequestFactoryStub._ob_opsClass);
            // A null servant object means the local call cannot go ahead yet, so the loop tries
            // again.
            if (_so == null) {
                continue;
            }
            final JDXmlRequestFactoryOperations _localServant = (JDXmlRequestFactoryOperations)_so.servant;
            try {
                _localServant.createXmlReq(req);
                return;
            }
            finally {
                // Must pair with the preinvoke above, even when the servant throws.
                this._servant_postinvoke(_so);
            }
        }
    }
    
    public void destroy() {
        while (true) {
            if (!this._is_local()) {
                InputStream _input = null;
                try {
                    // Waits for the reply even though it carries no data.
                    _input = this._invoke(this._request("destroy", true));
                    return;
                }
                catch (RemarshalException _ex) {
                    continue;
                }
                catch (ApplicationException _ex) {
                    final String _id = _ex.getId();
                    _input = _ex.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                }
                finally {
                    this._releaseReply(_input);
                }
            }
            final ServantObject _so = this._servant_preinvoke("destroy", _JDXmlRequestFactoryStub._ob_opsClass);
            if (_so == null) {
                continue;
            }
            final JDXmlRequestFactoryOperations _localServant = (JDXmlRequestFactoryOperations)_so.servant;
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
     * Turns a missing class into an error, because the class is needed during static
     * initialisation.
     */
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException _ex) {
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(_ex);
        }
    }
    
    static {
        _ob_ids_ = new String[] { "IDL:connector/JDXmlRequestFactory:1.0" };
        // The cache field is still null at this point, so the operations class is always loaded by
        // name.
        _ob_opsClass = ((_JDXmlRequestFactoryStub.jdXmlRequestFactoryOperationsClass != null) ? _JDXmlRequestFactoryStub.jdXmlRequestFactoryOperationsClass : (_JDXmlRequestFactoryStub.jdXmlRequestFactoryOperationsClass = loadClass("com.dranetor.erps.pseone.data.xml.connector.JDXmlRequestFactoryOperations")));
    }
}
