/*
 * Holds shared logging state: a handler slot, a flush delay of 3000, and a background thread
 * started as soon as the class loads.
 */
package app.log;

import android.os.Handler;
import android.os.HandlerThread;

public abstract class AdLogger {
    public static volatile Handler logHandler;
    public static int flushDelay = 3000;
    public static volatile HandlerThread logThread = new HandlerThread("csj_ad_log", 10);

    static {
        logThread.start();
    }
}
