// Stands in for MVVMHabit (me.goldze.mvvmhabit), which no registry serves: ties a stream to a screen's lifecycle (RxLifecycle).
package me.goldze.mvvmhabit.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;

public class RxUtils {

    /**
     * The stream ends when the screen reaches the event that mirrors the one it was bound in.
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull LifecycleProvider<?> lifecycle) {
        return lifecycle.bindToLifecycle();
    }

    /**
     * The context must be a screen with a lifecycle (an RxLifecycle provider such as BaseActivity).
     */
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull Context context) {
        if (context instanceof LifecycleProvider) {
            return ((LifecycleProvider<?>) context).bindToLifecycle();
        }
        throw new IllegalArgumentException("context is not a LifecycleProvider");
    }
}
