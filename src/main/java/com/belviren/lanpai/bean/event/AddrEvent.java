/*
 * Event carrying an address parameter and the resulting address bean.
 */
package com.belviren.lanpai.bean.event;

import com.belviren.lanpai.bean.bean.AddAddr;
import com.belviren.lanpai.bean.param.AddAddrParam;

import java.io.Serializable;

public class AddrEvent extends Event implements Serializable {

    /**
     * Value 100 recurs in other subclasses, so receivers must check the class too.
     */
    public static final int ADDR_SUCCESS_EVENT=100;
    private static final long serialVersionUID = 60L;
    public AddAddrParam mAddAddrParam;
    public AddAddr mAddAddrBean;
}
