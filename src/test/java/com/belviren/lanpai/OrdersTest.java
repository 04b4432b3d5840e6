/*
 * Drives the order screens as a user would, with Robolectric activities talking to the replacement
 * backend. Before each test a new device uuid makes the server see a fresh user, and the splash
 * data and one uploaded photo are loaded. order() places an order through the real endpoints, then
 * edits the server's stored JSON to put it in the wanted state. openList and openDetail start
 * screens the way the Mine tab and a row tap do, and opened() builds whatever activity the last
 * recorded intent asked for. The list field holds the latest opened list, so later steps can check
 * that it shows the changes made from the detail.
 */
package com.belviren.lanpai;

import static com.belviren.lanpai.OrderRulesTest.api;
import static com.belviren.lanpai.OrderRulesTest.body;
import static com.belviren.lanpai.OrderRulesTest.call;
import static com.belviren.lanpai.OrderRulesTest.goods;
import static com.belviren.lanpai.OrderRulesTest.jpeg;
import static com.belviren.lanpai.OrderRulesTest.upload;
import static com.belviren.lanpai.Ui.find;
import static com.belviren.lanpai.Ui.idle;
import static com.belviren.lanpai.Ui.shownDialog;
import static com.belviren.lanpai.Ui.waitFor;
import static com.belviren.lanpai.backend.BackendServer.CANCELLED;
import static com.belviren.lanpai.backend.BackendServer.CLOSED;
import static com.belviren.lanpai.backend.BackendServer.FINISHED;
import static com.belviren.lanpai.backend.BackendServer.REFUNDING;
import static com.belviren.lanpai.backend.BackendServer.SENT;
import static com.belviren.lanpai.backend.BackendServer.TO_SEND;
import static com.belviren.lanpai.backend.BackendServer.UNPAID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belviren.lanpai.bean.Model;
import com.belviren.lanpai.bean.dm.DataManager;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.service.DownLoadPictureService;
import com.belviren.lanpai.ui.activity.adjustPicture.AdjustPictureActivity;
import com.belviren.lanpai.ui.activity.confirmOrder.ConfirmOrderActivity;
import com.belviren.lanpai.ui.activity.express.ExpressQueryActivity;
import com.belviren.lanpai.ui.activity.main.MainActivity;
import com.belviren.lanpai.ui.activity.orderPerPhotoPreview.OrderPerPhotoPreviewActivity;
import com.belviren.lanpai.ui.activity.orderdetail.OrderDetailActivity;
import com.belviren.lanpai.ui.activity.orderlist.OrderListActivity;
import com.belviren.lanpai.ui.activity.refundViewModel.RefundActivity;
import com.belviren.lanpai.utils.SPUtil;
import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Managing orders from the Mine tab's order list and an order's detail. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * The shadow of this application records the activities and services that screens start.
     * opened() and the intent assertions take those records from it one at a time.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private String photo;
    /**
     * Set by each openList call. openDetail goes through openList, so after a detail is opened
     * this is the list it was opened from.
     */
    private Activity list;

    /** A new user each test, with what the splash loads. */
    @Before
    public void newUserAfterTheSplash() throws IOException {
        // The nanoTime suffix gives each test its own uuid, so the server keys a new user with no
        // orders. The empty-list test and the item counts below rely on that.
        SPUtil.getInstance().putString("device_uuid", "orders-" + System.nanoTime());
        DataManager data = DataManager.getInstance();
        data.savePrice(call(api().getPrice()));
        data.saveNotice(call(api().getGoods()));
        data.saveSysConfig(call(api().sysConfigGet()));
        // One uploaded photo per test, used by order() as both photo URLs of every order.
        photo = upload(jpeg());
    }

    @Test
    public void listShowsNewestFirstLoadsMoreAtTheEndAndRefreshesOnPull() throws Exception {
        // Eleven orders in all: the first page shows the ten newest, with the last one placed at
        // the top. Scrolling to the end loads the eleventh, the finished one. Scrolling again
        // finds nothing more and shows the no-more toast.
        int oldest = order(FINISHED, false);
        int newest = 0;
        for (int i = 0; i < 10; i++) {
            newest = order(UNPAID, false);
        }
        RecyclerView rows = first(openList(), RecyclerView.class);
        assertEquals(10, rows.getAdapter().getItemCount());
        assertTrue(find(rows.getChildAt(0), String.valueOf(newest)).isShown());

        rows.scrollBy(0, 100000);
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
        rows.scrollBy(0, 100000);
        idle();
        assertTrue(find(rows, String.valueOf(oldest)).isShown());
        assertEquals("没有更多了哦...", ShadowToast.getTextOfLatestToast());

        // A new order appears only after pull-to-refresh. The refresh reloads the first page, so
        // the count drops back to ten and the new order is the top row.
        int placed = order(UNPAID, false);
        rows.scrollToPosition(0);
        idle();
        // The list is scrolled to the top first so the refresh layout accepts the pull. 400 pixels
        // is taken as far enough to trigger the refresh.
        pull(first(list, TwinklingRefreshLayout.class), 400);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        idle();
        assertTrue(find(rows.getChildAt(0), String.valueOf(placed)).isShown());
    }

    @Test
    public void listWithoutOrdersShowsTheEmptyPageThatLeadsToTakingAPhoto() throws Exception {
        openList();
        // The new user has no orders, so the empty page is shown, and its button starts
        // MainActivity.
        assertTrue(find(list.getWindow().getDecorView(), "暂无订单").isShown());
        find(list.getWindow().getDecorView(), "去拍证件照").performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailShowsTheOrderAndOpensPrintAdjustAndTheServiceLine() throws Exception {
        int printed = order(TO_SEND, true);
        View detail = openDetail(printed).getWindow().getDecorView();
        // A print order in TO_SEND shows its state, consignee, address, shipping note, size and
        // price on the detail page.
        for (String shown : new String[]{"待发货", "张三", "13800000000", "广东省深圳市南山区科技园1号", "纸质照片将在付款后3个工作日内寄出", "一寸", "¥29.90"}) {
            assertTrue(shown, find(detail, shown).isShown());
        }
        ArrayList<View> service = new ArrayList<>();
        // The service button is matched by its content description, not by visible text.
        detail.findViewsWithText(service, "联系客服", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        service.get(0).performClick();
        // Tapping it opens a dialog with the service number. Choosing to dial starts a dial
        // intent, not a call.
        assertTrue(find(shownDialog(), "400-000-0000").isShown());
        find(shownDialog(), "拨打").performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        int refused = order(FINISHED, false);
        JsonObject record = new JsonObject();   // a refund asked for and turned down
        // A refund record on a FINISHED order marks a refund that was asked for and refused. The
        // detail must still offer adjust and print for it.
        record.addProperty("reason_category", app.getString(R.string.wrong_size));
        info(refused).add("refund_record", record);
        Activity finished = openDetail(refused);
        find(finished.getWindow().getDecorView(), "调整照片").performClick();
        Intent adjust = shadowOf(app).getNextStartedActivity();
        assertEquals(AdjustPictureActivity.class.getName(), adjust.getComponent().getClassName());
        // Writing to a Parcel fails if any extra of the adjust intent can't be parcelled, as
        // starting it for real would require.
        adjust.writeToParcel(Parcel.obtain(), 0);   // as the system does to start the page
        find(finished.getWindow().getDecorView(), "冲印照片").performClick();
        // The print page is started only after some asynchronous work, so the next started
        // activity is polled for. The one-element array lets the lambda store it.
        Intent[] print = new Intent[1];
        waitFor(() -> (print[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(ConfirmOrderActivity.class.getName(), print[0].getComponent().getClassName());
        // The processed image handed to the confirm page is a file served by the backend.
        assertTrue(print[0].getStringExtra("ExTRA_PROCESSED_IMG_URL").startsWith(Backend.server().baseUrl()));
    }

    @Test
    public void cancelAsksFirstThenTheDetailAndTheListShowItCancelled() throws Exception {
        int orderId = order(UNPAID, false);
        View detail = openDetail(orderId).getWindow().getDecorView();
        find(detail, "取消订单").performClick();
        // "再想想" closes the dialog and leaves the order unpaid. Only the second attempt, confirmed
        // with "是", cancels it.
        find(shownDialog(), "再想想").performClick();
        assertEquals(UNPAID, state(orderId));
        find(detail, "取消订单").performClick();
        assertTrue(find(shownDialog(), "确定要取消订单吗？").isShown());
        find(shownDialog(), "是").performClick();
        // The state is polled on the server, then idle lets both the detail and the list behind it
        // redraw with the cancelled label.
        waitFor(() -> state(orderId) == CANCELLED);
        idle();
        assertTrue(find(detail, "已取消").isShown());
        assertTrue(find(list.getWindow().getDecorView(), "已取消").isShown());
    }

    @Test
    public void deleteAsksFirstThenTheListNoLongerShowsTheOrder() throws Exception {
        int orderId = order(CANCELLED, false);
        Activity detail = openDetail(orderId);
        find(detail.getWindow().getDecorView(), "删除").performClick();
        assertTrue(find(shownDialog(), "确定要删除订单吗？").isShown());
        find(shownDialog(), "是").performClick();
        // Deleting finishes the detail page. The server keeps the order but flags it as deleted,
        // and the list, redrawn after idle, no longer shows it.
        waitFor(detail::isFinishing);
        assertTrue(Backend.server().orders(DataManager.getInstance().getUuid()).get(0).get("deleted").getAsBoolean());
        idle();
        assertEquals(0, first(list, RecyclerView.class).getAdapter().getItemCount());
    }

    @Test
    public void refundTakesAReasonAndADescriptionOfTenTo499Characters() throws Exception {
        int orderId = order(TO_SEND, true);
        View detail = openDetail(orderId).getWindow().getDecorView();
        find(detail, "申请退款").performClick();
        Activity refund = opened();
        View form = refund.getWindow().getDecorView();
        find(form, "请选择退款原因").performClick();
        // Confirming the reason picker without moving it selects the wrong_size reason, as
        // asserted next.
        find(shownDialog(), "确定").performClick();
        idle();
        String reason = app.getString(R.string.wrong_size);
        assertTrue(find(form, reason).isShown());
        EditText description = find(form, EditText.class);
        // The first two submits, 9 and 500 characters, are rejected with the warning toast and the
        // order stays TO_SEND. The third, 10 characters, is accepted, so the accepted range is 10
        // to 499.
        for (int length : new int[]{9, 500, 10}) {
            description.setText(new String(new char[length]).replace('\0', '字'));
            find(form, "提交").performClick();
            idle();
            if (length != 10) {
                assertEquals(app.getString(R.string.reason_warming), ShadowToast.getTextOfLatestToast());
                assertEquals(TO_SEND, state(orderId));
            }
        }
        // The accepted refund is sent asynchronously. Once the server shows REFUNDING, the success
        // toast, the stored reason and text, the closed form, and the refunding label on both
        // detail and list are checked.
        waitFor(() -> state(orderId) == REFUNDING);
        idle();
        assertEquals(app.getString(R.string.refund_success), ShadowToast.getTextOfLatestToast());
        JsonObject record = info(orderId).getAsJsonObject("refund_record");
        assertEquals(reason, record.get("reason_category").getAsString());
        assertEquals(10, record.get("reason_detail").getAsString().length());
        assertTrue(refund.isFinishing());
        assertTrue(find(detail, "退款中").isShown());
        assertTrue(find(list.getWindow().getDecorView(), "退款中").isShown());
    }

    @Test
    public void expressShowsCourierNumberAndStepsAndDialsTheCourier() throws Exception {
        // order() also sets express_status 2 for SENT orders, and the express page shows the
        // courier, a tracking number built from the order id, the courier's phone and the tracking
        // steps.
        int sent = order(SENT, true);
        openList();
        find(list.getWindow().getDecorView(), "查看物流").performClick();
        View express = opened().getWindow().getDecorView();
        for (String shown : new String[]{"顺丰速运", "SF" + sent, "95338", "快件已发出", "订单已打印，等待揽收"}) {
            assertTrue(shown, find(express, shown).isShown());
        }
        // Tapping the courier's number asks first; confirming dials that number.
        find(express, "95338").performClick();
        find(shownDialog(), "拨打").performClick();
        assertEquals("tel:95338", shadowOf(app).getNextStartedActivity().getDataString());

        // An unpaid print order has no shipment, so its express page shows the no-express-info
        // view.
        ExpressQueryActivity.start(Robolectric.setupActivity(Activity.class), order(UNPAID, true));
        Activity unsent = opened();
        assertTrue(unsent.findViewById(R.id.no_express_info).isShown());
    }

    @Test
    public void saveToGalleryDownloadsThePhotosWithProgressAndResultNotifications() throws Exception {
        int orderId = order(FINISHED, false);
        openList();
        // The first tap asks for storage; granting it brings up no settings prompt.
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        find(list.getWindow().getDecorView(), "保存到相册").performClick();
        shadowOf(app).grantPermissions(storage);
        // Calls the list's result handler directly with request code 3001 and both permissions
        // granted. After that, no settings dialog may be showing.
        list.onRequestPermissionsResult(3001, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        find(list.getWindow().getDecorView(), "保存到相册").performClick();
        // The second tap starts the download service for the order id in SERVICE_ORDER_ID, and the
        // service is then run by hand from that intent.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(orderId, start.getIntExtra("SERVICE_ORDER_ID", 0));
        File album = new File(Environment.getExternalStorageDirectory(), "懒拍证件照");
        Robolectric.buildService(DownLoadPictureService.class, start).create().startCommand(0, 1);
        waitFor(() -> "照片保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The order's two photos are saved into the album folder, each is passed to the media
        // scanner, and the notification reports success.
        assertEquals(2, album.listFiles().length);
        for (File saved : album.listFiles()) {
            assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        }
        assertEquals("下载成功，请在相册中查收", notified());

        // The live JSON of the first listed order's first item. Pointing its typeset photo at a
        // missing file makes the next download fail.
        JsonObject photos = Backend.server().orders(DataManager.getInstance().getUuid()).get(0).getAsJsonArray("item_info").get(0)
                .getAsJsonObject().getAsJsonObject("img_json_obj");
        // One of the two photos is gone: the save ends as failed, not as saved.
        photos.addProperty("typeset", Backend.server().baseUrl() + "/files/gone.jpg");
        // Start id 2 runs the service again on the same intent.
        Robolectric.buildService(DownLoadPictureService.class, start).create().startCommand(0, 2);
        waitFor(() -> "照片保存失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // After idle the failure toast must still be the latest, so no later success toast
        // replaces it.
        idle();
        assertEquals("照片保存失败，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals("下载失败", notified());
    }

    @Test
    public void emailRefusesAMalformedAddressAndSendsAGoodOne() throws Exception {
        int orderId = order(FINISHED, false);
        find(openDetail(orderId).getWindow().getDecorView(), "发送到邮箱").performClick();
        View dialog = shownDialog();
        EditText address = find(dialog, EditText.class);
        // Each malformed address leaves the dialog open with the invalid-email error.
        for (String bad : new String[]{"me@example", "me@@example.com", "me@example.museum"}) {
            address.setText(bad);
            find(dialog, "发送").performClick();
            assertTrue(bad, find(dialog, app.getString(R.string.error_invalid_email)).isShown());
        }
        // A well-formed address with spaces around it is sent trimmed, as the mail the server
        // received shows.
        address.setText(" me@example.com ");
        find(dialog, "发送").performClick();
        waitFor(() -> !Backend.server().emails(DataManager.getInstance().getUuid()).isEmpty());
        JsonObject mail = Backend.server().emails(DataManager.getInstance().getUuid()).get(0);
        assertEquals("me@example.com", mail.get("email").getAsString());
        assertEquals(orderId, mail.get("order_id").getAsInt());
    }

    @Test
    public void aPaidOrdersPhotoOpensItsPrintLayoutPreview() throws Exception {
        order(FINISHED, false);
        openList();
        // The first row's photo opens the preview page for that order. Its two preview views
        // appear only after loading, so the check polls until both are shown.
        list.findViewById(R.id.per_product_image).performClick();
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderPerPhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(OrderPerPhotoPreviewActivity.class, preview).setup().visible().get();
        waitFor(() -> shown.findViewById(R.id.photo_preview_show).isShown() && shown.findViewById(R.id.photo_preview_composing).isShown());
    }

    /** The buttons each state allows, in the list's row and in the detail (title bar first). */
    @Test
    public void eachStateOffersItsButtonsInTheListAndTheDetail() throws Exception {
        // Each case is state, print order, the row's button texts in order, then the detail's
        // buttons. In the detail column, the part before "|" is "删除" when the title bar offers
        // delete, and the part after is the bottom bar.
        Object[][] cases = {
                {CANCELLED, false, "查看详情", "删除|"},
                {UNPAID, false, "去支付", "|立即支付 取消订单"},
                {REFUNDING, false, "查看详情", "|"},
                {CLOSED, false, "查看详情", "删除|"},
                {FINISHED, false, "调整照片 保存到相册", "删除|发送到邮箱 调整照片 保存到相册 冲印照片"},
                {FINISHED, true, "保存到相册", "删除|发送到邮箱 保存到相册"},
                {TO_SEND, true, "查看详情", "|申请退款"},
                {SENT, true, "查看物流 保存到相册", "|发送到邮箱 保存到相册"},
        };
        int[] ids = new int[cases.length];
        for (int i = 0; i < cases.length; i++) {
            ids[i] = order((Integer) cases[i][0], (Boolean) cases[i][1]);
        }
        RecyclerView rows = first(openList(), RecyclerView.class);
        for (int i = 0; i < cases.length; i++) {
            // The list is newest first, so case i sits at position length-1-i. With eight cases,
            // case 0 is at position 7.
            int position = cases.length - 1 - i;
            rows.scrollToPosition(position);
            idle();
            // Scrolling to the position first makes the layout manager lay out that row, so it can
            // be found.
            View row = rows.getLayoutManager().findViewByPosition(position);
            assertEquals(cases[i][2], shown(row.findViewById(R.id.order_button_container)));
            // Each detail is opened through a fresh list, which replaces the list field but leaves
            // the rows read here unchanged.
            View detail = openDetail(ids[i]).getWindow().getDecorView();
            ArrayList<View> delete = new ArrayList<>();
            detail.findViewsWithText(delete, "删除", View.FIND_VIEWS_WITH_TEXT);
            assertEquals(cases[i][3], (delete.isEmpty() ? "" : "删除") + "|" + shown(detail.findViewById(R.id.order_detail_buttons)));
        }
    }

    /** An order the user placed through the server's endpoints, then moved by the shop to the given state. */
    private int order(int state, boolean print) throws IOException {
        HashMap<String, Object> params;
        // Clears the more-goods list so each order carries only the one current goods, whatever an
        // earlier call left in the shared Model.
        Model.getInstance().addCurrentGoods(goods(101));
        Model.getInstance().setMoreGoodsList(new ArrayList<>());
        // Print orders need an address, so a new one is added for each such order and passed to
        // buildOrderParams.
        if (print) {
            int addrId = call(api().addAddr(body("consignee_name", "张三", "consignee_telephone", "13800000000",
                    "province_code", "440000", "city_code", "440300", "county_code", "440305", "addr_detail", "科技园1号"))).addrId;
            params = Model.getInstance().buildOrderParams(0, addrId, 0, photo, photo);
        } else {
            params = Model.getInstance().buildSimpleOrderParams(0, photo, photo);
        }
        int orderId = call(api().orderSubmit(ApiClient.buildRequestBody(params))).orderId;
        // The state is written straight into the server's stored order. info returns the live
        // object, so the change is what later requests see.
        info(orderId).addProperty("admin_order_status", state);
        if (state == SENT) {
            // A SENT order also gets express_status 2, which the express page's tracking content
            // depends on.
            info(orderId).addProperty("express_status", 2);
        }
        return orderId;
    }

    private static JsonObject info(int orderId) {
        // Searches only the current uuid's orders, one by one. Edits to the returned object change
        // what the server serves.
        for (JsonObject order : Backend.server().orders(DataManager.getInstance().getUuid())) {
            if (order.getAsJsonObject("order_info").get("order_id").getAsInt() == orderId) {
                return order.getAsJsonObject("order_info");
            }
        }
        throw new AssertionError("no order " + orderId);
    }

    private static int state(int orderId) {
        return info(orderId).get("admin_order_status").getAsInt();
    }

    /** Opens the list as the Mine tab does, once its first page is shown. */
    private Activity openList() throws Exception {
        // Starts the list from a throwaway activity, then builds the activity from the recorded
        // intent. It waits until a row or the empty page's take-a-photo button is there.
        OrderListActivity.startOrderListPage(Robolectric.setupActivity(Activity.class));
        list = opened();
        RecyclerView rows = first(list, RecyclerView.class);
        waitFor(() -> rows.getChildCount() > 0 || list.findViewById(R.id.make_identification_photo) != null);
        return list;
    }

    /** Opens the list, then the order's row, as the user does from the Mine tab. */
    private Activity openDetail(int orderId) throws Exception {
        openList();
        RecyclerView rows = first(list, RecyclerView.class);
        // Each position is scrolled into view and laid out before its row is searched for the
        // order id as text. The matching row's click opens the detail.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            idle();
            View row = rows.getLayoutManager().findViewByPosition(i);
            ArrayList<View> found = new ArrayList<>();
            row.findViewsWithText(found, String.valueOf(orderId), View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                row.performClick();
                return opened();
            }
        }
        throw new AssertionError("order " + orderId + " is not listed");
    }

    /** The screen the last start opened, as the user sees it once its requests are answered. */
    @SuppressWarnings("unchecked")
    private Activity opened() throws Exception {
        // Takes and removes the next recorded start, so each call opens a different started
        // activity. The class named in the intent's component is built with that intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        idle();
        return activity;
    }

    private String notified() {
        // Reads the text of the notification with id 1, the one the download service's progress
        // and result are checked on.
        return String.valueOf(shadowOf(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1)).getContentText());
    }

    /** The texts of the shown views in a button bar, in order. */
    private static String shown(ViewGroup bar) {
        // Only children that are shown count. Each counted child must be a TextView, or the cast
        // fails.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).isShown()) {
                texts.add(((TextView) bar.getChildAt(i)).getText().toString());
            }
        }
        return String.join(" ", texts);
    }

    private static <T extends View> T first(Activity activity, Class<T> type) {
        return find(activity.getWindow().getDecorView(), type);
    }

    /** Drags the view down by dy pixels, as a finger pulling to refresh. */
    private static void pull(View view, float dy) {
        long now = SystemClock.uptimeMillis();
        // A down, two moves and an up at x 100. For dy 400 the y values are 10, 210, 410 and 410,
        // all stamped with the same time.
        float[] ys = {10, 10 + dy / 2, 10 + dy, 10 + dy};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], 100, ys[i], 0));
        }
    }
}
