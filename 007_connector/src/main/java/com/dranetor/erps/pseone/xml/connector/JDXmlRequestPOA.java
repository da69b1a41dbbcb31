/*
 * Dispatches an incoming JDXmlRequest call by name. The stream's in-arguments are unmarshalled in
 * declaration order and passed to the servant. The servant's out value, or its declared exception,
 * is then marshalled into a fresh reply. destroy reads nothing and writes an empty reply.
 */
package com.dranetor.erps.pseone.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

/**
 * Server skeleton for JDXmlRequest: reads the arguments in the order _JDXmlRequestStub writes them
 * (wstring, long, long, wstring), calls the servant and writes the response or the declared
 * exception into the reply.
 */
public abstract class JDXmlRequestPOA extends Servant implements InvokeHandler, JDXmlRequestOperations
{
  private static final String[] _ob_ids_ = {
    "IDL:connector/JDXmlRequest:1.0"};

  public String[] _all_interfaces(POA poa, byte[] objectId) { return _ob_ids_; }

  public JDXmlRequest _this(ORB orb)
  {
    return JDXmlRequestHelper.narrow(_this_object(orb));
  }

  public OutputStream _invoke(String method, InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    if (method.equals("execXmlRequest"))
    {
      // These reads must follow the exact order and types in which the client wrote them. Swapping
      // the two longs would pass the timeout as the port.
      String xmlHost = in.read_wstring();
      int xmlPort = in.read_long();
      int xmlTimeout = in.read_long();
      String xmlReq = in.read_wstring();
      // xmlResp is an out parameter, so nothing is read for it. The servant must set its value
      // before returning.
      StringHolder xmlResp = new StringHolder();
      try
      {
        execXmlRequest(xmlHost, xmlPort, xmlTimeout, xmlReq, xmlResp);
        out = handler.createReply();
        // The response goes back as a wide string, the same type the request arrived in.
        out.write_wstring(xmlResp.value);
      }
      catch (JDXmlConnectorException _exception)
      {
        out = handler.createExceptionReply();
        JDXmlConnectorExceptionHelper.write(out, _exception);
      }
    }
    else if (method.equals("destroy"))
    {
      destroy();
      out = handler.createReply();
    }
    else
    {
      // Unknown operation names propagate as BAD_OPERATION to the ORB, with no reply built here.
      throw new BAD_OPERATION(method);
    }
    return out;
  }
}
