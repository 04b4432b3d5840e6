/*
 * Hosts the custom-size input page: it binds the layout to its view model and feeds the typed
 * width and height back into the model's observable fields. Each input gets its own watcher, which
 * after every edit parses the text into an Integer, or null when the text is not a usable number.
 */
package com.belviren.lanpai.ui.fragment.category;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.belviren.lanpai.BR;
import com.belviren.lanpai.R;
import com.belviren.lanpai.databinding.FragmentCustomizeSizeBinding;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * 分类页的“自定义”标签：输入证件照宽高。
 */
public class CustomizeSizeFragment extends BaseFragment<FragmentCustomizeSizeBinding, CustomizeSizeFragmentViewModel> {
    /**
     * The system re-creates the page through this constructor and hands back its arguments, which
     * hold the name.
     */
    public CustomizeSizeFragment() {
    }

    /**
     * Keeps the name in the arguments rather than in a field, so it comes back when the page is
     * re-created through the empty constructor.
     */
    public CustomizeSizeFragment(@NonNull String categoryName) {
        Bundle arguments = new Bundle();
        arguments.putString("category_name", categoryName);
        setArguments(arguments);
    }

    public String getCategoryName() {
        // Needs arguments to be set; after the empty constructor with none given, getArguments
        // returns null here.
        return getArguments().getString("category_name");
    }

    @Override
    public int initContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_customize_size;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        super.initView();
        // The layout shows the sizes one way only, so typed text is written back here.
        binding.widthInput.addTextChangedListener(new SizeWatcher(viewModel.width));
        binding.heightInput.addTextChangedListener(new SizeWatcher(viewModel.height));
    }

    private static class SizeWatcher implements TextWatcher {
        private final ObservableField<Integer> size;

        SizeWatcher(ObservableField<Integer> size) {
            this.size = size;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString().trim();
            // Takes only non-empty, all-digit text under 10 characters. The empty check is
            // separate because isDigitsOnly is true for empty text, and the length limit keeps
            // Integer.valueOf from overflowing. For example, "999999999" parses, while
            // "1234567890", "12a" and blank text all give null, which onConfirmClick reports as
            // out of range.
            size.set(TextUtils.isDigitsOnly(text) && !text.isEmpty() && text.length() < 10 ? Integer.valueOf(text) : null);
        }
    }
}
