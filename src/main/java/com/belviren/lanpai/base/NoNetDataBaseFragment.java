/*
 * Base fragment whose loadData reports SUCCESS at once without doing any loading work.
 */
package com.belviren.lanpai.base;

/**
 *  不需要加载网络数据的Fragment，直接显示内容视图
 */
public abstract class NoNetDataBaseFragment extends BaseFragment {

    /**
     *  无需请求网络数据，直接返回成功
     * @return LoadedResult 返回请求结果
     */
    @Override
    public LoadingPager.LoadedResult loadData() {

        return LoadingPager.LoadedResult.SUCCESS;
    }
}
