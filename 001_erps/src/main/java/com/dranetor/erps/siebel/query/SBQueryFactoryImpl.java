/*
 * Acts as a CORBA factory that creates Siebel session servants and deactivates itself once the
 * last of them is freed. The constructor stores the server settings and runs LoginValidate, a
 * one-off login and logoff that only logs failures. CreateApp builds an SBAppObj, activates and
 * registers it, and raises m_RefCnt. freeApp logs that session off through its reference and
 * lowers the count, and when the count reaches zero, destroy clears the settings and deactivates
 * the factory in its POA.
 */
package com.dranetor.erps.siebel.query;

import com.dranetor.erps.siebel.query.connector.SBAppInstance;
import com.dranetor.erps.siebel.query.connector.SBAppInstanceHolder;
import com.dranetor.erps.siebel.query.connector.SBQueryConnectorException;
import com.dranetor.erps.siebel.query.connector.SBQueryFactoryPOA;
import com.dranetor.thirdparty.org.omg.PortableServer.POA;
import com.siebel.data.SiebelDataBean;
import com.siebel.data.SiebelException;

import org.apache.log4j.Logger;

public class SBQueryFactoryImpl extends SBQueryFactoryPOA     
{
    /**
     * Number of sessions handed out by CreateApp and not yet freed; starts at 0.
     */
    protected int               m_RefCnt   = 0;
    protected String            m_SvrHost  = null;
    protected String            m_UserNam  = null;
    protected String            m_UserPwd  = null;
    protected String            m_SvrLang  = null;

    /**
     * The logger is named after ERPLogger's class, so this output goes to that logger and its
     * appenders.
     */
    private static Logger logger = Logger.getLogger((SBQueryFactoryImpl.class$com$dranetor$erps$data$elib$ERPLogger == null ? (SBQueryFactoryImpl.class$com$dranetor$erps$data$elib$ERPLogger = class$("com.dranetor.erps.data.elib.ERPLogger")) : SBQueryFactoryImpl.class$com$dranetor$erps$data$elib$ERPLogger));
    /**
     * Builds a connector exception from a status, details and the Siebel message; the three
     * overloads here fill the same fields as those in SBAppObj.
     */
    protected SBQueryConnectorException BuildConnectorException(SiebelException sx,
                                                                String p_Details,
                                                                short p_Status )
    {
        SBQueryConnectorException qx = new SBQueryConnectorException();

        qx.m_Status = p_Status;
        qx.m_Details = p_Details;
        qx.m_Inherit = sx.getLocalizedMessage();

        return qx;
    }

    protected SBQueryConnectorException BuildConnectorException(Exception sx,
                                                                String p_Details,
                                                                short p_Status )
    {
        SBQueryConnectorException qx = new SBQueryConnectorException();

        qx.m_Status = p_Status;
        qx.m_Details = p_Details;
        qx.m_Inherit = sx.getLocalizedMessage();

        return qx;
    }     

    /**
     * Used when there is no underlying exception, so m_Inherit is left unset.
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
     * A failed validation login is logged but does not stop construction, so the factory is
     * created even with settings that cannot sign in.
     */
    public SBQueryFactoryImpl(POA poa, String p_SvrHost, String p_UserNam, String p_UserPwd, String p_SvrLang)
    {
        m_SvrHost = p_SvrHost;
        m_UserNam = p_UserNam;
        m_UserPwd = p_UserPwd;
        m_SvrLang = p_SvrLang;

        LoginValidate();                
    }   

    /**
     * Clears the stored settings first and then deactivates this servant. A deactivation error is
     * logged with status 106; the method still returns and logs the release messages.
     */
    public void destroy()               
    {   
        m_SvrHost = null;     
        m_UserNam = null;    
        m_UserPwd = null;       
        m_SvrLang = null;  
               
                                         
        logger.info("Destroy Factory Invoked..." );                                         
                                            
        try{                                                
            POA poa = _default_POA();                           
            byte[] objid = poa.servant_to_id(this);             
            poa.deactivate_object(objid);                       
            objid = null;                                       
            poa = null;                                         
        }                                                   
        catch(Exception e){                                 
            new SBQryException((short) 106,
                              "Error encountered while deregistering a session object from the ORB.",
                              e.getLocalizedMessage()).logException();               
        }                                
                              
        logger.info("factory deactivated");
            
        logger.info("Factory Released...");                                                                           
    }  
      
    public int GetRefCnt()
    {
       return m_RefCnt;     
    }
    public void RegReference()
    {
       m_RefCnt++;
    }          
    /**
     * Destroy runs only when the count reaches exactly zero: e.g. two CreateApp calls give 2, the
     * first freeApp gives 1, and the second gives 0 and runs destroy.
     */
    public void RelReference()
    {
       logger.info("Factory RefCnt Decreased... ");   
       m_RefCnt--;   

       if( GetRefCnt() == 0 ) 
       {
           logger.info("Factory Destroy Invoked... ");   
           destroy();   
       }
    }          

    /**
     * Uses the host and language passed in here, not the values given to the constructor. It does
     * not sign the new session in, so the caller must call logon.
     */
    public void CreateApp(SBAppInstanceHolder pApp, String p_SvrHost, String p_SvrLang )
    {        
        SBAppObj newApp = new SBAppObj( p_SvrHost, p_SvrLang );
        pApp.value = newApp._this(_orb());        
        SBQueryServer.RegServant( newApp );                     
        logger.info("app activated");
        RegReference();
    }         

    public void freeApp(SBAppInstance pApp) throws SBQueryConnectorException
    {
        try {             
             logger.info("Begin set app logoff");         
             // Logoff goes through the CORBA reference; when that reference is an SBAppObj, its
             // logoff also deactivates the session servant.
             pApp.logoff();                
             logger.info("app logoff successfully");
        }                                               
        catch( SBQueryConnectorException qx ){                               
             logger.info(" Error: Fail to get servant with parent Trans reference");                    
             throw qx;
        }
        catch( Exception e ){
                    logger.info(e.getLocalizedMessage());                                                    
        }       
         
        RelReference();      
        pApp = null;
    }               
    
    public void LoginValidate()
    {
        //set utf8 as the file encoding
        System.setProperty("file.encoding","utf8");
        // A throwaway bean logs in and straight back out to check the stored settings. On
        // SiebelException, three forms of the message are logged and nothing is thrown.
        try{
            SiebelDataBean bean = new SiebelDataBean();
            logger.info("New Siebel Data Bean successfully");
            bean.login(m_SvrHost, m_UserNam, m_UserPwd, m_SvrLang);
            bean.logoff();
            bean = null;
        } catch (SiebelException e) {
            logger.error("Login Validation Error");
            String mesg = e.getMessage();
            logger.error("GetMessage = " + mesg);
            String errMesg = e.getErrorMessage();
            logger.error("GetErrorMessage = " + errMesg);
            String detMesg = e.getDetailedMessage();
            logger.error("GetDetailedMessage = " + detMesg);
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
