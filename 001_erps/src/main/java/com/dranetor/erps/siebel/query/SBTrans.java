/*
 * Wraps one Siebel business object and business component so they can be used through the
 * connector. It forwards field activation, record navigation and field reads to the component.
 * Each SiebelException becomes an SBQueryConnectorException with status 132 and a detail text.
 * Results go back through CORBA holder arguments, not return values. Both Siebel references must
 * be set before these calls, and ReleaseTrans nulls them, so a read after release throws
 * NullPointerException.
 */
package com.dranetor.erps.siebel.query;

import com.dranetor.erps.siebel.query.connector.SBQueryConnectorException;
import com.dranetor.erps.siebel.query.connector.SBTransObjPOA;
import com.dranetor.thirdparty.org.omg.CORBA.BooleanHolder;
import com.dranetor.thirdparty.org.omg.CORBA.StringHolder;
import com.siebel.data.SiebelBusComp;
import com.siebel.data.SiebelBusObject;
import com.siebel.data.SiebelException;

import org.apache.log4j.Logger;

class SBTrans extends SBTransObjPOA {
    /**
     * Caches the logger class looked up by name, so the lookup in the logger initializer runs only
     * while this field is still null.
     */
    static Class ERPLoggerClass;
    /**
     * If the logger class is missing, loadClass throws NoClassDefFoundError while this class
     * initializes.
     */
    private static Logger logger = Logger.getLogger((ERPLoggerClass == null) ? (ERPLoggerClass = loadClass("com.dranetor.erps.data.elib.ERPLogger")) : ERPLoggerClass);;
    public SiebelBusObject m_BObj;
    public SiebelBusComp m_BCmp;
    protected boolean newTrans;

    public boolean IsNewTrans() {
        return newTrans;
    }

    public void SetNewTrans(final boolean NewTrans) {
        newTrans = NewTrans;
    }

    protected SBTrans() {
        newTrans = true;
    }

    /**
     * Overload resolution picks this one for a caught SiebelException. It copies the status and
     * details and keeps the Siebel message in m_Inherit.
     */
    protected SBQueryConnectorException BuildConnectorException(final SiebelException e, final String Details, final short m_Status) {
        final SBQueryConnectorException Err = new SBQueryConnectorException();
        Err.m_Status = m_Status;
        Err.m_Details = Details;
        Err.m_Inherit = e.getLocalizedMessage();
        return Err;
    }

    protected SBQueryConnectorException BuildConnectorException(final Exception e, final String Details, final short m_Status) {
        final SBQueryConnectorException Err = new SBQueryConnectorException();
        Err.m_Status = m_Status;
        Err.m_Details = Details;
        Err.m_Inherit = e.getLocalizedMessage();
        return Err;
    }

    /**
     * Used for failures with no underlying exception, so m_Inherit is not set.
     */
    protected SBQueryConnectorException BuildConnectorException(final String Details, final short m_Status) {
        final SBQueryConnectorException Err = new SBQueryConnectorException();
        Err.m_Status = m_Status;
        Err.m_Details = Details;
        return Err;
    }

    /**
     * Ignores both arguments and reports success.
     */
    public boolean initTrans(final String param, final boolean flag) {
        return true;
    }

    /**
     * Each Siebel reference is released and nulled only when also_conn is false. With true, both
     * stay as they are and only the two log lines are written. Nulling after release keeps a
     * second call from releasing the same object twice.
     */
    protected void ReleaseTrans(final boolean also_conn) {
        SBTrans.logger.info((Object)("Release Trans Invoked..."));
        if (this.m_BObj != null && !also_conn) {
            this.m_BObj.release();
            this.m_BObj = null;
        }
        if (this.m_BCmp != null && !also_conn) {
            this.m_BCmp.release();
            this.m_BCmp = null;
        }
        SBTrans.logger.info((Object)("Trans Content Released..."));
    }

    public void ReleaseTrans() {
        this.ReleaseTrans(false);
    }

    public void GetBOName(final StringHolder BOName) {
        BOName.value = this.m_BObj.name();
    }

    public void GetBCName(final StringHolder BCName) {
        BCName.value = this.m_BCmp.name();
    }

    public void ActivateField(final String FieldName) throws SBQueryConnectorException {
        try {
            // A false result is a failure with no Siebel message, so the builder without an
            // exception is used.
            if (!this.m_BCmp.activateField(FieldName)) {
                throw this.BuildConnectorException("  Error : Activate Field have an unexpected result", (short)132);
            }
        }
        catch (SiebelException e) {
            throw this.BuildConnectorException(e, new StringBuffer().append("  Error : Exception occured when try to activate Field : ").append(FieldName).append(".").toString(), (short)132);
        }
    }

    /**
     * hasRecords receives false when the component has no record to move to. A caller then steps
     * on with NextRecord until it reports false.
     */
    public void FirstRecord(final BooleanHolder hasRecords) throws SBQueryConnectorException {
        try {
            hasRecords.value = this.m_BCmp.firstRecord();
        }
        catch (SiebelException e) {
            throw this.BuildConnectorException(e, "  Error : Fail to get first Record.", (short)132);
        }
    }

    public void NextRecord(final BooleanHolder hasRecords) throws SBQueryConnectorException {
        try {
            hasRecords.value = this.m_BCmp.nextRecord();
        }
        catch (SiebelException e) {
            throw this.BuildConnectorException(e, "  Error : Fail to get Next Record.", (short)132);
        }
    }

    public void GetFieldValue(final String FieldName, final StringHolder FieldValue) throws SBQueryConnectorException {
        try {
            FieldValue.value = this.m_BCmp.getFieldValue(FieldName);
        }
        catch (SiebelException e) {
            throw this.BuildConnectorException(e, new StringBuffer().append("  Error : Fail to Get value of the Field : ").append(FieldName).toString(), (short)132);
        }
    }

    /**
     * Returns the value as Siebel formats it for display, where GetFieldValue returns the stored
     * value.
     */
    public void GetFormattedFieldValue(final String FieldName, final StringHolder FieldValue) throws SBQueryConnectorException {
        try {
            FieldValue.value = this.m_BCmp.getFormattedFieldValue(FieldName);
        }
        catch (SiebelException e) {
            throw this.BuildConnectorException(e, new StringBuffer().append("  Error : Fail to Get Formatted value of the Field : ").append(FieldName).toString(), (short)132);
        }
    }
    
    /**
     * Turns the checked ClassNotFoundException into an error, keeping it as the cause, so a static
     * initializer can call this.
     */
    static Class loadClass(String loggerClass) {
        try {
            return Class.forName(loggerClass);
        }
        catch (ClassNotFoundException classException) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(classException);
        }
    }
}
