package com.dranetor.erps.siebel.query.connector;

/**
 * SBQueryStatus carries no operations.
 */
public interface SBQueryStatusOperations
{
}
