// Stands in for MVVMHabit (me.goldze.mvvmhabit), which no registry serves: the view model base, tied to its screen.
package me.goldze.mvvmhabit.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.trello.rxlifecycle3.LifecycleProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The screen (BaseActivity or BaseFragment) sets the context to its Activity and the lifecycle
 * provider to itself, and registers this model as an observer of its lifecycle.
 */
public class BaseViewModel<M> extends AndroidViewModel implements LifecycleEventObserver {

    /** The view model of the type a screen class names as its second type argument. */
    @SuppressWarnings("unchecked")
    static <VM extends BaseViewModel> VM create(ViewModelStoreOwner owner, Class<?> screenClass) {
        Class<?> modelClass = BaseViewModel.class;
        Type type = screenClass.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (args.length > 1 && args[1] instanceof Class) {
                modelClass = (Class<?>) args[1];
            }
        }
        return (VM) new ViewModelProvider(owner).get((Class<BaseViewModel>) modelClass);
    }

    public Context context;
    private LifecycleProvider<?> lifecycleProvider;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    void attach(Context context, LifecycleProvider<?> lifecycleProvider) {
        this.context = context;
        this.lifecycleProvider = lifecycleProvider;
    }

    public Context getContext() {
        return context;
    }

    public LifecycleProvider<?> getLifecycleProvider() {
        return lifecycleProvider;
    }

    public void showDialog() {
        showDialog(null);
    }

    /**
     * Shows the screen's loading HUD; a null title shows the spinner alone.
     */
    public void showDialog(String title) {
        if (context instanceof BaseActivity) {
            ((BaseActivity<?, ?>) context).showDialog(title);
        }
    }

    public void dismissDialog() {
        if (context instanceof BaseActivity) {
            ((BaseActivity<?, ?>) context).dismissDialog();
        }
    }

    public void startActivity(Class<?> clz) {
        context.startActivity(new Intent(context, clz));
    }

    public void finish() {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public void finishDelayed(long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(this::finish, delayMillis);
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                onCreate();
                break;
            case ON_RESUME:
                onResume();
                break;
            case ON_DESTROY:
                onDestroy();
                break;
            default:
                break;
        }
    }
}
