/*
 * Client-side CORBA proxy for an XML request object that runs a request and returns the XML
 * result. It can also destroy the object. Each method either marshals the call through the ORB or,
 * if the object is in-process, calls the servant between preinvoke and postinvoke. It loops again
 * on RemarshalException or when no local servant is obtained.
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
   * Ids returned by _ids() for the ORB's type checks on this reference.
   */
  private static final String[] __ids = { "IDL:connector/JDXmlRequest:1.0" };
  public String[] _ids() { return __ids; }
  
  public static final Class _ob_opsClass = JDXmlRequestOperations.class;
  public void destroy()
  {
    ServantObject ctx = null;
    while(true)
      {
	if(!this._is_local())
          {
	    OutputStream _output = null;
	    InputStream _input = null;
	    
	    try
	      {
		// Sent with a response expected, so a failure on the server side still comes back as an
		// exception.
		_output = this._request("destroy",true);
		_input = this._invoke(_output);
		return;
	      }
	    catch(RemarshalException _exception)
	      {
		continue;
              }
	    catch(ApplicationException _exception)
              {
		String _exception_id = _exception.getId();
		_input = _exception.getInputStream();
		throw new UNKNOWN("Unexpected User Exception: " + _exception_id);
	      }
	    
	    finally
	      {
		this._releaseReply(_input);
              }
          }
	
	ctx = this._servant_preinvoke("destroy",_ob_opsClass);
	
	if(ctx == null)
          {
	    continue;
	  }
	
	break;
      }
    
    
    JDXmlRequestOperations _localServant = (JDXmlRequestOperations)ctx.servant;
    try
      {
	_localServant.destroy();
      }
    finally
      {
	this._servant_postinvoke(ctx);
      }
  }
  
  /**
   * The two strings travel as wide strings and the two ints as IDL longs (32-bit); arg4 carries
   * the result back.
   */
  public void execXmlRequest(java.lang.String arg0, int arg1, int arg2, java.lang.String arg3, StringHolder arg4) throws JDXmlConnectorException
  {
    ServantObject ctx = null;
    while(true)
      {
	if(!this._is_local())
          {
	    OutputStream _output = null;
	    InputStream _input = null;
	    
	    try
	      {
		_output = this._request("execXmlRequest",true);
		// The write order must match the order in which the server reads the arguments: string,
		// int, int, string.
		_output.write_wstring(arg0);
		_output.write_long(arg1);
		_output.write_long(arg2);
		_output.write_wstring(arg3);
		_input = this._invoke(_output);
		// The reply body is a single wide string, which is placed into the caller's holder.
		arg4.value = _input.read_wstring();
		
		return;
		
	      }
	    catch(RemarshalException _exception)
	      {
		continue;
              }
	    catch(ApplicationException _exception)
              {
		String _exception_id = _exception.getId();
		_input = _exception.getInputStream();
		// Only the declared connector exception is rethrown typed; other user exception ids are
		// reported as UNKNOWN.
		if(_exception_id.equals(
					JDXmlConnectorExceptionHelper.id()))
                  {
		    throw JDXmlConnectorExceptionHelper.read(_input);
		  }
		throw new UNKNOWN("Unexpected User Exception: "+ _exception_id);
	      }
	    
	    finally
	      {
		// Releases the reply stream after success, retry or exception; _input may be null if
		// _invoke threw.
		this._releaseReply(_input);
              }
          }
	
	ctx = this._servant_preinvoke("execXmlRequest",_ob_opsClass);
	
	if(ctx == null)
          {
	    // The servant is not available locally at the moment, so the loop re-checks locality and
	    // retries.
	    continue;
	  }
	
	break;
      }
    
    
    JDXmlRequestOperations _localServant = (JDXmlRequestOperations)ctx.servant;
    try
      {
	// In-process call: the servant writes its result straight into the same holder arg4.
	_localServant.execXmlRequest(arg0,arg1,arg2,arg3,arg4);
      }
    finally
      {
	// Always pairs the earlier successful preinvoke, even if the servant throws.
	this._servant_postinvoke(ctx);
      }
  }

}
