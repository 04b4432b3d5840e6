/*
 * Fragment that wraps one BaseFragment, created in the constructor. It inflates its container
 * layout only once and keeps it across view destruction. On the first onCreateView it clears the
 * child back stack and commits the content fragment into fl_content_container. On onDestroyView it
 * detaches the cached view from its parent so the same view can be returned again.
 */
package com.belviren.lanpai.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belviren.lanpai.R;
import com.belviren.lanpai.utils.LogUtils;

/**
 * <p>为了缓存基类Fragment的加载视图，将BaseFragment作为成员变量保存，
 * 强制子类必须返回一个BaseFragment实例，避免重复加载界面。
 * 在销毁view的时候，将HolderFragment中持有的view从父容器中移除。
 * </p>
 */
public abstract class HolderFragment extends Fragment {
    private View mView;
    BaseFragment contentFragment = null;

    public HolderFragment() {
        // createContentFragment is called from this constructor, before subclass fields are
        // initialized.
        if (contentFragment == null) contentFragment = createContentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.info("HolderFragment", "holderFragment creatView");
        BaseFragment fragment = contentFragment;
        // Only the first call inflates and commits the transaction. Later calls return the same
        // view, and the content fragment stays attached.
        if (mView == null) {
            mView = View.inflate(getActivity(), R.layout.common_container, null);
            if (fragment != null) {
                FragmentManager fragmentManager = getChildFragmentManager();
                // Clears every child back-stack entry first, so after the commit below the stack
                // holds only this replace.
                fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fl_content_container, fragment);
                transaction.addToBackStack(null);
                transaction.commit();
            } else {
                LogUtils.logError("HolderFragment", "HolderFragment \u4e2d\u6ca1\u6709BaseFragment");
            }
        }
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.info("HolderFragment", "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.info("HolderFragment", "onDestroyView");
        // A view can have only one parent, so the cached view is removed from its container before
        // it is returned again later.
        if (mView != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }

    /**
     * 创建一个可以初始化数据的fragment
     */
    protected abstract BaseFragment createContentFragment();
}
