/*
 * Holds observable state and commands for a picture-adjust dialog's data-bound layout. Its flags
 * and texts are public observables that the layout reads and writes. The submit command calls
 * submitData, which only logs the current input text under AdjustPictureDialog's tag.
 */
package com.belviren.lanpai.ui.dialog.model;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;

import com.belviren.lanpai.ui.dialog.AdjustPictureDialog;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class AdjustPictureModel extends AndroidViewModel implements LifecycleObserver {
    public ObservableBoolean isCropping = new ObservableBoolean();
    public ObservableBoolean isSaving = new ObservableBoolean();

    /**
     * The bars and the close button start visible; the cropping and saving flags above start
     * false.
     */
    public ObservableBoolean showTopBar = new ObservableBoolean(true);
    public ObservableBoolean showBottomBar = new ObservableBoolean(true);

    public ObservableBoolean showCloseButton = new ObservableBoolean(true);

    public ObservableField<String> titleText = new ObservableField<>();
    public ObservableField<String> leftText = new ObservableField<>();
    public ObservableField<String> rightText = new ObservableField<>();
    public ObservableField<String> tipText = new ObservableField<>();
    /**
     * Read by submitData; it stays null until the layout or other code sets it.
     */
    public ObservableField<String> inputText = new ObservableField<>();

    public BindingCommand cancelCommand = new BindingCommand(() -> {

    });

    /**
     * BindingCommand wraps the action so the layout can invoke it; submitData is private, so this
     * command is how it is reached.
     */
    public BindingCommand submitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            submitData();
        }
    });

    public AdjustPictureModel(@NonNull Application application) {
        super(application);
    }

    private void submitData() {
        // Log.e writes at error priority, and a null input prints as "null" through string
        // concatenation.
        Log.e(AdjustPictureDialog.TAG,"提交数据：："+inputText.get());
    }
}
