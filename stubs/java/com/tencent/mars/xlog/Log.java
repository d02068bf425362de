// Stand-in for Tencent Mars xlog's com.tencent.mars.xlog.Log (not served): the static front the code calls.
// It hands each line to the LogImp set by setLogImp (Xlog writes the log file); without one nothing is kept.
package com.tencent.mars.xlog;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Log {
    public interface LogImp {
        void log(int level, String tag, String msg);

        void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays);

        void appenderClose();

        void setConsoleLogOpen(boolean open);
    }

    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_ERROR = 4;

    private static LogImp logImp;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static LogImp getImpl() {
        return logImp;
    }

    public static void setConsoleLogOpen(boolean open) {
        if (logImp != null) logImp.setConsoleLogOpen(open);
    }

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix,
                                    int cacheDays) {
        if (logImp != null) logImp.appenderOpen(level, mode, cacheDir, logDir, namePrefix, cacheDays);
    }

    public static void appenderClose() {
        if (logImp != null) logImp.appenderClose();
    }

    public static void d(String tag, String msg) {
        if (logImp != null) logImp.log(LEVEL_DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        if (logImp != null) logImp.log(LEVEL_INFO, tag, msg);
    }

    public static void e(String tag, String msg) {
        if (logImp != null) logImp.log(LEVEL_ERROR, tag, msg);
    }

    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... obj) {
        String msg = format == null ? "" : (obj == null || obj.length == 0 ? format : String.format(format, obj));
        if (tr != null) {
            StringWriter sw = new StringWriter();
            tr.printStackTrace(new PrintWriter(sw));
            msg += "  " + sw;
        }
        e(tag, msg);
    }
}
