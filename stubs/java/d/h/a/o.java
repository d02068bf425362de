/*
 * Stand-in for d.h.a.o, an obfuscated toast helper of an outside library that no registry serves.
 * Only the member the app calls: i(text) shows a short toast, from any thread.
 */
package d.h.a;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.xy.xframework.base.XBaseApplication;

public final class o {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private o() {
    }

    public static void i(CharSequence text) {
        if (TextUtils.isEmpty(text)) return;
        final Application app = XBaseApplication.getApplication();
        MAIN.post(() -> Toast.makeText(app, text, Toast.LENGTH_SHORT).show());
    }
}
