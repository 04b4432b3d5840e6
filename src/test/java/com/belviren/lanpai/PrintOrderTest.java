/*
 * Drives the print-order flow under Robolectric with the Backend rule serving the API. Each test
 * first leaves Model, UploadModel and sticky EventBus events as the photo editor would. It then
 * opens ConfirmOrderActivity through a context that only records the intent, clicks through the
 * screens, and checks both the shown text and the orders stored by Backend.server(). The @Before
 * step loads price, goods, notice and config as the splash does, and @After drops sticky events
 * between tests. Totals show as yuan without trailing zeros but are stored in cents, so "¥49.9" is
 * 4990.
 */
package com.belviren.lanpai;

import static com.belviren.lanpai.OrderRulesTest.api;
import static com.belviren.lanpai.OrderRulesTest.body;
import static com.belviren.lanpai.OrderRulesTest.call;
import static com.belviren.lanpai.Ui.find;
import static com.belviren.lanpai.backend.BackendServer.CLOSED;
import static com.belviren.lanpai.Ui.idle;
import static com.belviren.lanpai.Ui.shownDialog;
import static com.belviren.lanpai.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belviren.lanpai.bean.Model;
import com.belviren.lanpai.bean.UploadModel;
import com.belviren.lanpai.bean.address.AddressModel;
import com.belviren.lanpai.bean.address.AddressUpdateManager;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.bean.dm.DataManager;
import com.belviren.lanpai.bean.event.PhotoUploadSuccessEvent;
import com.belviren.lanpai.ui.activity.addr.AddAddrActivity;
import com.belviren.lanpai.ui.activity.confirmOrder.ConfirmOrderActivity;
import com.belviren.lanpai.ui.activity.main.MainActivity;
import com.belviren.lanpai.ui.activity.morePhotoSize.MorePhotoSizeActivity;
import com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoViewModel;
import com.belviren.lanpai.ui.dialog.MergeOrderDialog;
import com.belviren.lanpai.ui.view.EditFloatView;
import com.belviren.lanpai.ui.view.ItemBgSelectedSwitch;
import com.belviren.lanpai.ui.view.ItemOrderAddrView;
import com.belviren.lanpai.utils.SPUtil;

import com.google.gson.JsonObject;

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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;


/** Print order, address, more sizes and merge, from the editor's "print" on. */
@RunWith(RobolectricTestRunner.class)
public class PrintOrderTest {

    /**
     * Backend.server() reads the orders each test submits through this rule, keyed by the device
     * uuid from DataManager.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Used to read string resources for expected toasts and to see activities started on the
     * application rather than on a page.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Fetches price, goods and system config with synchronous call(api()...) and stores them where
     * the screens read them, before any page is opened.
     */
    @Before
    public void loadAsTheSplashDoes() {
        DataManager data = DataManager.getInstance();
        data.savePrice(call(api().getPrice()));
        Model.getInstance().setGoodsBean(call(api().getGoods()));
        // Reads the goods bean set on the line above, so these two steps must stay in this order.
        data.saveNotice(Model.getInstance().getGoodsBean());
        data.saveSysConfig(call(api().sysConfigGet()));
        // A new process: no sizes left from an earlier test's order.
        Model.getInstance().setMoreGoodsList(null);
    }

    @After
    public void forgetStickyEvents() {
        // Sticky events outlive a test in the default bus; edited() posts the upload event and the
        // address stickily, and without this a later print(false) could still find a previous
        // test's address.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void printOrderRefusesWithoutAddressAndSubmitsTheTotalItShows() throws Exception {
        // Without an address, paying is refused with a toast and the empty address row stays on
        // screen.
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
        // Runs twice, for copies 2 and 3, taking the count from 1 to 3; idle() lets the total
        // refresh after each tap.
        for (int copy = 2; copy <= 3; copy++) {
            screen.findViewById(R.id.photo_count_add).performClick();
            idle();
        }
        assertTrue(find(screen, "¥29.9").isShown());
        page.findViewById(R.id.urgent_express).performClick();
        // 19.90 + two more copies at 5.00 + urgent express 20.00
        assertTrue(find(screen, "¥49.9").isShown());
        find(screen, "立即支付").performClick();
        // The payment dialog only appears after the order is submitted, so the test polls for it
        // instead of asserting at once.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(find(shownDialog(), "选择支付方式").isShown());
        // The assertions in this class read index 0 as the most recently submitted order of this
        // uuid.
        JsonObject order = Backend.server().orders(DataManager.getInstance().getUuid()).get(0);
        // 4990 cents is the ¥49.9 shown above.
        assertEquals(4990, order.getAsJsonObject("order_info").get("total_price").getAsInt());
        assertEquals(3, order.getAsJsonArray("item_info").get(0).getAsJsonObject().get("item_cnt").getAsInt());
    }

