/*
 * Serves one Siebel data bean session as a CORBA servant and hands out transaction servants over
 * its business components. A session is built with a connection string and a language, and logon
 * then signs the bean in. openQuery creates an SBTrans holding a business object and component,
 * taken either from the bean or from a parent transaction, activates it and registers it with
 * SBQueryServer. execQuery resolves that transaction from its reference, prepares and runs the
 * query and counts the rows; closeQuery releases the transaction, and logoff signs the bean out
 * and deactivates this servant. Siebel failures become SBQueryConnectorException carrying a status
 * code and the original message.
 */
package com.dranetor.erps.siebel.query;

import com.dranetor.erps.siebel.query.connector.SBAppInstancePOA;
import com.dranetor.erps.siebel.query.connector.SBQueryConnectorException;
import com.dranetor.erps.siebel.query.connector.SBTransObj;
import com.dranetor.erps.siebel.query.connector.SBTransObjHolder;
import com.dranetor.thirdparty.org.omg.CORBA.IntHolder;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.dranetor.thirdparty.org.omg.PortableServer.POAPackage.ObjectNotActive;
import com.dranetor.thirdparty.org.omg.PortableServer.POAPackage.WrongAdapter;
import com.dranetor.thirdparty.org.omg.PortableServer.POAPackage.WrongPolicy;
import com.siebel.data.SiebelBusComp;
import com.siebel.data.SiebelBusObject;
import com.siebel.data.SiebelDataBean;
import com.siebel.data.SiebelException;

import org.apache.log4j.Logger;

class SBAppObj extends SBAppInstancePOA 
{
    /**
     * Connection string passed to login; logoff clears it.
     */
    protected String            m_ConnStr;
    protected String            m_Lang;
    /**
     * Created in the constructor but not signed in until logon runs; a successful logoff sets it
     * to null.
     */
    protected SiebelDataBean    m_Bean;

    /**
     * The logger is named after ERPLogger's class, so these messages go to that logger and to any
     * appender ERPLogger.initLog4j attaches.
     */
    private static Logger logger = Logger.getLogger((SBAppObj.class$com$dranetor$erps$data$elib$ERPLogger == null ? (SBAppObj.class$com$dranetor$erps$data$elib$ERPLogger = class$("com.dranetor.erps.data.elib.ERPLogger")) : SBAppObj.class$com$dranetor$erps$data$elib$ERPLogger));

    /**
     * Copies the status and details into a new exception and keeps the Siebel error's localized
     * message in m_Inherit; callers throw the result.
     */
    protected SBQueryConnectorException BuildConnectorException(SiebelException sx,
                                                                String p_Details,
                                                                short p_Status)
    {
        SBQueryConnectorException qx = new SBQueryConnectorException();

        qx.m_Status = p_Status;
        qx.m_Details = p_Details;
        qx.m_Inherit = sx.getLocalizedMessage();

        return qx;
    }
    
    /**
     * Fills the same fields for any other exception; a SiebelException argument still selects the
     * more specific overload above.
     */
    protected SBQueryConnectorException BuildConnectorException(Exception sx,
                                                                String p_Details,
                                                                short p_Status)
    {
        SBQueryConnectorException qx = new SBQueryConnectorException();

        qx.m_Status = p_Status;
        qx.m_Details = p_Details;
        qx.m_Inherit = sx.getLocalizedMessage();

        return qx;
    }     

    /**
     * Used for failures that have no underlying exception, such as a false return from the bean,
     * so m_Inherit is left unset.
     */
    protected SBQueryConnectorException BuildConnectorException(String p_Details,
                                                                short p_Status )
    {
        SBQueryConnectorException qx = new SBQueryConnectorException();

        qx.m_Status = p_Status;
        qx.m_Details = p_Details;

        return qx;
    }     

    /**
     * Only stores the settings and creates a bean that is not yet signed in; logon must run before
     * isVBC, openQuery or execQuery can use it.
     */
    public SBAppObj( String p_ConnStr, String p_Lang )
    {
        m_ConnStr = p_ConnStr;
        m_Bean = new SiebelDataBean();
        m_Lang = p_Lang;
        
    }   

