/*
 * Checks that ERPLogger writes only the levels set in its mode mask. It captures System.out and
 * afterwards restores both it and the default mask of ERROR, WARN and INFO.
 */
package com.dranetor.erps.data.elib;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ERPLoggerTest {
    @Test
    public void maskFiltersLevels() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            ERPLogger.logFlow("hidden by the default mask");
            ERPLogger.logInfo("shown by the default mask");
            ERPLogger.setMode(ERPLogger.LOG_ERROR | ERPLogger.LOG_TRACE);
            // matchLogMode is true when any bit overlaps: TRACE is set here although INFO is not.
            assertTrue(ERPLogger.matchLogMode(ERPLogger.LOG_TRACE | ERPLogger.LOG_INFO));
            assertFalse(ERPLogger.matchLogMode(ERPLogger.LOG_WARN));
            ERPLogger.logWarn("hidden");
            ERPLogger.logTrace("traced");
            ERPLogger.logError("failed");
        } finally {
            System.setOut(stdout);
            ERPLogger.setMode(ERPLogger.LOG_ERROR | ERPLogger.LOG_WARN | ERPLogger.LOG_INFO);
        }
        // Of the five log calls, only logInfo, logTrace and logError pass the mask in force at the
        // time, so three lines appear in that order.
        String[] lines = out.toString().trim().split("\\R");
        assertEquals(3, lines.length);
        assertTrue(lines[0].endsWith("   I: shown by the default mask"));
        assertTrue(lines[1].endsWith("   T: traced"));
        assertTrue(lines[2].endsWith("   E: failed"));
    }
}
