/*
 * Shows one notice string in a bound text view and, after each update, polls on the text view's
 * message queue until the text has a layout. In the layout editor inflation is skipped, so
 * setNoticeContent needs a runtime instance where noticeContentTv is bound.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviren.lanpai.R;

public class NoticeView extends LinearLayout {

    @BindView(R.id.notice_content_tv)
    TextView noticeContentTv;

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Edit mode skips inflation and binding, which leaves noticeContentTv null there.
        if (!isInEditMode()) {
            initView();
        }
    }

    private void initView() {
        inflate(getContext(), R.layout.view_notice, this);
        ButterKnife.bind(this);
    }

    public void setNoticeContent(String str) {
        noticeContentTv.setText(str);
        postEllipsisCheck();
    }

    // 每 200ms 重试一次，直到文本布局完成
    private void postEllipsisCheck() {
        noticeContentTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // While the layout is null, another check is posted 200ms later; once it exists
                // the chain ends. Each setNoticeContent call starts its own chain.
                if (!isLayoutReady()) {
                    postEllipsisCheck();
                }
            }
        }, 200);
    }

    private boolean isLayoutReady() {
        boolean layoutReady = false;
        TextView child = noticeContentTv;
        // Readiness depends only on getLayout returning non-null.
        if(child.getLayout() != null){
            int ellipsisCount = child.getLayout().getEllipsisCount(child.getLineCount() - 1);
            int ellipsize = child.getLayout().getEllipsisCount(child.getLineCount() - 1);
            layoutReady = true;
        }
        return layoutReady;
    }

}
