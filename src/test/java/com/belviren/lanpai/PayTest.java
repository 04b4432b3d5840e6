/*
 * Drives the payment screens under Robolectric. A photo is written to the cache, the editor is
 * opened on it and the pay dialog is used. Each next screen is taken from the application's queue
 * of started activities and built by hand. Orders are read back from the Backend rule's server by
 * the DataManager uuid, so price and status checks use stored server state rather than what the
 * screens show. Screens built through open are destroyed after each test and sticky events are
 * cleared. WeChat answers go through the SDK's message channel, and the entry activity this starts
 * is then opened.
 */
package com.belviren.lanpai;

import static com.belviren.lanpai.OrderRulesTest.api;
import static com.belviren.lanpai.OrderRulesTest.call;
import static com.belviren.lanpai.Ui.find;
import static com.belviren.lanpai.Ui.shownDialog;
import static com.belviren.lanpai.Ui.waitFor;
import static com.belviren.lanpai.backend.BackendServer.FINISHED;
import static com.belviren.lanpai.backend.BackendServer.UNPAID;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.belviren.lanpai.bean.Model;
import com.belviren.lanpai.bean.UploadModel;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.bean.bean.OriginalCheck;
import com.belviren.lanpai.bean.dm.DataManager;
import com.belviren.lanpai.bean.event.PhotoUploadSuccessEvent;
import com.belviren.lanpai.http.base.OkHttpManager2;
import com.belviren.lanpai.merchants.CMBApiEntryActivity;
import com.belviren.lanpai.service.DownLoadPictureService;
import com.belviren.lanpai.ui.activity.main.MainActivity;
import com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoActivity;
import com.belviren.lanpai.ui.activity.orderdetail.OrderDetailActivity;
import com.belviren.lanpai.ui.activity.payresult.OrderPayResultActivity;
import com.belviren.lanpai.utils.FileUtils;
import com.belviren.lanpai.utils.SPUtil;
import com.belviren.lanpai.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Buying an electronic photo from the editor, paying for an order and the pay result
 * page, with the backend replacement holding the orders. Billing answers unpaid; a WeChat
 * payment is made here only by handing WeChat's answer to the app.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * As a JUnit rule it wraps each test; Backend.server(), used by order and status, reads the
     * orders this server keeps.
     */
    @Rule
    public final Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of the screens built by open, in opening order; closeScreens walks them so none
     * stays resumed into the next test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void loadPricesAsTheSplashDoes() {
        // Fetches the price list from the backend before each test and stores it in DataManager,
        // before any screen here is opened.
        DataManager.getInstance().savePrice(call(api().getPrice()));
    }

    @After
    public void closeScreens() {
        // Moves each screen through pause, then stop, then destroy, the order Android uses.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        // editCustomSizePhoto posts its upload event as sticky; clearing sticky events keeps that
        // event from reaching a screen in a later test.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void electronicPhotoIsUploadedOrderedAndLeftUnpaidByAlipay() throws Exception {
        // The editor works on this file, and its exact bytes are later compared with the photo the
        // server stored for the order.
        File photo = new File(FileUtils.getCacheDir2(), "temp.jpg");
        OptimizePhotoActivity editor = editCustomSizePhoto(photo);
        // The bottom bar opens the pay-method dialog. No package com.tencent.mm is installed in
        // this test, unlike the next one, and the 微信支付 option is expected to be hidden.
        editor.binding.bottomLayout.performClick();
        View dialog = shownDialog();
        assertFalse(find(dialog, "微信支付").isShown());
        find(dialog, "支付宝支付").performClick();
        find(dialog, "立即支付").performClick();

        // waitForScreen skips started activities until the order detail appears; here its action
        // extra is 3, against 4 on the WeChat path in the next test.
        Intent detail = waitForScreen(OrderDetailActivity.class);
        assertEquals(3, detail.getIntExtra("action", 0));
        JsonObject order = order(detail.getIntExtra("INTENT_ORDER_ID", 0));
        // The server's total_price must equal the total the editor's view model showed, so the
        // order is stored at the price the user saw.
        assertEquals(editor.viewModel.totalPrice.get(), order.getAsJsonObject("order_info").get("total_price").getAsInt());
        File uploaded = File.createTempFile("processed", ".jpg");
        // Downloads the processed image of the first order item into a temp file; equal bytes show
        // the editor uploaded the photo unchanged.
        OkHttpManager2.downloadBlocking(order.getAsJsonArray("item_info").get(0).getAsJsonObject()
                .getAsJsonObject("img_json_obj").get("processed").getAsString(), uploaded);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(uploaded.toPath()));

        // Opening the detail with its action extra starts the payment; the backend's billing
        // answers unpaid, so the test waits for the 支付失败 toast and then checks that 待支付 stays
        // shown.
        View page = open(detail).getWindow().getDecorView();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(find(page, "待支付").isShown());
        // status fetches the order again, so this checks the server's state after the failed
        // payment, not the copy read before it.
        assertEquals(UNPAID, status(order));
    }

    @Test
    public void weChatAndBankPaymentsNotMadeLeaveTheOrderUnpaid() throws Exception {
        // Registers a package named com.tencent.mm with a signature, so the app sees WeChat as
        // installed and the 微信支付 option can be tapped.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature("0123")};
        shadowOf(app.getPackageManager()).installPackage(weChat);
        editCustomSizePhoto(new File(FileUtils.getCacheDir2(), "temp.jpg")).binding.bottomLayout.performClick();
        View dialog = shownDialog();
        find(dialog, "微信支付").performClick();
        find(dialog, "立即支付").performClick();
        Intent detail = waitForScreen(OrderDetailActivity.class);
        assertEquals(4, detail.getIntExtra("action", 0));
        View page = open(detail).getWindow().getDecorView();
        JsonObject order = order(detail.getIntExtra("INTENT_ORDER_ID", 0));
        // Waits until the backend's app id is stored under WEIXIN_APP_ID before handing back
        // WeChat's answer, so the answer comes after the page has begun the WeChat payment.
        waitFor(() -> "local-wechat-appid".equals(SPUtil.getInstance().getString("WEIXIN_APP_ID", "")));
        // A cancel from WeChat should only show 支付已取消; the order is checked as unpaid further
        // down.
        answerAsWeChat(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());

        // The same detail page offers paying again. This time the bank option is chosen, and its
        // entry activity is opened and reports 支付失败.
        find(page, "立即支付").performClick();
        dialog = shownDialog();
        find(dialog, "招商银行一网通支付").performClick();
        find(dialog, "立即支付").performClick();
        open(waitForScreen(CMBApiEntryActivity.class));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(find(page, "待支付").isShown());
        // After a cancelled WeChat payment and a failed bank payment, the server still holds the
        // order as UNPAID.
        assertEquals(UNPAID, status(order));

        // An ERR_OK answer from WeChat alone makes the app start the pay result page with order
        // type 1; the server order is not checked after this.
        answerAsWeChat(BaseResp.ErrCode.ERR_OK);
        Intent result = waitForScreen(OrderPayResultActivity.class);
        assertEquals(1, result.getIntExtra("INTENT_ORDER_TYPE", 0));
    }

    @Test
    public void aSharedElectronicPhotoCostsNothingAndOpensItsResultPage() throws Exception {
        // Creates the order with submitElectronic for goods 101 and 1. Per the test's name this
        // order costs nothing, so paying with 支付宝支付 leads straight to the result page and the
        // server marks it FINISHED.
        int orderId = OrderRulesTest.submitElectronic(OrderRulesTest.goods(101), 1);
        View page = open(new Intent(app, OrderDetailActivity.class).putExtra("INTENT_ORDER_ID", orderId)).getWindow().getDecorView();
        // The detail page loads the order before showing the pay button, so the test waits for it
        // before clicking.
        waitFor(() -> find(page, "立即支付").isShown());
        find(page, "立即支付").performClick();
        View dialog = shownDialog();
        find(dialog, "支付宝支付").performClick();
        find(dialog, "立即支付").performClick();
        Intent result = waitForScreen(OrderPayResultActivity.class);
        assertEquals(FINISHED, status(order(orderId)));

        View resultPage = open(result).getWindow().getDecorView();
        assertTrue(find(resultPage, "电子照已生成，可保存到相册或发送到邮箱").isShown());
        // Opening the result page starts DownLoadPictureService for this order id;
        // getNextStartedService takes that start off the application's queue.
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownLoadPictureService.class.getName(), download.getComponent().getClassName());
        assertEquals(orderId, download.getIntExtra("SERVICE_ORDER_ID", 0));
        // 查看订单 must open the detail for the same order id, and 完成 must lead to MainActivity.
        find(resultPage, "查看订单").performClick();
        assertEquals(orderId, waitForScreen(OrderDetailActivity.class).getIntExtra("INTENT_ORDER_ID", 0));
        find(resultPage, "完成").performClick();
        waitForScreen(MainActivity.class);
    }

    @Test
    public void aPaperResultPageThanksAndDownloadsNothing() throws Exception {
        // The result page is started from a bare activity, for an order made by submitElectronic
        // with 0 as its second argument.
        OrderPayResultActivity.startPaperResultPage(Robolectric.setupActivity(Activity.class), OrderRulesTest.submitElectronic(OrderRulesTest.goods(101), 0));
        View page = open(waitForScreen(OrderPayResultActivity.class)).getWindow().getDecorView();
        assertTrue(find(page, "感谢您的支持，我们会尽快冲印并寄出照片").isShown());
        assertFalse(find(page, "下载照片").isShown());
        // A null here means the paper result page started no service, so nothing is downloaded.
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    /** WeChat's answer to a payment, handed to the app through the WeChat SDK's own channel. */
    private void answerAsWeChat(int errCode) throws Exception {
        // Builds a PayResp with the given code and writes it into the bundle through the SDK's own
        // toBundle. It is addressed to this app's WXPayEntryActivity and sent; the entry activity
        // this starts is then built so it handles the response.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // Messages sent through this channel carry this token entry alongside the response fields.
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app, args);
        open(waitForScreen(WXPayEntryActivity.class));
    }

    private OptimizePhotoActivity editCustomSizePhoto(File photo) throws Exception {
        // A 60 x 80 solid-colour bitmap is saved as a JPEG at quality 90; the same bitmap is also
        // handed to Model as the original and preview.
        Bitmap bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // As the photo check leaves it: the original uploaded, checked and shown; the goods are the
        // custom size the category page makes.
        PhotoUploadSuccessEvent original = new PhotoUploadSuccessEvent();
        // requestUpload stores the file on the backend as "original". The sticky event carries
        // that upload to the editor even though the editor opens after the event is posted.
        original.yunPhotoUploadRequest = UploadModel.getInstance().requestUpload(photo.getPath(), "original", "jpg");
        EventBus.getDefault().postSticky(original);
        Goods custom = OrderRulesTest.goods(900);
        custom.goodsName = "自定义证件照";
        Model.getInstance().addCurrentGoods(custom);
        Model.getInstance().setOriginalPhoto(bitmap, new OriginalCheck());
        Model.getInstance().setPreviewBitmap(bitmap);
        // The editor is opened only after the event, goods and bitmaps are in place, so it finds
        // them when it is created.
        return (OptimizePhotoActivity) open(new Intent(app, OptimizePhotoActivity.class));
    }

    /**
     * Loads the activity class named in the intent's component by reflection and runs it through
     * setup to a resumed, visible state. Its controller is kept for teardown, so the intent must
     * name a component.
     */
    private Activity open(Intent intent) throws ClassNotFoundException {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /**
     * Each poll takes the next started activity off the application's queue, so activities started
     * before the wanted one are dropped. The one-element array carries the match out of the
     * lambda.
     */
    private Intent waitForScreen(Class<?> screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(screen.getName()));
        return next[0];
    }

    /**
     * Scans the server's orders for this device's uuid and throws AssertionError when the id is
     * absent, so a missing order fails with its id in the message.
     */
    private static JsonObject order(int orderId) {
        for (JsonObject order : Backend.server().orders(DataManager.getInstance().getUuid())) {
            if (order.getAsJsonObject("order_info").get("order_id").getAsInt() == orderId) {
                return order;
            }
        }
        throw new AssertionError("no order " + orderId);
    }

    /**
     * Looks the order up again by its id instead of reading the passed object, so the result is
     * the status the server holds now.
     */
    private static int status(JsonObject order) {
        return order(order.getAsJsonObject("order_info").get("order_id").getAsInt())
                .getAsJsonObject("order_info").get("admin_order_status").getAsInt();
    }
}