    /**
     * Returns true only when the component's repository record exists and its Table value is
     * empty. No matching record, or a non-empty Table, gives false. The bean must already be
     * logged on. The repository business object and component are released before it returns.
     */
    protected boolean isVBC( String p_CompName ) throws SiebelException
    {
        String boname   = "Repository Business Component";
        String bcname   = "Repository Business Component";
        String fname1   = "Name";
        String fname2   = "Table";
        SiebelBusObject boRep = m_Bean.getBusObject( boname );
        SiebelBusComp bcRep = boRep.getBusComp( bcname );

        try
        {
            // Both fields are activated before executeQuery so that the Table value can be read
            // from the result.
            bcRep.activateField( fname1 );
            bcRep.activateField( fname2 );

            bcRep.clearToQuery();
            bcRep.setSearchSpec( "Name", p_CompName );
            bcRep.executeQuery( false );
        
            if( bcRep.firstRecord() )
            {
                if( bcRep.getFieldValue( fname2 ).equals("") )
                {
                    return true;
                }
            }
            else
            {
                // treat as a REAL business component since no corresponding record in repository business component
                return false;
            }

            return false;
        }
        finally
        {
            bcRep.release();
            boRep.release();
        }
    }
    
    public void AcquireTrans( SBTransObjHolder p_SBTrans )
    {
    }

    public void logoff()
        throws SBQueryConnectorException
    {
        // Cleared before the attempt, so even a failed logoff leaves no connection string behind.
        m_ConnStr  = null;

        // A bean already set to null by an earlier successful logoff is skipped, and only the POA
        // step runs.
        if( m_Bean != null ) 
            try{
                boolean b = m_Bean.logoff();
                logger.info("data bean logoff returned: " + b);
                m_Bean = null;
                m_ConnStr  = null;
                m_Lang     = null;
            }   
            catch(SiebelException dx ) {
                // Thrown before deactivation, so when the bean logoff fails this servant stays
                // active in the POA.
                throw BuildConnectorException( dx, " Error: Fail to logoff Siebel data bean.",
                                               (short) 120 );
            }
        
        logger.info("LogOff and Release App Invoked..." );

        try{                                   
            // Looks up this servant's object id in its default POA and deactivates it, so later
            // calls through its reference no longer reach it.
            POA poa = _default_POA();          
            byte[] objid = poa.servant_to_id(this);                                                                     
            poa.deactivate_object(objid);                                                               
            objid = null;                                                                         
            poa = null;                                                                           
            logger.info("app deactivated");
            logger.info("m_App Released...");
        }
        catch(Exception e){                    
            // A deactivation failure is only logged through SBQryException with status 106; logoff
            // still returns normally.
            new SBQryException((short) 106,
                              "Error encountered while deregistering a session object from the ORB.",
                              e.getLocalizedMessage()).logException();               
        }                                      
        
    }

    public void logon( String p_UserNam, String p_UserPwd ) 
        throws SBQueryConnectorException
    {
        short   errCode = -1;
        Object  pTmp    = null;
        
        try                                                           
        {                                                                   
            // Signs in with the stored connection string and language. On failure the error is
            // logged and rethrown as status 120, keeping the Siebel message.
            m_Bean.login( m_ConnStr, p_UserNam, p_UserPwd, m_Lang );
        }
        catch( SiebelException sx )
        {
            String msg = " Error: Fail to logon with Siebel data bean.";

            logger.error(msg);

            throw BuildConnectorException( sx, msg,
                                           (short) 120 );

        }
        
    }

