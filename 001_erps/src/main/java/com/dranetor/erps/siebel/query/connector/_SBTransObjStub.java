/*
 * Client-side proxy for the SBTransObj remote interface: each operation either sends a request
 * through the ORB or, when the target servant is in the same process, calls it directly. Every
 * public method runs the same loop. On the remote path it marshals the operation name and any
 * wide-string argument, invokes, and copies the wide-string or boolean reply into the caller's
 * holder. On the local path it obtains the servant through _servant_preinvoke with _ob_opsClass
 * and delegates to SBTransObjOperations. A RemarshalException or a null servant restarts the loop;
 * SBQueryConnectorException is rebuilt through its helper, and any other user exception becomes
 * UNKNOWN.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ServantObject;

public class _SBTransObjStub extends ObjectImpl
  implements SBTransObj
{
  /**
   * Single repository ID this stub claims to implement; _ids hands out this same array, not a
   * copy.
   */
  private static final String[] _ob_ids_ = { "IDL:connector/SBTransObj:1.0" };

  /**
   * Under the CORBA portable API the ORB consults these IDs for type queries such as _is_a, so the
   * string must match the ID the server registers.
   */
  public String[] _ids()
  {
    return _ob_ids_;
  }

  public void ReleaseTrans()
  {
    // The loop ends only by return or throw, and _is_local is evaluated again on each pass, so a
    // retried call may take a different path than the first attempt.
    while (true)
    {
      if (!(_is_local()))
      {
        InputStream _in = null;
        try
        {
          OutputStream _out = null;
          // The request expects a response, but ReleaseTrans reads no body from it; the call still
          // waits for the server to finish.
          _in = _invoke(_request("ReleaseTrans", true));

          return;
        }
        catch (RemarshalException _rx)
        {
          // the request has to be sent again
        }
        catch (ApplicationException _rx)
        {
          // This operation declares no user exceptions, so every application exception ends as
          // UNKNOWN carrying its repository ID.
          String _id = _rx.getId();
          // The exception's stream is kept in _in so the finally block releases it as well.
          _in = _rx.getInputStream();
          throw new UNKNOWN("Unexpected User Exception: " + _id);
        }
        finally {
          // Runs on every exit: normal return, thrown exception, or a remarshal before continue;
          // _in is still null if no reply arrived.
          _releaseReply(_in);
        }
        // Reached only after a RemarshalException, which sends the whole request again.
        continue;
      }

      // A null result means the servant cannot be used locally right now, and the loop tries
      // again.
      ServantObject __so = _servant_preinvoke("ReleaseTrans", _ob_opsClass);
      if (__so == null)
        continue;
      // The cast relies on preinvoke having matched the servant against _ob_opsClass.
      SBTransObjOperations __existing = (SBTransObjOperations)__so.servant;
      try
      {
        __existing.ReleaseTrans();
      }
      finally
      {
        // Postinvoke must pair with every successful preinvoke, even when the servant throws.
        _servant_postinvoke(__so);
      }
      return;
    }
  }

  public void GetBOName(StringHolder __return)
    throws SBQueryConnectorException
  {
    while (true)
    {
      if (!(_is_local()))
      {
        InputStream _in = null;
        try
        {
          OutputStream _out = null;
          _in = _invoke(_request("GetBOName", true));

          // The reply body is one wide string; the holder changes only on success, so after a
          // failure it keeps its previous value.
          __return.value = _in.read_wstring();
          return;
        }
        catch (RemarshalException _rx)
        {
          // the request has to be sent again
        }
        catch (ApplicationException _rx)
        {
          String _id = _rx.getId();
          _in = _rx.getInputStream();
          // Only the ID reported by SBQueryConnectorExceptionHelper is unmarshalled and rethrown
          // as the declared exception; any other ID falls through to UNKNOWN.
          if (_id.equals(SBQueryConnectorExceptionHelper.id()))
            throw SBQueryConnectorExceptionHelper.read(_in);
          throw new UNKNOWN("Unexpected User Exception: " + _id);
        }
        finally {
          _releaseReply(_in);
        }
        continue;
      }

      ServantObject __so = _servant_preinvoke("GetBOName", _ob_opsClass);
      if (__so == null)
        continue;
      SBTransObjOperations __existing = (SBTransObjOperations)__so.servant;
      try
      {
        // The servant fills the caller's holder directly, and its exceptions propagate without the
        // UNKNOWN wrapping used on the remote path.
        __existing.GetBOName(__return);
      }
      finally
      {
        _servant_postinvoke(__so);
      }
      return;
    }
  }

  public void GetBCName(StringHolder __return)
    throws SBQueryConnectorException
  {
    while (true)
    {
      if (!(_is_local()))
      {
        InputStream _in = null;
        try
        {
          OutputStream _out = null;
          _in = _invoke(_request("GetBCName", true));

          __return.value = _in.read_wstring();
          return;
        }
        catch (RemarshalException _rx)
        {
          // the request has to be sent again
        }
        catch (ApplicationException _rx)
        {
          String _id = _rx.getId();
          _in = _rx.getInputStream();
          if (_id.equals(SBQueryConnectorExceptionHelper.id()))
            throw SBQueryConnectorExceptionHelper.read(_in);
          throw new UNKNOWN("Unexpected User Exception: " + _id);
        }
        finally {
          _releaseReply(_in);
        }
        continue;
      }

      ServantObject __so = _servant_preinvoke("GetBCName", _ob_opsClass);
      if (__so == null)
        continue;
      SBTransObjOperations __existing = (SBTransObjOperations)__so.servant;
      try
      {
        __existing.GetBCName(__return);
      }
      finally
      {
        _servant_postinvoke(__so);
      }
      return;
    }
  }

  public void ActivateField(String __field)
    throws SBQueryConnectorException
  {
    while (true)
    {
      if (!(_is_local()))
      {
        InputStream _in = null;
        try
        {
          OutputStream _out = null;
          // Arguments are written after the request header and before invoke, in the order the
          // server reads them.
          _out = _request("ActivateField", true);
          _out.write_wstring(__field);
          _in = _invoke(_out);
          // ActivateField returns no value, so the reply stream is only released.
          return;
        }
        catch (RemarshalException _rx)
        {
          // the request has to be sent again
        }
        catch (ApplicationException _rx)
        {
          String _id = _rx.getId();
          _in = _rx.getInputStream();
          if (_id.equals(SBQueryConnectorExceptionHelper.id()))
            throw SBQueryConnectorExceptionHelper.read(_in);
          throw new UNKNOWN("Unexpected User Exception: " + _id);
        }
        finally {
          _releaseReply(_in);
        }
        continue;
      }

      ServantObject __so = _servant_preinvoke("ActivateField", _ob_opsClass);
      if (__so == null)
        continue;
      SBTransObjOperations __existing = (SBTransObjOperations)__so.servant;
      try
      {
        __existing.ActivateField(__field);
      }
      finally
      {
        _servant_postinvoke(__so);
      }
      return;
    }
  }

  public void GetFieldValue(String __field, StringHolder __return)
    throws SBQueryConnectorException
  {
    while (true)
    {
      if (!(_is_local()))
      {
        InputStream _in = null;
        try
        {
          OutputStream _out = null;
          _out = _request("GetFieldValue", true);
          _out.write_wstring(__field);
          // For example, GetFieldValue("Name") sends one wide string and expects exactly one wide
          // string back.
          _in = _invoke(_out);

          // The value read from the reply replaces whatever the holder contained before.
          __return.value = _in.read_wstring();
          return;
        }
        catch (RemarshalException _rx)
        {
          // the request has to be sent again
        }
        catch (ApplicationException _rx)
        {
          String _id = _rx.getId();
          _in = _rx.getInputStream();
          if (_id.equals(SBQueryConnectorExceptionHelper.id()))
            throw SBQueryConnectorExceptionHelper.read(_in);
          throw new UNKNOWN("Unexpected User Exception: " + _id);
        }
        finally {
          _releaseReply(_in);
        }
        continue;
      }

      ServantObject __so = _servant_preinvoke("GetFieldValue", _ob_opsClass);
      if (__so == null)
        continue;
      SBTransObjOperations __existing = (SBTransObjOperations)__so.servant;
      try
      {
        __existing.GetFieldValue(__field, __return);
      }
      finally
      {
        _servant_postinvoke(__so);
      }
      return;
    }
  }

  public void GetFormattedFieldValue(String __field, StringHolder __return)
    throws SBQueryConnectorException
  {
    while (true)
    {
      if (!(_is_local()))
      {
        InputStream _in = null;
        try
        {
          OutputStream _out = null;
          _out = _request("GetFormattedFieldValue", true);
          _out.write_wstring(__field);
          // Marshalled the same way as GetFieldValue; only the operation name sent to the server
          // differs.
          _in = _invoke(_out);

          __return.value = _in.read_wstring();
          return;
        }
        catch (RemarshalException _rx)
        {
          // the request has to be sent again
        }
        catch (ApplicationException _rx)
        {
          String _id = _rx.getId();
          _in = _rx.getInputStream();
          if (_id.equals(SBQueryConnectorExceptionHelper.id()))
            throw SBQueryConnectorExceptionHelper.read(_in);
          throw new UNKNOWN("Unexpected User Exception: " + _id);
        }
        finally {
          _releaseReply(_in);
        }
        continue;
      }

      ServantObject __so = _servant_preinvoke("GetFormattedFieldValue", _ob_opsClass);
      if (__so == null)
        continue;
      SBTransObjOperations __existing = (SBTransObjOperations)__so.servant;
      try
      {
        __existing.GetFormattedFieldValue(__field, __return);
      }
      finally
      {
        _servant_postinvoke(__so);
      }
      return;
    }
  }

  public void FirstRecord(BooleanHolder __return)
    throws SBQueryConnectorException
  {
    while (true)
    {
      if (!(_is_local()))
      {
        InputStream _in = null;
        try
        {
          OutputStream _out = null;
          _in = _invoke(_request("FirstRecord", true));

          // The reply body is a single boolean, stored in the caller's BooleanHolder.
          __return.value = _in.read_boolean();
          return;
        }
        catch (RemarshalException _rx)
        {
          // the request has to be sent again
        }
        catch (ApplicationException _rx)
        {
          String _id = _rx.getId();
          _in = _rx.getInputStream();
          if (_id.equals(SBQueryConnectorExceptionHelper.id()))
            throw SBQueryConnectorExceptionHelper.read(_in);
          throw new UNKNOWN("Unexpected User Exception: " + _id);
        }
        finally {
          _releaseReply(_in);
        }
        continue;
      }

      ServantObject __so = _servant_preinvoke("FirstRecord", _ob_opsClass);
      if (__so == null)
        continue;
      SBTransObjOperations __existing = (SBTransObjOperations)__so.servant;
      try
      {
        // A local call writes the boolean straight into the same holder the remote path would
        // fill.
        __existing.FirstRecord(__return);
      }
      finally
      {
        _servant_postinvoke(__so);
      }
      return;
    }
  }

  public void NextRecord(BooleanHolder __return)
    throws SBQueryConnectorException
  {
    while (true)
    {
      if (!(_is_local()))
      {
        InputStream _in = null;
        try
        {
          OutputStream _out = null;
          _in = _invoke(_request("NextRecord", true));

          // As with FirstRecord, the holder keeps its old value if the call fails before this
          // read.
          __return.value = _in.read_boolean();
          return;
        }
        catch (RemarshalException _rx)
        {
          // the request has to be sent again
        }
        catch (ApplicationException _rx)
        {
          String _id = _rx.getId();
          _in = _rx.getInputStream();
          if (_id.equals(SBQueryConnectorExceptionHelper.id()))
            throw SBQueryConnectorExceptionHelper.read(_in);
          throw new UNKNOWN("Unexpected User Exception: " + _id);
        }
        finally {
          _releaseReply(_in);
        }
        continue;
      }

      ServantObject __so = _servant_preinvoke("NextRecord", _ob_opsClass);
      if (__so == null)
        continue;
      SBTransObjOperations __existing = (SBTransObjOperations)__so.servant;
      try
      {
        // Same local delegation as the other operations, with no retry once the servant has run.
        __existing.NextRecord(__return);
      }
      finally
      {
        _servant_postinvoke(__so);
      }
      return;
    }
  }

  /**
   * Resolves SBTransObjOperations once, during class initialization: the cache field is still null
   * then, so class$ loads the class and the result is stored in both fields. Every
   * _servant_preinvoke receives this value.
   */
  public static final Class _ob_opsClass = ((_SBTransObjStub.class$com$dranetor$erps$siebel$query$connector$SBTransObjOperations == null) ? (_SBTransObjStub.class$com$dranetor$erps$siebel$query$connector$SBTransObjOperations = _SBTransObjStub.class$("com.dranetor.erps.siebel.query.connector.SBTransObjOperations")) : _SBTransObjStub.class$com$dranetor$erps$siebel$query$connector$SBTransObjOperations);

  /**
   * Cache for the resolved operations class; it starts null until the initializer above fills it.
   */
  static Class class$com$dranetor$erps$siebel$query$connector$SBTransObjOperations;

  /**
   * Loads a class by name through Class.forName and turns a ClassNotFoundException into
   * NoClassDefFoundError with the original exception as its cause, so the Error escapes the static
   * initializer of this stub.
   */
  static Class class$(String paramString)
  {
    try
    {
      return Class.forName(paramString);
    }
    catch (ClassNotFoundException localClassNotFoundException)
    {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(localClassNotFoundException);
    }
  }
}
