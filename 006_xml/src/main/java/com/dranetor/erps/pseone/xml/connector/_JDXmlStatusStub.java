/*
 * Client-side proxy for the JDXmlStatus interface, which has no operations here: it carries only
 * its repository ID and operations class.
 */
package com.dranetor.erps.pseone.xml.connector;

import com.dranetor.thirdparty.org.omg.CORBA.portable.ObjectImpl;

public class _JDXmlStatusStub extends ObjectImpl implements JDXmlStatus
{
  private static final String[] _ob_ids_ = {
    "IDL:connector/JDXmlStatus:1.0"};

  public String[] _ids() { return _ob_ids_; }

  public static final java.lang.Class _ob_opsClass = JDXmlStatusOperations.class;
}
