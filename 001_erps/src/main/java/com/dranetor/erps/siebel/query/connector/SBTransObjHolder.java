package com.dranetor.erps.siebel.query.connector;

/**
 * Carries a SBTransObj out parameter.
 */
public final class SBTransObjHolder
{
    public SBTransObj value;
}
