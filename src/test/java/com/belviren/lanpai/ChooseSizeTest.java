/*
 * Walks the screens for choosing a photo size against the local server started by the Backend
 * rule. Each test starts its screen with Robolectric, uses waitFor until the server's answer shows
 * and uses idle to run queued work before reading views. Taps go through tap, which climbs to the
 * nearest clickable view. opened reads back the next screen started, and guideGoods takes the
 * Goods handed to the shooting guide. pointAt swaps the server address and drops ApiClient's
 * singleton, so the next call builds a client for the new address.
 */
package com.belviren.lanpai;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.belviren.lanpai.bean.bean.Category;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.bean.bean.SysDomainName;
import com.belviren.lanpai.http.base.ApiClient;
import com.belviren.lanpai.http.base.HandleRetFunction;
import com.belviren.lanpai.ui.activity.appstart.AppStartActivity;
import com.belviren.lanpai.ui.activity.commonUsed.CommonUsedPhotoSizeActivity;
import com.belviren.lanpai.ui.activity.guide.TakePictureGuideActivity;
import com.belviren.lanpai.ui.activity.main.MainActivity;
import com.belviren.lanpai.ui.activity.search.SearchActivity;
import com.belviren.lanpai.ui.activity.webview.WebViewActivity;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static com.belviren.lanpai.Ui.currentPage;
import static com.belviren.lanpai.Ui.find;
import static com.belviren.lanpai.Ui.idle;
import static com.belviren.lanpai.Ui.shownDialog;
import static com.belviren.lanpai.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing a photo size: home page, hot-sizes sheet, sizes by category, search,
 * shooting guide, custom size and a category's common sizes.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseSizeTest {

    /**
     * The rule starts the shared server once and writes its address into preferences before every
     * test.
     */
    @Rule
    public final Backend backend = new Backend();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void homeShowsTheServersPageAndEachPartOpensItsScreen() throws Exception {
        SPUtil.getInstance().putInt("SP_AD_ADVERTISE", 2);   // the server's banner ad is on
        ActivityController<MainActivity> main = startMain();
        View home = main.get().findViewById(R.id.main_nav_home);
        assertTrue(find(home, "各国签证").isShown());          // a shortcut, above the lists
        assertTrue(find(home, "美国签证").isShown());          // a hot size
        assertTrue(find(home, "一键抠人像").isShown());
        assertTrue(find(home, "拍出的证件照能用吗？").isShown());
        ViewPager banners = home.findViewById(R.id.promotion_information);
        assertEquals(2 + 1, banners.getAdapter().getCount());   // the two banners, then the ad

        // The selected page is the first banner, which opens its help address in the web view.
        currentPage(banners).performClick();
        assertEquals("https://help.app-backend.example/howto", opened(main.get(), WebViewActivity.class).getStringExtra("URL"));
        find(home, "拍出的证件照能用吗？").performClick();
        assertEquals("http://a.faq-site.example/?theme=default&app_name=lazy#/faqs-app/faq13", opened(main.get(), WebViewActivity.class).getStringExtra("URL"));
        tap(find(home, "二寸"));
        // 102 is the id the server gives this hot size; the guide receives that Goods.
        assertEquals(102, guideGoods(main.get()).goodsId);
        tap(find(home, "搜索证件照规格"));
        opened(main.get(), SearchActivity.class);
        tap(find(home, "拍照指南"));
        // Dismissing the shooting-tips dialog must close it, which the next line checks on the
        // latest dialog.
        find(shownDialog(), "我知道了").performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        tap(find(home, "各国签证"));
        // The visa shortcut restarts MainActivity with a category extra. Feeding that intent back
        // through newIntent switches the same activity to the category tab that lists the visa
        // sizes.
        main.newIntent(opened(main.get(), MainActivity.class));
        idle();
        assertTrue(find(main.get().findViewById(R.id.main_nav_category), "日本签证").isShown());
    }

    @Test
    public void homeShowsTheErrorLayoutWhileTheServerIsDownAndPullOrRetryLoadsIt() throws Exception {
        ActivityController<MainActivity> main = startMain();
        View error = main.get().findViewById(R.id.error_binding);
        // An address with no server behind it makes the refresh fail, so the error layout appears.
        pointAt("http://127.0.0.1:1");
        try {
            // What the layout calls when a pull ends (its spinner's animation runs only on drawn frames).
            ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(main.get().findViewById(R.id.home_refresh), "mListener").onRefresh();
            waitFor(error::isShown);
            assertTrue(find(error, "网络连接失败").isShown());
        } finally {
            // The finally block restores the shared server's address even if the wait fails,
            // because later tests in the sandbox use it.
            pointAt(Backend.server().baseUrl());
        }
        // Retrying against the restored address hides the error layout and fills the home page
        // again.
        tap(find(error, "重新加载"));
        waitFor(() -> !error.isShown());
        assertTrue(find(main.get().findViewById(R.id.main_nav_home), "一寸").isShown());
    }

    @Test
    public void topButtonSheetOffersThreeHotSizesSearchAndMore() throws Exception {
        MainActivity main = startMain().get();
        main.findViewById(R.id.home_top_btn).performClick();
        // The sheet is shown through posted work, so idle must run before shownDialog can find it.
        idle();
        RecyclerView list = shownDialog().findViewById(R.id.rv);
        assertEquals(3, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        assertTrue(guideGoods(main).goodsName.length() > 0);

        main.findViewById(R.id.home_top_btn).performClick();
        idle();
        shownDialog().findViewById(R.id.search_view_click).performClick();
        opened(main, SearchActivity.class);

        main.findViewById(R.id.home_top_btn).performClick();
        idle();
        find(shownDialog(), "查看更多尺寸").performClick();
        // More sizes reopens MainActivity with category 2 as its extra.
        assertEquals(2, opened(main, MainActivity.class).getIntExtra(MainActivity.EXTRA_CATEGORY, -1));
    }

    @Test
    public void categoryPageListsItsSizesAndLoadsTheNextPageAtTheEnd() throws Exception {
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        // The lookup starts from the tabs row because main_nav_category is also the id of the
        // category page, which a search over the whole activity could return instead.
        main.findViewById(R.id.main_nav_tabs).findViewById(R.id.main_nav_category).performClick();
        idle();
        ViewPager pages = main.findViewById(R.id.tab_pager);
        // The passport tab's page lists the visa sizes.
        main.findViewById(R.id.tab_passport).performClick();
        idle();
        assertTrue(find(shownPage(pages), "日本签证").isShown());
        // The category page has its own search box, which opens SearchActivity like the home one.
        tap(find(main.findViewById(R.id.main_nav_category), "搜索证件照规格"));
        opened(main, SearchActivity.class);

        main.findViewById(R.id.tab_id_card).performClick();
        idle();
        RecyclerView list = shownPage(pages).findViewById(R.id.goods_list);
        // The whole list is laid out, so its load-more row asks for the page after the first ten.
        waitFor(() -> list.getAdapter().getItemCount() == 11 + 1);
        idle();
        assertEquals(11 + 1, list.getAdapter().getItemCount());
        assertFalse(find(list, "正在加载...").isShown());   // no more sizes: the footer stops loading
        tap(find(list, "导游证"));
        // 211 is the id the server gives this size on the second page, so reaching it shows the
        // load-more request worked.
        assertEquals(211, guideGoods(main).goodsId);

        // Turned, the screen is made anew from its saved pages, which keep their sizes.
        controller.recreate();
        idle();
        // Views from before recreate belong to the old activity, so every lookup goes through the
        // new one.
        main = controller.get();
        main.findViewById(R.id.main_nav_tabs).findViewById(R.id.main_nav_category).performClick();
        main.findViewById(R.id.tab_id_card).performClick();
        idle();
        assertTrue(find(main.findViewById(R.id.main_nav_category), "导游证").isShown());
    }

    @Test
    public void searchShowsHotWordsAndListsWhatMatchesOnceTypingStops() throws Exception {
        // Searching this word directly first makes the server count it as a hot word, so the
        // hot-word view has it to show.
        ApiClient.getInstance().getApiService().goodsSearch(ApiClient.buildRequestBody(new HashMap<>(Collections.singletonMap("query_str", "驾驶证"))))
                .flatMap(new HandleRetFunction<>()).blockingFirst();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)).setup().visible().get();
        ViewGroup words = search.findViewById(R.id.flow_view);
        // Hot words arrive from the server after start, so the test waits for the first chip and
        // then runs its layout.
        waitFor(() -> words.getChildCount() > 0);
        idle();
        find(words, "驾驶证").performClick();
        RecyclerView results = search.findViewById(R.id.search_result_view);
        waitFor(results::isShown);
        idle();
        // The count is read before the tap, so the wait below checks for exactly one more click on
        // size 202.
        int clicks = Backend.server().clicks(202);
        tap(find(results, "驾驶证"));
        assertEquals(202, guideGoods(search).goodsId);
        // The click is reported to the server separately from opening the guide, so the test polls
        // for it.
        waitFor(() -> Backend.server().clicks(202) == clicks + 1);

        EditText keyword = search.findViewById(R.id.search_view_edit);
        keyword.setText("一");
        // Two edits in a row: only the second, typed within the debounce, should be searched. It
        // matches two sizes.
        keyword.setText("一寸");
        waitFor(() -> results.getAdapter().getItemCount() == 2);
        idle();
        assertTrue(find(results, "小一寸").isShown());
        // The server's hot list records each searched word, so it shows which texts the app
        // actually sent.
        List<String> hot = ApiClient.getInstance().getApiService().hotGoodsSearch().flatMap(new HandleRetFunction<>()).blockingFirst();
        assertTrue(hot.contains("一寸"));
        assertFalse(hot.contains("一"));   // typed within the debounce, never searched
    }

    @Test
    public void searchWithoutMatchOffersTheCustomSizePage() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)).setup().visible().get();
        EditText keyword = search.findViewById(R.id.search_view_edit);
        // A matching search comes first, so the result list is shown before the miss has to hide
        // it.
        keyword.setText("二寸");
        waitFor(() -> search.findViewById(R.id.search_result_view).isShown());
        keyword.setText("学生证");
        View none = search.findViewById(R.id.no_search_result_tv);
        waitFor(() -> none.isShown() && !search.findViewById(R.id.search_result_view).isShown());
        find(none, "自定义尺寸").performClick();
        // The custom size button on the no-result view reopens MainActivity with category 3.
        assertEquals(3, opened(search, MainActivity.class).getIntExtra(MainActivity.EXTRA_CATEGORY, -1));
    }

    @Test
    public void guideShowsTheSizeItsColoursPagesAndButtons() throws Exception {
        Goods goods = new Goods();
        goods.goodsName = "美国签证";
        goods.photoWidth = 51;
        goods.photoHeight = 51;
        goods.bgClrJson = new ArrayList<>(Arrays.asList(1, 2));   // white and red
        Intent intent = new Intent(app, TakePictureGuideActivity.class).putExtra("goods", goods);
        TakePictureGuideActivity guide = Robolectric.buildActivity(TakePictureGuideActivity.class, intent).setup().visible().get();
        idle();
        View root = guide.getWindow().getDecorView();
        assertTrue(find(root, "美国签证").isShown());
        assertTrue(find(root, "51×51mm").isShown());
        // The third child of the description holds four colour swatches in a fixed order. Codes 1
        // and 2 in bgClrJson show children 1 and 2 and hide the other two.
        ViewGroup colours = (ViewGroup) ((ViewGroup) guide.findViewById(R.id.item_description)).getChildAt(2);
        for (int i = 0; i < 4; i++) {
            assertEquals(i == 1 || i == 2, colours.getChildAt(i).isShown());   // blue, white, red, grey
        }
        // The pager has one page for each of the three tabs checked below.
        assertEquals(3, ((ViewPager) guide.findViewById(R.id.pager)).getAdapter().getCount());
        for (String page : new String[]{"示例照片", "拍摄视频", "注意事项"}) {
            assertTrue(find(guide.findViewById(R.id.tabs), page).isShown());
        }
        assertTrue(guide.findViewById(R.id.placeholder).isShown());
        // target climbs from the label to the view that takes the tap, which must have a listener.
        assertTrue(target(find(root, "拍照")).hasOnClickListeners());
        assertTrue(target(find(root, "从相册选择")).hasOnClickListeners());
    }

    @Test
    public void customPageRefusesEmptyOrOutOfRangeSizesAndOpensTheGuideWithTheCustomPrice() throws Exception {
        // The custom price comes from what the launcher loads, so the splash runs first.
        splash();
        MainActivity main = startMain().get();
        main.findViewById(R.id.main_nav_tabs).findViewById(R.id.main_nav_category).performClick();
        main.findViewById(R.id.tab_customization).performClick();
        idle();
        View page = shownPage(main.findViewById(R.id.tab_pager));
        View confirm = find(page, "确定");
        // Confirming with both fields empty is refused with the pixel range, because pixels are
        // the unit the page starts in.
        confirm.performClick();
        assertEquals("宽度和高度要在118~1169像素以内", ShadowToast.getTextOfLatestToast());

        tap(find(page, "毫米(mm)"));
        idle();
        // Switching to millimetres swaps the shown range text from 118~1169 to 10~99.
        assertTrue(find(page, "宽高范围10~99毫米").isShown());
        assertFalse(find(page, "宽高范围118~1169像素").isShown());
        EditText height = (EditText) ((ViewGroup) page.findViewById(R.id.height_row)).getChildAt(1);
        EditText width = (EditText) ((ViewGroup) page.findViewById(R.id.width_row)).getChildAt(1);
        width.setText("35");
        height.setText("100");
        // 35 mm is inside the range but 100 is above 99, so the toast names the millimetre range
        // and no guide is started.
        confirm.performClick();
        assertEquals("宽度和高度要在10~99毫米以内", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).peekNextStartedActivity());

        height.setText("49");
        // At 49 both values lie in 10~99. The guide opens with a Goods built for the custom size:
        // id 900, the prices the splash loaded, width 35 and the height shown with its unit.
        confirm.performClick();
        Goods custom = guideGoods(main);
        assertEquals(900, custom.goodsId);
        assertEquals(990, custom.saleElecPrice);
        assertEquals(1990, custom.salePaperPrice);
        assertEquals(35, custom.photoWidth);
        assertEquals("49 mm", custom.showHeightForUser);
        assertEquals(2, custom.cntPerTypeset);
    }

    @Test
    public void commonSizesScreenListsTheCategoryWithItsBanners() throws Exception {
        Category visa = new Category();
        visa.categoryName = "各国签证";
        Intent intent = new Intent(app, CommonUsedPhotoSizeActivity.class).putExtra("INTENT_CATEGORY", visa);
        CommonUsedPhotoSizeActivity sizes = Robolectric.buildActivity(CommonUsedPhotoSizeActivity.class, intent).setup().visible().get();
        // The banner container shows only once the category's data has loaded.
        waitFor(() -> sizes.findViewById(R.id.banner_container).isShown());
        idle();
        View root = sizes.getWindow().getDecorView();
        assertTrue(find(root, "各国签证").isShown());
        assertTrue(find(root, "美国签证").isShown());
        ViewPager banners = sizes.findViewById(R.id.promotion_information);
        // Only the two banners are counted here; the home page's extra ad page depends on the
        // preference set in the first test.
        assertEquals(2, banners.getAdapter().getCount());
        currentPage(banners).performClick();
        assertEquals("https://help.app-backend.example/howto", opened(sizes, WebViewActivity.class).getStringExtra("URL"));
        tap(find(root, "日本签证"));
        assertEquals(302, guideGoods(sizes).goodsId);
    }

    private ActivityController<MainActivity> startMain() throws InterruptedException {
        SPUtil.getInstance().putBoolean("privacy_key", false);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().visible();
        // The top button shows once the home page has loaded from the server; idle then runs the
        // work that load posted.
        waitFor(() -> main.get().findViewById(R.id.home_top_btn).isShown());
        idle();
        return main;
    }

    /** Runs the launcher until it opens its next screen, so the catalogue and prices are loaded. */
    private void splash() throws InterruptedException {
        ActivityController<AppStartActivity> start = Robolectric.buildActivity(AppStartActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        waitFor(() -> shadowOf(start.get()).peekNextStartedActivity() != null);
        // The launcher is torn down so its own later steps stop running.
        start.pause().stop().destroy();
        // The launcher can start a second run whose navigation is already queued, so idle lets it
        // finish before the clear below.
        idle();   // the second start-up run's navigation may already be queued
        // Clearing the started intents means opened sees only what the test's own taps start.
        shadowOf(app).clearNextStartedActivities();
    }

    /** What a finger on the view reaches: the nearest view that takes clicks. */
    private static View target(View view) {
        // The loop climbs parents until it reaches a view that takes clicks, such as a row whose
        // child is the label.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void tap(View view) {
        target(view).performClick();
    }

    /** The page the pager has selected (its scroll only moves as frames are drawn). */
    private static View shownPage(ViewPager pager) {
        // The view is null if the adapter's fragment for that index has not created its view yet.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static Intent opened(Activity from, Class<? extends Activity> screen) {
        // The oldest unread start is removed and returned, so repeated calls check started screens
        // in order; a null means nothing was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static Goods guideGoods(Activity from) {
        // The guide reads its size from the serializable goods extra, which is returned here.
        return (Goods) opened(from, TakePictureGuideActivity.class).getSerializableExtra("goods");
    }

    /** Points the app at another address; its client reads it anew, as in a new process. */
    private static void pointAt(String url) {
        SPUtil.getInstance().putString(SysDomainName.SP_DOMAIN_NAME, url);
        // With the singleton field set to null, the next getInstance builds a client that reads
        // the address just stored.
        ReflectionHelpers.setStaticField(ApiClient.class, "instance", null);
    }
}
