/*
 * Runs the photo check and the editor it leads to with native graphics. A portrait, or a bare
 * wall, is drawn, saved to the cache, and PhotoShowActivity is started the way the camera screen
 * starts it. Each test follows started activities through the shadows and reads results from Model
 * and from the editor's binding and view model. Pixels that pass through JPEG, segmentation or
 * scaling are compared with assertNear's tolerance. Setup fills the shared singletons from the
 * backend, and screens opened here are destroyed after each test.
 */
package com.belviren.lanpai;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belviren.lanpai.bean.Model;
import com.belviren.lanpai.bean.dm.DataManager;
import com.belviren.lanpai.databinding.ActivityOptimizePhotoBinding;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.ui.activity.confirmOrder.ConfirmOrderActivity;
import com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoActivity;
import com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoViewModel;
import com.belviren.lanpai.ui.activity.photoShow.PhotoShowActivity;
import com.belviren.lanpai.ui.dialog.PictureCheckingDialog;
import com.belviren.lanpai.utils.FileUtils;
import com.belviren.lanpai.utils.ImageUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static com.belviren.lanpai.OrderRulesTest.api;
import static com.belviren.lanpai.OrderRulesTest.call;
import static com.belviren.lanpai.Ui.find;
import static com.belviren.lanpai.Ui.shownDialog;
import static com.belviren.lanpai.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Checking the photo from where the camera or album opens PhotoShowActivity, and the ID-photo
 * editor it opens, on pictures drawn here, with the backend replacement and the PhotoSeg
 * stand-in doing the image work.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoCheckTest {
    /**
     * The colours drawn into the portrait and the two backgrounds. SKIN and SHIRT are looked for
     * again after segmentation, and BLUE and RED as background pixels.
     */
    private static final int SKIN = 0xFFF0C8A0, SHIRT = 0xFF803030, BLUE = 0xFF438EDB, RED = 0xFFD9001B;

    @Rule
    public final Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void loadConfigAndChooseOneInchAsTheSplashAndGuideDo() {
        // Prices, system config and goods 101 go into DataManager and Model; the 295 x 413 output
        // checked later comes from these goods.
        DataManager.getInstance().savePrice(call(api().getPrice()));
        DataManager.getInstance().saveSysConfig(call(api().sysConfigGet()));
        Model.getInstance().addCurrentGoods(call(api().goodsQuery(ApiClient.buildRequestBody(
                new HashMap<>(Collections.singletonMap("goods_id", 101))))));
    }

    @Test
    public void checkUploadsMatsAndSegmentsThePortraitIntoTheSizesPixelsOnItsBackground() throws Exception {
        Activity show = check(portrait(true));
        // The checking dialog must already be the latest dialog when the check screen opens,
        // before any result arrives.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PictureCheckingDialog);
        assertTrue(find(shownDialog(), "正在识别人像...").isShown());
        // opened waits until the check screen has started its next activity, which is expected to
        // be the editor.
        Intent editor = opened(show);
        assertEquals(OptimizePhotoActivity.class.getName(), editor.getComponent().getClassName());
        // 一寸: 25 x 35 mm at 300 dpi, on its first colour (blue), the face in the middle.
        Bitmap photo = Model.getInstance().getPreviewBitmap();
        // 25 mm / 25.4 × 300 ≈ 295.3 and 35 mm / 25.4 × 300 ≈ 413.4, rounded down to 295 and 413.
        assertEquals(295, photo.getWidth());
        assertEquals(413, photo.getHeight());
        // A corner pixel must be exactly the background colour; the face centre (147,150) and the
        // shirt near the bottom (147,400) only need to be near their drawn colours.
        assertEquals(BLUE, photo.getPixel(5, 5));
        assertNear(SKIN, photo.getPixel(147, 150));
        assertNear(SHIRT, photo.getPixel(147, 400));
    }

    @Test
    public void aPictureWithoutAFaceShowsTheNoFaceDialogAndIKnowGoesBack() throws Exception {
        Activity show = check(portrait(false));
        // Waits until the latest dialog is something other than the checking dialog and is
        // showing, which is the no-face dialog.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof PictureCheckingDialog) && ShadowDialog.getLatestDialog().isShowing());
        View dialog = shownDialog();
        assertTrue(find(dialog, app.getString(R.string.warming_no_face)).isShown());
        find(dialog, app.getString(R.string.i_know)).performClick();
        // The button must finish the check screen without starting any other screen.
        assertTrue(show.isFinishing());
        assertEquals(null, shadowOf(show).getNextStartedActivity());
    }

    @Test
    public void editorChangesBackgroundClothesAndBeautyThenOffersElectronicAndPrint() throws Exception {
        Intent intent = opened(check(portrait(true)));
        OptimizePhotoActivity editor = open(OptimizePhotoActivity.class, intent);
        ActivityOptimizePhotoBinding binding = editor.binding;
        OptimizePhotoViewModel model = editor.viewModel;
        // The editor processes in the background; the screen is read only once processing has
        // ended and afterBitmap holds a result.
        waitFor(() -> !model.processing.get() && model.afterBitmap.get() != null);
        ImageView photo = binding.iconThree;
        // seen reads the rendered window, so this checks what is drawn on screen, not only the
        // bitmap.
        assertEquals(BLUE, seen(photo, 5, 5));
        // The photo "electronic" uploads is the one shown.
        assertNear(BLUE, BitmapFactory.decodeFile(Model.getInstance().getPreviewPath()).getPixel(5, 5));

        ((ViewGroup) editor.findViewById(R.id.background_options)).getChildAt(1).performClick();
        // Child 1 of background_options is tapped, and the wait lasts until the rendered corner
        // shows RED.
        waitFor(() -> !model.processing.get() && seen(photo, 5, 5) == RED);

        // Tab 2 holds the clothes. Ui.idle lets its content lay out before the 男士西装 item is looked
        // up and its parent row is tapped.
        binding.functionTabs.getTabAt(2).select();
        Ui.idle();
        ((View) find(binding.getRoot(), "男士西装").getParent()).performClick();
        waitFor(() -> !model.resultPending.get());
        // Once the clothes result is no longer pending, the shirt area shows the suit's dark
        // colour, within tolerance.
        assertNear(0xFF222A35, seen(photo, 147, 400));

        binding.functionTabs.getTabAt(1).select();
        // The red channel of the face before beauty, read from beforeBitmap because on screen the
        // animation covers the face.
        int before = Color.red(model.beforeBitmap.get().getPixel(147, 150));
        binding.skinFunction.toggleView.performClick();
        waitFor(() -> !model.processing.get() && model.beautyOn.get());
        // The server's beautified photo is brighter (on screen the stars of the beauty animation cover it).
        assertTrue(Color.red(model.beforeBitmap.get().getPixel(147, 150)) > before);

        // The bottom bar offers the electronic photo through the pay dialog. The dialog is
        // dismissed before the toolbar tap, which leads to ConfirmOrderActivity for print.
        binding.bottomLayout.performClick();
        assertTrue(find(shownDialog(), "选择支付方式").isShown());
        ShadowDialog.getLatestDialog().dismiss();
        binding.toolbarLayout.performClick();
        Intent confirm = opened(editor);
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
    }

    /** Saves the picture as the album path does and opens the check as the camera screen does. */
    private Activity check(Bitmap picture) {
        // nanoTime gives each picture its own file name, so files from earlier tests are not
        // reused.
        String path = FileUtils.getCacheDir2() + "/" + System.nanoTime() + ".jpg";
        ImageUtils.saveBitmap(picture, path, 100);
        Model.getInstance().setOriginalPath(path);
        Activity camera = Robolectric.buildActivity(Activity.class).setup().get();
        // startFromCheck only starts an intent from the camera activity; that intent is taken from
        // its shadow and built here.
        PhotoShowActivity.startFromCheck(camera);
        return open(PhotoShowActivity.class, shadowOf(camera).getNextStartedActivity());
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Ends the screens as Android does after finish(), so their view models leave the event bus. */
    @After
    public void closeScreens() {
        // Controllers are closed in the order the screens were opened.
        screens.forEach(screen -> screen.pause().stop().destroy());
    }

    private static Intent opened(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // Returns the first activity the given screen starts; it waits until there is one.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A head and shoulders on a plain light background, or the background alone. */
    private static Bitmap portrait(boolean person) {
        // A light-grey 600 x 800 canvas. The oval head (190–410), the neck (260–340) and the shirt
        // (110–490) are all centred on x = 300, and the shirt runs past the bottom edge (to 900 on
        // an 800-high canvas).
        Bitmap picture = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(0xFFE0E0E0);
        Paint paint = new Paint();
        if (person) {
            paint.setColor(SHIRT);
            canvas.drawRoundRect(110, 430, 490, 900, 80, 80, paint);
            paint.setColor(SKIN);
            canvas.drawRect(260, 380, 340, 440, paint);
            canvas.drawOval(190, 120, 410, 400, paint);
        }
        return picture;
    }

    /** The colour the user sees where the image view shows the photo's pixel x, y. */
    private static int seen(ImageView view, int x, int y) {
        View root = view.getRootView();
        // Draws the whole window into a bitmap, maps the photo pixel through the image matrix,
        // then adds the view's window position and padding. For example, with a scale of 0.5, the
        // view at (0,100) and no padding, photo pixel (5,5) maps to (2.5,2.5) and reads screen
        // pixel (2,102).
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float[] point = {x, y};
        view.getImageMatrix().mapPoints(point);
        return screen.getPixel(at[0] + view.getPaddingLeft() + (int) point[0], at[1] + view.getPaddingTop() + (int) point[1]);
    }

    private static void assertNear(int expected, int actual) {
        // Sums the absolute red, green and blue differences, ignoring alpha, and requires less
        // than 30. For example, 0xFF438EDB against 0xFF458CD8 gives 2 + 2 + 3 = 7, which passes;
        // on failure the message is the actual colour in hex.
        int d = Math.abs(Color.red(expected) - Color.red(actual)) + Math.abs(Color.green(expected) - Color.green(actual))
                + Math.abs(Color.blue(expected) - Color.blue(actual));
        assertTrue(Integer.toHexString(actual), d < 30);
    }
}
