package com.dranetor.erps.siebel.sso.connector;

/**
 * Carries a WStrSeq (sequence of wide strings) out parameter.
 */
public final class WStrSeqHolder
{
    public String[] value;
}
