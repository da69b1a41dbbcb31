/*
 * Dispatches an incoming JDXmlRequestFactory call by its operation name to the servant's method
 * and builds the reply. Neither operation takes in-arguments, so nothing is read from the input
 * stream. createXmlReq's result travels back only as the object reference the servant put in the
 * holder.
 */
package com.dranetor.erps.pseone.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.BAD_OPERATION;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.InvokeHandler;
import com.dranetor.thirdparty.org.omg.CORBA.portable.OutputStream;
import com.dranetor.thirdparty.org.omg.CORBA.portable.ResponseHandler;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.Servant;

/**
 * Server skeleton for JDXmlRequestFactory: calls the servant for each request and writes the new
 * request's reference or the declared exception into the reply.
 */
public abstract class JDXmlRequestFactoryPOA extends Servant implements InvokeHandler, JDXmlRequestFactoryOperations
{
  private static final String[] _ob_ids_ = {
    "IDL:connector/JDXmlRequestFactory:1.0"};

  public String[] _all_interfaces(POA poa, byte[] objectId) { return _ob_ids_; }

  public JDXmlRequestFactory _this(ORB orb)
  {
    return JDXmlRequestFactoryHelper.narrow(_this_object(orb));
  }

  public OutputStream _invoke(String method, InputStream in, ResponseHandler handler)
  {
    OutputStream out = null;
    if (method.equals("createXmlReq"))
    {
      // The holder's value starts as null and is filled by the servant. The reply is created only
      // after createXmlReq returns, so a thrown exception never leaves a half-written normal
      // reply.
      JDXmlRequestHolder xr = new JDXmlRequestHolder();
      try
      {
        createXmlReq(xr);
        out = handler.createReply();
        JDXmlRequestHelper.write(out, xr.value);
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
      // An unknown name gets no reply stream. The BAD_OPERATION system exception goes back to the
      // ORB instead.
      throw new BAD_OPERATION(method);
    }
    return out;
  }
}
