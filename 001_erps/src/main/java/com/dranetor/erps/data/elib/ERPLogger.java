/*
 * Provides two logging paths through static state. openLog attaches a trace-log appender to a
 * log4j logger and writes a start banner, and closeLog writes an end banner and then detaches and
 * closes that appender; the query classes log through a logger of the same name, so their output
 * reaches the same appender. The logError, logWarn, logInfo, logFlow and logTrace calls take the
 * other path: each prefixes a one-letter tag, is filtered by the bit mask m_LogMode, and prints a
 * timestamped line to m_Stream, or to standard output when m_Stream is null.
 */
package com.dranetor.erps.data.elib;

import com.sap.tracelog.log4j.TraceLogAppender;

import java.io.PrintStream;
import java.util.Date;

import org.apache.log4j.Appender;
import org.apache.log4j.Logger;

public class ERPLogger 
{
    /**
     * Each level is a distinct bit, so levels can be combined with | into the mask held in
     * m_LogMode.
     */
    public static final int LOG_ERROR = 0x01;                                                                                               
    public static final int LOG_WARN  = 0x02;                                                                                               
    public static final int LOG_INFO  = 0x04;                                                                                               
    public static final int LOG_FLOW  = 0x08;                                                                                               
    public static final int LOG_TRACE = 0x10;                                                                                               

    /**
     * The default mask is 0x07, so error, warning and info lines print, while flow (0x08) and
     * trace (0x10) are dropped until setMode widens the mask.
     */
    protected static int          m_LogMode = LOG_ERROR | LOG_WARN | LOG_INFO; 
    /**
     * While this is null, log writes to System.out instead.
     */
    protected static PrintStream  m_Stream = null;
    
    private static final String traceLogAppenderName = "ERPLogger";

    private static Logger logger = Logger.getLogger((ERPLogger.class$com$dranetor$erps$data$elib$ERPLogger == null ? (ERPLogger.class$com$dranetor$erps$data$elib$ERPLogger = class$("com.dranetor.erps.data.elib.ERPLogger")) : ERPLogger.class$com$dranetor$erps$data$elib$ERPLogger));

    /**
     * Each call attaches a new appender named "ERPLogger", so calling this twice puts two
     * appenders on the same logger. closeLog closes and removes every appender of this name.
     */
    public static void initLog4j() {
        TraceLogAppender taelogger=new TraceLogAppender();
        taelogger.setName(traceLogAppenderName);        
        logger.addAppender(taelogger);        
    }
    
    public static void closeLog(){
        logger.info("---------------------------------------");
        logger.info("----------- End of log file -----------");
        logger.info("---------------------------------------");
        Appender taelogger;
        
        // getAppender yields one match at a time, so the loop repeats until the name no longer
        // resolves.
        while( (taelogger=logger.getAppender(traceLogAppenderName)) != null ){
            taelogger.close();
            logger.removeAppender(taelogger);
        }
    }

    protected static void log(int mode, String p_sLog)
    {
        if ( matchLogMode(mode) )
        {
            // Each line is the current date string, three spaces, then the tagged text, e.g.
            // "<date>   E: message".
            if ( m_Stream == null )
            {
                System.out.println(new java.util.Date().toString() + "   " + p_sLog);
            }
            else
            {
                m_Stream.println(new java.util.Date().toString() + "   " + p_sLog);
                // Flushed per line so each entry reaches the stream at once instead of waiting in
                // a buffer.
                m_Stream.flush();
            }
        }
      
    }

    public static void logError(String p_sLog)
    {
        log(LOG_ERROR, "E: " + p_sLog);  
    }

    public static void logFlow(String p_sLog)
    {
        log(LOG_FLOW, "F: " + p_sLog);  
    }

    public static void logInfo(String p_sLog)
    {
        log(LOG_INFO, "I: " + p_sLog);  
    }

    public static void logTrace(String p_sLog)
    {
        log(LOG_TRACE, "T: " + p_sLog);  
    }

    public static void logWarn(String p_sLog)
    {
        log(LOG_WARN, "W: " + p_sLog);  
    }
  
    public static boolean matchLogMode(int mode)
    {
        // Tests for a shared bit: with the default mask 0x07, LOG_FLOW gives 0x08 & 0x07 = 0 and
        // is rejected, while LOG_WARN gives 0x02 and passes.
        if ( ( mode & m_LogMode )  != 0 ) 
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    public static void openLog(String p_sFileName)
    {
        initLog4j();
        logger.info("---------------------------------------");
        logger.info("---------- Start of log file ----------");
        logger.info("---------------------------------------");
    }
    
    public static void setMode(int mode)
    {
        // Replaces the whole mask rather than adding to it, so setMode(0) silences every log call.
        m_LogMode = mode;
    }
    
    /**
     * Loads the named class and turns ClassNotFoundException into NoClassDefFoundError, with the
     * original exception as its cause.
     */
    static Class class$(String className)
    {
        try {

            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            NoClassDefFoundError noclassdeffounderror = new NoClassDefFoundError();
            Throwable throwable = e;
            throw (NoClassDefFoundError)noclassdeffounderror.initCause(throwable);
        }
    }

    /**
     * Holds the class resolved for the logger's name and is null until the first lookup.
     */
    static Class class$com$dranetor$erps$data$elib$ERPLogger;
}
