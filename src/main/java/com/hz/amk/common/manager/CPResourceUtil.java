package com.hz.amk.common.manager;

import android.content.Context;

/**
 * Looks up resources by name.
 */
public class CPResourceUtil {

    /**
     * Id of the mipmap with this name, 0 if there is none.
     */
    public static int getMipmapId(Context context, String name) {
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }
}
