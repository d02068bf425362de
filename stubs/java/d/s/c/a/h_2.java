// Stand-in for the MiPush client (minified as d.s.c.a.h_2 in the code; MiPushClient.getRegId): C(context)
// gives the registration id saved in the "mipush" preferences, null while the device never registered.
// No MiPush service runs here, so nothing registers.
package d.s.c.a;

import android.content.Context;

public class h_2 {
    public static String C(Context context) {
        if (context == null) return null;
        return context.getSharedPreferences("mipush", Context.MODE_PRIVATE).getString("regId", null);
    }
}
