/*
 * Plain holder that is neither Serializable nor annotated with JSON keys; only sign and data start
 * out null.
 */
package com.belviren.lanpai.bean.bean;

public class RealMerchantsReqData {
    public String version = "1.0";      //协议版本
    public String signType = "SHA-256";         //签名方式
    public String sign;         //签名
    public MerchantsReqData data;       //业务请求参数
}
