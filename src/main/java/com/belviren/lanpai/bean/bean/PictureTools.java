/*
 * Describes picture tools through three parallel static arrays, where index i of titles,
 * descriptions and iconResArray belongs to one tool; each array holds two entries. An instance's
 * own fields start as empty text and icon 0.
 */
package com.belviren.lanpai.bean.bean;

import com.belviren.lanpai.R;

import java.io.Serializable;

public class PictureTools implements Serializable {

    public String title = "";
    public String description = "";
    public int iconRes = 0;

    public static String[] titles = {"一键抠人像", "图片改大小"
    };
    public static String[] descriptions = {"形象照、团队照\n宣传海报制作", "调整像素、尺寸\n调整文件KB大小"
    };
    public static int[] iconResArray = {R.drawable.icon_pictrue_tools_1, R.drawable.icon_pictrue_tools_1,
    };
}
