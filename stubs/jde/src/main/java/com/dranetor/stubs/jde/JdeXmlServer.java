package com.dranetor.stubs.jde;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for a JDE XML server (the JDE server is not rebuilt). It listens on loopback and
 * answers each connection's request, read until the client ends its output, with a jdeResponse
 * that keeps the request's attributes (its type among them) and carries its body. A request that
 * is not XML gets a jdeResponse of type "error" naming the fault.
 */
public class JdeXmlServer extends Thread
{
    private final ServerSocket m_Socket;

    /**
     * @param port the port to listen on; 0 takes a free one
     */
    public JdeXmlServer(int port) throws IOException
    {
        m_Socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        setDaemon(true);
    }

    public int getPort()
    {
        return m_Socket.getLocalPort();
    }

    public void close() throws IOException
    {
        m_Socket.close();
    }

    public void run()
    {
        while (!m_Socket.isClosed()) {
            try (Socket client = m_Socket.accept()) {
                client.getOutputStream().write(answer(client.getInputStream().readAllBytes()).getBytes("UTF-8"));
            } catch (IOException e) {
                // closed, or the client went away: serve the next one
            }
        }
    }

    static String answer(byte[] request)
    {
        try {
            Document in = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(request));
            Element req = in.getDocumentElement();
            Document out = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element resp = out.createElement("jdeResponse");
            for (int i = 0; i < req.getAttributes().getLength(); i++) {
                Node attr = req.getAttributes().item(i);
                resp.setAttribute(attr.getNodeName(), attr.getNodeValue());
            }
            for (Node child = req.getFirstChild(); child != null; child = child.getNextSibling()) {
                resp.appendChild(out.importNode(child, true));
            }
            out.appendChild(resp);
            StringWriter text = new StringWriter();
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(out), new StreamResult(text));
            return text.toString();
        } catch (Exception e) {
            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><jdeResponse type=\"error\">" + String.valueOf(e.getMessage()).replace("&", "&amp;").replace("<", "&lt;") + "</jdeResponse>";
        }
    }

    /**
     * @param args the port to listen on (default 6016)
     */
    public static void main(String[] args) throws IOException
    {
        JdeXmlServer server = new JdeXmlServer(args.length > 0 ? Integer.parseInt(args[0]) : 6016);
        System.out.println("JDE XML stand-in listening on " + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getPort());
        server.run();
    }
}
