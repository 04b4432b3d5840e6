/*
 * Builds rows for AddPic items whose view is an anonymous AddPicView. Load-more requests from that
 * view reach the subclass's callback only when state is 1. bindData hides the row for null data
 * and otherwise copies the item's view and state into the AddPicView.
 */
package com.belviren.lanpai.base;

import android.content.Context;
import android.view.View;

public abstract class RecyclerLoadMoreHolder extends BaseRecycleHolderBuilder<AddPic> {

    public RecyclerLoadMoreHolder(Context context) {
        super(context);
    }

    public interface AddPicLoadMoreCallback{
        public void onLoadMore();
    }

    public abstract AddPicLoadMoreCallback getLoadMoreCallback();

    /**
     * getLoadMoreCallback is called twice; when the subclass returns null, the request is dropped.
     */
    final void notifyLoadMore(){
        if(getLoadMoreCallback()!=null){
            getLoadMoreCallback().onLoadMore();
        }
    }

    @Override
    public View createView() {
        return  new AddPicView(context) {
            @Override
            public AddPicView.AddPicLoadMoreCallback getLoadMoreCallback() {
                return new AddPicView.AddPicLoadMoreCallback() {
                    @Override
                    public void onLoadMore() {
                        //仅在状态为1时通知加载更多
                        if(state==1){
                            RecyclerLoadMoreHolder.this.notifyLoadMore();
                        }
                    }
                };
            }
        };
    }

    @Override
    public void bindData(AddPic data) {
        if(data==null){
            // Hides the view. A later non-null bind makes it visible again.
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
            AddPicView addPicView= (AddPicView) view;
            addPicView.setContent(data.view);
            addPicView.setState(data.state);
            // Both specs are 0, which is MeasureSpec.UNSPECIFIED, so the view measures at its own
            // preferred size after its content changes.
            addPicView.measure(0,0);
        }
    }
}
