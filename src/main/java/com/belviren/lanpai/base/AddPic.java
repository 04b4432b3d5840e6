package com.belviren.lanpai.base;

import android.view.View;

/**
 * Holds a view with its load state (0 loading, 1 failed, 2 no more); fields start as null and 0.
 */
public class AddPic {
    public int state;
    public View view;
}
