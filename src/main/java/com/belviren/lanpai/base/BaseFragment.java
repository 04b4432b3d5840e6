/*
 * Base fragment that wraps a subclass's content in a LoadingPager whose hooks (loadResult and the
 * four view factories) delegate back to the fragment. It also unpacks activity-result request
 * codes that carry a fragment index in their upper 16 bits, and forwards the low 16-bit code to
 * that fragment and all its descendants. It reports page resume and pause to Umeng for manual page
 * tracking.
 */
package com.belviren.lanpai.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

public abstract class BaseFragment extends Fragment {
    protected LoadingPager loadingPager;

    /**
     * requestCode 的高16位为 (index + 1)，低16位为原始 requestCode，
     * 将低16位的 requestCode 递归分发给对应 fragment 及其子 fragment
     */
    private void dispatchActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        fragment.onActivityResult(requestCode & 0xffff, resultCode, data);

        List<Fragment> childFragmentList = fragment.getChildFragmentManager().getFragments();
        if (childFragmentList != null) {
            for (Fragment childFragment : childFragmentList) {
                if (childFragment != null) {
                    dispatchActivityResult(childFragment, requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fragmentManager = getFragmentManager();
        // Example: requestCode 0x00020007 gives index 2, which becomes position 1 after the
        // decrement. The fragment at position 1 and its children then receive code 7. Codes below
        // 0x10000 give index 0 and are not forwarded.
        int index = requestCode >> 16;
        if (index != 0) {
            index--;
            // A negative requestCode shifts to a negative index and fails this bounds check, so it
            // is only logged.
            boolean isVaild = ((fragmentManager.getFragments() != null) && (index >= 0) && (index < fragmentManager.getFragments().size()));
            if (!isVaild) {
                Log.w("BaseFragment", "Activity result fragment index out of range: 0x" + Integer.toHexString(requestCode));
                return;
            }
            Fragment fragment = fragmentManager.getFragments().get(index);
            if (fragment == null) {
                Log.w("BaseFragment", "Activity result no fragment exists for index: 0x" + Integer.toHexString(requestCode));
            } else {
                dispatchActivityResult(fragment, requestCode, resultCode, data);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 用来准备contentView LoadingPager的TrackDate
        prepareView();

        // The pager is built once and kept in the field, so a recreated view reuses it instead of
        // building a new one.
        if (loadingPager == null) {
            // The pager uses the application context rather than the activity.
            loadingPager = new LoadingPager(BaseApplication.getContext()) {
                @Override
                public LoadedResult loadResult() {
                    LoadedResult loadedResult = BaseFragment.this.loadData();
                    return loadedResult;
                }

                @Override
                public View createEmptyView() {
                    return BaseFragment.this.createEmptyView();
                }

                @Override
                public View createErrorView() {
                    return BaseFragment.this.createErrorView();
                }

                @Override
                public View createLoadingView() {
                    return BaseFragment.this.createLoadingView();
                }

                @Override
                public View createContentView() {
                    return BaseFragment.this.createContentView();
                }
            };
        }
        // Starts a load each time onCreateView runs, including when the view is recreated.
        loadingPager.loadData();
        return loadingPager;
    }

    /**
     * 用来准备contentView LoadingPager的TrackData
     */
    protected void prepareView() {

    }

    ;

    /**
     * The default view factories return null. Subclasses override only the ones they need.
     */
    protected View createLoadingView() {
        return null;
    }//ladingpager 的内部方法（非抽象方法）由于抽象方法必须设置，但是子类却不一定都要，则设置为非抽象，但要有默认的实现。

    protected View createEmptyView() {
        return null;
    }

    protected View createErrorView() {
        return null;
    }

    /**
     * 要加载的数据放到这里，例如联网加载等等，重写这个方法，父类会调用。
     * 分为：请求成功、请求失败、数据为空
     *
     * @return
     */
    public abstract LoadingPager.LoadedResult loadData();

    /**
     * 创建内容视图，需要子类返回一个View，所以定义为抽象方法。
     *
     * @return
     */
    public abstract View createContentView();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume for Umeng's manual page counting.
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
    }
}
