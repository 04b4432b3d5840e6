/*
 * Drives the app's start through Robolectric against the Backend rule, as a user would. launch()
 * builds the splash from the launcher intent, and opened() waits for the screen it starts,
 * destroys the splash and clears the queued starts. The tests share process-wide state: the
 * DataManager singleton, SPUtil preferences (guide and privacy flags, the backend address), the
 * backend's latest version and ApiClient's static instance. That is why some tests reset what they
 * change, in finally blocks or by hand.
 */
package com.belviren.lanpai;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.belviren.lanpai.bean.bean.SysDomainName;
import com.belviren.lanpai.bean.dm.DataManager;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.ui.activity.appstart.AppStartActivity;
import com.belviren.lanpai.ui.activity.guide.GuideActivity;
import com.belviren.lanpai.ui.activity.main.MainActivity;
import com.belviren.lanpai.utils.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.belviren.lanpai.Ui.currentPage;
import static com.belviren.lanpai.Ui.find;
import static com.belviren.lanpai.Ui.idle;
import static com.belviren.lanpai.Ui.shownDialog;
import static com.belviren.lanpai.Ui.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** The start: launcher and update check, guide, privacy consent, tabs and exit. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * A fresh rule for each test; the launch tests read its answers and change its latest version
     * through Backend.server().
     */
    @Rule
    public final Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherLoadsTheBackendAndOpensGuideFirstThenMainAfterTheUpdateDialog() throws Exception {
        // On a first start the splash loads the backend's data, then opens the guide rather than
        // main.
        assertEquals(GuideActivity.class.getName(), launch().getComponent().getClassName());
        DataManager data = DataManager.getInstance();
        // These values only come from the backend's answers, so matching them proves the splash
        // loaded each one before opening the guide.
        assertEquals("400-000-0000", data.getCustomerPhone());   // prices
        assertEquals(900, data.getCustomGoodsId());               // goods
        assertEquals("纸质照片将在付款后3个工作日内寄出", data.getNoticeContent());
        assertEquals(500, data.getSegmentPrice());                // system config
        assertEquals("订单付款后可在订单详情中下载照片", data.getAnnouncement());

        // Building the guide is enough for the later splash to skip it and open main, as the
        // assertion below relies on.
        Robolectric.buildActivity(GuideActivity.class, new Intent(app, GuideActivity.class)).setup();
        // A version above the app's makes the splash show the update dialog instead of moving on.
        Backend.server().setLatestVersion("9.9.9");
        try {
            ActivityController<AppStartActivity> splash = Robolectric.buildActivity(AppStartActivity.class, launcher()).setup();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            View dialog = shownDialog();
            assertTrue(find(dialog, "发现新版本").isShown());
            assertTrue(find(dialog, "修复已知问题，提升拍照体验").isShown());
            // While the update dialog waits, no screen has been started yet.
            assertNull(shadowOf(app).getNextStartedActivity());
            // Choosing "later" lets the splash go on to main.
            find(dialog, "下次再说").performClick();
            assertEquals(MainActivity.class.getName(), opened(splash).getComponent().getClassName());
        } finally {
            // Puts back the version the other tests expect, even when an assertion above fails.
            Backend.server().setLatestVersion("1.0.0");
        }
    }

    @Test
    public void launcherStopsAtTheWarningWhenHookedAndGoesOnWithoutNetwork() throws Exception {
        // A package with this name installed makes the splash stop at the illegal-app warning.
        PackageInfo hook = new PackageInfo();
        hook.packageName = "de.robv.android.xposed.installer";
        shadowOf(app.getPackageManager()).installPackage(hook);
        ActivityController<AppStartActivity> splash = Robolectric.buildActivity(AppStartActivity.class, launcher()).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(find(shownDialog(), "你所下载应用非法，请求应用市场下载合法版本！").isShown());
        find(shownDialog(), "好的").performClick();
        // Confirming the warning finishes the splash without opening any screen.
        assertTrue(splash.get().isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        // The splash is ended and the package removed so the second half of this test starts
        // clean.
        splash.pause().stop().destroy();
        shadowOf(app.getPackageManager()).deletePackage(hook.packageName);

        int closed;
        // Port 0 binds a free loopback port, which is closed again at once, so connecting to it is
        // refused and the backend counts as unreachable.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        // Points the client at that refused address through the same preference it reads at start.
        SPUtil.getInstance().putString(SysDomainName.SP_DOMAIN_NAME, "http://127.0.0.1:" + closed);
        // The client reads its address once per process: this start is a new process.
        ReflectionHelpers.setStaticField(ApiClient.class, "instance", null);
        try {
            assertEquals(GuideActivity.class.getName(), launch().getComponent().getClassName());
            // With no backend the splash shows the network-error toast and still opens the guide.
            assertEquals(app.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
        } finally {
            // Cleared again so the next client is built fresh and reads the backend's real
            // address.
            ReflectionHelpers.setStaticField(ApiClient.class, "instance", null);
        }
    }

    @Test
    public void guidePagesToTheButtonThatOpensMainAndIsNotShownAgain() throws Exception {
        // The guide is made visible so isShown() below reflects what a user would see.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, new Intent(app, GuideActivity.class)).setup().visible().get();
        idle();
        ViewPager pager = guide.findViewById(R.id.pager);
        View button = guide.findViewById(R.id.guide_button);
        String[] titles = app.getResources().getStringArray(R.array.titles);
        // One page per title in the titles array.
        assertEquals(titles.length, pager.getAdapter().getCount());
        for (int page = 0; page < titles.length; page++) {
            // Without smooth scrolling the page moves at once, so currentPage, which compares a
            // child's left edge to the pager's scroll, finds it.
            pager.setCurrentItem(page, false);
            idle();
            assertTrue(find(currentPage(pager), titles[page]).isShown());
            // The button shows only on the last page; for three titles it is hidden on pages 0 and
            // 1 and shown on page 2.
            assertEquals(page == titles.length - 1, button.isShown());
        }
        button.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // After the button has been clicked, a new start opens main and skips the guide.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void homeAsksForPrivacyConsentUntilAgreed() throws Exception {
        // "privacy_key" defaults to true, meaning consent is still owed, so main shows the privacy
        // dialog.
        startMain();
        find(shownDialog(), "不同意").performClick();
        assertEquals(app.getString(R.string.privacy_dialog_tip), ShadowToast.getTextOfLatestToast());
        // Refusing leaves the key true, so the next start asks again.
        assertTrue(SPUtil.getInstance().getBoolean("privacy_key", true));

        startMain();
        assertTrue(find(shownDialog(), "用户协议和隐私政策").isShown());
        find(shownDialog(), "同意").performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Agreeing sets the key to false.
        assertFalse(SPUtil.getInstance().getBoolean("privacy_key", true));

        int shown = ShadowDialog.getShownDialogs().size();
        startMain();
        // A third start adds no dialog, because consent is stored.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void bottomTabsSwitchAndBackAsksBeforeEndingTheApp() throws Exception {
        // Consent is stored first so no privacy dialog covers the tabs.
        SPUtil.getInstance().putBoolean("privacy_key", false);
        MainActivity main = startMain();
        // The order ends on home, so each tab is both selected and left at least once.
        int[] tabs = {R.id.main_nav_category, R.id.main_nav_mine, R.id.main_nav_home};
        for (int tab : tabs) {
            main.findViewById(R.id.main_nav_tabs).findViewById(tab).performClick();
            idle();
            for (int other : tabs) {
                // Only the selected tab's page is shown in the host; the other two are hidden.
                assertEquals(other == tab, main.findViewById(R.id.main_nav_host_fragment).findViewById(other).isShown());
            }
        }

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(find(shownDialog(), "确定要退出吗？").isShown());
        find(shownDialog(), "取消").performClick();
        // Cancel closes the question and keeps main running.
        assertFalse(main.isFinishing());

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        find(shownDialog(), "退出").performClick();
        assertTrue(main.isFinishing());
    }

    private Intent launcher() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Starts the launcher as Android would and returns the screen it opens. */
    private Intent launch() throws InterruptedException {
        return opened(Robolectric.buildActivity(AppStartActivity.class, launcher()).setup());
    }

    /** Waits for the screen the splash opens, then closes the splash, which ends its requests. */
    private Intent opened(ActivityController<AppStartActivity> splash) throws InterruptedException {
        // A one-slot array lets the lambda hand the started intent back.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        splash.pause().stop().destroy();
        idle();
        // Drops any further starts still queued, such as a second request for the same screen, so
        // the next read sees only new ones.
        shadowOf(app).clearNextStartedActivities();
        return next[0];
    }

    private MainActivity startMain() throws InterruptedException {
        // Made visible and idled so dialogs it opens on start are showing when the test looks.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().visible().get();
        idle();
        return main;
    }
}
