/*
 * Client-side proxy for the JDXmlRequest interface, using the same remote-or-local loop as the
 * factory proxy. execXmlRequest sends the host, port, timeout and request text and returns the
 * response text through a StringHolder. destroy takes no arguments and returns nothing. On the
 * remote path the arguments are written in a fixed order, and the receiving side must read them in
 * that same order.
 */
package com.dranetor.erps.pseone.xml.connector;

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
   * Repository ID returned by _ids().
   */
  private static final String[] _ob_ids_ = {
    "IDL:connector/JDXmlRequest:1.0"};

  public String[] _ids() { return _ob_ids_; }

  public static final java.lang.Class _ob_opsClass = JDXmlRequestOperations.class;

  /* operations  */
  public void destroy()
  {
    ServantObject _so = null;
    
    // Repeats until a call completes or throws, retrying after a remarshal or a null local
    // servant.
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
            // No user exceptions are declared for destroy, so any reported ID surfaces as UNKNOWN.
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
        JDXmlRequestOperations self = (JDXmlRequestOperations) _so.servant;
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

// throws exception on error condition
  public void execXmlRequest(String xmlHost, int xmlPort, int xmlTimeout, String xmlReq, StringHolder xmlResp)
  throws JDXmlConnectorException
  {
    ServantObject _so = null;
    
    // Same retry loop: RemarshalException or a null ServantObject sends control back here.
    while (true)
    {
      if(!_is_local())
      {
        OutputStream _output = null;
        InputStream _input = null;
        try
        {
          _output = _request("execXmlRequest", true);
          // Strings go out as wide strings and the two ints as 32-bit IDL longs, in the order
          // host, port, timeout, request.
          _output.write_wstring(xmlHost);
          _output.write_long(xmlPort);
          _output.write_long(xmlTimeout);
          _output.write_wstring(xmlReq);
          _input = _invoke(_output);
          // The response is read as a wide string straight into the caller's holder.
          xmlResp.value = _input.read_wstring();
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
          if (_id.equals(JDXmlConnectorExceptionHelper.id()))
          {
            // A declared connector error is rebuilt from the reply stream and rethrown to the
            // caller unchanged.
            throw JDXmlConnectorExceptionHelper.read(_input);
          }
          
          else
          {
            throw new UNKNOWN("Unexpected User Exception: " + _id);
          }
        }
        finally
        {
          // Releases the reply on success and on failure, and tolerates a null _input.
          _releaseReply(_input);
        }
      } 
      else
      {
        _so = _servant_preinvoke("execXmlRequest", _ob_opsClass);
        if(_so == null) 
          continue;
        JDXmlRequestOperations self = (JDXmlRequestOperations) _so.servant;
        try
        {
          // The caller's holder is passed directly, so the servant fills in the response itself.
          self.execXmlRequest(xmlHost, xmlPort, xmlTimeout, xmlReq, xmlResp);
        }
        finally
        {
          // Always paired with the preinvoke above, even when the servant throws.
          _servant_postinvoke(_so);
        }
        return;
      }
    }
  }
}
