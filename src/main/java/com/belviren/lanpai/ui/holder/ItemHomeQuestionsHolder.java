/*
 * Shows one question's text in a home-page list row. A tap logs a Q&A analytics event and opens
 * WebViewActivity with the question's detail, or with an empty string when the detail is null or
 * empty. bindQuestion must run before a tap, because onClick reads the question it stores.
 */
package com.belviren.lanpai.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviren.lanpai.R;
import com.belviren.lanpai.bean.bean.Questions;
import com.belviren.lanpai.ui.activity.webview.WebViewActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class ItemHomeQuestionsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.tv_question)
    public TextView tvQuestion;

    private Context context;
    private Questions currentQuestion;

    public ItemHomeQuestionsHolder(Context context, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        itemView.setOnClickListener(this);
    }

    public void bindQuestion(Questions questions) {
        currentQuestion = questions;
        tvQuestion.setText(questions.questionContent);
    }

    @Override
    public void onClick(View v) {
        //埋点
        String key = context.getResources().getString(R.string.home_page_qa);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(key, key);
        MobclickAgent.onEventObject(context, key, hashMap);

        // TextUtils.isEmpty treats null and an empty detail alike, so a null detail never reaches
        // WebViewActivity.start.
        WebViewActivity.start(context, TextUtils.isEmpty(currentQuestion.questionDetail) ? "" : currentQuestion.questionDetail, "");
    }
}
