/*
 * Drives the goods search screen. Typing is debounced by 500 ms: a blank keyword reloads the hot
 * words, and any other keyword runs a search. The keyboard search action and a tap on a hot-word
 * chip search at once. The activity watches three SearchViewModel fields. hotSearchWords rebuilds
 * the chips, searchGoods fills or updates the list, and searchResult chooses which of three panels
 * is visible. updateResultView can rewrite searchResult to a fallback value, which fires its own
 * callback again.
 */
package com.belviren.lanpai.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.databinding.ActivitySearchBinding;
import com.belviren.lanpai.ui.adapter.GoodsListAdapter;
import com.belviren.lanpai.ui.click.FinishActivityClickListener;
import com.belviren.lanpai.ui.view.HotSearchItemView;
import com.belviren.lanpai.utils.KeyBoardUtils;
import com.belviren.lanpai.utils.ToastUtils;
import com.belviren.lanpai.utils.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseActivity;

public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchViewModel> {
    /**
     * The value of viewModel.searchResult, read by updateResultView. The view model starts at
     * none.
     */
    public enum SearchResult {
        // 无结果，显示搜索失败view
        none,
        // 显示热门搜索
        hot,
        // 完成搜索，有结果，显示列表
        list
    }

    /**
     * Created on the first non-empty result and then fed new lists through updateData.
     */
    private GoodsListAdapter goodsAdapter;
    /**
     * Holds the debounced text subscription so onDestroy can end it.
     */
    private Disposable searchDisposable;

    private void setupSearchInput() {
        binding.searchEditText.setText("");
        binding.cancelIcon.setVisibility(View.GONE);

        // 输入变化停止500毫秒后自动搜索
        searchDisposable = RxTextView.afterTextChangeEvents(binding.searchEditText).skipInitialValue()
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> {
                    // Input is trimmed, so whitespace-only text counts as empty. For example, "  "
                    // hides the cancel icon and reloads the hot words.
                    Editable editable = e.editable();
                    String keyword = editable == null ? "" : editable.toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        binding.cancelIcon.setVisibility(View.GONE);
                        viewModel.loadHotSearch();
                    } else {
                        binding.cancelIcon.setVisibility(View.VISIBLE);
                        viewModel.searchByKeyword(keyword);
                    }
                });

        binding.cancelIcon.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Clearing the text also passes through the debounced watcher, which reloads the
                // hot words about 500 ms later.
                binding.searchEditText.setText("");
                binding.cancelIcon.setVisibility(View.GONE);
            }
        });

        binding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning true stops the default editor
                // handling, while other actions return false and keep it.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String keyword = binding.searchEditText.getText().toString().trim();
                        // A blank keyword shows a toast but still consumes the action, so nothing
                        // else happens.
                        if (TextUtils.isEmpty(keyword)) {
                            ToastUtils.showShortToast(R.string.require_searching_keyword);
                            return true;
                        }
                        // The keyboard is hidden before the request. searchByKeyword disposes any
                        // earlier pending keyword search.
                        KeyBoardUtils.hideKeyboard(binding.searchEditText, SearchActivity.this);
                        viewModel.searchByKeyword(keyword);
                        return true;
                }
                return false;
            }
        });
    }

    private void showHotSearch() {
        // Returns early when there is no view model or no words. Any chips already shown stay in
        // place.
        if (null == viewModel) return;
        List<String> words = viewModel.hotSearchWords.get();
        if (null == words || words.isEmpty()) return;

        // Clears old chips first, so repeated loads don't stack duplicates.
        binding.flowView.removeAllViews();
        for(final String word : words) {
            final HotSearchItemView hotSearchItemView = new HotSearchItemView(this);
            hotSearchItemView.setText(word);
            hotSearchItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    KeyBoardUtils.hideKeyboard(binding.searchEditText, SearchActivity.this);
                    // Filling the box also feeds the debounced watcher. The direct call below
                    // starts the search without waiting for the debounce.
                    binding.searchEditText.setText(word);
                    viewModel.searchByKeyword(word);
                }
            });
            binding.flowView.addView(hotSearchItemView);
        }
    }

    /**
     * Shows exactly one of the three panels. When data is missing, it rewrites searchResult
     * instead of showing a panel, and that change re-enters this method. For example, list with
     * null goods and two hot words becomes hot and shows the hot container. If no words are
     * available, the hot state becomes none.
     */
    private void updateResultView() {
        if (null == viewModel) return;
        SearchResult result = viewModel.searchResult.get();
        if (null == result) return;

        switch (result) {
            case none:
                binding.noSearchResultView.setVisibility(View.VISIBLE);
                binding.searchResultView.setVisibility(View.GONE);
                binding.hotSearchContainer.setVisibility(View.GONE);
                break;
            case hot:
                List<String> words = viewModel.hotSearchWords.get();
                if (null == words || words.isEmpty()) {
                    viewModel.searchResult.set(SearchResult.none);
                    break;
                }
                binding.noSearchResultView.setVisibility(View.GONE);
                binding.searchResultView.setVisibility(View.GONE);
                binding.hotSearchContainer.setVisibility(View.VISIBLE);
                break;
            case list:
                // Only null is checked here, because the view model sets list only when goods are
                // non-empty.
                if (null == viewModel.searchGoods.get()) {
                    words = viewModel.hotSearchWords.get();
                    if (null == words || words.isEmpty()) {
                        viewModel.searchResult.set(SearchResult.none);
                    } else {
                        viewModel.searchResult.set(SearchResult.hot);
                    }
                    break;
                }
                binding.noSearchResultView.setVisibility(View.GONE);
                binding.searchResultView.setVisibility(View.VISIBLE);
                binding.hotSearchContainer.setVisibility(View.GONE);
                break;
        }
    }

    private void showGoodsList() {
        if (null == viewModel) return;
        List<Goods> list = viewModel.searchGoods.get();
        // An empty or null list returns early, so the adapter keeps its previous items.
        if (null == list || list.isEmpty()) return;
        // A new adapter is built when none exists or the RecyclerView lost its adapter. Otherwise
        // the existing adapter is updated in place.
        if (null == goodsAdapter || binding.searchResultView.getAdapter() == null) {
            goodsAdapter = new GoodsListAdapter(this, list, true);
            binding.searchResultView.setLayoutManager(new LinearLayoutManager(this));
            binding.searchResultView.setAdapter(goodsAdapter);
        } else {
            goodsAdapter.updateData(list);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        ViewUtils.applyImmersiveBar(this);

        binding.titleBar.setOnLeftButtonClickListener(new FinishActivityClickListener(this));
        setupSearchInput();
        // The keyboard is shown and the box focused before the hot words load, so the user can
        // type at once.
        KeyBoardUtils.showKeyboard(binding.searchEditText, this);
        binding.searchEditText.requestFocus();
        viewModel.loadHotSearch();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // hotSearchWords and searchGoods are set before searchResult in the view model, so the
        // content is rebuilt before the panel switches.
        viewModel.hotSearchWords.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showHotSearch();
            }
        });
        viewModel.searchGoods.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showGoodsList();
            }
        });

        viewModel.searchResult.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateResultView();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The text subscription is disposed before super, which stops debounced events from
        // reaching the view model during teardown.
        if (null != searchDisposable) {
            searchDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden only when KeyBoardUtils.isSoftInputUnspecified reports true.
        if (KeyBoardUtils.isSoftInputUnspecified(this)) {
            KeyBoardUtils.hideKeyboard(binding.searchEditText, this);
        }
    }

    /*--------------------------------------------external calls-------------------------------------------*/

    public static void startSearchActivity(Context context) {
        // Starts the screen with no extras. initView then loads the hot words.
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }
}
