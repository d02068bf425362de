/*
 * Single-method callback that hands over the AppCompatActivity whose status bar needs configuring.
 */
package com.yalantis.ucrop.callback;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 需要设置statusBar外观时回调
 */
public interface StatusBarSettingCallBack {
    void onNeedSetting(AppCompatActivity activity);
}
