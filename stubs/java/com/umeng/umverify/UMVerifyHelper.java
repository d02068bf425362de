/*
 * Stand-in for the Umeng one-key (carrier number) login SDK, UMVerifyHelper (com.umeng.umsdk:uverify, not served).
 * Only the members the app calls. No carrier gateway can be reached here, so the one-key login is reported as
 * unavailable through the token listener (code 600024) and the app falls back to its SMS and WeChat login.
 */
package com.umeng.umverify;

import android.content.Context;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UMVerifyHelper {
    /** Result code for "this device can't use one-key login". */
    public static final String CODE_UNAVAILABLE = "600024";
    private static UMVerifyHelper instance;

    private final Context context;
    private UMTokenResultListener tokenListener;
    private String authSdkInfo;
    private UMAuthRegisterXmlConfig xmlConfig;
    private UMAuthUIConfig uiConfig;
    private UMAuthUIControlClickListener clickListener;

    private UMVerifyHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) instance = new UMVerifyHelper(context);
        instance.tokenListener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) { authSdkInfo = info; }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) { xmlConfig = config; }

    public void removeAuthRegisterXmlConfig() { xmlConfig = null; }

    public void setUIClickListener(UMAuthUIControlClickListener listener) { clickListener = listener; }

    public void setAuthUIConfig(UMAuthUIConfig config) { uiConfig = config; }

    /** No carrier gateway: the check fails through the token listener. */
    public void checkEnvAvailable(int type) {
        if (tokenListener != null) tokenListener.onTokenFailed(unavailable().toJsonString());
    }

    /** Pre-fetching the number fails the same way. */
    public void accelerateVerify(int timeout, UMPreLoginResultListener listener) {
        if (listener != null) listener.onTokenFailed("stand-in", CODE_UNAVAILABLE);
    }

    /** No auth page is ever shown, so there is no spinner or page to remove. */
    public void hideLoginLoading() { }

    public void quitLoginPage() { }

    private static UMTokenRet unavailable() {
        UMTokenRet ret = new UMTokenRet();
        ret.setCode(CODE_UNAVAILABLE);
        ret.setMsg("one-key login is not available on this device");
        return ret;
    }
}
