/*
 * Opens each screen reached from the Mine tab against the Backend server and checks both what the
 * user sees and what the server received. Server state is set up through the same ApiClient calls
 * the app makes, or through the server's setLatestVersion. Each test puts that version back to
 * 1.0.0 in a finally block, since one server serves every test in the sandbox. opened pops the
 * next started intent, and waitFor waits for results that arrive later before the toasts,
 * notifications or server records are checked.
 */
package com.belviren.lanpai;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.belviren.lanpai.bean.bean.UpdateBean;
import com.belviren.lanpai.bean.dm.DataManager;
import com.belviren.lanpai.databinding.ActivityFeedbackBinding;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.http.base.HandleRetFunction;
import com.belviren.lanpai.service.UpdateService;
import com.belviren.lanpai.ui.activity.feddback.FeedbackActivity;
import com.belviren.lanpai.ui.activity.main.MainActivity;
import com.belviren.lanpai.ui.activity.orderlist.OrderListActivity;
import com.belviren.lanpai.ui.activity.settings.SettingsActivity;
import com.belviren.lanpai.ui.activity.share.ShareActivity;
import com.belviren.lanpai.ui.activity.webview.WebViewActivity;
import com.belviren.lanpai.utils.SPUtil;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static com.belviren.lanpai.Ui.find;
import static com.belviren.lanpai.Ui.idle;
import static com.belviren.lanpai.Ui.shownDialog;
import static com.belviren.lanpai.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab and what it opens: feedback, settings and update, share, web page. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Rule
    public final Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void mineTabShowsTheOrderCountAndOpensEachEntryAndDialsTheHotline() throws Exception {
        // The splash has stored the prices (with the hotline); the user has one order.
        DataManager.getInstance().savePrice(ApiClient.getInstance().getApiService().getPrice()
                .flatMap(new HandleRetFunction<>()).blockingFirst());
        // One submitted order is what makes the order badge on the Mine tab read 1.
        ApiClient.getInstance().getApiService().orderSubmit(RequestBody.create(MediaType.parse("application/json"),
                "{\"item_array\":[{\"goods_id\":101}]}")).flatMap(new HandleRetFunction<>()).blockingFirst();
        SPUtil.getInstance().putBoolean("privacy_key", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().visible().get();
        main.findViewById(R.id.main_nav_tabs).findViewById(R.id.main_nav_mine).performClick();
        View mine = main.findViewById(R.id.main_nav_host_fragment).findViewById(R.id.main_nav_mine);
        // The badge is the label's sibling in the same row, at index 1.
        TextView badge = (TextView) ((ViewGroup) find(mine, "我的订单").getParent()).getChildAt(1);
        waitFor(() -> badge.isShown() && "1".equals(badge.getText().toString()));

        ((View) find(mine, "我的订单").getParent()).performClick();
        assertEquals(OrderListActivity.class.getName(), opened().getComponent().getClassName());
        find(mine, "常见问题").performClick();
        // Common questions opens the web view on the FAQ list address.
        assertTrue(opened().getStringExtra("URL").contains("faqs-app-list"));
        // Each row is the entry's label and the screen it must start, checked in order.
        String[][] entries = {{"意见反馈", FeedbackActivity.class.getName()}, {"分享给好友", ShareActivity.class.getName()},
                {"设置", SettingsActivity.class.getName()}};
        for (String[] entry : entries) {
            find(mine, entry[0]).performClick();
            assertEquals(entry[1], opened().getComponent().getClassName());
        }
        ((View) find(mine, "联系客服").getParent()).performClick();
        // The hotline shown comes from the prices stored at the top of the test.
        assertTrue(find(shownDialog(), "400-000-0000").isShown());
        find(shownDialog(), "拨打").performClick();
        // ACTION_DIAL only opens the dialer with the number filled in and places no call.
        Intent dial = opened();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void feedbackRefusesAShortTextAndABadPhoneThenSendsAndCloses() throws Exception {
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class).setup().visible().get();
        ActivityFeedbackBinding form = DataBindingUtil.getBinding(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
        View submit = find(form.titleBar, "提交");
        // Submit stays disabled until both fields hold text, and ten spaces count as text.
        assertFalse(submit.isEnabled());
        form.etFeedback.setText("          ");
        form.etContact.setText("1380000000");
        assertTrue(submit.isEnabled());
        // Text of spaces only is refused with the content warning.
        submit.performClick();
        assertEquals(app.getString(R.string.feedback_content_warming), ShadowToast.getTextOfLatestToast());
        form.etFeedback.setText(" 照片背景颜色不对，希望多几种底色 ");
        submit.performClick();
        // Ten digits are refused as a phone number, and the server has received nothing from this
        // user.
        assertEquals(app.getString(R.string.please_input_right_phone_num), ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.server().feedback(DataManager.getInstance().getUuid()).isEmpty());

        // With eleven digits the form is sent, and the page finishes once the server answers.
        form.etContact.setText("13800000000");
        submit.performClick();
        waitFor(page::isFinishing);
        assertEquals(app.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
        JsonObject held = Backend.server().feedback(DataManager.getInstance().getUuid()).get(0);
        assertEquals("13800000000", held.get("telephone").getAsString());
        // The server holds the remarks without the spaces around them.
        assertEquals("照片背景颜色不对，希望多几种底色", held.get("remarks").getAsString());
    }

    @Test
    public void settingsShowsTheVersionChecksForAnUpdateDownloadsItAndOpensItsPages() throws Exception {
        SettingsActivity page = Robolectric.buildActivity(SettingsActivity.class).setup().visible().get();
        View root = page.getWindow().getDecorView();
        assertTrue(find(root, "1.0.0").isShown());
        View check = (View) find(root, "检查更新").getParent();
        check.performClick();
        // Against the same version the check only shows the already-latest toast.
        waitFor(() -> app.getString(R.string.lastest_version).equals(ShadowToast.getTextOfLatestToast()));

        Intent download;
        Backend.server().setLatestVersion("1.0.1");
        try {
            check.performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            find(shownDialog(), "立即更新").performClick();
            download = shadowOf(app).getNextStartedService();
        } finally {
            // The finally block restores the shared server's version even if a wait fails.
            Backend.server().setLatestVersion("1.0.0");
        }
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        // Robolectric does not run started services, so the service is built and started by hand
        // from the captured intent.
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        Intent[] installer = new Intent[1];
        waitFor(() -> (installer[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        // The authority is the one FileProvider7 uses, the package name plus .fileprovider.
        assertEquals("com.belviren.lanpai.fileprovider", installer[0].getData().getAuthority());
        // From the app's own folder, which no other app can write to.
        assertTrue(installer[0].getData().getPath().startsWith("/files/"));
        idle();
        // The download notification uses id 1, and on success it shows full progress and the
        // install prompt.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("下载成功，点击安装", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(100, shown.extras.getInt(Notification.EXTRA_PROGRESS));

        // Each row holds the entry's label, which the page also gets as its title, and a part its
        // URL must contain.
        String[][] pages = {{"用户协议", "term-of-use"}, {"隐私政策", "privacy-policy.html"}, {"关于我们", "about"}};
        for (String[] p : pages) {
            ((View) find(root, p[0]).getParent()).performClick();
            Intent web = shadowOf(app).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(p[0], web.getStringExtra("title"));
            assertTrue(web.getStringExtra("URL").contains(p[1]));
        }
    }

    @Test
    public void anUpdateIsOfferedOnlyForANewerVersionComparedPartByPart() {
        String installed = DataManager.getInstance().getAppVersion();
        // The update query reports DataManager's version, so changing this field changes what the
        // server compares against.
        ReflectionHelpers.setField(DataManager.getInstance(), "appVersion", "1.0.9");
        try {
            // Against 1.0.9, 1.0.10 is newer since 10 > 9 as numbers, though as text it sorts
            // first, and 1.1 is newer at its second part. 1.0.9 is equal. 1.0.8 is older, and so
            // is 0.10.0, decided at its first part despite its larger second part.
            String[] latest = {"1.0.10", "1.1", "1.0.9", "1.0.8", "0.10.0"};
            for (int i = 0; i < latest.length; i++) {
                Backend.server().setLatestVersion(latest[i]);
                UpdateBean answer = ApiClient.getInstance().getApiService().queryUpdate()
                        .flatMap(new HandleRetFunction<>()).blockingFirst();
                // The message is the version offered, so a failure names the case.
                assertEquals(latest[i], i < 2 ? 1 : 0, answer.needUpdate);
            }
        } finally {
            Backend.server().setLatestVersion("1.0.0");
            ReflectionHelpers.setField(DataManager.getInstance(), "appVersion", installed);
        }
    }

    @Test
    public void anApkWhoseMd5DiffersIsDeletedAndNotInstalled() throws Exception {
        Backend.server().setLatestVersion("1.0.1");
        UpdateBean offer;
        try {
            offer = ApiClient.getInstance().getApiService().queryUpdate().flatMap(new HandleRetFunction<>()).blockingFirst();
        } finally {
            Backend.server().setLatestVersion("1.0.0");
        }
        Intent download = new Intent(app, UpdateService.class).putExtra("downurl", offer.androidApk.downloadUrl)
                .putExtra("app_name", "lanpai").putExtra("md5", offer.androidApk.md5.replace(offer.androidApk.md5.charAt(0), 'x'));
        UpdateService service = Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1).get();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> "下载失败".equals(shadowOf(notifications).getNotification(1).extras.getString(Notification.EXTRA_TEXT)));
        // The service's apkPath field points at the downloaded file, which must be gone after the
        // mismatch.
        assertFalse(new File((String) ReflectionHelpers.getField(service, "apkPath")).exists());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void shareSheetAsksForWeChatThenEndsInTheErrorToast() throws Exception {
        // start needs an activity to launch from; the intent it starts is then built into the
        // share screen.
        ShareActivity.start(Robolectric.setupActivity(Activity.class));
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, opened()).setup().visible().get();
        View root = share.getWindow().getDecorView();
        idle();
        find(root, "微信好友").performClick();
        // With no messaging app installed, the sheet only shows a toast and stays open.
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isFinishing());

        // A package with the messaging app's name lets the sheet go ahead; the share then fails in
        // the test and the sheet closes with the failure toast.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        for (String target : new String[]{"微信好友", "朋友圈"}) {
            // The reset ensures the toast read belongs to this click and not to the one before.
            ShadowToast.reset();
            find(root, target).performClick();
            idle();
            assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
            assertTrue(share.isFinishing());
        }
    }

    @Test
    public void webPageLoadsUnderItsTitleGoesBackThroughItsHistoryAndSavesALongPressedImage() throws Exception {
        String url = Backend.server().baseUrl() + "/help.html";
        WebViewActivity.start(Robolectric.setupActivity(Activity.class), url, "常见问题");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, opened()).setup().visible().get();
        WebView web = page.findViewById(R.id.web_view);
        assertTrue(find(page.getWindow().getDecorView(), "常见问题").isShown());
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).pushEntryToHistory(url + "#answer");   // the user followed a link
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // With two history entries, back goes back one page in the web view instead of closing the
        // screen.
        assertFalse(page.isFinishing());

        // The cover of size 101 is a remote image address. The loop below also tries an inline
        // data URL.
        String photo = ApiClient.getInstance().getApiService().goodsQuery(RequestBody.create(MediaType.parse("application/json"),
                "{\"goods_id\":101}")).flatMap(new HandleRetFunction<>()).blockingFirst().coverUrl;
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 6 x 8 PNG is encoded as a data URL, the second kind of image a page can hold.
        android.graphics.Bitmap.createBitmap(6, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        for (String image : new String[]{photo, "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)}) {
            shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, image));
            // The scanner's saved paths are reset so the path read belongs to this pass.
            ShadowMediaScannerConnection.reset();
            // The shadow WebView has no engine to turn a press into a long click: hand it on as the view does.
            shadowOf(web).getOnLongClickListener().onLongClick(web);
            find(shownDialog(), "保存照片").performClick();
            waitFor(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
            File saved = new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next());
            assertTrue(saved.length() > 0);
            // Saved images go to shared external storage, and the toast shows the full path.
            assertTrue(saved.getPath().startsWith(Environment.getExternalStorageDirectory().getPath()));
            assertEquals("图片保存成功:" + saved.getPath(), ShadowToast.getTextOfLatestToast());
        }

        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    /** The screen the last tap opened. */
    private Intent opened() {
        // A null start fails with a message rather than a null pointer at the caller.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue("nothing opened", next != null);
        return next;
    }
}
