/*
 * Sugar ORM record for one photo of an order, holding its network URL, the local paths of its
 * laid-out and processed versions, and its size. Several rows can share one orderId, which is the
 * only link to the order. The getters and setters expose every field except id.
 */
package com.belviren.lanpai.bean.db.table;

import com.orm.SugarRecord;
import com.orm.dsl.Table;
import com.orm.dsl.Unique;

import java.io.Serializable;

@Table
public class ElecPhoto extends SugarRecord implements Serializable {

    @Unique
    int id;
    int orderId;

    /**
     * 单张照片的网络地址
     */
    String imgNetPath;

    /**
     * 单张图片排版后本地路径
     */
    String layoutPath;

    /**
     * 单张处理后照片的本地地址
     */
    String handledPath;
    long imgSize;

    /**
     * Sugar ORM needs a no-argument constructor to instantiate the rows it loads.
     */
    public ElecPhoto() {
    }

    public String getHandledPath() {
        return handledPath;
    }

    public String getImgNetPath() {
        return imgNetPath;
    }

    public long getImgSize() {
        return imgSize;
    }

    public String getLayoutPath() {
        return layoutPath;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setHandledPath(String handledPath) {
        this.handledPath = handledPath;
    }

    public void setImgNetPath(String imgNetPath) {
        this.imgNetPath = imgNetPath;
    }

    public void setImgSize(long imgSize) {
        this.imgSize = imgSize;
    }

    public void setLayoutPath(String layoutPath) {
        this.layoutPath = layoutPath;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * imgSize is left out of this text.
     */
    @Override
    public String toString() {
        return "ElecPhoto{" +
                "id=" + id +
                ", orderId=" + orderId +
                ", imgNetPath='" + imgNetPath + '\'' +
                ", layoutPath='" + layoutPath + '\'' +
                ", handledPath='" + handledPath + '\'' +
                '}';
    }

    /**
     * Sets the order and the three paths; imgSize stays 0 until setImgSize is called.
     */
    public ElecPhoto(int orderId, String imgNetPath, String layoutPath, String handledPath) {
        this.orderId = orderId;
        this.imgNetPath = imgNetPath;
        this.layoutPath = layoutPath;
        this.handledPath = handledPath;
    }
}
