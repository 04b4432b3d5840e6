/*
 * Declares the server endpoints as Retrofit methods. Each is a POST whose Observable emits the
 * BaseResponse wrapper around the payload type named in its signature. The paths begin with "/",
 * so Retrofit resolves them against the host of the base URL and drops any path the base URL has.
 * Methods that take a RequestBody expect JSON such as ApiClient.buildRequestBody produces, and the
 * others send an empty body. Each request runs when the returned Observable is subscribed.
 */
package com.belviren.lanpai.http.base;

import com.belviren.lanpai.bean.bean.AddAddr;
import com.belviren.lanpai.bean.bean.BaseResponse;
import com.belviren.lanpai.bean.bean.CutoutPortraitBean;
import com.belviren.lanpai.bean.bean.EmptyBodyBean;
import com.belviren.lanpai.bean.bean.ExpressQuery;
import com.belviren.lanpai.bean.bean.Feedback;
import com.belviren.lanpai.bean.bean.GenBeautyImgOSSBean;
import com.belviren.lanpai.bean.bean.GetAddrOrder;
import com.belviren.lanpai.bean.bean.GetCategoryGoods;
import com.belviren.lanpai.bean.bean.GetGoodsBean;
import com.belviren.lanpai.bean.bean.GetLatestAddr;
import com.belviren.lanpai.bean.bean.GetOrder;
import com.belviren.lanpai.bean.bean.GetOrderCountBean;
import com.belviren.lanpai.bean.bean.GetOrderDetailBean;
import com.belviren.lanpai.bean.bean.GetPrice;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.bean.bean.HomePageBean;
import com.belviren.lanpai.bean.bean.HotGoodsBean;
import com.belviren.lanpai.bean.bean.MattingPath;
import com.belviren.lanpai.bean.bean.MergeOrder;
import com.belviren.lanpai.bean.bean.OrderCancel;
import com.belviren.lanpai.bean.bean.OrderDelete;
import com.belviren.lanpai.bean.bean.OrderRefundRequest;
import com.belviren.lanpai.bean.bean.OrderSubmit;
import com.belviren.lanpai.bean.bean.OriginalCheck;
import com.belviren.lanpai.bean.bean.OriginalCopy;
import com.belviren.lanpai.bean.bean.PayResult;
import com.belviren.lanpai.bean.bean.PhotoUploadRequest;
import com.belviren.lanpai.bean.bean.SysConfig;
import com.belviren.lanpai.bean.bean.UpdateBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 这里是作为接口的访问方法注册的
 *
 * 每一个方法就代表一个接口,在retrofit中统一起来
 * 方法参数：如果有参数需要传入的，需要在这里把参数传入。
 */
public interface ApiService {

    /**
     * Calls without a body still carry the appver, uuid, sign, token and other headers added by
     * ApiClient's interceptor.
     */
    @POST("/lua/lanpai_app/get_homepage")
    Observable<BaseResponse<HomePageBean>> getHomepage();

    @POST("/lua/lanpai_app/get_hot_goods")
    Observable<BaseResponse<HotGoodsBean>> getHotGoods();

    /**
     * Parameter names such as categoryId do not reach the request; only the JSON inside the body
     * is sent.
     */
    @POST("/lua/lanpai_app/get_category_goods")
    Observable<BaseResponse<GetCategoryGoods>> getCategoryGoods(@Body RequestBody categoryId);



    @POST("/lua/lanpai_app/query_update")
    Observable< BaseResponse<UpdateBean> > queryUpdate();

    //获取动态的配置选项
    @POST("/lua/lanpai_app/sys_config_get")
    Observable<BaseResponse<SysConfig>> sysConfigGet();


    @POST("/lua/lanpai_app/oss_upload_request")
    Observable<BaseResponse<PhotoUploadRequest>> ossUploadRequest(@Body RequestBody photoId);

    @POST("/lua/lanpai_app/get_goods")
    Observable<BaseResponse<GetGoodsBean>> getGoods();

    @POST("/lua/lanpai_app/get_price")
    Observable<BaseResponse<GetPrice>> getPrice();

    @POST("/lua/lanpai_app/original_copy")
    Observable<BaseResponse<OriginalCopy>> originalCopy(@Body RequestBody data);

    @POST("/lua/lanpai_app/facepp_img_check")
    Observable<BaseResponse<OriginalCheck>> faceppImgCheck(@Body RequestBody data);



