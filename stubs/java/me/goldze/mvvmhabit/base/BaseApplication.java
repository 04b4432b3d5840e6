// Stands in for MVVMHabit (me.goldze.mvvmhabit), which no registry serves: holds the app's Application.
package me.goldze.mvvmhabit.base;

import android.app.Application;

public class BaseApplication {

    static Application application;

    public static synchronized void setApplication(Application app) {
        application = app;
    }
}
