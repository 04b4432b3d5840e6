package com.belviren.lanpai.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * Integrity checks: is a hooking framework (Xposed and its successors, Cydia Substrate) present in
 * this process or installed, and is there an su binary on the device.
 */
public class HookAndRootHelperUtils {

    private static final String[] HOOK_PACKAGES = {
            "de.robv.android.xposed.installer",
            "org.meowcat.edxposed.manager",
            "org.lsposed.manager",
            "com.saurik.substrate",
    };

    private static final String[] HOOK_CLASSES = {
            "de.robv.android.xposed.XposedBridge",
            "de.robv.android.xposed.XposedHelpers",
            "com.saurik.substrate.MS",
    };

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/system/sbin/su", "/sbin/su", "/vendor/bin/su",
            "/su/bin/su", "/system/bin/failsafe/su", "/system/sd/xbin/su",
            "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
    };

    private HookAndRootHelperUtils() {
    }

    /**
     * True when a hooking framework's manager app is installed, its classes can be loaded, or its
     * frames appear in the current call stack.
     */
    public static boolean isHooked(Context context) {
        PackageManager pm = context.getPackageManager();
        for (String pkg : HOOK_PACKAGES) {
            try {
                pm.getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        for (String name : HOOK_CLASSES) {
            try {
                Class.forName(name, false, ClassLoader.getSystemClassLoader());
                return true;
            } catch (ClassNotFoundException ignored) {
            }
        }
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String className = element.getClassName();
            if (className.startsWith("de.robv.android.xposed.") || className.startsWith("com.saurik.substrate")) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when an su binary exists in one of the places root tools install it.
     */
    public static boolean isRooted() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
