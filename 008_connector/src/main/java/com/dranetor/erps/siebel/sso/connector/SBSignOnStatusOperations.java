package com.dranetor.erps.siebel.sso.connector;

/**
 * SBSignOnStatus carries no operations.
 */
public interface SBSignOnStatusOperations
{
}
