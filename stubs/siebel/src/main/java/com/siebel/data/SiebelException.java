package com.siebel.data;

/**
 * Stand-in for the Siebel Java Data Bean's error (this project's own replacement, named in the
 * README). It carries one message, which both message getters return.
 */
public class SiebelException extends Exception
{
    public SiebelException(String message)
    {
        super(message);
    }

    public String getErrorMessage()
    {
        return getMessage();
    }

    public String getDetailedMessage()
    {
        return getMessage();
    }
}
