/*
 * A row pairing a description text with a status image; both can be set from the assessmentDes and
 * assessmentStatus XML attributes. The status controls only the image's enabled state: 2 disables
 * it and 1 enables it.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviren.lanpai.R;

public class ItemAssessmentDetailView extends LinearLayout{

    @BindView(R.id.item_assessment_detail_des)
    TextView mItemAssessmentDetailDes;
    @BindView(R.id.item_assessment_detail_status)
    ImageView mItemAssessmentDetailStatus;

    public ItemAssessmentDetailView(Context context) {
        this(context,null);
    }

    public ItemAssessmentDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        View.inflate(getContext(), R.layout.item_assessment_detail, this);
        ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ItemAssessmentDetailView);
            // The description is read both as a resource id and as text. A literal string gives id 0 and
            // only the text is used. A reference sets the same text twice, with the id call last.
            int id = typedArray.getResourceId(R.styleable.ItemAssessmentDetailView_assessmentDes, 0);
            String string = typedArray.getString(R.styleable.ItemAssessmentDetailView_assessmentDes);
            // A missing status attribute defaults to 1, the same value used when there are no
            // attributes at all, so the image starts enabled.
            int status = typedArray.getInt(R.styleable.ItemAssessmentDetailView_assessmentStatus, 1);
            // The array is recycled only after all values have been copied to locals, since it may
            // not be read once recycled.
            typedArray.recycle();
            if (!TextUtils.isEmpty(string)) {
                setAssessmentDetailDes(string);
            }
            if (id != 0) {
                setAssessmentDetailDes(id);
            }
            setItemAssessmentDetailStatus(status);
        }else {
            setItemAssessmentDetailStatus(1);
        }

    }

    public void setAssessmentDetailDes(String string) {
        mItemAssessmentDetailDes.setText(string);
    }

    public void setAssessmentDetailDes(int id) {
        mItemAssessmentDetailDes.setText(id);
    }

    /**
     * Boolean form of the status: true matches status 1 and false matches status 2.
     */
    public void setItemAssessmentDetailStatus(boolean isshow) {
        mItemAssessmentDetailStatus.setEnabled(isshow);
    }

    /**
     * Only 1 and 2 change the image; any other value leaves its enabled state as it was.
     */
    public void setItemAssessmentDetailStatus(int status) {
        if(2 == status){
            mItemAssessmentDetailStatus.setEnabled(false);
        }else if(1 == status){
            mItemAssessmentDetailStatus.setEnabled(true);
        }
    }
}
