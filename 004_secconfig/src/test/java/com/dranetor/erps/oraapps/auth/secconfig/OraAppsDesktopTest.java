/*
 * Tests OraAppsDesktop after initialize is called with null arguments. It must be marked as a
 * system object with a fixed parent id. Its settings must read back what was set. Missing settings
 * must raise PropertyNotFound: checked for a flag and unchecked for a string.
 */
package com.dranetor.erps.oraapps.auth.secconfig;

import static org.junit.Assert.*;

import com.dranetor.sdk.exception.SDKException;
import com.dranetor.sdk.exception.SDKRuntimeException;
import com.dranetor.sdk.properties.internal.PropertyIDs;

import org.junit.Test;

public class OraAppsDesktopTest {
    static OraAppsDesktop initialized() throws SDKException {
        OraAppsDesktop desktop = new OraAppsDesktop();
        // Null arguments and id 0 are enough for initialize to set the system-object properties
        // these tests read.
        desktop.initialize(null, null, null, (short) 0);
        return desktop;
    }

    @Test
    public void initializeMarksASystemObjectUnderTheAuthPlugins() throws SDKException {
        OraAppsDesktop desktop = initialized();
        assertEquals(Boolean.TRUE, desktop.getProperty(PropertyIDs.SI_SYSTEM_OBJECT).getValue());
        assertEquals(26, desktop.getProperty(PropertyIDs.SI_PARENTID).getValue());
        IsecOraApps settings = desktop;
        settings.setServices("VIS,PROD");
        settings.setImportUsers(true);
        assertEquals("VIS,PROD", settings.getServices());
        assertTrue(settings.isImportUsers());
    }

    @Test
    public void missingBooleanIsCheckedAndMissingStringUnchecked() throws SDKException {
        OraAppsDesktop desktop = initialized();
        try {
            // No flag was ever set, so this read must fail with the checked exception.
            desktop.getForceSyncUser();
            fail("a missing flag was read");
        } catch (SDKException.PropertyNotFound expected) {
        }
        try {
            desktop.getOraTnsAdmin();
            fail("a missing string was read");
        } catch (SDKRuntimeException.PropertyNotFound expected) {
            // The unchecked exception's message ends with the name of the missing property.
            assertTrue(expected.getMessage().endsWith("SI_OA_TNSADMIN"));
        }
    }
}
