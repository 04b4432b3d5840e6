/*
 * Holds a tab's title and integer mode, readable only through getters.
 */
package com.belviren.lanpai.ui.entity;

public class TabMode {
    private String title;
    private int mode;

    public int getMode() {
        return mode;
    }

    public String getTitle() {
        return title;
    }

}
