// Stands in for MVVMHabit (me.goldze.mvvmhabit), which no registry serves: its log switch.
package me.goldze.mvvmhabit.utils;

public class KLog {

    static boolean isShowLog = true;

    public static void init(boolean isShowLog) {
        KLog.isShowLog = isShowLog;
    }
}
