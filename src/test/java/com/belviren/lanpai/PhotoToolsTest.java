/*
 * Exercises the cut-out and adjust pages under Robolectric with native graphics. Photos are
 * written as JPEGs into the public pictures folder and picked through the album activity each page
 * starts, with the album's result handed back by hand. Orders the pages submit are read from the
 * Backend rule's server: submitted checks the started detail intent and the first order's info.
 * processed fetches the item's processed image by its URL and decodes it with ImageIO to check
 * size and colours. type imitates the soft keyboard rising and falling around a text change.
 */
package com.belviren.lanpai;

import static com.belviren.lanpai.OrderRulesTest.api;
import static com.belviren.lanpai.OrderRulesTest.call;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.belviren.lanpai.bean.UploadModel;
import com.belviren.lanpai.bean.dm.DataManager;
import com.belviren.lanpai.databinding.ActivityAdjustPictureBinding;
import com.belviren.lanpai.databinding.ActivityCutoutPhotoBinding;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.ui.activity.adjustPicture.AdjustPictureActivity;
import com.belviren.lanpai.ui.activity.adjustPicture.AdjustPictureViewModel;
import com.belviren.lanpai.ui.activity.cutoutPicture.CutoutPictureActivity;
import com.belviren.lanpai.ui.activity.orderdetail.OrderDetailActivity;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.ui.AlbumActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

import javax.imageio.ImageIO;

