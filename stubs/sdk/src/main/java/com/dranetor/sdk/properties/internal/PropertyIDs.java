package com.dranetor.sdk.properties.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the reporting platform's SDK (the host that loads the plug-ins; not served): the
 * registry of property ids. define gives each name one id, the same on every call.
 */
public class PropertyIDs
{
    private static final List<String> s_Names = new ArrayList<>();

    public static final Integer SI_SYSTEM_OBJECT = define("SI_SYSTEM_OBJECT");
    public static final Integer SI_PARENTID = define("SI_PARENTID");
    public static final Integer SI_ALIAS_AUTOADD = define("SI_ALIAS_AUTOADD");
    public static final Integer SI_IMPORT_USERS = define("SI_IMPORT_USERS");
    public static final Integer SI_CREATE_NAMEDUSERS = define("SI_CREATE_NAMEDUSERS");
    public static final Integer SI_AVAIL = define("SI_AVAIL");

    public static synchronized Integer define(String name)
    {
        if (!s_Names.contains(name)) {
            s_Names.add(name);
        }
        return Integer.valueOf(s_Names.indexOf(name) + 1);
    }

    public static synchronized String idToName(Integer id)
    {
        return s_Names.get(id.intValue() - 1);
    }
}
