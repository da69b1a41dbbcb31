package com.dranetor.celib.secure;

import java.util.Arrays;

/**
 * Stand-in for the reporting platform's SDK (the host that loads the plug-ins; not served):
 * clears secrets from memory.
 */
public class ArrayHelper
{
    public static void clearMemory(char[] secret)
    {
        if (secret != null) {
            Arrays.fill(secret, '\0');
        }
    }
}
