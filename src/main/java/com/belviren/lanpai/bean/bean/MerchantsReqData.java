package com.belviren.lanpai.bean.bean;

/**
 * Business parameters of a China Merchants Bank pay request (RealMerchantsReqData.data). Nothing
 * in the app fills them: the bank's SDK is not part of this build.
 */
public class MerchantsReqData {
}