    public void openQuery( SBTransObjHolder pTrans, SBTransObj pParent, String p_BObjName, String p_BCmpName,
                           String p_MultiCmpName, String p_PickCmpName )
        throws SBQueryConnectorException
    {
        short       errCode = -1;
        SBTrans     newTrans;        

        try {
            newTrans = new SBTrans();
        } catch( Exception e ) {
            newTrans = null;
            return;
        }

        // No parent is needed.                
        if( pParent == null )
        {
            // Top-level case: the business object and the component both come straight from the
            // session's bean, and a Siebel error becomes status 101.
            try {
                newTrans.m_BObj = m_Bean.getBusObject( p_BObjName );
                newTrans.m_BCmp = newTrans.m_BObj.getBusComp( p_BCmpName );
            } catch( SiebelException dx ) {                
                throw BuildConnectorException( dx,
                                               "  Error : Fail to get BusObject/BusComponent.",
                                               (short) 101 );                
            }            
        }
        else
        {
            SBTrans parentTrans = null;
            String compName;

            try {                
                // Resolves the parent reference to its servant in this POA. Each POA error becomes
                // status 106; any other failure, including a servant of another class, becomes
                // status 101.
                parentTrans = (SBTrans) _poa().reference_to_servant( pParent );
            } catch( ObjectNotActive oex ) {
                compName = "Object Not Active";
                logger.info(compName);
                throw BuildConnectorException(compName, 
                                              (short) 106 );                                      
            } catch( WrongAdapter wada ) {
                compName = "Wrong Adapter";
                logger.info(compName);
                throw BuildConnectorException(compName, 
                                              (short) 106 );                                      
            } catch( WrongPolicy wpoy ){
                compName = "Wrong Policy";
                logger.info(compName);
                
                throw BuildConnectorException(compName, 
                                              (short) 106 );                                      
            } catch( Exception e ){
                throw BuildConnectorException( e,
                                               " Error: Fail to get servant with parent Trans reference",
                                               (short) 101 );
            }

            try {
                // multi-value
                compName = p_MultiCmpName;
                // A non-empty multi-value name wins, then a non-empty pick list name, otherwise
                // p_BCmpName from the parent's business object; e.g. ("", "X") opens pick list X.
                // Both names must be non-null: a null reaches length() and ends in the last catch
                // as status 130.
                if( compName.length() > 0 ){
                    newTrans.m_BCmp = parentTrans.m_BCmp.getMVGBusComp( compName );
                } else { // pick list
                    compName = p_PickCmpName;
                    if( compName.length() > 0 ){
                        newTrans.m_BCmp = parentTrans.m_BCmp.getPicklistBusComp( compName );
                    }else{ // normal
                        newTrans.m_BCmp = parentTrans.m_BObj.getBusComp( p_BCmpName );
                    }
                }

                // A null component is released and reported as status 101 instead of being left in
                // an unusable transaction.
                if( newTrans.m_BCmp == null ) {
                    newTrans.ReleaseTrans();
                    throw BuildConnectorException( "  Error : BusComponent Generic Error.",
                                               (short) 101 );                                    
                }

                // The child shares the parent's business object rather than getting its own.
                newTrans.m_BObj = parentTrans.m_BObj;

            } catch( SiebelException sx ) {
                logger.info(sx.getLocalizedMessage());
                newTrans.ReleaseTrans();
                throw BuildConnectorException( sx,
                                               "  Error : Open Query Execution error.",
                                               (short) 130 );                
            } catch( SBQueryConnectorException qx ){
                throw qx;
            } catch( Exception e ){
                throw BuildConnectorException( e, " Error: SB Out of Memory",
                                               (short) 130 );
            }
        }

        newTrans.SetNewTrans( false );
        
        // Activates the new servant and returns its reference through the holder; registration
        // with SBQueryServer follows.
        pTrans.value = newTrans._this(_orb());                                                            
        SBQueryServer.RegServant( newTrans );                                                                
        String pTransID = "";
        // The object id is hex-encoded only for the log, e.g. bytes 0x0A 0xFF become "0aff". If
        // the lookup fails, the id is logged as empty and the transaction stays active.
        try {
            byte[] publicID = _poa().servant_to_id(newTrans);
            pTransID = java.util.HexFormat.of().formatHex( publicID );
        }catch(Exception e){
            logger.error("Exception occurs: " + e.getMessage());
        }                                
        logger.info("pTrans id = " + pTransID);                                                                                
        logger.info("Trans activated");        
        
    }

    /**
     * A null pTrans does nothing. A reference that does not resolve to a servant of this POA is
     * raised as status 106. With a parent the release is called with true, otherwise the plain
     * release is used.
     */
    public void closeQuery(SBTransObj pTrans, SBTransObj pParent)
        throws SBQueryConnectorException
    {
        SBTrans         trans = null;

        if( pTrans != null )
        {
            try {
                // The cast runs inside the try, so a servant of another class also ends as status
                // 106.
                trans = (SBTrans) _poa().reference_to_servant( pTrans );
            } catch( Exception e ){
                logger.info(" Error: Fail to get servant with parent Trans reference");
                throw BuildConnectorException( " Error: Fail to get servant with parent Trans reference",
                                               (short) 106 );
            }
            if( pParent == null )
                trans.ReleaseTrans();
            else
                trans.ReleaseTrans( true );

            trans = null;
        }
    }

