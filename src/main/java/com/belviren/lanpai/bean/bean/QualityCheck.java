/*
 * Holds a quality report as four Pos ranges, which carry no JSON key annotation, plus five string
 * keys whose values equal their constant names.
 */
package com.belviren.lanpai.bean.bean;

import java.io.Serializable;

/**
 * 头像质量反馈
 */

public class QualityCheck implements Serializable {
    private static final long serialVersionUID = 47L;

    public static final String CLOTH = "CLOTH";
    public static final String LIGHT = "LIGHT";
    public static final String BRIGHTNESS_MIN = "BRIGHTNESS_MIN";
    public static final String BRIGHTNESS_MAX = "BRIGHTNESS_MAX";
    public static final String HEADPOS = "HEADPOS";

    public Pos headPos;
    public Pos cloth;
    public Pos light;
    public Pos brightness;

    /**
     * Prints under the label QualityCheckBean, showing each range through Pos.toString, or as null
     * when unset.
     */
    @Override
    public String toString() {
        return "QualityCheckBean{" +
                "headPos=" + headPos +
                ", cloth=" + cloth +
                ", light=" + light +
                ", brightness=" + brightness +
                '}';
    }
}
