// Stand-in for the MiPush SDK's com.xiaomi.mipush.sdk.MiPushClient (a vendor download, not served): getRegId(context)
// gives the registration id saved in the "mipush" preferences, null while the device never registered.
// No MiPush service runs here, so nothing registers.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static String getRegId(Context context) {
        if (context == null) return null;
        return context.getSharedPreferences("mipush", Context.MODE_PRIVATE).getString("regId", null);
    }
}
