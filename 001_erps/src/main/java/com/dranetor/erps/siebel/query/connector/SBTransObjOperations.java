/*
 * Declares the calls on one query transaction: naming its business object and component,
 * activating and reading fields, and moving over records.
 */
package com.dranetor.erps.siebel.query.connector;

import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;

/**
 * Operations of IDL:connector/SBTransObj:1.0.
 */
public interface SBTransObjOperations
{
    void ReleaseTrans();

    void GetBOName(StringHolder __return) throws SBQueryConnectorException;

    void GetBCName(StringHolder __return) throws SBQueryConnectorException;

    void ActivateField(String __field) throws SBQueryConnectorException;

    void GetFieldValue(String __field, StringHolder __return) throws SBQueryConnectorException;

    void GetFormattedFieldValue(String __field, StringHolder __return) throws SBQueryConnectorException;

    /**
     * The holder gets whether a record is there. The test loops while it stays true after
     * FirstRecord and each NextRecord.
     */
    void FirstRecord(BooleanHolder __return) throws SBQueryConnectorException;

    void NextRecord(BooleanHolder __return) throws SBQueryConnectorException;
}
