/*
 * Gson model of the custom-pixel product. It holds the goods id, cover URL, name, and a desc hint
 * about pixel ranges. It also carries electronic and paper sale prices, a background color list
 * and an integer hot.
 */
package com.belviren.lanpai.bean.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CustomPixelBean  implements Serializable {
    /**
     * goods_id : 30
     * name : 自定义指定像素 电子照1-6寸 96dpi-600dpi
     * desc : 请输入图片要保持的像素范围，（1.60-1181*1772像素） 例：132*156像素 例：100-132*150-210像素 例：100*100像素 例：100*100dpi
     * sale_elec_price : 0
     * sale_paper_price : 0
     */

    @SerializedName("goods_id")
    public int goodsId;
    @SerializedName("cover_url")
    public String coverUrl;
    public String name;
    public String desc;
    @SerializedName("sale_elec_price")
    public int saleElecPrice;
    @SerializedName("sale_paper_price")
    public int salePaperPrice;

    /**
     * bg_clr_json : [255,255,255]
     */

    @SerializedName("bg_clr_json")
    public List<Integer> bgClrJson;

    public int hot;
}
