/*
 * Serializable Gson model holding the feedback id returned under the key feedback_id.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Feedback implements Serializable {
    private static final long serialVersionUID = 11L;
    @SerializedName("feedback_id")
    public int feedbackId ;
}
