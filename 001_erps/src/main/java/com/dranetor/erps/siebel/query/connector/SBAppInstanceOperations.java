/*
 * Declares the six calls that a SBAppInstance servant implements and that SBAppInstancePOA
 * dispatches requests to.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;

/**
 * Operations of IDL:connector/SBAppInstance:1.0.
 */
public interface SBAppInstanceOperations
{
    void AcquireTrans(SBTransObjHolder trans) throws SBQueryConnectorException;

    void logon(String UserName, String Password) throws SBQueryConnectorException;

    void logoff() throws SBQueryConnectorException;

    /**
     * The holder receives the new transaction. The skeleton reads the other five arguments in the
     * order declared here.
     */
    void openQuery(SBTransObjHolder trans, SBTransObj parentTrans, String DataObject, String BusinessComponent, String SearchSpec, String FieldLinst) throws SBQueryConnectorException;

    void closeQuery(SBTransObj trans, SBTransObj parentTrans) throws SBQueryConnectorException;

    /**
     * The servant fills MaxRange and it is sent back in the reply; no value for it is read from
     * the request.
     */
    void execQuery(SBTransObj trans, String SearchSpec, String FieldInst, int BaseRecord, boolean IncludeRecord, IntHolder MaxRange) throws SBQueryConnectorException;
}
