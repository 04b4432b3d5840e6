/*
 * Holds a warning title, its body text and an isOK flag, serializable and without JSON name
 * mapping.
 */
package com.belviren.lanpai.bean.bean;

import java.io.Serializable;

public class WarmingStr implements Serializable {

    private static final long serialVersionUID = 50L;
    public String warmingTextTitle;
    public String warmingTextContent;
    public boolean isOK;
}
