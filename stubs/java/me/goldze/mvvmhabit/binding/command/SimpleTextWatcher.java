// Stands in for MVVMHabit (me.goldze.mvvmhabit), which no registry serves: a TextWatcher that only needs afterTextChanged.
package me.goldze.mvvmhabit.binding.command;

import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
