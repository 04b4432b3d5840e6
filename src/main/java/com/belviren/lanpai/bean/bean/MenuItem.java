/*
 * Serializable pair of a string resource id and a drawable resource id for one menu entry, both
 * set by the constructor.
 */
package com.belviren.lanpai.bean.bean;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.io.Serializable;

public class MenuItem implements Serializable{
    @StringRes
    public int menuNameRes;
    @DrawableRes
    public int iconRes;

    public MenuItem(int menuNameRes, int iconRes) {
        this.menuNameRes = menuNameRes;
        this.iconRes = iconRes;
    }
}
