package com.belviren.lanpai;

import static com.belviren.lanpai.backend.BackendServer.CANCELLED;
import static com.belviren.lanpai.backend.BackendServer.FINISHED;
import static com.belviren.lanpai.backend.BackendServer.REFUNDING;
import static com.belviren.lanpai.backend.BackendServer.UNPAID;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.belviren.lanpai.bean.Model;
import com.belviren.lanpai.bean.UploadModel;
import com.belviren.lanpai.bean.bean.BaseResponse;
import com.belviren.lanpai.bean.bean.GetLatestAddr;
import com.belviren.lanpai.bean.bean.GetOrderDetailBean;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.bean.bean.OrderInfo;
import com.belviren.lanpai.bean.bean.YunPhotoUploadRequest;
import com.belviren.lanpai.bean.dm.DataManager;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.http.base.ApiService;
import com.belviren.lanpai.http.base.HandleRetFunction;
import com.belviren.lanpai.http.base.OkHttpManager2;
import com.belviren.lanpai.http.base.RetException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;

import javax.imageio.ImageIO;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * The rules the photo and order jobs rest on, through the app's own request code (ApiClient, its
 * interceptors, Model's order builders and prices, UploadModel) with the backend replacement
 * answering.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void loadPricesAsTheSplashDoes() {
        DataManager.getInstance().savePrice(call(api().getPrice()));
    }

    @Test
    public void printTotalIsTheConfirmScreensTotalAndIsFiledUnderTheDevice() throws IOException {
        int addrId = call(api().addAddr(body("consignee_name", "张三", "consignee_telephone", "13800000000",
                "province_code", "440000", "city_code", "440300", "county_code", "440305", "addr_detail", "科技园1号"))).addrId;
        GetLatestAddr latest = call(api().getAddr()).get(0);
        assertEquals(addrId, latest.addrId);
        assertEquals("广东省深圳市南山区科技园1号", latest.addrReadable);
        Goods main = goods(101);
        main.currentCount = 3;
        main.currentUseMietuBeauty = true;
        Goods extra = goods(201);
        extra.currentCount = 1;
        extra.currentUseClothes = true;
        extra.cacheProcessedUrl = upload(jpeg());
        Model.getInstance().addCurrentGoods(main);
        Model.getInstance().setMoreGoodsList(Arrays.asList(extra));
        String photo = upload(jpeg());
        int orderId = call(api().orderSubmit(ApiClient.buildRequestBody(
                Model.getInstance().buildOrderParams(1, latest.addrId, 1, photo, photo)))).orderId;

        int shown = Model.getInstance().calculateOrderPrice(Arrays.asList(main, extra), 1)
                + DataManager.getInstance().getPriceManager().getExpressUrgent();
        GetOrderDetailBean order = detail(orderId);
        assertEquals(shown, order.orderInfo.totalPrice);
        assertEquals("440305", order.addrInfo.countyCode);
        assertEquals(2, order.itemInfo.size());
        // The server keys its users by the uuid header the app's interceptor sends.
        assertEquals(orderId, Backend.server().orders(DataManager.getInstance().getUuid()).get(0)
                .getAsJsonObject("order_info").get("order_id").getAsInt());
    }

    @Test
    public void electronicTotalIsTheRetouchScreensPrice() throws IOException {
        Goods visa = goods(301);
        visa.currentUseMietuBeauty = true;
        visa.currentUseClothes = true;
        int shown = Model.getInstance().calculateElecPrice(visa, true, true, true);
        assertEquals(shown, detail(submitElectronic(visa, 1)).orderInfo.totalPrice);
    }

    @Test
    public void aSettledOrderCanBeRefundedButNotCancelled() throws IOException {
        // The share discount leaves nothing to pay for a plain electronic photo: paying settles it.
        int orderId = submitElectronic(goods(101), 1);
        assertEquals(0, call(api().orderPay(body("order_id", orderId, "pay_type", 1))).total_price);
        assertEquals(FINISHED, detail(orderId).orderInfo.adminOrderStatus);

        call(api().orderRefundRequest(body("order_id", orderId, "reason_category", "照片不满意", "reason_detail", "背景颜色和要求的不一样，想退款")));
        OrderInfo info = detail(orderId).orderInfo;
        assertEquals(REFUNDING, info.adminOrderStatus);
        assertEquals("照片不满意", info.orderRefundRecord.reasonCategory);
        RetException refused = refusal(api().orderCancel(body("order_id", orderId)));
        assertNotEquals(0, refused.ret);
        assertEquals("当前订单不能取消", refused.getMessage());
    }

    @Test
    public void anUnpaidOrderStaysUnpaidAndIsDeletedOnlyOnceCancelled() throws IOException {
        int orderId = submitElectronic(goods(101), 0);
        int count = call(api().getOrderCount()).orderCount;
        assertEquals(990, call(api().orderPay(body("order_id", orderId, "pay_type", 0))).total_price);
        assertEquals(UNPAID, detail(orderId).orderInfo.adminOrderStatus);
        assertEquals("当前订单不能删除", refusal(api().orderDelete(body("order_id", orderId))).getMessage());

        call(api().orderCancel(body("order_id", orderId)));
        assertEquals(CANCELLED, detail(orderId).orderInfo.adminOrderStatus);
        call(api().orderDelete(body("order_id", orderId)));
        assertEquals(count - 1, call(api().getOrderCount()).orderCount);
        assertEquals("订单不存在", refusal(api().getOrderDetail(body("order_id", orderId))).getMessage());
    }

    @Test
    public void anUploadIsServedBackByteForByte() throws IOException {
        byte[] photo = jpeg();
        File fetched = File.createTempFile("fetched", ".jpg");
        OkHttpManager2.downloadBlocking(upload(photo), fetched);
        assertArrayEquals(photo, Files.readAllBytes(fetched.toPath()));
    }

    static ApiService api() {
        return ApiClient.getInstance().getApiService();
    }

    static <T> T call(Observable<BaseResponse<T>> request) {
        return request.flatMap(new HandleRetFunction<T>()).blockingFirst();
    }

    private static <T> RetException refusal(Observable<BaseResponse<T>> request) {
        try {
            call(request);
        } catch (RuntimeException e) {
            return (RetException) e.getCause();
        }
        throw new AssertionError("the server allowed it");
    }

    private static RequestBody body(Object... pairs) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return ApiClient.buildRequestBody(map);
    }

    private static Goods goods(int goodsId) {
        return call(api().goodsQuery(body("goods_id", goodsId)));
    }

    private static GetOrderDetailBean detail(int orderId) {
        return call(api().getOrderDetail(body("order_id", orderId)));
    }

    private static int submitElectronic(Goods goods, int wxshare) throws IOException {
        Model.getInstance().addCurrentGoods(goods);
        String photo = upload(jpeg());
        return call(api().orderSubmit(ApiClient.buildRequestBody(
                Model.getInstance().buildSimpleOrderParams(wxshare, photo, photo)))).orderId;
    }

    /** Uploads as the app does: oss_upload_request, then YunPhotoUploadRequestProtocol's PUT. */
    private static String upload(byte[] data) throws IOException {
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), data);
        YunPhotoUploadRequest uploaded = UploadModel.getInstance().requestUpload(file.getPath(), "processed", "jpg");
        assertEquals(0, uploaded.retCode);
        assertTrue(uploaded.url.endsWith(".jpg"));
        return uploaded.url;
    }

    private static byte[] jpeg() throws IOException {
        BufferedImage img = new BufferedImage(40, 56, BufferedImage.TYPE_INT_RGB);
        img.getGraphics().fillOval(10, 8, 20, 26);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }
}
