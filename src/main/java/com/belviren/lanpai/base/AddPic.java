package com.belviren.lanpai.base;

import android.view.View;

/**
 * Holds a view with its position; fields start as null and 0.
 */
public class AddPic {
    public int position;
    public View view;
}
