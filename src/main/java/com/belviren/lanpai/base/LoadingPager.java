/*
 * A FrameLayout that stacks a loading, an empty, an error and a content view and shows only the
 * one that matches curState (0 loading, 1 success, 2 empty, 3 error). Construction builds or
 * inflates the first three views, adds them and shows the loading view. The content view is
 * created only when the state first becomes success. loadData sets the state to loading and runs a
 * LoadDataTask on a worker pool, which calls the subclass's loadResult. The task then posts back
 * to the main handler to stop the swipe spinner, apply the new state and clear loadTask, which
 * blocks overlapping loads until then.
 */
package com.belviren.lanpai.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belviren.lanpai.R;
import com.belviren.lanpai.utils.ThreadUtils;
import com.belviren.lanpai.utils.ViewUtils;

/**
 *  根据加载状态切换加载中、空、错误和内容视图的容器
 */
public abstract class LoadingPager extends FrameLayout {

    /**
     * The first three views are added as children during construction; contentView stays null
     * until the first success.
     */
    public View loadingView;
    public View emptyView;
    public View errorView;
    public View contentView;

    /**
     * 0 means loading and is not a LoadedResult code; other values are the LoadedResult codes.
     * Starting at 0 makes a new pager show the loading view.
     */
    public int curState=0;
    private RotateAnimation loadingAnimation;    //旋转动画
    private SwipeRefreshLayout refreshLayout;
    /**
     * Non-null while a load is running and cleared on the main thread when it ends, so loadData
     * skips any call made in between.
     */
    private LoadDataTask loadTask;
    interface RefreshCallback{
        public void onRefreshRequested();
    }
    RefreshCallback refreshCallback;

    public LoadingPager(Context context) {
        super(context);
        initViews();
    }

