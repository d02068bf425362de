/* Stand-in for the Umeng one-key login SDK's auth-page click listener (not served). */
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
