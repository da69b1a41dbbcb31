package com.dranetor.erps.siebel.query.connector;

/**
 * Carries a SBAppInstance out parameter.
 */
public final class SBAppInstanceHolder
{
    public SBAppInstance value;
}