    /**
     *  初始化
     */
    private void initViews(){
        // These hooks run inside the superclass constructor, before subclass field initializers,
        // so overrides must not rely on subclass fields.
        loadingView=createLoadingView();
        emptyView=createEmptyView();
        errorView=createErrorView();
        //if子视图为null，则提供一个默认的
        if (loadingView==null)
            loadingView= View.inflate(BaseApplication.getContext(), R.layout.pager_loading,null);
        this.addView(loadingView);
        // Swipe-to-refresh is wired only for the default empty layout; with a custom empty view
        // refreshLayout stays null.
        if (emptyView==null) {
            emptyView=View.inflate(BaseApplication.getContext(),R.layout.pager_empty,null);
            refreshLayout = (SwipeRefreshLayout) emptyView.findViewById(R.id.empty_refresh);
            if (refreshLayout != null) {
                refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refresh();

                    }
                });
            }
        }

        this.addView(emptyView);
        if (errorView==null)
            errorView=View.inflate(BaseApplication.getContext(),R.layout.pager_error,null);
        this.addView(errorView);
        // The retry button is looked up in whichever error view ended up in use, so a custom error
        // view with id error_btn_retry also retries.
        View view=errorView.findViewById(R.id.error_btn_retry);
        if (view!=null){
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry calls loadData directly, so refreshCallback is not notified, unlike
                    // refresh.
                    loadData();
                }
            });
        }
        // Applies the initial state 0; construction shows the spinner but does not start a load.
        updateViewStates();

    }

    /**
     * 刷新
     */
    public void refresh(){
        // The callback fires even when loadData skips because the state is already success or a
        // task is running.
        loadData();
        if(refreshCallback!=null){
            refreshCallback.onRefreshRequested();
        }

    }
    /**
     *  更新四个视图显示状态
     */
    private void updateViewStates(){
        // curState is read when the runnable runs, not when this method is called, so the last
        // state set before it runs wins.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
            if (curState==0) {
                    loadingView.setVisibility(VISIBLE);
                    //旋转View
                    View view=loadingView.findViewById(R.id.iv_circleProgressBar);
                    if(view!=null){
                        // A new full turn about the view's centre, 1000 ms long, repeated without
                        // end at constant speed, is started each time the loading state is
                        // applied.
                        loadingAnimation=new RotateAnimation(0,359, RotateAnimation.RELATIVE_TO_SELF,0.5f,
                                RotateAnimation.RELATIVE_TO_SELF,0.5f);
                        loadingAnimation.setDuration(1000);
                        loadingAnimation.setInterpolator(new LinearInterpolator());
                        loadingAnimation.setRepeatCount(Animation.INFINITE);
                        loadingAnimation.setRepeatMode(Animation.RESTART);
                        view.startAnimation(loadingAnimation);
                    }
                }else {
                    //停止view动画
                    View view=loadingView.findViewById(R.id.iv_circleProgressBar);
                    if(view!=null){
                        view.clearAnimation();
                    }
                    loadingView.setVisibility(GONE);
                }
                if (curState==LoadedResult.EMPTY.getState()){
                    emptyView.setVisibility(VISIBLE);
                }else
                    emptyView.setVisibility(GONE);
                if (curState==LoadedResult.ERROR.getState()){
                    errorView.setVisibility(VISIBLE);
                }else
                    errorView.setVisibility(GONE);
                //添加和显示contentView
                if (curState==LoadedResult.SUCCESS.getState()&&contentView==null){
                    contentView=createContentView();
                    ViewUtils.removeFromParent(contentView);
                    addView(contentView);
                }
                // Once created, the content view is kept and only hidden for later non-success
                // states.
                if (contentView!=null){
                    if (curState==LoadedResult.SUCCESS.getState()){
                        contentView.setVisibility(VISIBLE);
                    }else
                        contentView.setVisibility(GONE);
                }
            }
        });
    }

    /**
     *  加载结果及其对应的状态码
     */
    public  enum LoadedResult{
        /**
         * Codes must stay different from 0, which curState uses for loading.
         */
        SUCCESS(1),ERROR(3),EMPTY(2);
        int state;

        private LoadedResult(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }

    }
    /**
     *  加载数据
     */
     public void loadData(){
        // After a success, later loadData and refresh calls start nothing until curState is
        // changed through setState.
        if (curState!=LoadedResult.SUCCESS.state&&loadTask==null){
            curState=0;
            updateViewStates();
            loadTask=new LoadDataTask();
            //启动线程
            ThreadUtils.runOnLargePool(loadTask);
        }
    }
    /**
     *  返回结果枚举的状态码，抽象方法自己实现
     * @return LoadedResult
     */
    public abstract LoadedResult loadResult();
    /**
     *  创建内容View
     */
    public abstract View createContentView();
    /**
     * 创建无内容View让子类实现
     */
    public  View createEmptyView(){return null;}
    /**
     * 创建加载View让子类实现
     */
    public  View createLoadingView(){return null;}
    /**
     * 创建错误View让子类实现
     */
    public  View createErrorView(){return null;}

    public int getCurState() {
        return curState;
    }

    /**
     * Always applies the new state to the views at once.
     */
    public void setCurState(int curState) {
        setState(curState,true);
    }

    /**
     *  设置空视图
     * @param view
     */
    public void setEmptyView(View view){
        // No visibility update runs here, and the retry and refresh listeners from initViews are
        // not attached to the new view.
        removeView(emptyView);
        emptyView=view;
        addView(emptyView);
    }
    /**
     *  设置错误视图
     * @param view
     */
    public void setErrorView(View view){
        removeView(errorView);
        errorView=view;
        addView(errorView);
    }
    /**
     *  设置加载视图
     * @param view
     */
    public void setLoadingView(View view){
        removeView(loadingView);
        loadingView=view;
        addView(loadingView);
    }


    /**
     * 加载数据{@link #loadData()}的任务类
     */
    class LoadDataTask implements Runnable{
        @Override
        public void run() {

            // loadResult runs on the worker thread, so it may block but must not touch views.
            int result=loadResult().getState();
            curState=result;
            // Back on the main handler, loadTask is cleared last so a new load cannot start before
            // the views reflect this result.
            BaseApplication.mHandler.post(new Runnable() {
                @Override
            public void run() {
                    if(refreshLayout!=null){
                        if(refreshLayout.isRefreshing()){
                            refreshLayout.setRefreshing(false);
                        }
                    }
                    //更新View状态
                    updateViewStates();
                    //已完成加载，将任务置空
                    loadTask=null;
                }
            });

        }
    }
    /**
     * 给刷新事件设置回调
     * @param refreshCallback
     */
    public void setRefreshCallback(RefreshCallback refreshCallback){
        this.refreshCallback=refreshCallback;
    }

    /**
     * Both constructors run the same initViews setup.
     */
    public LoadingPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * 设置状态
     * @param state
     * @param isMainThread  是否立即更新视图显示
     */
    public void setState(int state,boolean isMainThread){
        // With false, only the value is stored; the views change at the next updateViewStates,
        // such as at the end of a later load.
        this.curState=state;
        if(isMainThread){
            updateViewStates();
        }
    }
    /**
     * Maps each constant to its code through setCurState; a null result throws
     * NullPointerException at equals.
     */
    public void setViewByResult(LoadedResult result){
        if(result.equals(LoadedResult.EMPTY)){
            setCurState(LoadedResult.EMPTY.getState());
        }else if(result.equals(LoadedResult.ERROR)){
            setCurState(LoadedResult.ERROR.getState());
        }else if(result.equals(LoadedResult.SUCCESS)){
            setCurState(LoadedResult.SUCCESS.getState());
        }else {
            setCurState(0);
        }
    }
}
