package com.sap.tracelog.log4j;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.PatternLayout;

/**
 * Stand-in for the trace-log appender (this project's own replacement; the original is not
 * served). It hands each event on to log4j's console appender, one timestamped line per event on
 * standard output.
 */
public class TraceLogAppender extends ConsoleAppender
{
    public TraceLogAppender()
    {
        super(new PatternLayout("%d{ISO8601} %-5p [%t] %m%n"));
    }
}
