/*
 * Form field that inflates view_float_edit into itself and shows either a selected value in
 * show_text, with a small label repeating the hint, or free text typed into edit_other. The
 * ButterKnife binding attaches text watchers, so every text change in show_text or edit_other runs
 * showTextChange or editOtherChange. These switch between a dark edit style and a normal style and
 * toggle the label. Because setText fires those watchers, the public setters run the watcher logic
 * first and then override part of its result. getShowText reads back whichever input is visible
 * and maps the hint text to null.
 */
package com.belviren.lanpai.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.belviren.lanpai.R;
import com.belviren.lanpai.utils.LogUtils;

public class EditFloatView extends LinearLayout {

    @BindView(R.id.hint_text)
    TextView mHintText;
    @BindView(R.id.show_text)
    TextView mShowText;
    @BindView(R.id.edit_other)
    EditText mEditOther;
    @BindView(R.id.select_content)
    RelativeLayout mSelectContent;
    @BindView(R.id.edit_content)
    FloatLabelLayout mEditContent;
    @BindView(R.id.pull_select)
    FrameLayout mPullSelect;
    @BindView(R.id.line)
    View mLine;
    /**
     * Placeholder text: show_text displays it when empty, and getShowText treats it as no value.
     */
    String hintText;
    /**
     * Last text given through the setters or attributes; it starts as "" when no attribute
     * supplied one.
     */
    String currentText;

    public EditFloatView(Context context) {
        super(context);
        setupAttributes(null);
    }

    public EditFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAttributes(attrs);
    }

    private void setupAttributes(AttributeSet attrs) {
        // Inflation must come before ButterKnife.bind, which looks the child views up by id.
        View.inflate(getContext(), R.layout.view_float_edit, this);
        String hint = null;
        String show = null;
        // These local ids shadow the fields of the same name, hence this.hintText below.
        int hintText = 0;
        int showText = 0;
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.EditFloat);
            hint = a.getString(R.styleable.EditFloat_editFloatHint);
            show = a.getString(R.styleable.EditFloat_editFloatShow);
            // The same attribute is read both as a string and as a resource id. A resource reference
            // is resolved below and overrides the literal string.
            hintText = a.getResourceId(R.styleable.EditFloat_editFloatHint, 0);
            showText = a.getResourceId(R.styleable.EditFloat_editFloatShow, 0);
            a.recycle();
        }
        if (!TextUtils.isEmpty(hint)){
            this.hintText = hint;
        }
        if (!TextUtils.isEmpty(show)){
            currentText = show;
        }
        if (hintText != 0){
            this.hintText = getContext().getResources().getString(hintText);
        }
        if (showText != 0){
            currentText = getContext().getResources().getString(showText);
        }
        ButterKnife.bind(this);
        // The hint label starts hidden; showTextChange shows it once a real value is displayed.
        mHintText.setVisibility(GONE);
        if (currentText == null){
            currentText = "";
        }
    }

    @OnTextChanged(R.id.hint_text)
    public void hintTextChange(){
    }

    public String getOhter(){
        return mEditOther.getText().toString().trim();
    }

    @OnTextChanged(R.id.edit_other)
    public void editOtherChange(){
        // Reacts only while the free-text container is visible: empty input gets the dark edit
        // style, and any text gets the normal style.
        if (mEditContent.getVisibility()==View.VISIBLE){
            if (TextUtils.isEmpty(mEditOther.getText().toString().trim())){
                applyEditStyle();
            }else{
                applyPlaceholderStyle();
            }
        }
    }

    public String getShowText(){
        // The visible input decides the source. Text equal to the hint means nothing chosen and
        // yields null, while empty input yields an empty string.
        if (mEditContent.getVisibility()==View.VISIBLE){
            String text = mEditOther.getText().toString().trim();
            if (text.equals(hintText)){
                return null;
            }else{
                return text;
            }
        }
        String text = mShowText.getText().toString().trim();
        if (text.equals(hintText)){
            return null;
        }else{
            return text;
        }
    }

    public void setHintText(String text){
        this.hintText = text;
        mHintText.setText(hintText);
        if (TextUtils.isEmpty(mShowText.getText().toString().trim())) {
            // Setting show_text here fires showTextChange, which shows the label. The next two
            // lines then recolor the placeholder and hide the label with INVISIBLE, keeping its
            // space.
            mShowText.setText(hintText);
            mShowText.setTextColor(getContext().getResources().getColor(R.color.three_level_text_color));
            mHintText.setVisibility(INVISIBLE);
        }
    }
    public void  setOtherHintText(String hint){
        mEditOther.setHint(hint);
    }
    public void  setOtherText(String text){
        this.currentText = text;
        // Fires edit_other's watcher, which restyles when the free-text container is visible.
        mEditOther.setText(text);
    }
    public void setShowText(String text){
        this.currentText = text;
        // The label appears only for a real value. The watcher run by setText below may still hide
        // it for empty text, and it sets the final text color.
        if (!TextUtils.equals(text,hintText) && !TextUtils.isEmpty(text)){
            mHintText.setVisibility(View.VISIBLE);
        }
        mShowText.setTextColor(getContext().getResources().getColor(R.color.main_text_color));
        mShowText.setText(text);
    }

    /**
     * Every text and hint color becomes dark_color.
     */
    public void applyEditStyle(){
        mHintText.setTextColor(getContext().getResources().getColor(R.color.dark_color));
        mEditOther.setTextColor(getContext().getResources().getColor(R.color.dark_color));
        mEditOther.setHintTextColor(getContext().getResources().getColor(R.color.dark_color));
        mShowText.setTextColor(getContext().getResources().getColor(R.color.dark_color));
        mShowText.setHintTextColor(getContext().getResources().getColor(R.color.dark_color));
    }

    /**
     * Values use the main color; the hint label and hints use the secondary color.
     */
    public void applyPlaceholderStyle(){
        mHintText.setTextColor(getContext().getResources().getColor(R.color.second_level_text_color));
        mEditOther.setTextColor(getContext().getResources().getColor(R.color.main_text_color));
        mEditOther.setHintTextColor(getContext().getResources().getColor(R.color.second_level_text_color));
        mShowText.setTextColor(getContext().getResources().getColor(R.color.main_text_color));
        mShowText.setHintTextColor(getContext().getResources().getColor(R.color.second_level_text_color));
    }

    @OnTextChanged(R.id.show_text)
    public void showTextChange(){
        LogUtils.logError("EditFloatView","文字改变了");
        LogUtils.logError("EditFloatView","hint:"+hintText);
        String text = mShowText.getText().toString().trim();
        // For empty text, refilling with the hint fires this method again, which treats the hint
        // as a value and shows the label. This outer call then continues and hides the label
        // again.
        if (TextUtils.isEmpty(text)){
            applyEditStyle();
            if (hintText != null && !hintText.trim().isEmpty()){
                mShowText.setText(hintText);
            }
            mHintText.setVisibility(GONE);
        }else if ("其他".equals(text) || "ohter".equals(text)){ //选择了其他
            applyEditStyle();

        }else{
            applyPlaceholderStyle();
            mHintText.setText(hintText);
            mHintText.setVisibility(View.VISIBLE);
        }

        // Final color: secondary when show_text holds the hint, main color for a real value.
        if (mShowText.getText().toString().trim().equals(hintText)){
            mShowText.setTextColor(getContext().getResources().getColor(R.color.second_level_text_color));
        }else{
            mShowText.setTextColor(getContext().getResources().getColor(R.color.main_text_color));
        }
    }
}
