// Stand-in for the Umeng share SDK: com.umeng.socialize.UMShareAPI (no share platform is installed,
// so there is no share or sign-in result to pass on).
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * 友盟分享入口
 */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
