/*
 * Declares the factory's three calls: creating an app through an out holder, freeing one app, and
 * destroying the factory.
 */
package com.dranetor.erps.siebel.query.connector;

/**
 * Operations of IDL:connector/SBQueryFactory:1.0.
 */
public interface SBQueryFactoryOperations
{
    void CreateApp(SBAppInstanceHolder App, String addParam, String table);

    void freeApp(SBAppInstance instance) throws SBQueryConnectorException;

    void destroy();
}
