package com.dranetor.erps.examples;

import com.dranetor.erps.pseone.xml.connector.JDXmlRequestFactoryHelper;
import com.dranetor.erps.pseone.xml.connector.JDXmlRequestHolder;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

/**
 * Example: sends one JDE XML request through a running JDXmlServer and prints the answer.
 * Arguments: the factory's IOR, the JDE host and port, and optionally the request.
 */
public class JDXmlClient {
    public static void main(String[] args) throws Exception {
        String request = (args.length > 3) ? args[3]
                : "<?xml version='1.0'?><jdeRequest type='callmethod' user='JDE' environment='DV'>"
                + "<callMethod name='GetEffectiveAddress' app='example'><params><param name='mnAddressNumber'>4242</param></params></callMethod></jdeRequest>";
        ORB orb = ORB.init(new String[0], null);
        try {
            JDXmlRequestHolder req = new JDXmlRequestHolder();
            JDXmlRequestFactoryHelper.narrow(orb.string_to_object(args[0])).createXmlReq(req);
            StringHolder response = new StringHolder();
            req.value.execXmlRequest(args[1], Integer.parseInt(args[2]), 5000, request, response);
            System.out.println(response.value);
            req.value.destroy();
        } finally {
            orb.destroy();
        }
    }
}
