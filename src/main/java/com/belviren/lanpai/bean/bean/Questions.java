/*
 * FAQ data: a main page address, question titles, and a detail page address for each title, all
 * kept as static fields.
 */
package com.belviren.lanpai.bean.bean;

import java.io.Serializable;

/**
 * 常见问题
 */


public class Questions implements Serializable {

    /**
     * Per-instance question text and detail, both empty strings until set.
     */
    public String questionContent = "";
    public String questionDetail = "";

    /**
     * Address of the full question list page, which is separate from the per-question detail pages
     * below.
     */
    public static final String FAQ_URL = "http://a.faq-site.example/?theme=default&app_name=lazy#/faqs-app-list?platform=android";

    /**
     * Index i here pairs with detailUrl[i]; both arrays hold twelve entries, so adding a question
     * means adding its address at the same position.
     */
    public static String[] contents = new String[]{"拍出的证件照能用吗？", "什么时候发货？多久拿到照片？", "如何查询我的快递信息？",
            "可否合并点单一起寄给我？", "已经付款，照片在哪里可以找到？", "电子版照片可以打印出来寄给我吗？",
            "是否可以办理证件，比如：身份证、社保卡等？", "如何制作证件照？",
            "如何找到我支付过的订单？", "电子版、纸质版和快递费总共多少钱？",
            "照片是否符合标准？", "如何更改照片的像素或者kb大小？"
    };

    /**
     * One detail page per question title, in the same order as contents; the trailing comment on
     * each entry repeats its question.
     */
    public static String[] detailUrl = new String[]{
            "http://testa.faq-site.example/?theme=default&app_name=lazy#/faqs-app/faq13",  //拍出的证件照能用吗
            "http://testa.faq-site.example/?theme=default&app_name=lazy#/faqs-app/faq5",   //什么时候发货
            "http://testa.faq-site.example/?theme=default&app_name=lazy#/faqs-app/faq7",   //如何查询我的快递信息
            "http://testa.faq-site.example/?theme=default&app_name=lazy#/faqs-app/faq8",   //可否合并点单一起寄给我
            "http://testa.faq-site.example/?theme=default&app_name=lazy#/faqs-app/faq9?ios=false",   //已经付款，照片在哪里可以找到
            "http://testa.faq-site.example/?theme=default&app_name=lazy#/faqs-app/faq10",   //电子版照片能否打印出来寄给我
            "http://testa.faq-site.example/?theme=default&app_name=lazy#/faqs-app/faq4",   //是否可以办理证件
            "http://testa.faq-site.example/?theme=default&app_name=lazy#/faqs-app/faq6",   //如何制作证件照
            "http://testa.faq-site.example/?theme=default&app_name=lazy#/faqs-app/faq11",   //如何找到我支付过的订单
            "http://testa.faq-site.example/?theme=default&app_name=lazy#/faqs-app/faq12",   //电子版、纸质版和快递费总共多少钱
            "http://testa.faq-site.example/?theme=default&app_name=lazy#/faqs-app/faq3",   //照片是否符合标准
            "https://testa.faq-site.example/?theme=default&app_name=lazy#/faqs-app/faq14"   //如何更改照片的像素或者kb大小
    };
}
