/*
 * Client-side proxy for the JDXmlRequestFactory interface. Each operation either marshals a
 * request to a remote object or, when _is_local() reports the target is in this process, calls the
 * servant directly through its operations interface. Both operations loop until one path finishes,
 * and a RemarshalException or a null servant lookup restarts the loop. createXmlReq hands back the
 * new request reference through its holder, while destroy sends no arguments and reads nothing
 * from the reply.
 */
package com.dranetor.erps.pseone.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.UNKNOWN;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ApplicationException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.RemarshalException;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ServantObject;

public class _JDXmlRequestFactoryStub extends ObjectImpl implements JDXmlRequestFactory
{
  /**
   * Repository ID returned by _ids(), naming the one interface this proxy stands for.
   */
  private static final String[] _ob_ids_ = {
    "IDL:connector/JDXmlRequestFactory:1.0"};

  public String[] _ids() { return _ob_ids_; }

  /**
   * Passed to _servant_preinvoke so a local servant is reached through the operations interface.
   */
  public static final java.lang.Class _ob_opsClass = JDXmlRequestFactoryOperations.class;

  /* operations  */
  // returns reference to new JDXmlRequest object
  public void createXmlReq(JDXmlRequestHolder xr)
  throws JDXmlConnectorException
  {
    ServantObject _so = null;
    
    // The loop is exited only by return or a throw, so a remarshal or a failed local lookup
    // retries the whole call.
    while (true)
    {
      if(!_is_local())
      {
        OutputStream _output = null;
        InputStream _input = null;
        try
        {
          // The true flag asks for a reply, and nothing is written because the operation takes no
          // arguments.
          _output = _request("createXmlReq", true);

          _input = _invoke(_output);
          // The new reference comes back through the holder, since the operation has no return
          // value.
          xr.value = JDXmlRequestHelper.read(_input);
          return;
        }
        catch(RemarshalException _exception)
        {
          continue;
        }
        catch(ApplicationException _exception)
        {
          String _id = _exception.getId();
          _input = _exception.getInputStream();
          // JDXmlConnectorException is the only declared user exception, so it is unmarshalled and
          // rethrown while any other ID becomes UNKNOWN.
          if (_id.equals(JDXmlConnectorExceptionHelper.id()))
          {
            throw JDXmlConnectorExceptionHelper.read(_input);
          }
          
          else
          {
            throw new UNKNOWN("Unexpected User Exception: " + _id);
          }
        }
        finally
        {
          // Runs on every exit, including return and throws, and _input may still be null here if
          // _request or _invoke failed.
          _releaseReply(_input);
        }
      } 
      else
      {
        _so = _servant_preinvoke("createXmlReq", _ob_opsClass);
        // A null result sends control back to the top of the loop, where _is_local() is checked
        // again.
        if(_so == null) 
          continue;
        JDXmlRequestFactoryOperations self = (JDXmlRequestFactoryOperations) _so.servant;
        try
        {
          self.createXmlReq(xr);
        }
        finally
        {
          // Kept in finally so the servant is released even when the local call throws.
          _servant_postinvoke(_so);
        }
        return;
      }
    }
  }

  public void destroy()
  {
    ServantObject _so = null;
    
    while (true)
    {
      if(!_is_local())
      {
        OutputStream _output = null;
        InputStream _input = null;
        try
        {
          _output = _request("destroy", true);

          _input = _invoke(_output);

          return;
        }
        catch(RemarshalException _exception)
        {
          continue;
        }
        catch(ApplicationException _exception)
        {
          String _id = _exception.getId();
          _input = _exception.getInputStream();
          
{
            // destroy declares no user exceptions, so every ID reported here is turned into
            // UNKNOWN.
            throw new UNKNOWN("Unexpected User Exception: " + _id);
          }
        }
        finally
        {
          _releaseReply(_input);
        }
      } 
      else
      {
        _so = _servant_preinvoke("destroy", _ob_opsClass);
        if(_so == null) 
          continue;
        JDXmlRequestFactoryOperations self = (JDXmlRequestFactoryOperations) _so.servant;
        try
        {
          self.destroy();
        }
        finally
        {
          _servant_postinvoke(_so);
        }
        return;
      }
    }
  }
}
