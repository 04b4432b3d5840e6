package com.belviren.lanpai;

import static com.belviren.lanpai.Ui.find;
import static com.belviren.lanpai.Ui.idle;
import static com.belviren.lanpai.Ui.shownDialog;
import static com.belviren.lanpai.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.belviren.lanpai.bean.Model;
import com.belviren.lanpai.bean.UploadModel;
import com.belviren.lanpai.bean.bean.BaseResponse;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.bean.dm.DataManager;
import com.belviren.lanpai.bean.event.PhotoUploadSuccessEvent;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.http.base.ApiService;
import com.belviren.lanpai.http.base.HandleRetFunction;
import com.belviren.lanpai.ui.activity.addr.AddAddrActivity;
import com.belviren.lanpai.ui.activity.confirmOrder.ConfirmOrderActivity;
import com.belviren.lanpai.ui.view.EditFloatView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;

import io.reactivex.Observable;

/** Print order (J14), address (J15, J39), more sizes (J16) and merge (J18), from the editor's "print" on. */
@RunWith(RobolectricTestRunner.class)
public class PrintOrderTest {

    @Rule
    public final Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loadAsTheSplashDoes() {
        DataManager data = DataManager.getInstance();
        data.savePrice(call(api().getPrice()));
        Model.getInstance().setGoodsBean(call(api().getGoods()));
        data.saveNotice(Model.getInstance().getGoodsBean());
        data.saveSysConfig(call(api().sysConfigGet()));
    }

    @After
    public void forgetStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void printOrderRefusesWithoutAddressAndSubmitsTheTotalItShows() throws Exception {
        ConfirmOrderActivity page = print(false);
        View screen = page.getWindow().getDecorView();
        find(screen, "立即支付").performClick();
        assertEquals(app.getString(R.string.please_add_addr), ShadowToast.getTextOfLatestToast());
        assertTrue(find(screen, "收货地址").isShown());

        page = print(true);
        screen = page.getWindow().getDecorView();
        assertTrue(find(screen, "李四").isShown());
        assertTrue(find(screen, "广东省深圳市南山区科技园1号").isShown());
        assertTrue(find(screen, "纸质照片将在付款后3个工作日内寄出").isShown());
        for (int copy = 2; copy <= 3; copy++) {
            screen.findViewById(R.id.photo_count_add).performClick();
            idle();
        }
        assertTrue(find(screen, "¥29.9").isShown());
        page.findViewById(R.id.urgent_express).performClick();
        // 19.90 + two more copies at 5.00 + urgent express 20.00
        assertTrue(find(screen, "¥49.9").isShown());
        find(screen, "立即支付").performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(find(shownDialog(), "选择支付方式").isShown());
        com.google.gson.JsonObject order = Backend.server().orders(DataManager.getInstance().getUuid()).get(0);
        assertEquals(4990, order.getAsJsonObject("order_info").get("total_price").getAsInt());
        assertEquals(3, order.getAsJsonArray("item_info").get(0).getAsJsonObject().get("item_cnt").getAsInt());
    }

    @Test
    public void addressFormRefusesBadInputAndTheSavedAddressShowsOnTheConfirmPage() throws Exception {
        ConfirmOrderActivity page = print(false);
        find(page.getWindow().getDecorView(), "收货地址").performClick();
        AddAddrActivity form = Robolectric.buildActivity(AddAddrActivity.class, shadowOf(page).getNextStartedActivity()).setup().visible().get();
        View screen = form.getWindow().getDecorView();
        field(screen, "手机号码").setText("13700000000");
        field(screen, "详细地址").setText("文三路8号");
        views(screen, EditFloatView.class).get(0).performClick();
        idle();
        // The address data is the server's (J39): its newest province is not in the bundled file.
        NumberPicker provinces = views(shownDialog(), NumberPicker.class).get(0);
        for (int i = 0; i < 3; i++) {
            provinces.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
            provinces.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
            idle();
            provinces.computeScroll();
        }
        find(shownDialog(), "确定").performClick();
        assertTrue(find(screen, "浙江省杭州市西湖区").isShown());
        find(screen, "保存").performClick();
        assertEquals(app.getString(R.string.content_error), ShadowToast.getTextOfLatestToast());
        field(screen, "收货人").setText("王五");
        field(screen, "手机号码").setText("1370000");
        find(screen, "保存").performClick();
        assertEquals(app.getString(R.string.content_error), ShadowToast.getTextOfLatestToast());
        field(screen, "手机号码").setText("13700000000");
        find(screen, "保存").performClick();
        waitFor(form::isFinishing);

        assertTrue(find(page.getWindow().getDecorView(), "浙江省杭州市西湖区文三路8号").isShown());
        assertEquals("330106", call(api().getAddr()).get(0).countyCode);
    }

    private static EditText field(View root, String hint) {
        for (EditText edit : views(root, EditText.class)) {
            if (hint.equals(String.valueOf(edit.getHint()))) return edit;
        }
        throw new AssertionError("no field " + hint);
    }

    private static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) found.add(type.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    /** The editor's "print": a processed photo in Model, the latest address posted, then the confirm page. */
    private ConfirmOrderActivity print(boolean withAddress) throws Exception {
        Goods goods = call(api().goodsQuery(body("goods_id", 101)));
        Model.getInstance().addCurrentGoods(goods);
        File photo = photo();
        Model.getInstance().setPreviewPath(photo.getPath());
        PhotoUploadSuccessEvent uploaded = new PhotoUploadSuccessEvent();
        uploaded.yunPhotoUploadRequest = UploadModel.getInstance().requestUpload(photo.getPath(), "original", "jpg");
        EventBus.getDefault().postSticky(uploaded);
        if (withAddress) {
            call(api().addAddr(body("consignee_name", "李四", "consignee_telephone", "13900000000",
                    "province_code", "440000", "city_code", "440300", "county_code", "440305", "addr_detail", "科技园1号")));
            EventBus.getDefault().postSticky(call(api().getAddr()).get(0));
        }
        ConfirmOrderActivity page = Robolectric.buildActivity(ConfirmOrderActivity.class, started(c -> ConfirmOrderActivity.start(c, 0))).setup().visible().get();
        idle();
        return page;
    }

    /** The intent that a start helper sends from a screen. */
    private Intent started(java.util.function.Consumer<android.content.Context> start) {
        Intent[] sent = new Intent[1];
        start.accept(new android.content.ContextWrapper(app) {
            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        });
        return sent[0];
    }

    static void dump(View v) {
        if (v instanceof android.widget.TextView) System.out.println("TXT " + v.isShown() + " " + ((android.widget.TextView) v).getText());
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i));
    }

    private static File photo() throws IOException {
        BufferedImage img = new BufferedImage(50, 70, BufferedImage.TYPE_INT_RGB);
        img.getGraphics().fillOval(12, 10, 26, 32);
        File file = File.createTempFile("processed", ".jpg");
        ImageIO.write(img, "jpg", file);
        return file;
    }

    private static ApiService api() {
        return ApiClient.getInstance().getApiService();
    }

    private static <T> T call(Observable<BaseResponse<T>> request) {
        return request.flatMap(new HandleRetFunction<T>()).blockingFirst();
    }

    private static okhttp3.RequestBody body(Object... pairs) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return ApiClient.buildRequestBody(map);
    }
}
