/*
 * Serializable base message: an int code selects the event and an untyped obj carries any payload.
 */
package com.belviren.lanpai.bean.event;

import java.io.Serializable;

public class Event implements Serializable {

    public static final int PAY = 103;
    public static final int PAY_SUCCESS = 106;
    public static final int DOWN_OK = 107;
    public static final int REREFUND = 108;
    public static final int RE_PHOTO=101;
    public static final int FORCE_UPLOAD = 10002;

    private static final long serialVersionUID = 61L;

    public Event(int event){
        this.event = event;
    }


    public int event;

    public Object obj;

    /**
     * Leaves event at 0, which matches none of the codes above, until the field is assigned.
     */
    public Event(){}


}
