/*
 * A ListView adapter that gets row views from BaseHolder objects and, when hasMore is true, adds
 * one footer row backed by LoadMoreHolder. Binding the footer calls loadMore, which runs a
 * LoadMoreTask on a worker pool. The task calls loadData and picks a footer state: 0 when more may
 * follow, 1 when loading threw, 2 when nothing more is expected. On the main thread it then
 * appends the results, refreshes the list, rebinds the footer and clears loadMoreTask. hasMore
 * returns false by default, so there is no footer unless a subclass overrides it.
 */
package com.belviren.lanpai.base;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;

import com.belviren.lanpai.R;
import com.belviren.lanpai.utils.ThreadUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 *          封装设置holder的ListView的adapter
 */
public abstract class SuperBaseAdapter<Data> extends BaseAdapter {


    protected LoadMoreHolder footerHolder;
    protected List<Data> data;
    protected int loadState=0;
    private Animation loadAnimation=android.view.animation.AnimationUtils.loadAnimation(BaseApplication.getContext(), R.anim.listview_anim_translation);

    /**
     * Non-null while a task runs, so loadMore starts at most one at a time.
     */
    protected SuperBaseAdapter<Data>.LoadMoreTask loadMoreTask;

    public SuperBaseAdapter(List<Data> data) {
        //把目前已有的List初始化到adapter
        this.data = data;
        initialized=false;
    }
    private Map<Integer, Boolean> itemVisibility=new LinkedHashMap<>();
    private boolean initialized;
    public void setData(List<Data> data){
        this.data=data;
    }
    public List<Data> getData(){
        return this.data;
    }
    /**
     * The footer holder is built once and reused; a click retries only while the holder's own
     * loadState is 1.
     */
    protected BaseHolder getFooterHolder(){
        if (footerHolder==null){
            footerHolder=new LoadMoreHolder(BaseApplication.getContext());
            footerHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(footerHolder.loadState==1){
                        loadMore();
                    }
                }
            });
        }
        return footerHolder;

    }
    /**
     * Needs footerHolder to exist, which it does once getView has built the footer row.
     */
    protected void loadMore(){
        if(loadMoreTask==null){
            loadState=0;
            footerHolder.bindData(loadState);
            loadMoreTask=new LoadMoreTask();
            ThreadUtils.runOnLargePool(loadMoreTask);
        }
    }

    public boolean hasMore() {
       return false;
    }
    /**
     *  加载更多
     * @return List
     */
    protected List<Data> loadData(){
        return null;
    }

    @Override
    public int getCount() {
        // With null data the list has no rows and no footer.
        if(data==null){
            return 0;
        }
        if(hasMore()){
            // The footer takes one extra row, e.g. 5 items give 6 rows, with the footer at
            // position 5.
            return data.size()+1;
        }
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the footer and type 1 is a normal row.
        if(hasMore()&&position==getCount()-1){//最后一条数据
            return 0;
        }else {
            return 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseHolder holder;
        View view;
        if(convertView==null){
            //创建一个holder对象
            if(getItemViewType(position)==0){
                holder=getFooterHolder();
            }else {
                holder=createHolder();
            }
            //取出holder中的view
            view=holder.view;

        }else {
            //已经有历史对象
            view=convertView;
            //在有历史对象的情况下，拿到getTag()的holder
            holder= (BaseHolder) view.getTag();

        }
        if(getItemViewType(position)==0){
            // Auto-loads only when there are more rows than getPageSize. With the default 5, 5
            // items plus the footer give 6 > 5 and a load starts, while 4 items give 5 and none
            // does. State 2 stops further auto-loads.
            if(getCount()>getPageSize()&&hasMore()){
                if(loadState==0||loadState==1){
                    loadMore();
                }
            }
        }else {
            //取出对应位置的数据
            Data item=data.get(position);
            //把item数据设置到holder即可
            holder.setData(item);
        }

        return view;
    }
    @Override
    public int getViewTypeCount() {
        // BaseAdapter reports 1 type by default, so this gives 2, matching types 0 and 1.
        return super.getViewTypeCount()+1;
    }

    public int getPageSize(){return 5;}

    private class LoadMoreTask implements Runnable{
        @Override
        public void run() {
            List<Data> newDatas=null;
            try {
                newDatas=loadData();
                if(newDatas==null){
                    loadState=2;
                }else {
                    // Only a full page keeps state 0; with page size 5, getting 3 items or an
                    // empty list gives 2.
                    if(newDatas.size()==getPageSize()){
                        loadState=0;
                    }else {
                        loadState=2;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // newDatas stays null, so nothing is appended and the footer shows the failure
                // state.
                loadState=1;
            }
            final List loaded=newDatas;
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // data.addAll needs the list given to the constructor or setData to be
                    // modifiable.
                    if(loaded!=null&&loaded.size()!=0) {
                        //把已获得数据追加到适配器的list集合中，再刷新界面
                        data.addAll(loaded);
                        notifyDataSetChanged();
                    }
                    //改变footer的状态
                    footerHolder.bindData(loadState);
                    // Cleared after the footer is rebound, so the next loadMore can start a new
                    // task.
                    loadMoreTask =null;
                }
            });
        }
    }
    /**
     * Supplies the holder for normal rows; the footer uses getFooterHolder instead.
     */
    public abstract BaseHolder<Data> createHolder();
}