    @Test
    public void addressFormRefusesBadInputAndTheSavedAddressShowsOnTheConfirmPage() throws Exception {
        ConfirmOrderActivity page = print(false);
        find(page.getWindow().getDecorView(), "收货地址").performClick();
        // The row only records the form's intent under Robolectric, so it is taken from the page's
        // shadow and built into a live activity.
        AddAddrActivity form = Robolectric.buildActivity(AddAddrActivity.class, shadowOf(page).getNextStartedActivity()).setup().visible().get();
        View screen = form.getWindow().getDecorView();
        field(screen, "手机号码").setText("13700000000");
        field(screen, "详细地址").setText("文三路8号");
        // The first EditFloatView in tree order opens the region picker dialog.
        views(screen, EditFloatView.class).get(0).performClick();
        idle();
        // The address data is the server's: its newest province is not in the bundled file.
        NumberPicker provinces = views(shownDialog(), NumberPicker.class).get(0);
        // Each DOWN/UP pair moves the picker one entry; computeScroll settles the scroll so the
        // next press starts from the new value, and three presses go from the first entry to the
        // fourth.
        for (int i = 0; i < 3; i++) {
            provinces.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
            provinces.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
            idle();
            provinces.computeScroll();
        }
        find(shownDialog(), "确定").performClick();
        assertTrue(find(screen, "浙江省杭州市西湖区").isShown());
        // Saving with no consignee is refused with content_error.
        find(screen, "保存").performClick();
        assertEquals(app.getString(R.string.content_error), ShadowToast.getTextOfLatestToast());
        field(screen, "收货人").setText("王五");
        // A seven-digit phone number is refused the same way; the eleven-digit one below is
        // accepted.
        field(screen, "手机号码").setText("1370000");
        find(screen, "保存").performClick();
        assertEquals(app.getString(R.string.content_error), ShadowToast.getTextOfLatestToast());
        field(screen, "手机号码").setText("13700000000");
        find(screen, "保存").performClick();
        // The form finishes only after a successful save, so wait for that before checking the
        // page.
        waitFor(form::isFinishing);

        assertTrue(find(page.getWindow().getDecorView(), "浙江省杭州市西湖区文三路8号").isShown());
        // A fresh getAddr shows the server stored the picked district's county code, not just its
        // text.
        assertEquals("330106", call(api().getAddr()).get(0).countyCode);
        // The row opens the form again with the address filled in.
        views(page.getWindow().getDecorView(), ItemOrderAddrView.class).get(0).performClick();
        View again = Robolectric.buildActivity(AddAddrActivity.class, shadowOf(page).getNextStartedActivity()).setup().visible().get().getWindow().getDecorView();
        assertEquals("王五", field(again, "收货人").getText().toString());
        // Confirming without moving the picker keeps the saved region, which shows the picker
        // opens at the stored value.
        views(again, EditFloatView.class).get(0).performClick();
        idle();
        find(shownDialog(), "确定").performClick();
        assertTrue(find(again, "浙江省杭州市西湖区").isShown());
    }