    /**
     * orderSubmit, orderSubmitSegment and orderSubmitAdjustment post to different paths but parse
     * the reply into the same OrderSubmit type.
     */
    @POST("/lua/lanpai_app/order_submit")
    Observable<BaseResponse<OrderSubmit>> orderSubmit(@Body RequestBody orderSubmit);

    @POST("/lua/lanpai_app/order_submit_segment")
    Observable<BaseResponse<OrderSubmit>> orderSubmitSegment(@Body RequestBody orderSubmit);

    @POST("/lua/lanpai_app/order_submit_adjustment")
    Observable<BaseResponse<OrderSubmit>> orderSubmitAdjustment(@Body RequestBody data);


    @POST("/lua/lanpai_app/order_cancel")
    Observable<BaseResponse<OrderCancel>> orderCancel(@Body RequestBody orderId);


    //获取封面人像抠图
    @POST("/lua/lanpai_app/gen_segment_img_oss")
    Observable<BaseResponse<CutoutPortraitBean>> genSegmentImgOss(@Body RequestBody data);

    @POST("/lua/lanpai_app/get_facepp_image")
    Observable<BaseResponse<MattingPath>> getFaceppImage(@Body RequestBody data);

    @POST("/lua/lanpai_app/add_addr")
    Observable<BaseResponse<AddAddr>> addAddr(@Body RequestBody addAddr);


    @POST("/lua/lanpai_app/gen_beautify_img_oss")
    Observable<BaseResponse<GenBeautyImgOSSBean>> genBeautifyImgOss(@Body RequestBody data);

    @POST("/lua/lanpai_app/order_refund_request")
    Observable<BaseResponse<OrderRefundRequest>> orderRefundRequest(@Body RequestBody orderId);
    /**
     * getOrder below posts to this same path. Gson fills whichever type the caller picks from the
     * reply: GetOrderDetailBean here, GetOrder there.
     */
    @POST("/lua/lanpai_app/get_order")
    Observable<BaseResponse<GetOrderDetailBean>> getOrderDetail(@Body RequestBody orderId);

    //获得用户地址
    @POST("/lua/lanpai_app/get_addr")
    Observable<BaseResponse<List<GetLatestAddr>>> getAddr();


    @POST("/lua/lanpai_app/order_pay")
    Observable<BaseResponse<PayResult>> orderPay(@Body RequestBody data);

    //物流查询
    @POST("/lua/lanpai_app/express_query_v2")
    Observable<BaseResponse<ExpressQuery>> expressQueryV2(@Body RequestBody data);

    //反馈和建议
    @POST("/lua/lanpai_app/feedback")
    Observable<BaseResponse<Feedback>> feedback(@Body RequestBody request);

    /**
     * data is a plain array of strings.
     */
    @POST("/lua/lanpai_app/hot_goods_search")
    Observable<BaseResponse<List<String>>> hotGoodsSearch();

    @POST("/lua/lanpai_app/hot_goods_record")
    Observable<BaseResponse<EmptyBodyBean>> hotGoodsRecord(@Body RequestBody request);

    /**
     * goodsSearch returns a list, while goodsQuery returns a single Goods.
     */
    @POST("/lua/lanpai_app/goods_search")
    Observable<BaseResponse<List<Goods>>> goodsSearch(@Body RequestBody  keyword);

    @POST("/lua/lanpai_app/goods_query")
    Observable<BaseResponse<Goods>> goodsQuery(@Body RequestBody  goodId);

    //获得订单
    @POST("/lua/lanpai_app/get_order")
    Observable<BaseResponse<GetOrder>> getOrder(@Body RequestBody orderId);

    //获得各种状态的订单数量
    @POST("/lua/lanpai_app/get_order_count")
    Observable<BaseResponse<GetOrderCountBean>> getOrderCount();

    /**
     * One of four endpoints whose data is a JSON array, with getAddr, hotGoodsSearch and
     * goodsSearch.
     */
    @POST("/lua/lanpai_app/get_addr_orders")
    Observable<BaseResponse<List<GetAddrOrder>>> getAddrOrders(@Body RequestBody data);


    //订单删除
    @POST("/lua/lanpai_app/order_delete")
    Observable<BaseResponse<OrderDelete>> orderDelete(@Body RequestBody  data);


    // 订单合并
    @POST("/lua/lanpai_app/merge_orders")
    Observable<BaseResponse<MergeOrder>> mergeOrders(@Body RequestBody data);

    /**
     * Like hotGoodsRecord, the reply's data is parsed as EmptyBodyBean.
     */
    @POST("/lua/lanpai_app/send_photo_email")
    Observable<BaseResponse<EmptyBodyBean>> sendPhotoEmail(@Body RequestBody data);

}
