/*
 * Serializable Gson model of an order count, read from order_count inside a body like the one
 * shown below.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetOrderCountBean implements Serializable {
                  /* "ret": 0,
                    "body": {"order_count":9}*/

            @SerializedName("order_count")
            public int orderCount;
}
