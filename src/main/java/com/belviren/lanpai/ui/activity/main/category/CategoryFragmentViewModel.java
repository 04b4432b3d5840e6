/*
 * Backs the category screen: a search click logs an analytics event and opens search, and each
 * resume asks the shared Model for goods data.
 */
package com.belviren.lanpai.ui.activity.main.category;

import android.app.Application;

import androidx.annotation.NonNull;

import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.Model;
import com.belviren.lanpai.ui.activity.search.SearchActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class CategoryFragmentViewModel extends BaseViewModel {
    public CategoryFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    public void onSearchClick() {
        String search = context.getResources().getString(R.string.home_page_search);
        HashMap<String, Object> map = new HashMap<>();
        // The event id and the single attribute key and value are all the same search string.
        map.put(search, search);
        MobclickAgent.onEventObject(context, search, map);
        SearchActivity.startSearchActivity(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        Model.getInstance().getGoodsBean();
    }
}