    @Test
    public void moreSizesComeBackToTheConfirmPageAndTheTotalFollows() throws Exception {
        ConfirmOrderActivity page = print(true);
        View screen = page.getWindow().getDecorView();
        find(screen, "+ 添加更多尺寸").performClick();
        MorePhotoSizeActivity more = Robolectric.buildActivity(MorePhotoSizeActivity.class, shadowOf(page).getNextStartedActivity()).setup().visible().get();
        View sizes = more.getWindow().getDecorView();
        // The sizes arrive after the activity starts, so wait until a row with this label exists.
        waitFor(() -> views(sizes, TextView.class).stream().anyMatch(t -> "二寸".contentEquals(t.getText())));
        plus(sizes, "二寸");
        // The row's background switch opens a colour dialog; the pick shows later on the confirm
        // page and in the order's bg_color.
        views(row(sizes, "二寸"), ItemBgSelectedSwitch.class).get(0).performClick();
        find(shownDialog(), "红底").performClick();
        // Changes tab, so the idle() after it lets the certificate rows be built before they are
        // tapped.
        find(sizes, "各类证件").performClick();
        idle();
        plus(sizes, "身份证");
        plus(sizes, "身份证");
        plus(sizes, "驾驶证");   // taken away again below: it counts for nothing
        row(sizes, "驾驶证").findViewById(R.id.photo_count_subtract).performClick();
        idle();
        // 19.90 + 22.90 + one more copy at 5.00
        assertTrue(find(sizes, "¥47.8").isShown());   // beside the label "合计："
        find(sizes, "各国签证").performClick();
        // The third ListView in depth-first tree order is taken as the visa list.
        ListView visas = views(sizes, ListView.class).get(2);
        // Scrolls to the last row so any footer at the end of the list is laid out for the check
        // below.
        visas.setSelection(visas.getCount() - 1);
        idle();
        assertFalse(find(visas, "正在加载...").isShown());   // shorter than a page: nothing loads
        find(sizes, "确定").performClick();
        // The confirm button closes the sizes activity at once; the page then shows the chosen
        // sizes in more_size_container.
        assertTrue(more.isFinishing());

        waitFor(() -> page.findViewById(R.id.more_size_container).isShown());
        idle();
        assertTrue(find(screen, "二寸").isShown());
        assertTrue(find(screen, "红底").isShown());
        ListView list = page.findViewById(R.id.more_size_container);
        // A ListView only builds views for visible rows, so scrolling to row 1 is needed before
        // its label can be found in the tree.
        list.setSelection(1);
        idle();
        assertTrue(find(screen, "身份证").isShown());
        // 19.90 for the photo, 47.80 for the sizes, 10.00 express
        assertTrue(find(screen, "¥77.7").isShown());
        // Deleting row 1 drops 22.90 + 5.00 = 27.90, taking ¥77.7 down to the ¥49.8 waited for
        // next.
        swipeAndDelete(list, 1);
        // The total changes after the delete settles, so it is polled rather than asserted.
        waitFor(() -> views(screen, TextView.class).stream().anyMatch(t -> "¥49.8".contentEquals(t.getText())));
        find(screen, "立即支付").performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        com.google.gson.JsonArray items = Backend.server().orders(DataManager.getInstance().getUuid()).get(0).getAsJsonArray("item_info");
        // Two items remain: the photo at index 0 and the two-inch size at index 1, which carries
        // the chosen background.
        assertEquals(2, items.size());
        assertEquals(2, items.get(1).getAsJsonObject().get("bg_color").getAsInt());
    }

