package com.dranetor.erps.test;

import com.dranetor.erps.data.elib.ERPLogger;
import com.dranetor.thirdparty.org.omg.CORBA.ORB;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import org.apache.log4j.Logger;

/**
 * Test helper, shared as 001_erps's test-jar: runs a server's main in a thread, hands back the
 * IOR it prints, and stops it again through its ORB (the server class's static m_ORB).
 */
public class ServerRun {
    public interface Main { void run(String[] args) throws Exception; }

    public final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;
    private Thread thread;

    public String start(Main main, String... args) throws InterruptedException {
        System.setOut(new PrintStream(printed, true) {
            public void write(byte[] b, int off, int len) { super.write(b, off, len); stdout.write(b, off, len); }
        });
        thread = new Thread(() -> {
            try { main.run(args); } catch (Exception e) { e.printStackTrace(); }
        });
        thread.start();
        for (int i = 0; i < 200 && !printed.toString().contains("IOR:"); i++) Thread.sleep(50);
        String out = printed.toString();
        return out.substring(out.indexOf("IOR:")).split("\\s")[0];
    }

    public void stop(Class<?> server) throws Exception {
        System.setOut(stdout);
        Field orb = server.getDeclaredField("m_ORB");
        orb.setAccessible(true);
        if (orb.get(null) != null) ((ORB) orb.get(null)).shutdown(true);
        if (thread != null) thread.join(10000);
        Logger.getLogger(ERPLogger.class).removeAllAppenders();
    }
}
