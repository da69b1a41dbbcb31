/*
 * Client-side CORBA proxy for a factory that fills an XML request object and can destroy itself.
 * Each operation loops until it finishes one of two paths. When the object is remote, it marshals
 * a request through the ORB, reads the reply, and releases the reply stream. When the object is
 * local, it calls the servant directly between preinvoke and postinvoke. A RemarshalException, or
 * a null servant context, restarts the loop and re-checks locality.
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
   * Repository ids returned by _ids(), which ObjectImpl uses when the ORB checks the object's
   * type.
   */
  private static final String[] __ids = { "IDL:connector/JDXmlRequestFactory:1.0" };
  public String[] _ids() { return __ids; }
  
  /**
   * Passed to _servant_preinvoke so the ORB can check that the local servant implements the
   * operations interface.
   */
  public static final Class _ob_opsClass = JDXmlRequestFactoryOperations.class;
  public void createXmlReq(JDXmlRequestHolder arg0)
    throws JDXmlConnectorException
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
		// No in-arguments are written; the response is expected so that the out value can be read
		// back.
		_output = this._request("createXmlReq",true);
		_input = this._invoke(_output);
		// The out parameter is delivered by overwriting the holder's value, not by a return value.
		arg0.value = com.dranetor.erps.pseone.xml.connector.JDXmlRequestHelper.read(_input);
		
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
		// Only the declared connector exception id is unmarshalled into its typed exception; any
		// other user exception becomes UNKNOWN.
		if(_exception_id.equals(
					JDXmlConnectorExceptionHelper.id()))
                  {
		    throw JDXmlConnectorExceptionHelper.read(_input);
		  }
		throw new UNKNOWN("Unexpected User Exception: "+ _exception_id);
	      }
	    
	    finally
	      {
		// Runs on return, retry and throw alike; _input is still null if _invoke failed before
		// producing a reply.
		this._releaseReply(_input);
              }
          }
	
	ctx = this._servant_preinvoke("createXmlReq",_ob_opsClass);
	
	// A null context means the servant cannot be used locally right now, so the loop tries again.
	if(ctx == null)
          {
	    continue;
	  }
	
	break;
      }
    
    
    JDXmlRequestFactoryOperations _localServant = (JDXmlRequestFactoryOperations)ctx.servant;
    try
      {
	_localServant.createXmlReq(arg0);
      }
    finally
      {
	// Each successful preinvoke must be paired with postinvoke, even when the servant throws.
	this._servant_postinvoke(ctx);
      }
  }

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
    
    
    JDXmlRequestFactoryOperations _localServant = (JDXmlRequestFactoryOperations)ctx.servant;
    try
      {
	_localServant.destroy();
      }
    finally
      {
	this._servant_postinvoke(ctx);
      }
  }

}
