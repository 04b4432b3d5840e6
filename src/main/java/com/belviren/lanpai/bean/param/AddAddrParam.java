/*
 * Serializable set of address input values: consignee name and phone, province, city and county
 * codes, and address detail.
 */
package com.belviren.lanpai.bean.param;

import java.io.Serializable;

public class AddAddrParam implements Serializable{
    private static final long serialVersionUID = 70L;
    public String consignee_name;
    public String consignee_telephone;
    public String province_code;
    public String city_code;
    public String county_code;
    public String addr_detail;
}
