/*
 * Stand-in for d.p.a.a_2, an obfuscated permission helper of an outside library that no registry
 * serves. Only the member the app calls: c(context, permission) tells whether the permission is
 * granted.
 */
package d.p.a;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class a_2 {

    private a_2() {
    }

    public static boolean c(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