    /**
     * Steps run in a fixed order: clear to query, view mode, search expression, sort spec, then
     * execute. The specs are applied after the clear and before executeQuery. Any false result or
     * Siebel error raises a connector exception. A transaction reference that does not resolve to a
     * servant of this POA is raised as status 106. o_Cnt receives the number of records found.
     */
    public void execQuery( SBTransObj pTrans,
                           String p_SearchSpec,
                           String p_SortSpec,
                           int p_ViewMode,
                           boolean p_Forward,
                           IntHolder o_Cnt)
        throws SBQueryConnectorException
    {
        SBTrans         trans = null;
        String          info;
        boolean         ibool = false;
        int             irec = 0;   

        try {
            trans = (SBTrans) this._poa().reference_to_servant(pTrans);
        } catch (Exception e) {
            logger.info(" Error: Fail to get servant with parent Trans reference");
            throw BuildConnectorException( " Error: Fail to get servant with parent Trans reference",
                                           (short) 106 );
        }

        // if it is a virtual business component, do not do clear to query
        try {
            // isVBC runs a repository query on every call, so each execQuery makes an extra round
            // trip. In the virtual case ibool is set to true so that the check below passes.
            if (!isVBC(trans.m_BCmp.name())) {
                ibool = trans.m_BCmp.clearToQuery();
            }
            else {
                ibool = true;
            }

        } catch( SiebelException dx ) {

            info = "  Error : Exec Query Execution error.";

            logger.error(info);
            logger.error(dx.toString());

            throw BuildConnectorException( dx, info,
                                           (short) 101 );        
        }

        // A false result from clearToQuery is reported as status 131.
        if( ! ibool){
            info = " Error: Siebel Java Data Bean return an invalid result";
            logger.info(info);
            throw BuildConnectorException( info,
                                           (short) 131 );        
        }

        // Set the view mode only when one other than 100 is requested
        if( p_ViewMode != 100 ){            
            try{
                ibool = trans.m_BCmp.setViewMode( p_ViewMode );
            }catch( SiebelException dx ){
                info = "  Error : Fail to set View Mode.";                
                logger.info(info);
                throw BuildConnectorException( dx, info,
                                               (short) 104 );        
            }
    
            // A false result is reported as 101, while a thrown Siebel error in the step above
            // carries 104.
            if( ! ibool ){
                info = "  Error : Set View Mode have an unexpected result.";
                logger.info(info);
                    
                throw BuildConnectorException( info,
                                               (short) 101 );        
            }
        }

        // An empty string skips this step. The argument must be non-null, because length() is
        // called on it.
        if( p_SearchSpec.length() > 0 ){
            try{
                ibool = trans.m_BCmp.setSearchExpr( p_SearchSpec );
            } catch( SiebelException dx ) {
                info = "  Error : Fail to set Search Expression.";
                logger.info(info);
                    
                throw BuildConnectorException( dx, info,
                                               (short) 131 );        
            }
            
            if( ! ibool ){
                info = "  Error : set Search Expression have an unexpected result.";
                logger.info(info);
                throw BuildConnectorException( info,
                                               (short) 101 );        
            }
        }

        // Same rule as for the search expression: an empty string skips the step, and null is not
        // accepted.
        if( p_SortSpec.length() > 0 ){
            try{
                ibool = trans.m_BCmp.setSortSpec( p_SortSpec );
            } catch( SiebelException dx ) {
                info = "  Error : Fail to set Sort Spec.";
                logger.info(info);
                throw BuildConnectorException( dx, info,
                                               (short) 131 );        
            }
            
            if( ! ibool ){
                info = "  Error : Set Sort Expression have an unexpected result.";
                logger.info(info);
                throw BuildConnectorException( info,
                                               (short) 101 );        
            }        
        }

        try{
             // p_Forward is passed to executeQuery unchanged. A false return is raised as status
             // 131, and because that is a connector exception it passes the SiebelException catch
             // untouched.
             ibool = trans.m_BCmp.executeQuery( p_Forward );

             if( ! ibool )
             {
                 info = "  Error : Execute Query have an unexpected result.";
                 logger.info(info);
                 throw BuildConnectorException( info,
                                                (short) 131 );        
             }

             // Counts by walking every record. With three rows, firstRecord and two nextRecord
             // calls return true and the next returns false, so o_Cnt is 3; no rows gives 0. The
             // walk moves the component's current record away from the first row.
             for( ibool = trans.m_BCmp.firstRecord(); ibool; ibool = trans.m_BCmp.nextRecord() )
                 irec++;
             o_Cnt.value = irec;
        }catch( SiebelException dx ) {
            info = "  Error : Fail to finish the Execute Query.";
            logger.info(info);
                            
            throw BuildConnectorException( dx, info,
                                           (short) 131 );        
        }

    }
    
    /**
     * Loads the named class and rethrows ClassNotFoundException as NoClassDefFoundError, with the
     * original exception as its cause.
     */
    static Class class$(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            NoClassDefFoundError noclassdeffounderror = new NoClassDefFoundError();
            Throwable throwable = e;
            throw (NoClassDefFoundError)noclassdeffounderror.initCause(throwable);
        }
    }

    /**
     * Holds the class resolved for the logger's name and is null until the first lookup.
     */
    static Class class$com$dranetor$erps$data$elib$ERPLogger;
}
