// Stand-in for Tencent Mars xlog's com.tencent.mars.xlog.Xlog (not served; the real one is native code).
// Writes plain-text lines to <logDir>/<namePrefix>_<yyyyMMdd>.xlog from appenderOpen until appenderClose,
// dropping lines below the opened level; echoes them to logcat when the console log is open.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {
    private static final String[] LEVELS = {"V", "D", "I", "W", "E", "F"};

    private Writer writer;
    private int level;
    private boolean console;

    @Override
    public synchronized void log(int level, String tag, String msg) {
        if (console) android.util.Log.println(android.util.Log.VERBOSE + level, tag, String.valueOf(msg));
        if (writer == null || level < this.level) return;
        try {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            writer.write("[" + LEVELS[Math.min(level, 5)] + "][" + time + "][" + tag + "] " + msg + "\n");
            writer.flush();
        } catch (IOException ignored) {
        }
    }

    @Override
    public synchronized void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix,
                                          int cacheDays) {
        appenderClose();
        this.level = level;
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        File dir = new File(logDir);
        dir.mkdirs();
        try {
            writer = new FileWriter(new File(dir, namePrefix + "_" + day + ".xlog"), true);
        } catch (IOException e) {
            writer = null;
        }
    }

    @Override
    public synchronized void appenderClose() {
        if (writer == null) return;
        try {
            writer.close();
        } catch (IOException ignored) {
        }
        writer = null;
    }

    @Override
    public void setConsoleLogOpen(boolean open) {
        console = open;
    }
}
