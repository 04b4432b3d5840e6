// Stands in for MVVMHabit (me.goldze.mvvmhabit), which no registry serves: the crash-screen settings; no crash screen is shown, so nothing keeps them.
package me.goldze.mvvmhabit.crash;

import android.app.Activity;

public class CaocConfig {

    /**
     * Setters drop their arguments and apply installs nothing; the library's apply makes them the
     * crash handler's settings.
     */
    public static class Builder {

        public static Builder create() {
            return new Builder();
        }

        public Builder backgroundMode(int backgroundMode) {
            return this;
        }

        public Builder enabled(boolean enabled) {
            return this;
        }

        public Builder showErrorDetails(boolean showErrorDetails) {
            return this;
        }

        public Builder showRestartButton(boolean showRestartButton) {
            return this;
        }

        public Builder trackActivities(boolean trackActivities) {
            return this;
        }

        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            return this;
        }

        public Builder errorDrawable(Integer errorDrawable) {
            return this;
        }

        public Builder restartActivity(Class<? extends Activity> restartActivityClass) {
            return this;
        }

        public void apply() {
        }
    }
}
