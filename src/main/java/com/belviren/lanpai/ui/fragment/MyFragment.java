/*
 * Base fragment that loads lazily in pages whose visibility comes from setUserVisibleHint.
 * lazyLoad runs once the fragment is both visible and has a view, whichever comes last, and
 * receives true only the first time. The first-time flag is saved and restored across state loss
 * unless a subclass opts out.
 */
package com.belviren.lanpai.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.belviren.lanpai.base.BaseActivity;
import com.belviren.lanpai.ui.tabhost.FragmentInterface;

public abstract class MyFragment extends Fragment implements FragmentInterface {
    /*是否需要初始化*/
    private boolean needsInit = true;
    /*当前Fra 是不是可见*/
    private boolean visibleToUser = false;
    /*setUserVisibleHint(true) 之后为 true，onResume 或 onPause 时清除*/
    private boolean pendingResume = false;
    @Override
    public void onPause() {
        super.onPause();
        pendingResume = false;
    }

    @Override
    public void onResume() {
        // pendingResume skips this right after the fragment became visible, since that path
        // already loaded; the host's isReady is called with its result and any exception
        // discarded.
        if (visibleToUser && !pendingResume && shouldRefreshOnResume()) {
            try {
                ((BaseActivity) getActivity()).isReady();
            } catch (Exception ignore) {}
        }
        pendingResume = false;
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (shouldSaveInitState()) {
            outState.putBoolean("init", needsInit);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null && shouldSaveInitState()) {
            needsInit = savedInstanceState.getBoolean("init");
        }
        // Covers visibility set before the view existed: hint true, then view created, gives
        // lazyLoad(true); a later hint true gives lazyLoad(false).
        if (visibleToUser) {
            // 切换到前台，进行初始化
            lazyLoad(needsInit);
            needsInit = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //判断是否可见
        visibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            pendingResume = true;
        }
        if (isVisibleToUser && getView() != null) {
            // 切换到前台，进行初始化
            lazyLoad(needsInit);
            needsInit = false;
        }
    }

    /**
     * 延迟加载
     * 子类必须重写此方法
     *
     * @param isFirst
     */
    protected abstract void lazyLoad(boolean isFirst);

    /**
     * 是否在 onSaveInstanceState 中保存初始化状态
     */
    public boolean shouldSaveInitState() {
        return true;
    }

    protected boolean shouldRefreshOnResume() {
        return true;
    }
}
