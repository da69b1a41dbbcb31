/*
 * Client-side proxy for the SBAppInstance interface. When the target is remote, each method
 * marshals its in-arguments into a request, sends it and unmarshals out-values from the reply;
 * when the target is in this process, it calls the servant directly. Each method wraps this in a
 * retry loop. A RemarshalException on the remote path, or a null ServantObject on the local path,
 * restarts the call and checks locality again. A reply exception whose id matches
 * SBQueryConnectorException is rethrown as that type, and any other user exception becomes CORBA
 * UNKNOWN. Arguments must be written in the order the server reads them.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ServantObject;

public class _SBAppInstanceStub extends ObjectImpl implements SBAppInstance {
    /**
     * Repository id of the interface, returned by _ids as the only interface this proxy claims.
     */
    private static final String[] _ob_ids_;
    /**
     * Handed to _servant_preinvoke so a co-located servant is used only if it implements the
     * operations interface.
     */
    public static final Class _ob_opsClass;
    /**
     * Cache for the loaded operations class, filled once by the static initializer.
     */
    static Class SBAppInstanceOperationsClass;

    public String[] _ids() {
        return _SBAppInstanceStub._ob_ids_;
    }

    /**
     * trans is an out parameter. Nothing is written for it; its value comes from the reply, or the
     * local servant sets it.
     */
    public void AcquireTrans(final SBTransObjHolder trans) throws SBQueryConnectorException {
        // On success the loop runs once. continue restarts the whole call and break ends it.
        while (true) {
            if (!this._is_local()) {
                ApplicationException applicationException = null;
                InputStream _input = null;
                try {
                    // true asks for a response, so _invoke waits for the server's reply or throws.
                    final OutputStream _output = this._request("AcquireTrans", true);
                    _input = this._invoke(_output);
                    trans.value = SBTransObjHelper.read(_input);
                }
                catch (RemarshalException _rx) {
                    // The ORB asks for the request to be rebuilt and sent again. The finally block
                    // still releases the current reply before the retry.
                    continue;
                }
                catch (ApplicationException _ax) {
                    applicationException = _ax;
                    final String _id = applicationException.getId();
                    // The body of the user exception is read from this stream, and finally
                    // releases the same stream.
                    _input = applicationException.getInputStream();
                    if (_id.equals(SBQueryConnectorExceptionHelper.id())) {
                        throw SBQueryConnectorExceptionHelper.read(_input);
                    }
                    // An exception id this operation does not declare has no Java type to map to,
                    // so it is reported as UNKNOWN.
                    throw new UNKNOWN(new StringBuffer().append("Unexpected User Exception: ").append(_id).toString());
                }
                finally {
                    // _input is still null here if the call failed before any reply stream was
                    // obtained.
                    this._releaseReply(_input);
                }
            }
            else {
                // A null result means the servant cannot be called locally right now. The loop
                // retries and checks _is_local again, which may route the call remotely.
                final ServantObject _so = this._servant_preinvoke("AcquireTrans", _SBAppInstanceStub._ob_opsClass);
                if (_so == null) {
                    continue;
                }
                final SBAppInstanceOperations _self = (SBAppInstanceOperations)_so.servant;
                try {
                    _self.AcquireTrans(trans);
                }
                finally {
                    // Runs even when the servant throws, so every successful preinvoke is matched
                    // by a postinvoke.
                    this._servant_postinvoke(_so);
                }
                break;
            }
            break;
        }
    }

    public void logon(final String UserName, final String Password) throws SBQueryConnectorException {
        while (true) {
            if (!this._is_local()) {
                ApplicationException applicationException = null;
                InputStream _input = null;
                try {
                    final OutputStream _output = this._request("logon", true);
                    // Both strings are sent as wide strings, user name first and password second,
                    // matching the server's read order. The password travels in the request body
                    // like any other argument.
                    _output.write_wstring(UserName);
                    _output.write_wstring(Password);
                    _input = this._invoke(_output);
                }
                catch (RemarshalException _rx) {
                    continue;
                }
                catch (ApplicationException _ax) {
                    applicationException = _ax;
                    final String _id = applicationException.getId();
                    _input = applicationException.getInputStream();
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
                final ServantObject _so = this._servant_preinvoke("logon", _SBAppInstanceStub._ob_opsClass);
                if (_so == null) {
                    continue;
                }
                final SBAppInstanceOperations _self = (SBAppInstanceOperations)_so.servant;
                try {
                    _self.logon(UserName, Password);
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
     * Takes no arguments and returns nothing, so the request is empty and only exceptions can come
     * back.
     */
    public void logoff() throws SBQueryConnectorException {
        while (true) {
            if (!this._is_local()) {
                ApplicationException applicationException = null;
                InputStream _input = null;
                try {
                    final OutputStream _output = this._request("logoff", true);
                    _input = this._invoke(_output);
                }
                catch (RemarshalException _rx) {
                    continue;
                }
                catch (ApplicationException _ax) {
                    applicationException = _ax;
                    final String _id = applicationException.getId();
                    _input = applicationException.getInputStream();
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
                final ServantObject _so = this._servant_preinvoke("logoff", _SBAppInstanceStub._ob_opsClass);
                if (_so == null) {
                    continue;
                }
                final SBAppInstanceOperations _self = (SBAppInstanceOperations)_so.servant;
                try {
                    _self.logoff();
                }
                finally {
                    this._servant_postinvoke(_so);
                }
                break;
            }
            break;
        }
    }

    public void openQuery(final SBTransObjHolder trans, final SBTransObj parentTrans, final String DataObject, final String BusinessComponent, final String SearchSpec, final String FieldLinst) throws SBQueryConnectorException {
        while (true) {
            if (!this._is_local()) {
                ApplicationException applicationException = null;
                InputStream _input = null;
                try {
                    final OutputStream _output = this._request("openQuery", true);
                    // Only the in-arguments travel: parentTrans first, then DataObject,
                    // BusinessComponent, SearchSpec and FieldLinst in declared order. trans is
                    // filled from the reply.
                    SBTransObjHelper.write(_output, parentTrans);
                    _output.write_wstring(DataObject);
                    _output.write_wstring(BusinessComponent);
                    _output.write_wstring(SearchSpec);
                    _output.write_wstring(FieldLinst);
                    _input = this._invoke(_output);
                    trans.value = SBTransObjHelper.read(_input);
                }
                catch (RemarshalException _rx) {
                    continue;
                }
                catch (ApplicationException _ax) {
                    applicationException = _ax;
                    final String _id = applicationException.getId();
                    _input = applicationException.getInputStream();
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
                final ServantObject _so = this._servant_preinvoke("openQuery", _SBAppInstanceStub._ob_opsClass);
                if (_so == null) {
                    continue;
                }
                final SBAppInstanceOperations _self = (SBAppInstanceOperations)_so.servant;
                try {
                    _self.openQuery(trans, parentTrans, DataObject, BusinessComponent, SearchSpec, FieldLinst);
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
     * Both transactions are in parameters, written as trans then parentTrans, and the reply
     * carries no values.
     */
    public void closeQuery(final SBTransObj trans, final SBTransObj parentTrans) throws SBQueryConnectorException {
        while (true) {
            if (!this._is_local()) {
                ApplicationException applicationException = null;
                InputStream _input = null;
                try {
                    final OutputStream _output = this._request("closeQuery", true);
                    SBTransObjHelper.write(_output, trans);
                    SBTransObjHelper.write(_output, parentTrans);
                    _input = this._invoke(_output);
                }
                catch (RemarshalException _rx) {
                    continue;
                }
                catch (ApplicationException _ax) {
                    applicationException = _ax;
                    final String _id = applicationException.getId();
                    _input = applicationException.getInputStream();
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
                final ServantObject _so = this._servant_preinvoke("closeQuery", _SBAppInstanceStub._ob_opsClass);
                if (_so == null) {
                    continue;
                }
                final SBAppInstanceOperations _self = (SBAppInstanceOperations)_so.servant;
                try {
                    _self.closeQuery(trans, parentTrans);
                }
                finally {
                    this._servant_postinvoke(_so);
                }
                break;
            }
            break;
        }
    }

    public void execQuery(final SBTransObj trans, final String SearchSpec, final String FieldInst, final int BaseRecord, final boolean IncludeRecord, final IntHolder MaxRange) throws SBQueryConnectorException {
        while (true) {
            if (!this._is_local()) {
                ApplicationException applicationException = null;
                InputStream _input = null;
                try {
                    final OutputStream _output = this._request("execQuery", true);
                    SBTransObjHelper.write(_output, trans);
                    _output.write_wstring(SearchSpec);
                    _output.write_wstring(FieldInst);
                    // BaseRecord is sent as a CORBA long, which is 32 bits like a Java int, so no
                    // value is truncated.
                    _output.write_long(BaseRecord);
                    _output.write_boolean(IncludeRecord);
                    _input = this._invoke(_output);
                    // MaxRange is the only out value, read from the reply after the call returns.
                    MaxRange.value = _input.read_long();
                }
                catch (RemarshalException _rx) {
                    continue;
                }
                catch (ApplicationException _ax) {
                    applicationException = _ax;
                    final String _id = applicationException.getId();
                    _input = applicationException.getInputStream();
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
                final ServantObject _so = this._servant_preinvoke("execQuery", _SBAppInstanceStub._ob_opsClass);
                if (_so == null) {
                    continue;
                }
                final SBAppInstanceOperations _self = (SBAppInstanceOperations)_so.servant;
                try {
                    // Locally, the servant writes MaxRange straight into the caller's holder.
                    _self.execQuery(trans, SearchSpec, FieldInst, BaseRecord, IncludeRecord, MaxRange);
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
     * Wraps ClassNotFoundException in NoClassDefFoundError with the original as cause, so the
     * static initializer can call this without a checked exception.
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
        _ob_ids_ = new String[] { "IDL:connector/SBAppInstance:1.0" };
        // If the operations class cannot be found, class initialization fails and the stub cannot
        // be used at all.
        _ob_opsClass = ((_SBAppInstanceStub.SBAppInstanceOperationsClass == null) ? (_SBAppInstanceStub.SBAppInstanceOperationsClass = loadClass("com.dranetor.erps.siebel.query.connector.SBAppInstanceOperations")) : _SBAppInstanceStub.SBAppInstanceOperationsClass);
    }
}
