/*
 * Stand-in for com.tencent.mars.xlog.Xlog (Tencent Mars xlog, not served by any registry).
 * Writes each message as one line to <logDir>/<prefix>_<yyyyMMdd>.log instead of Mars' native
 * compressed format, and echoes it to logcat while the console is open.
 */
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {

    private boolean console;
    private int minLevel;
    private String logDir;
    private String prefix;

    @Override
    public synchronized void log(int level, String tag, String msg) {
        if (console) {
            android.util.Log.println(level == Log.LEVEL_ERROR ? android.util.Log.ERROR : android.util.Log.DEBUG, tag, msg);
        }
        if (logDir == null || level < minLevel) return;
        Date now = new Date();
        File file = new File(logDir, prefix + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".log");
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + tag + " " + msg + "\n");
        } catch (IOException ignored) {
        }
    }

    @Override
    public synchronized void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
        new File(logDir).mkdirs();
        this.minLevel = level;
        this.logDir = logDir;
        this.prefix = namePrefix;
    }

    @Override
    public synchronized void appenderClose() {
        logDir = null;
    }

    @Override
    public void setConsoleLogOpen(boolean isOpen) {
        console = isOpen;
    }
}
