/* Stand-in for the Umeng one-key login SDK's token listener (not served): the JSON of a UMTokenRet. */
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
