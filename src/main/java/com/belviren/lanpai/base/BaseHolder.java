/*
 * Base for list-item holders. The constructor builds the item view through the subclass's
 * createView and tags the view with the holder. setData stores the item and then calls bindData.
 */
package com.belviren.lanpai.base;

import android.content.Context;
import android.view.View;

/**
 * Holder设计模式
 */

public abstract class BaseHolder<HolderData> {

    public HolderData data;
    public Context context;
    public View view;

    /**
     * createView runs inside this constructor, before the subclass's field initializers run, so it
     * must not depend on them.
     */
    public BaseHolder(Context context) {
        this.context = context;
        view = createView();
        view.setTag(this);
    }

    public HolderData getData() {
        return data;
    }

    public void setData(HolderData data) {
        this.data = data;
//        每次当设置数据的时候，都去绑定数据。
        bindData(data);
    }//展示每个item的数据


    /**
     * 绑定每个item的数据
     *
     * @param data
     */
    public abstract void bindData(HolderData data);

    public abstract View createView();//创建item的视图
}
