/*
 * Builder that owns one item view and the RecyclerView.ViewHolder wrapping it. An adapter can
 * create a holder from the builder and later bind data through the holder, which forwards to the
 * builder's setData and bindData.
 */
package com.belviren.lanpai.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belviren.lanpai.utils.LogUtils;

/**
 * <p>类的作用：构造一个holder，绑定 HolderData （HolderData就是对应的bean类型），
 * 并且给view设置setTag(this)，主要是为了解决在onCreatViewHolder方法中不知道该如何直接创建一个ViewHolder
 *  要从 RecyclerView.ViewHolder -->BaseRecycleHolderBuilder.Holder--->BaseRecycleHolderBuilder
 * </p>
 *
 * @param <HolderData>
 */
public abstract class BaseRecycleHolderBuilder<HolderData> {

    private static final String TAG = "BaseRecycleHolderBuilder";
    public View view;
    public Context context;
    public HolderData data;
    private RecyclerView.ViewHolder holder;

    /**
     * createView runs before subclass field initializers. The view is tagged with the builder, and
     * exactly one Holder is created per builder.
     */
    public BaseRecycleHolderBuilder(Context context) {
        this.context = context;
        view = createView();
        view.setTag(this);//item的tag为现在的Holder
        holder = new Holder(view);
    }

    /**
     * <p>解决在onCreatViewHolder方法中不知道如何创建一个ViewHolder做铺垫</p>
     * @return
     */
    public RecyclerView.ViewHolder getRecyclerViewHolder() {
        if(holder == null) LogUtils.logError(TAG,"getRecyclerViewHolder: holder\u4e3a null \u8bf7\u786e\u8ba4\u6570\u636e" );
        return holder;
    }

    public void setData(HolderData data) {
        this.data = data;
        bindData(data);
    }

    public abstract void bindData(HolderData data);

    public abstract View createView();

    /**
     * Declared as an inner class so bindData can reach its enclosing builder. This is how adapters
     * bind data without a reference to the builder.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }

        /**
         * 作用：将数据交给外部的builder绑定
         *
         * @param data
         */
        public void bindData(HolderData data) {
            BaseRecycleHolderBuilder.this.setData(data);
        }
    }
}
