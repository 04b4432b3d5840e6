package com.belviren.lanpai.http.base.Utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.belviren.lanpai.utils.Md5;

/**
 * The "sign" request header: the MD5 of the certificate the app is signed with, so the server can
 * tell the app's own builds from repackaged ones.
 */
public class SignUtils {

    private SignUtils() {
    }

    /**
     * Upper-case hex MD5 of the first signing certificate, or "" when the package manager gives
     * none.
     */
    public static String getSign(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            return Md5.md5Hex(signatures[0].toByteArray()).toUpperCase();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