import static com.belviren.lanpai.Ui.find;
import static com.belviren.lanpai.backend.BackendServer.UNPAID;
import static com.belviren.lanpai.Ui.shownDialog;
import static com.belviren.lanpai.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo tools: cut-out on a background, adjust size and resolution. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoToolsTest {

    @Rule
    public final Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loadConfigAsTheSplashDoes() {
        // Storage permissions are granted up front so the pages can open the album; the
        // free-cut-out test denies them again to see the request.
        DataManager.getInstance().saveSysConfig(call(api().sysConfigGet()));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void cutoutShowsThePortraitOnTheChosenBackgroundAndSubmitsAnOrderToPay() throws Exception {
        ActivityCutoutPhotoBinding binding = pickPortrait();
        ((View) find(binding.getRoot(), "蓝色").getParent()).performClick();
        // The confirm image is set only after the chosen background has been applied.
        waitFor(() -> binding.confirmImageView.getDrawable() != null);
        // The ¥5.00 label matches the price of 500 checked below, so the server stores prices in
        // hundredths of a yuan.
        find(binding.getRoot(), "（¥5.00）保存到相册").performClick();
        shownDialog().findViewById(R.id.pay_now).performClick();
        // Expects the order detail with action 3, a total of 500 and category type 5.
        JsonObject item = submitted(binding.getRoot(), 3, 500, 5);
        assertEquals("背景", item.get("background_name").getAsString());
        // The portrait on the blue wall at the 2:3 ratio's size.
        BufferedImage photo = processed(item);
        // 800 x 1200 is 2:3. The corner pixel must be within 8 per channel of the blue background.
        assertEquals("800x1200", size(photo));
        assertColor(0xFF438EDB, photo.getRGB(2, 2));
    }

    @Test
    public void cutoutWithoutBackgroundIsSavedAsAClearPicture() throws Exception {
        ActivityCutoutPhotoBinding binding = pickPortrait();
        find(binding.getRoot(), "（¥5.00）保存到相册").performClick();
        shownDialog().findViewById(R.id.pay_now).performClick();
        JsonObject item = submitted(binding.getRoot(), 3, 500, 5);
        assertEquals("透明", item.get("background_name").getAsString());
        BufferedImage photo = processed(item);
        // The figure alone; the wall around it is clear.
        assertEquals(0, photo.getRGB(2, 600) >>> 24);
        assertColor(0xFF3C281E, photo.getRGB(400, 600));
    }

    @Test
    public void cutoutAtAChangedPriceIsRefusedThenSavedFreeOnTheUsersOwnSquareBackground() throws Exception {
        // Sets the server's segment_price to 0 while the page still shows ¥5.00, so the first
        // submission is refused. The finally block puts 500 back for the other tests.
        Backend.server().setPrice("segment_price", 0);
        try {
            ActivityCutoutPhotoBinding binding = pickPortrait();
            View root = binding.getRoot();
            binding.checkBox.performClick();
            ((View) find(binding.bottomLayout, "1:1").getParent().getParent()).performClick();
            // Storage not allowed yet: the page asks for it, and the grant opens the album.
            String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            // With storage denied, tapping 上传背景图 must start the permission request. After
            // granting, the result is delivered by hand with request code 322, and the album the
            // page then opens is answered by pick.
            shadowOf(app).denyPermissions(storage);
            ((View) find(root, "上传背景图").getParent()).performClick();
            Activity page = (Activity) root.getContext();
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(page).getNextStartedActivity().getAction());
            shadowOf(app).grantPermissions(storage);
            page.onRequestPermissionsResult(322, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            pick(page);
            // Both the large view and the thumbnail must show the user's background before saving.
            waitFor(() -> binding.zoomImageView.getDrawable() != null && binding.thumbnailImageView.getDrawable() != null);
            find(root, "（¥5.00）保存到相册").performClick();
            shownDialog().findViewById(R.id.pay_now).performClick();
            // The refused submission shows the price-update toast, and the page relabels the
            // button 限时免费 with the new price.
            waitFor(() -> "价格已更新，请确认后重新提交".equals(ShadowToast.getTextOfLatestToast()));
            waitFor(() -> "（限时免费）保存到相册".equals(binding.cutoutTitleText.getText().toString()));
            binding.cutoutTitleText.performClick();
            // The second, free submission is stored with a total of 0.
            JsonObject item = submitted(root, 3, 0, 5);
            assertEquals("背景", item.get("background_name").getAsString());
            BufferedImage photo = processed(item);
            // 1:1 gives 1200 x 1200. The corner is the picked photo's wall, rgb(230,230,240) =
            // 0xFFE6E6F0.
            assertEquals("1200x1200", size(photo));
            assertColor(0xFFE6E6F0, photo.getRGB(2, 2));
        } finally {
            Backend.server().setPrice("segment_price", 500);
        }
    }

    @Test
    public void adjustResizesAPickedPhotoAndSubmitsAnOrderToPay() throws Exception {
        ActivityAdjustPictureBinding binding = adjustAPickedPhoto();
        // The picked photo is 600 x 800; typing width 300 keeps the ratio, 800 × 300 / 600 = 400.
        assertEquals("600", binding.widthInput.getText().toString());
        type(binding.widthInput, "300");
        waitFor(() -> "400".equals(binding.heightInput.getText().toString()));
        // The lowest quality, at the bar's "一般" end, makes a smaller file of the same size.
        AdjustPictureActivity page = (AdjustPictureActivity) binding.getRoot().getContext();
        AdjustPictureViewModel model = page.viewModel;
        // The file size at the current quality is kept as the baseline for the quality change.
        long best = new File(model.resultPath.get()).length();
        // The bar places its stops when it is drawn.
        binding.dsb.draw(new Canvas(Bitmap.createBitmap(binding.dsb.getWidth(), binding.dsb.getHeight(), Bitmap.Config.ARGB_8888)));
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Touch down and up at x 0 and half the bar's height, the left end of the bar.
            binding.dsb.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, binding.dsb.getHeight() / 2f, 0));
        }
        // The page re-encodes behind its loading dialog; the new file must be smaller than the
        // baseline.
        waitFor(() -> !page.loadingDialog.isShowing());
        assertTrue(new File(model.resultPath.get()).length() < best);
        find(binding.getRoot(), "（¥3.00）保存到相册").performClick();
        shownDialog().findViewById(R.id.pay_now).performClick();
        // ¥3.00 matches a total of 300; the adjust order has category type 6.
        JsonObject item = submitted(binding.getRoot(), 3, 300, 6);
        // photo_width and photo_height are JSON number elements, and their toString gives the
        // plain number.
        assertEquals("300x400", item.get("photo_width") + "x" + item.get("photo_height"));
        assertEquals("300x400", size(processed(item)));
    }

    @Test
    public void aPhotoPickedAfterDeletingTheFirstIsTheOneAdjusted() throws Exception {
        ActivityAdjustPictureBinding binding = adjustAPickedPhoto();
        AdjustPictureActivity page = (AdjustPictureActivity) binding.getRoot().getContext();
        AdjustPictureViewModel model = page.viewModel;
        String first = model.resultPath.get();
        // Deleting asks for confirmation. After 确认, 添加照片 must open the album again, and the second
        // pick must give a new result path; photo names each file by nanoTime.
        binding.tvDelete.performClick();
        find(shownDialog(), "确认").performClick();
        find(page.findViewById(android.R.id.content), "添加照片").performClick();
        pick(page);
        waitFor(() -> !page.loadingDialog.isShowing());
        // The same size and quality as the first photo, but a file made from the new one.
        assertNotEquals(first, model.resultPath.get());
    }

    @Test
    public void adjustingAnOrdersPhotoInMillimetresSavesTheCroppedSizeToTheGalleryFree() throws Exception {
        // Uploads a 600 x 800 photo and creates an adjustment order on the server, with it as both
        // original and processed at a client price of 300. The order count taken next is compared
        // at the end to show that saving added no order.
        String url = UploadModel.getInstance().requestUpload(photo(600, 800).getPath(), "processed", "jpg").url;
        HashMap<String, Object> params = new HashMap<>();
        params.put("original", url);
        params.put("processed", url);
        params.put("client_adjustment_price", 300);
        params.put("order_id", call(api().orderSubmitAdjustment(ApiClient.buildRequestBody(params))).orderId);
        int orders = Backend.server().orders(DataManager.getInstance().getUuid()).size();
        Activity orderPage = Robolectric.buildActivity(Activity.class).setup().get();
        // The page is started with the order detail fetched using the same params map, which
        // includes order_id.
        AdjustPictureActivity.startWithOrder(orderPage, call(api().getOrderDetail(ApiClient.buildRequestBody(params))));
        AdjustPictureActivity page = Robolectric.buildActivity(AdjustPictureActivity.class,
                shadowOf(orderPage).getNextStartedActivity()).setup().get();
        ActivityAdjustPictureBinding binding = page.binding;
        // A height of 800 shows once the order's photo has loaded and the loading dialog is gone.
        waitFor(() -> "800".equals(binding.heightInput.getText().toString()) && !page.loadingDialog.isShowing());
        binding.usePixelCheckBox.performClick();
        // In millimetres at 300 dpi: 800 / 300 × 25.4 ≈ 67.7, shown as 68.
        waitFor(() -> "68".equals(binding.heightInput.getText().toString()));
        assertEquals("mm", binding.widthUnitText.getText().toString());
        type(binding.widthInput, "30");
        type(binding.heightInput, "30");
        // Saving an order's photo goes straight to the gallery with a success toast and finishes
        // the page, with no pay dialog.
        find(binding.getRoot(), "保存到相册").performClick();
        assertEquals("照片保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "懒拍证件照").listFiles();
        // The first file in the folder the page saves into is decoded; 30 / 25.4 × 300 ≈ 354.3, so
        // 30 x 30 mm gives 354 x 354.
        BufferedImage photo = image(new FileInputStream(saved[0]));
        // 30 mm at 300 dpi, square: the crop of the 3:4 photo.
        assertEquals("354x354", size(photo));
        // Saving must leave the server's order count unchanged.
        assertEquals(orders, Backend.server().orders(DataManager.getInstance().getUuid()).size());
    }

    @Test
    public void adjustKeepsTheSizeWithinThePhotoAndFillsEmptyFields() throws Exception {
        ActivityAdjustPictureBinding binding = adjustAPickedPhoto();
        // The hint gives the allowed width range, 10 up to the photo's 600 px.
        assertEquals("10-600", binding.widthInput.getHint().toString());
        // 700 exceeds 600, so a toast appears and the width falls back to 600.
        type(binding.widthInput, "700");
        assertEquals("超出最大范围", ShadowToast.getTextOfLatestToast());
        waitFor(() -> "600".equals(binding.widthInput.getText().toString()));
        // A height of 5 is below 10, so a toast appears and the page sets the width to 10 and the
        // height by ratio: 10 × 800 / 600 ≈ 13.3, shown as 13.
        type(binding.heightInput, "5");
        assertEquals("超出最小范围", ShadowToast.getTextOfLatestToast());
        waitFor(() -> "10".equals(binding.widthInput.getText().toString())
                && "13".equals(binding.heightInput.getText().toString()));
        // An empty width field restores the photo's own 600 x 800.
        type(binding.widthInput, "");
        waitFor(() -> "600".equals(binding.widthInput.getText().toString())
                && "800".equals(binding.heightInput.getText().toString()));
    }

    /** Opens the adjust page from the Home tools and picks a photo of 600 x 800 px. */
    private ActivityAdjustPictureBinding adjustAPickedPhoto() throws Exception {
        // Started as from the Home tools, with an intent that carries no order.
        AdjustPictureActivity page = Robolectric.buildActivity(AdjustPictureActivity.class,
                new Intent(app, AdjustPictureActivity.class)).setup().get();
        find(page.findViewById(android.R.id.content), "添加照片").performClick();
        pick(page);
        waitFor(() -> !page.loadingDialog.isShowing());
        return page.binding;
    }

    /** Opens the cut-out page, closes the first-use tip and picks a portrait, which the server cuts out. */
    private ActivityCutoutPhotoBinding pickPortrait() throws Exception {
        // Started with a plain intent, which shows the first-use tip as a dialog.
        CutoutPictureActivity page = Robolectric.buildActivity(CutoutPictureActivity.class,
                new Intent(app, CutoutPictureActivity.class)).setup().get();
        find(shownDialog(), "我知道了").performClick();
        ActivityCutoutPhotoBinding binding = page.binding;
        // The delete image doubles as the pick button before a portrait is chosen; tapping it
        // opens the album pick answers.
        binding.deleteImageView.performClick();
        pick(page);
        // The portrait is on screen as a sticker; the pick button gives way to it.
        waitFor(() -> binding.deleteImageView.getVisibility() == View.GONE && binding.saveTipText.getAlpha() == 1f);
        // No showing dialog and no toast mean the server's cut-out went through without an error
        // message.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ShadowToast.shownToastCount());
        return binding;
    }

    /** The order the page submitted: it opened the order's detail with the pay action; its first item. */
    private JsonObject submitted(View page, int action, int price, int categoryType) throws Exception {
        Activity activity = (Activity) page.getContext();
        // peek only waits for a started activity without taking it; getNextStartedActivity then
        // takes it off the queue.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The server's first order for this uuid is taken as the page's order.
        JsonObject order = Backend.server().orders(DataManager.getInstance().getUuid()).get(0);
        JsonObject info = order.getAsJsonObject("order_info");
        assertEquals(info.get("order_id").getAsInt(), detail.getIntExtra("INTENT_ORDER_ID", 0));
        assertEquals(action, detail.getIntExtra("action", 0));
        assertEquals(price, info.get("total_price").getAsInt());
        assertEquals(categoryType, info.get("category_type").getAsInt());
        assertEquals(UNPAID, info.get("admin_order_status").getAsInt());
        return order.getAsJsonArray("item_info").get(0).getAsJsonObject();
    }

    /** Types into the field with the soft keyboard up, then closes the keyboard, which the page listens for. */
    private static void type(EditText field, String text) throws Exception {
        // A 400 px gap between the decor and the visible frame is how a raised keyboard looks. The
        // field is focused and the taller layout dispatched, then the text is set, then the decor
        // height is matched to the frame again and dispatched, which reads as the keyboard
        // closing. The helper then waits for the page's loading dialog to close.
        AdjustPictureActivity page = (AdjustPictureActivity) field.getContext();
        View decor = page.getWindow().getDecorView();
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        field.requestFocus();
        decor.layout(0, 0, decor.getWidth(), frame.height() + 400);
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        field.setText(text);
        decor.layout(0, 0, decor.getWidth(), frame.height());
        decor.getViewTreeObserver().dispatchOnGlobalLayout();
        waitFor(() -> !page.loadingDialog.isShowing());
    }

    private static void assertColor(int expected, int rgb) {
        // Compares all four bytes, alpha included, each within 8; 0xFF438EDB against 0xFF4590D8
        // passes, with differences 0, 2, 2 and 3.
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals(expected >> shift & 255, rgb >> shift & 255, 8);
        }
    }

    private static BufferedImage image(InputStream in) throws Exception {
        // The stream is closed whether or not ImageIO can decode it.
        try (InputStream stream = in) {
            return ImageIO.read(stream);
        }
    }

    /** The processed photo of an order item, as the server serves it. */
    private static BufferedImage processed(JsonObject item) throws Exception {
        // Opens the processed URL directly, so the image checked is the one the server serves, not
        // a local file.
        return image(new URL(item.getAsJsonObject("img_json_obj").get("processed").getAsString()).openStream());
    }

    private static String size(BufferedImage image) {
        return image.getWidth() + "x" + image.getHeight();
    }

    /** A photo in the device's pictures folder: a dark figure on a light wall. */
    private static File photo(int width, int height) throws Exception {
        // A light wall, rgb(230,230,240), with a dark figure, rgb(60,40,30), clipped to x from
        // width/4 to 3·width/4 and y from height/4 to 7·height/8. For 600 x 800 that is x 150–450
        // and y 200–700.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(230, 230, 240));
        canvas.clipRect(width / 4, height / 4, width * 3 / 4, height * 7 / 8);
        canvas.drawColor(Color.rgb(60, 40, 30));
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs makes sure the pictures folder exists before the JPEG is written there at quality
        // 95.
        dir.mkdirs();
        File file = new File(dir, "photo" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** Taps the photo, the newest, in the album the page opened. */
    private static void pick(Activity page) throws Exception {
        // A new file is written before the album opens, so it is the one at grid position 0.
        photo(600, 800);
        Intent request = shadowOf(page).getNextStartedActivity();
        // The album is built from the page's own request, and its result code and intent are then
        // delivered to the page by receiveResult.
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, request).setup().get();
        ((GridView) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 0, 0);
        shadowOf(page).receiveResult(request, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
    }
}
