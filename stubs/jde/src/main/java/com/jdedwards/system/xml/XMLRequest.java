package com.jdedwards.system.xml;

import com.jdedwards.system.net.JdeNetConnectFailedException;
import com.jdedwards.system.net.JdeNetTimeoutException;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for JDE's XML request (this project's own replacement; JDE's client library is not
 * served). It sends the request's bytes over TCP to the host and port, ends its output, and
 * returns everything the server sends back until it closes the connection, read as UTF-8.
 */
public class XMLRequest
{
    private String m_Host;
    private int m_Port;
    private byte[] m_Request;
    private int m_Timeout = 0;

    public XMLRequest(String host, int port, byte[] request)
    {
        m_Host = host;
        m_Port = port;
        m_Request = request;
    }

    /**
     * @param timeout milliseconds to wait for the connection and for each read; 0 waits forever
     */
    public void setTimeout(int timeout)
    {
        m_Timeout = timeout;
    }

    public String execute() throws IOException
    {
        try (Socket socket = new Socket()) {
            try {
                socket.connect(new InetSocketAddress(m_Host, m_Port), m_Timeout);
            } catch (ConnectException e) {
                throw new JdeNetConnectFailedException("Cannot connect to " + m_Host + ":" + m_Port + ": " + e.getMessage());
            }
            socket.setSoTimeout(m_Timeout);
            socket.getOutputStream().write(m_Request);
            socket.shutdownOutput();
            InputStream in = socket.getInputStream();
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (SocketTimeoutException e) {
            throw new JdeNetTimeoutException("No answer from " + m_Host + ":" + m_Port + " within " + m_Timeout + " ms");
        }
    }
}
