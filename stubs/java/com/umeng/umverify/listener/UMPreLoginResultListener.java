/* Stand-in for the Umeng one-key login SDK's number pre-fetch listener (not served). */
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String code);
}
