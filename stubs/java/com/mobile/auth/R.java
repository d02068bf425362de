/*
 * Stand-in for the R class of the carrier number-auth core bundled with the Umeng one-key login SDK (not served):
 * the three ids of its auth page that LoginDialog looks up. No such page is shown here, so the lookups find nothing.
 */
package com.mobile.auth;

public final class R {
    public static final class id {
        public static final int authsdk_login_view = 0x7f5a0001;
        public static final int authsdk_number_view = 0x7f5a0002;
        public static final int authsdk_checkbox_view = 0x7f5a0003;
    }
}
