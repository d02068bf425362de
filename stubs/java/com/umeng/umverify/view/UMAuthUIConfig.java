/*
 * Stand-in for the Umeng one-key login SDK's auth-page look (not served): the builder keeps each value the app sets
 * under the setter's name, for the (never shown) auth page.
 */
package com.umeng.umverify.view;

import java.util.HashMap;
import java.util.Map;

/**
 * Two-argument setters store both values joined by "|" (setAppPrivacyColor(1, 2) gives "1|2"), and
 * calling a setter again overwrites its earlier value. create() hands the config a copy of the
 * builder's map, so setters called afterwards leave configs already created unchanged.
 */
public class UMAuthUIConfig {
    private final Map<String, Object> values;

    private UMAuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    /** The value set by the named setter without its "set", e.g. get("NumberSize"); null when not set. */
    public Object get(String name) {
        return values.get(name);
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) { return put("AppPrivacyOne", name + "|" + url); }
        public Builder setAppPrivacyTwo(String name, String url) { return put("AppPrivacyTwo", name + "|" + url); }
        public Builder setNavHidden(boolean v) { return put("NavHidden", v); }
        public Builder setLogoHidden(boolean v) { return put("LogoHidden", v); }
        public Builder setSwitchAccHidden(boolean v) { return put("SwitchAccHidden", v); }
        public Builder setLightColor(boolean v) { return put("LightColor", v); }
        public Builder setNumberSize(int v) { return put("NumberSize", v); }
        public Builder setNumberLayoutGravity(int v) { return put("NumberLayoutGravity", v); }
        public Builder setNumberColor(int v) { return put("NumberColor", v); }
        public Builder setNumFieldOffsetY_B(int v) { return put("NumFieldOffsetY_B", v); }
        public Builder setSloganTextColor(int v) { return put("SloganTextColor", v); }
        public Builder setSloganText(String v) { return put("SloganText", v); }
        public Builder setSloganTextSize(int v) { return put("SloganTextSize", v); }
        public Builder setSloganOffsetY_B(int v) { return put("SloganOffsetY_B", v); }
        public Builder setLogBtnText(String v) { return put("LogBtnText", v); }
        public Builder setLogBtnTextSize(int v) { return put("LogBtnTextSize", v); }
        public Builder setLogBtnHeight(int v) { return put("LogBtnHeight", v); }
        public Builder setLogBtnMarginLeftAndRight(int v) { return put("LogBtnMarginLeftAndRight", v); }
        public Builder setLogBtnBackgroundPath(String v) { return put("LogBtnBackgroundPath", v); }
        public Builder setLogBtnToastHidden(boolean v) { return put("LogBtnToastHidden", v); }
        public Builder setLogBtnOffsetY_B(int v) { return put("LogBtnOffsetY_B", v); }
        public Builder setPrivacyBefore(String v) { return put("PrivacyBefore", v); }
        public Builder setVendorPrivacyPrefix(String v) { return put("VendorPrivacyPrefix", v); }
        public Builder setVendorPrivacySuffix(String v) { return put("VendorPrivacySuffix", v); }
        public Builder setAppPrivacyColor(int base, int link) { return put("AppPrivacyColor", base + "|" + link); }
        public Builder setWebNavColor(int v) { return put("WebNavColor", v); }
        public Builder setWebNavTextColor(int v) { return put("WebNavTextColor", v); }
        public Builder setProtocolGravity(int v) { return put("ProtocolGravity", v); }
        public Builder setProtocolLayoutGravity(int v) { return put("ProtocolLayoutGravity", v); }
        public Builder setPrivacyOffsetY_B(int v) { return put("PrivacyOffsetY_B", v); }
        public Builder setPrivacyMargin(int v) { return put("PrivacyMargin", v); }
        public Builder setPrivacyTextSize(int v) { return put("PrivacyTextSize", v); }
        public Builder setCheckBoxWidth(int v) { return put("CheckBoxWidth", v); }
        public Builder setCheckBoxHeight(int v) { return put("CheckBoxHeight", v); }
        public Builder setUncheckedImgPath(String v) { return put("UncheckedImgPath", v); }
        public Builder setCheckedImgPath(String v) { return put("CheckedImgPath", v); }
        public Builder setWebNavReturnImgPath(String v) { return put("WebNavReturnImgPath", v); }
        public Builder setStatusBarColor(int v) { return put("StatusBarColor", v); }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(new HashMap<>(values));
        }
    }
}
