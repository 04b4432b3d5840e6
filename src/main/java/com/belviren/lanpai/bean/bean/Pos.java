/*
 * Holds a min and max int pair from the JSON keys min and max; toString prints Pos{min=1, max=5}
 * for min 1 and max 5.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 范围bean
 */

public class Pos implements Serializable {
    private static final long serialVersionUID = 44L;

    @SerializedName("min")
    public int min;
    @SerializedName("max")
    public int max;

    @Override
    public String toString() {
        return "Pos{" +
                "min=" + min +
                ", max=" + max +
                '}';
    }
}
