/*
 * Event reporting a photo check outcome, with a list of quality check result strings.
 */
package com.belviren.lanpai.bean.event;

import java.io.Serializable;
import java.util.List;

public class PhotoEvent extends Event implements Serializable {

    public static final int ALL_IS_OK=2;
    public static final int NO_CHECK_FACE=1;
    public static final int QUALITY_CHECK_RESULT=100;
    /**
     * The only constructor, so every instance must be given a code.
     */
    public PhotoEvent(int event) {
        super(event);
    }

    public List<String> qualityCheckResult;
    private static final long serialVersionUID = 66L;

}
