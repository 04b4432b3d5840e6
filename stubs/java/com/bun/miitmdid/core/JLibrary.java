// Plain stand-in for MSA OAID's JLibrary (com.bun.miitmdid.core, not served; device-id service not rebuilt): nothing to load.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {

    public static void InitEntry(Context context) {
    }
}
