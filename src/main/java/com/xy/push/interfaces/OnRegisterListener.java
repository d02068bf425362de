package com.xy.push.interfaces;

import com.xy.push.consts.SDK_TYPE;

/**
 * Told the vendor push token once the vendor SDK has registered.
 */
public interface OnRegisterListener {
    void onRegister(SDK_TYPE sdkType, String token);
}
