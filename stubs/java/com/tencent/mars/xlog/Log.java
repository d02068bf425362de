/*
 * Stand-in for com.tencent.mars.xlog.Log (Tencent Mars xlog, not served by any registry).
 * Only the members this app calls. Messages go to the installed implementation (Xlog), which echoes
 * them to logcat when the console is open and appends them to a plain text file once an appender
 * is open.
 */
package com.tencent.mars.xlog;

public class Log {

    public interface LogImp {
        void log(int level, String tag, String msg);

        void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays);

        void appenderClose();

        void setConsoleLogOpen(boolean isOpen);
    }

    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_ERROR = 4;

    private static LogImp logImp;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        if (logImp != null) logImp.setConsoleLogOpen(isOpen);
    }

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
        if (logImp != null) logImp.appenderOpen(level, mode, cacheDir, logDir, namePrefix, cacheDays);
    }

    public static void appenderClose() {
        if (logImp != null) logImp.appenderClose();
    }

    public static void d(String tag, String msg) {
        write(LEVEL_DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        write(LEVEL_INFO, tag, msg);
    }

    public static void e(String tag, String msg) {
        write(LEVEL_ERROR, tag, msg);
    }

    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... obj) {
        String msg = (obj == null || obj.length == 0) ? format : String.format(format, obj);
        write(LEVEL_ERROR, tag, msg + (tr == null ? "" : "  " + android.util.Log.getStackTraceString(tr)));
    }

    private static void write(int level, String tag, String msg) {
        if (logImp != null) {
            logImp.log(level, tag, msg);
        } else {
            android.util.Log.println(level == LEVEL_ERROR ? android.util.Log.ERROR : android.util.Log.DEBUG, tag, msg);
        }
    }
}
