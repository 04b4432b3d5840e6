/*
 * Home page dialog showing up to three recommended goods, with buttons to close it, open search,
 * or jump to the category page. newInstance stores the recommendation JSON in the arguments.
 * onCreateDialog builds a title-less dialog that ignores outside touches and inflates its layout,
 * then initViews parses the JSON with Gson into a HotGoodsBean whose goods feed a GoodsAdapter.
 * Every button dismisses the dialog first; search and more also log a Umeng event before
 * navigating.
 */
package com.belviren.lanpai.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.bean.Goods;
import com.belviren.lanpai.bean.bean.HotGoodsBean;
import com.belviren.lanpai.ui.activity.main.MainActivity;
import com.belviren.lanpai.ui.activity.search.SearchActivity;
import com.belviren.lanpai.ui.holder.ItemBottomSheetGoodsHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

/*首页bottomsheetDialog*/
public class MyBottomSheetDialogFragment extends DialogFragment implements View.OnClickListener {
    private GoodsAdapter adapter;
    /**
     * initViews reads the "list" argument back and parses it as a HotGoodsBean, so callers should
     * create the dialog here and pass that bean's JSON.
     */
    public static MyBottomSheetDialogFragment newInstance(String recommendList){
        Bundle args = new Bundle();
        args.putString("list", recommendList);
        MyBottomSheetDialogFragment fragment = new MyBottomSheetDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setStyle must run before the dialog is created, which is why it sits in onCreate rather
        // than onCreateDialog.
        super.onCreate(savedInstanceState);
        //设置样式
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //点击window外的区域 是否消失
        dialog.setCanceledOnTouchOutside(false);
        // Window features must be requested before any content is set, so this call has to precede
        // setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //填充布局
        View contentView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_my_bottom_sheet, null);
        dialog.setContentView(contentView);
        initViews(contentView);
        return dialog;
    }

    private void initViews(View view) {
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.search_view_click).setOnClickListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.rv);
        Bundle arguments = getArguments();
        String recommendList = arguments.getString("list");
        Gson gson = new Gson();
        HotGoodsBean hotgoodsBean = gson.fromJson(recommendList, HotGoodsBean.class);

        // The adapter is built only once per fragment instance, and every row gets categoryType 1.
        if(adapter==null){
            Context context = requireContext();
            adapter = new GoodsAdapter(context, 1, hotgoodsBean.goodsBean);
            recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
            // Nested scrolling is turned off so the list does not take part in nested scrolling
            // with its parents.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
        }
        view.findViewById(R.id.tv_more).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.search_view_click:
            {
                dismiss();
                // The same localised string serves as event id, map key and map value.
                String search_click = getResources().getString(R.string.home_page_search);
                HashMap<String, Object> map = new HashMap<>();
                map.put(search_click,search_click);
                MobclickAgent.onEventObject(requireContext(), search_click, map);
                SearchActivity.startSearchActivity(getContext());
                break;
            }
            case R.id.iv_close:{
                dismiss();
                break;
            }
            case R.id.tv_more:{
                dismiss();
                // Same logging pattern as search, keyed by the common-use string, before opening
                // the category page through MainActivity.
                String handbook = getResources().getString(R.string.home_page_common);
                HashMap<String, Object> map = new HashMap<>();
                map.put(handbook,handbook);
                MobclickAgent.onEventObject(requireContext(), handbook, map);
                MainActivity.startCategory(requireContext(), 2);
                break;
            }
        }
    }

    /**
     * Binds a fixed list of goods and stamps each item with the adapter's categoryType as it is
     * bound; the list is held, not copied, so the stamp changes the caller's Goods objects.
     */
    public static class GoodsAdapter extends RecyclerView.Adapter<ItemBottomSheetGoodsHolder> {
        private final Context context;
        private final List<Goods> goodsList;
        private final int categoryType;
        public GoodsAdapter(Context context, int categoryType, List<Goods> goodsList) {
            this.context = context;
            this.categoryType = categoryType;
            this.goodsList = goodsList;
        }

        public void onBindViewHolder(@NonNull ItemBottomSheetGoodsHolder holder, int position) {
            Goods mGoodsBean = goodsList.get(position);
            mGoodsBean.categoryType = categoryType;
            holder.bindGoods(mGoodsBean);
        }

        @Override
        public int getItemCount() {
            // Caps the count at three and treats a null list as empty: five goods give 3, two give
            // 2, null gives 0, so only the first three items are ever bound.
            int count = 0;
            if (goodsList != null) {
                count = goodsList.size();
                if (count > 3) {
                    count = 3;
                }
            }
            return count;
        }

        @NonNull
        @Override
        public ItemBottomSheetGoodsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates against the parent for its layout params without attaching, since
            // RecyclerView attaches item views itself.
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_bottom_sheet, parent, false);
            return new ItemBottomSheetGoodsHolder(context, itemView);
        }
    }
}
