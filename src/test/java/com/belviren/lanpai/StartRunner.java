package com.belviren.lanpai;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.belviren.lanpai.Ui.find;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): brings up the backend replacement, points the app at it, launches the
 * LAUNCHER activity as Android would, and follows the screens the app opens by itself, printing
 * each one's texts and writing a PNG of it to target/screens/. Not a test of a job.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    @Rule
    public final Backend backend = new Backend();

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (launch == null) {
            throw new AssertionError("the manifest names no LAUNCHER activity");
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        for (File old : dir.listFiles()) {
            old.delete();
        }
        Intent next = launch;
        for (int n = 1; next != null && n <= 5; n++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, next).setup().visible();
            next = waitAsAUser(screen.get());
            show(screen.get(), new File(dir, n + "-" + type.getSimpleName() + ".png"));
            Button shown = find(screen.get().getWindow().getDecorView(), Button.class);
            if (next == null && shown != null && !shown.isShown()) {
                // A screen that waits for the user with no button yet (the guide): page to
                // the end and tap the button that shows there.
                ViewPager pager = find(screen.get().getWindow().getDecorView(), ViewPager.class);
                if (pager != null && pager.getAdapter() != null) {
                    pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                    show(screen.get(), new File(dir, n + "-" + type.getSimpleName() + "-last.png"));
                    if (shown.isShown()) {
                        shown.performClick();
                        next = waitAsAUser(screen.get());
                    }
                }
            }
        }
    }

    /** Runs the main looper while the app's background work answers; returns the screen it opens. */
    static Intent waitAsAUser(Activity activity) throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 60 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            started = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(50);
        }
        // A screen may be asked for twice (the splash runs its start-up on create and on resume):
        // the user sees the last one.
        for (Intent more; (more = shadowOf(activity).getNextStartedActivity()) != null; ) {
            started = more;
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return started;
    }

    /** Prints the screen's visible texts and writes its PNG; a dialog it shows gets its own. */
    static void show(Activity activity, File png) throws Exception {
        show(activity.getWindow().getDecorView(), activity.getClass().getName(), png);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            show(dialog.getWindow().getDecorView(), "dialog", new File(png.getPath().replace(".png", "-dialog.png")));
        }
    }

    static void show(View root, String name, File png) throws Exception {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + name + " " + texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