    @Test
    public void otherUnpaidOrdersToTheSameAddressMergeIntoOneThatGoesOnToPay() throws Exception {
        // "Merge pay" on a first order files it unpaid and sends the user to take another photo.
        ConfirmOrderActivity first = print(true);
        // A second copy makes this order 19.90 + 5.00 = 24.90 before express.
        first.findViewById(R.id.photo_count_add).performClick();
        find(first.getWindow().getDecorView(), "合并支付").performClick();
        // Choosing to take another photo submits the order unpaid and starts MainActivity on the
        // application, so the start is read from the application's shadow.
        find(shownDialog(), "再拍一张").performClick();
        Intent[] home = new Intent[1];
        // Lambdas may only capture effectively final locals, so the intent is passed out through a
        // one-element array.
        waitFor(() -> (home[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), home[0].getComponent().getClassName());
        // The unpaid order's id is kept to match the merge dialog's order line.
        int sameAddressOrderId = Backend.server().orders(DataManager.getInstance().getUuid()).get(0).getAsJsonObject("order_info").get("order_id").getAsInt();

        // The next photo's print: the latest address posted is still the same one.
        ConfirmOrderActivity page = print(false);
        find(page.getWindow().getDecorView(), "立即支付").performClick();
        // With another unpaid order to the same address, paying opens MergeOrderDialog instead of
        // the payment choice.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MergeOrderDialog);
        View dialog = shownDialog();
        assertTrue(find(dialog, app.getString(R.string.order_num, sameAddressOrderId)).isShown());
        assertTrue(find(dialog, "¥34.9").isShown());  // 19.90 + 5.00 for a second copy + 10.00 express
        // The other order comes ticked; merging the current order alone is refused.
        CheckBox other = views(dialog, CheckBox.class).get(0);
        other.performClick();
        find(dialog, "合并支付").performClick();
        idle();
        assertEquals("请勾选需要合并发货的订单", ShadowToast.getTextOfLatestToast());
        other.performClick();
        find(dialog, "合并支付").performClick();
        // Any newer dialog that is not the merge dialog is the payment choice checked next.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof MergeOrderDialog));
        assertTrue(find(shownDialog(), "选择支付方式").isShown());

        List<JsonObject> orders = Backend.server().orders(DataManager.getInstance().getUuid());
        // 24.90 and 19.90 for the photos, one express fee of 10.00
        assertEquals(5480, orders.get(0).getAsJsonObject("order_info").get("total_price").getAsInt());
        // Both source orders at indexes 1 and 2 are closed once the merged order at index 0
        // exists.
        assertEquals(CLOSED, orders.get(1).getAsJsonObject("order_info").get("admin_order_status").getAsInt());
        assertEquals(CLOSED, orders.get(2).getAsJsonObject("order_info").get("admin_order_status").getAsInt());
    }

    @Test
    public void anElectronicPhotoIsPrintedFromItsStoredImagesWithMoreSizes() throws Exception {
        Model.getInstance().addCurrentGoods(call(api().goodsQuery(body("goods_id", 101))));
        // The processed image is uploaded first and its url passed twice to startWithImages; the
        // order must carry that url under img_json_obj.processed.
        String stored = UploadModel.getInstance().requestUpload(photo().getPath(), "processed", "jpg").url;
        edited(true);
        ConfirmOrderActivity page = open(c -> ConfirmOrderActivity.startWithImages(c, 0, stored, stored));
        View screen = page.getWindow().getDecorView();
        find(screen, "+ 添加更多尺寸").performClick();
        // The intent is recorded after the click settles, so peek until it exists before building
        // the sizes activity.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        View sizes = Robolectric.buildActivity(MorePhotoSizeActivity.class, shadowOf(page).getNextStartedActivity()).setup().visible().get().getWindow().getDecorView();
        waitFor(() -> views(sizes, TextView.class).stream().anyMatch(t -> "二寸".contentEquals(t.getText())));
        plus(sizes, "二寸");
        find(sizes, "确定").performClick();
        waitFor(() -> page.findViewById(R.id.more_size_container).isShown());
        find(screen, "立即支付").performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        com.google.gson.JsonArray items = Backend.server().orders(DataManager.getInstance().getUuid()).get(0).getAsJsonArray("item_info");
        assertEquals(stored, items.get(0).getAsJsonObject().getAsJsonObject("img_json_obj").get("processed").getAsString());
        assertEquals("二寸", items.get(1).getAsJsonObject().get("goods_name").getAsString());
    }

    @Test
    public void addressDataIsTheConfiguredZipUnzippedAndKeptByVersion() throws Exception {
        // Reads the configured zip url; file_key equal to it marks that zip as downloaded and
        // unpacked.
        String url = SPUtil.getInstance().getString("addr_zip_url", "");
        waitFor(() -> url.equals(SPUtil.getInstance().getString("file_key", "")));
        assertEquals(Arrays.asList("北京市", "上海市", "广东省", "浙江省"), Arrays.asList(AddressModel.getInstance().provinceNames));
        // The kept version is read from the unzipped file, not fetched again.
        File region = AddressUpdateManager.getInstance().getRegionFile();
        // The written JSON maps "86" to one province and lists its code under "86_code", the shape
        // the loader reads province names from.
        Files.write(region.toPath(), "{\"86\":{\"330000\":\"浙江省\"},\"86_code\":[\"330000\"]}".getBytes(StandardCharsets.UTF_8));
        AddressUpdateManager.getInstance().updateAddressData(url);
        // Only the one written province appears, so updateAddressData with the same url reloaded
        // the local file.
        assertEquals(Arrays.asList("浙江省"), Arrays.asList(AddressModel.getInstance().provinceNames));
    }

    @Test
    public void aMergedOrderCostsItsItemsWithTheirOwnExtrasAndOneExpressFee() {
        int addrId = call(api().addAddr(body("consignee_name", "赵六", "consignee_telephone", "13600000000",
                "province_code", "110000", "city_code", "110100", "county_code", "110105", "addr_detail", "建国路1号"))).addrId;
        // The first order has two single-copy items, only the first with beautify; the second has
        // one item of three copies.
        int first = submit(addrId, printItem(101, 1, 1), printItem(102, 1, 0));
        int second = submit(addrId, printItem(201, 3, 0));
        int merged = call(api().mergeOrders(body("order_array", new ArrayList<>(Arrays.asList(first, second))))).orderId;
        // 19.90 + beauty 3.00 for the first photo only, 19.90, 22.90 + two more copies at 5.00, express 10.00
        assertEquals(8570, call(api().getOrderDetail(body("order_id", merged))).orderInfo.totalPrice);
    }

    /**
     * Submits one order with share and urgent service off and returns the id the server gives it.
     */
    private static int submit(int addrId, HashMap<?, ?>... items) {
        return call(api().orderSubmit(body("wxshare", 0, "addr_id", addrId, "urgent_service", 0, "item_array", new ArrayList<>(Arrays.asList(items))))).orderId;
    }

    /**
     * Builds one item map for orderSubmit; item_type is always 1 here and beauty is passed as an
     * int flag.
     */
    private static HashMap<String, Object> printItem(int goodsId, int copies, int beauty) {
        HashMap<String, Object> item = new HashMap<>();
        item.put("goods_id", goodsId);
        item.put("item_type", 1);
        item.put("item_cnt", copies);
        item.put("use_beautify", beauty);
        return item;
    }

    /** The row of the goods with this name. */
    private static View row(View screen, String name) {
        // findViewById also searches descendants, so the first ancestor holding an add button is
        // the row; the label must sit inside such a row.
        View row = find(screen, name);
        while (row.findViewById(R.id.photo_count_add) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static void plus(View screen, String name) throws InterruptedException {
        // idle() after the tap lets the row count and the total redraw before the next check.
        row(screen, name).findViewById(R.id.photo_count_add).performClick();
        idle();
    }

    /** Slides the list's row to the left and taps the menu it shows. */
    private static void swipeAndDelete(ListView list, int position) throws InterruptedException {
        // getChildAt counts only laid-out rows, so the adapter position is offset by the first
        // visible position.
        ViewGroup row = (ViewGroup) list.getChildAt(position - list.getFirstVisiblePosition());
        float y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // The gesture runs from 10 px inside the right edge to 10 px from the left over 150 ms at
        // the row's vertical middle, a leftward swipe.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, list.getWidth() - 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, list.getWidth() / 2f, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, y, 0));
        // Child 1 of the swiped row is the menu it reveals.
        row.getChildAt(1).performClick();
        idle();
    }

    private static EditText field(View root, String hint) {
        for (EditText edit : views(root, EditText.class)) {
            // String.valueOf turns a missing hint into "null", so a field without a hint never
            // matches a real hint.
            if (hint.equals(String.valueOf(edit.getHint()))) return edit;
        }
        // Fails the test with the hint named when no field in the tree has it.
        throw new AssertionError("no field " + hint);
    }

    private static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Walks depth first with the parent before its children, so get(0) is the first match in
        // that order and the root itself can match.
        if (type.isInstance(view)) found.add(type.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    /** The editor's "print": what it leaves, then the confirm page. */
    private ConfirmOrderActivity print(boolean withAddress) throws Exception {
        edited(withAddress);
        return open(c -> ConfirmOrderActivity.start(c, 0));
    }

    /** A processed photo in Model and, with an address, the latest one posted, as the editor leaves them. */
    private void edited(boolean withAddress) throws Exception {
        Goods goods = call(api().goodsQuery(body("goods_id", 101)));
        Model.getInstance().addCurrentGoods(goods);
        File photo = photo();
        Model.getInstance().setPreviewPath(photo.getPath());
        PhotoUploadSuccessEvent uploaded = new PhotoUploadSuccessEvent();
        uploaded.yunPhotoUploadRequest = UploadModel.getInstance().requestUpload(photo.getPath(), "original", "jpg");
        EventBus.getDefault().postSticky(uploaded);
        Model.getInstance().setEditState(new OptimizePhotoViewModel.PictureBundle(android.graphics.BitmapFactory.decodeFile(photo.getPath()),
                photo.getPath(), call(api().faceppImgCheck(body("original", uploaded.yunPhotoUploadRequest.url)))), null);
        if (withAddress) {
            call(api().addAddr(body("consignee_name", "李四", "consignee_telephone", "13900000000",
                    "province_code", "440000", "city_code", "440300", "county_code", "440305", "addr_detail", "科技园1号")));
            // The first address from getAddr is posted stickily for the confirm page to read.
            EventBus.getDefault().postSticky(call(api().getAddr()).get(0));
        }
    }

    /** The confirm page that a start helper opens from a screen. */
    private ConfirmOrderActivity open(java.util.function.Consumer<android.content.Context> start) throws InterruptedException {
        Intent[] sent = new Intent[1];
        start.accept(new android.content.ContextWrapper(app) {
            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        });
        ConfirmOrderActivity page = Robolectric.buildActivity(ConfirmOrderActivity.class, sent[0]).setup().visible().get();
        idle();
        return page;
    }

    private static File photo() throws IOException {
        // A 50 by 70 RGB image with one filled oval, written as a temporary JPEG file.
        BufferedImage img = new BufferedImage(50, 70, BufferedImage.TYPE_INT_RGB);
        img.getGraphics().fillOval(12, 10, 26, 32);
        File file = File.createTempFile("processed", ".jpg");
        ImageIO.write(img, "jpg", file);
        return file;
    }
}
