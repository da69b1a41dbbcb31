/*
 * Client-side proxy for SBQueryFactory, built on the same request-or-local-servant retry loop as
 * the application-instance proxy. CreateApp returns a new SBAppInstance reference through a
 * holder, freeApp passes one back, and destroy takes no arguments. CreateApp and destroy declare
 * no user exceptions, so every ApplicationException they receive becomes UNKNOWN. freeApp maps
 * SBQueryConnectorException to its own type.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ServantObject;

public class _SBQueryFactoryStub extends ObjectImpl implements SBQueryFactory {
    /**
     * Repository id reported by _ids.
     */
    private static final String[] _ob_ids_;
    /**
     * Passed to _servant_preinvoke to check the type of a co-located servant.
     */
    public static final Class _ob_opsClass;
    /**
     * Cache for the loaded operations class, set by the static initializer.
     */
    static Class SBQueryFactoryOperationsClass;

    public String[] _ids() {
        return _SBQueryFactoryStub._ob_ids_;
    }

    /**
     * App is out-only. addParam and then table are written, and the returned reference is stored
     * in App.value.
     */
    public void CreateApp(final SBAppInstanceHolder App, final String addParam, final String table) {
        while (true) {
            if (!this._is_local()) {
                ApplicationException applicationException = null;
                InputStream _input = null;
                try {
                    final OutputStream _output = this._request("CreateApp", true);
                    _output.write_wstring(addParam);
                    _output.write_wstring(table);
                    _input = this._invoke(_output);
                    // The reply holds an object reference, which SBAppInstanceHelper unmarshals
                    // into the holder.
                    App.value = SBAppInstanceHelper.read(_input);
                }
                catch (RemarshalException _rx) {
                    // On a remarshal request the whole call is rebuilt, so both strings are
                    // written again.
                    continue;
                }
                catch (ApplicationException _ax) {
                    applicationException = _ax;
                    final String _id = applicationException.getId();
                    _input = applicationException.getInputStream();
                    // No user exception is declared for this operation, so any id reaching this
                    // point is reported as UNKNOWN.
                    throw new UNKNOWN(new StringBuffer().append("Unexpected User Exception: ").append(_id).toString());
                }
                finally {
                    this._releaseReply(_input);
                }
            }
            else {
                // Null means the local servant is not available. The loop retries and checks
                // locality again.
                final ServantObject _so = this._servant_preinvoke("CreateApp", _SBQueryFactoryStub._ob_opsClass);
                if (_so == null) {
                    continue;
                }
                final SBQueryFactoryOperations _self = (SBQueryFactoryOperations)_so.servant;
                try {
                    _self.CreateApp(App, addParam, table);
                }
                finally {
                    this._servant_postinvoke(_so);
                }
                break;
            }
            break;
        }
    }

    public void freeApp(final SBAppInstance instance) throws SBQueryConnectorException {
        while (true) {
            if (!this._is_local()) {
                ApplicationException applicationException = null;
                InputStream _input = null;
                try {
                    final OutputStream _output = this._request("freeApp", true);
                    // The instance is sent as an object reference. On a local call the same object
                    // is passed straight to the servant.
                    SBAppInstanceHelper.write(_output, instance);
                    _input = this._invoke(_output);
                }
                catch (RemarshalException _rx) {
                    continue;
                }
                catch (ApplicationException _ax) {
                    applicationException = _ax;
                    final String _id = applicationException.getId();
                    _input = applicationException.getInputStream();
                    // Only SBQueryConnectorException is declared here, so only that id is
                    // unmarshalled into a typed exception.
                    if (_id.equals(SBQueryConnectorExceptionHelper.id())) {
                        throw SBQueryConnectorExceptionHelper.read(_input);
                    }
                    throw new UNKNOWN(new StringBuffer().append("Unexpected User Exception: ").append(_id).toString());
                }
                finally {
                    this._releaseReply(_input);
                }
            }
            else {
                final ServantObject _so = this._servant_preinvoke("freeApp", _SBQueryFactoryStub._ob_opsClass);
                if (_so == null) {
                    continue;
                }
                final SBQueryFactoryOperations _self = (SBQueryFactoryOperations)_so.servant;
                try {
                    _self.freeApp(instance);
                }
                finally {
                    this._servant_postinvoke(_so);
                }
                break;
            }
            break;
        }
    }

    public void destroy() {
        while (true) {
            if (!this._is_local()) {
                ApplicationException applicationException = null;
                InputStream _input = null;
                try {
                    // Sends an empty request and waits for the reply before returning.
                    final OutputStream _output = this._request("destroy", true);
                    _input = this._invoke(_output);
                }
                catch (RemarshalException _rx) {
                    continue;
                }
                catch (ApplicationException _ax) {
                    applicationException = _ax;
                    final String _id = applicationException.getId();
                    _input = applicationException.getInputStream();
                    throw new UNKNOWN(new StringBuffer().append("Unexpected User Exception: ").append(_id).toString());
                }
                finally {
                    this._releaseReply(_input);
                }
            }
            else {
                final ServantObject _so = this._servant_preinvoke("destroy", _SBQueryFactoryStub._ob_opsClass);
                if (_so == null) {
                    continue;
                }
                final SBQueryFactoryOperations _self = (SBQueryFactoryOperations)_so.servant;
                try {
                    _self.destroy();
                }
                finally {
                    this._servant_postinvoke(_so);
                }
                break;
            }
            break;
        }
    }
    
    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError with the cause kept, so the static
     * initializer can call it.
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
        _ob_ids_ = new String[] { "IDL:connector/SBQueryFactory:1.0" };
        // A missing operations class makes class initialization fail with NoClassDefFoundError.
        _ob_opsClass = ((_SBQueryFactoryStub.SBQueryFactoryOperationsClass == null) ? (_SBQueryFactoryStub.SBQueryFactoryOperationsClass = loadClass("com.dranetor.erps.siebel.query.connector.SBQueryFactoryOperations")) : _SBQueryFactoryStub.SBQueryFactoryOperationsClass);
    }
}
