/*
 * Binds the slider-and-toggle layout by mapping its views into a 13-slot array, then redraws them
 * from four observable fields of the view model. Changes arrive through setVm, invalidateAll or
 * onFieldChange, each of which records bits in mDirtyFlags under the instance lock.
 * executeBindings then takes and clears those bits in one step and updates only the views whose
 * bits are set. On each pass it re-registers listeners on the observables it reads, so
 * onFieldChange hears later changes to the current model's fields. The beautyAllowed flag picks
 * which of two view groups is shown.
 */
package com.belviren.lanpai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import com.belviren.lanpai.R;
import com.belviren.lanpai.ui.activity.optimizephoto.OptimizePhotoViewModel;

/**
 * Dirty bits are 0x1 pinkLevel, 0x2 whiteningLevel, 0x4 beautyAllowed, 0x8 beautyOn, 0x10 vm and 0x20
 * full rebind. Each view update tests its own source bit plus 0x10 and 0x20, for example 0x31 for
 * the second seek bar.
 */
public class LayoutOptimizePhotoFunctionSkinBindingImpl extends LayoutOptimizePhotoFunctionSkinBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Views that carry an id but no binding expression get fixed slots 11 and 12, after the
		// tagged views in slots 0 to 10.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.function_skin_background, 11);
		sViewsWithIds.put(R.id.meitu_bubble, 12);
	}

	// views
	@NonNull
	private final ConstraintLayout mboundView0;
	@NonNull
	private final TextView mboundView7;
	@NonNull
	private final TextView mboundView8;
	/**
	 * Starts all-ones so the binding counts as dirty until the constructor's invalidateAll narrows
	 * it to 0x20.
	 */
	private long mDirtyFlags = -1L;

	public LayoutOptimizePhotoFunctionSkinBindingImpl(
			@Nullable DataBindingComponent bindingComponent, @NonNull View root
	) {
		// 13 is the highest slot index, 12, plus one.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}

	private LayoutOptimizePhotoFunctionSkinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passes 4 as the local field count, one per observable registered in executeBindings
		// under ids 0 to 3; each array index here must match the slot mapBindings filled for that
		// view.
		super(bindingComponent, root, 4, (TextView) bindings[2], (AppCompatSeekBar) bindings[5], (View) bindings[11],
				(Barrier) bindings[3], (ImageView) bindings[6], (ImageView) bindings[12], (AppCompatSeekBar) bindings[9],
				(View) bindings[10], (TextView) bindings[1], (AppCompatSeekBar) bindings[4]);
		// Clears the tag of each view that was located through it by mapBindings.
		this.secondLabel.setTag(null);
		this.secondSeekBar.setTag(null);
		this.labelBarrier.setTag(null);
		this.toggleImage.setTag(null);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView7 = (TextView) bindings[7];
		this.mboundView7.setTag(null);
		this.mboundView8 = (TextView) bindings[8];
		this.mboundView8.setTag(null);
		this.toggleSeekBar.setTag(null);
		this.toggleView.setTag(null);
		this.firstLabel.setTag(null);
		this.firstSeekBar.setTag(null);
		setRootTag(root);
		// Queues the first full bind even before setVm; with a null vm the defaults give progress
		// 0, level sliders VISIBLE and the toggle group GONE.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 2 is the binding id of the "vm" variable
		if (2 == variableId) {
			setVm((OptimizePhotoViewModel) variable);

			variableSet = true;
		} else {
			// Any other id is reported as not set so the caller can handle it.
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setVm(@Nullable OptimizePhotoViewModel Vm) {
		this.vm = Vm;
		synchronized (this) {
			// Bit 0x10 alone refreshes every view, because each update mask in executeBindings
			// includes 0x10.
			mDirtyFlags |= 0x10L;
		}
		// Tells observers of this binding that vm changed before the rebind is queued.
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, since 0x20 alone already reaches every update mask.
			mDirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// These local ids match the updateRegistration calls in executeBindings: 0 pinkLevel, 1
		// whiteningLevel, 2 beautyAllowed, 3 beautyOn.
		switch (localFieldId) {
			case 0:
				return onChangeVmSecondLevel((ObservableInt) object, fieldId);
			case 1:
				return onChangeVmFirstLevel((ObservableInt) object, fieldId);
			case 2:
				return onChangeVmToggleMode((ObservableBoolean) object, fieldId);
			case 3:
				return onChangeVmToggleOn((ObservableBoolean) object, fieldId);
		}
		// Returning false means the change is not handled, so no rebind follows.
		return false;
	}

	private boolean onChangeVmSecondLevel(ObservableInt object, int fieldId) {
		// Only field id 0, the observable's own value change, sets the bit; any other id is
		// ignored.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeVmFirstLevel(ObservableInt object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeVmToggleMode(ObservableBoolean object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeVmToggleOn(ObservableBoolean object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// Copying and clearing under the lock means changes that arrive during this pass set fresh
		// bits and cause another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int vmSecondLevelValue = 0;
		int vmFirstLevelValue = 0;
		int toggleGroupVisibility = 0;
		int toggleProgress = 0;
		int levelGroupVisibility = 0;
		ObservableInt vmSecondLevel = null;
		ObservableInt vmFirstLevel = null;
		ObservableBoolean vmToggleMode = null;
		boolean vmToggleModeValue = false;
		ObservableBoolean vmToggleOn = null;
		boolean vmToggleOnValue = false;
		// Read once into a local so a concurrent setVm cannot swap the model partway through the
		// pass.
		OptimizePhotoViewModel vm = this.vm;

		// When vm or a field is null, the views receive the defaults declared above, such as
		// progress 0.
		if ((dirtyFlags & 0x3fL) != 0) {
			if ((dirtyFlags & 0x31L) != 0) {
				if (vm != null) {
					vmSecondLevel = vm.pinkLevel;
				}
				// Runs whenever this branch runs, null included, so slot 0's registration follows
				// whatever field the current vm holds.
				updateRegistration(0, vmSecondLevel);

				if (vmSecondLevel != null) {
					vmSecondLevelValue = vmSecondLevel.get();
				}
			}
			if ((dirtyFlags & 0x32L) != 0) {
				if (vm != null) {
					vmFirstLevel = vm.whiteningLevel;
				}
				updateRegistration(1, vmFirstLevel);

				if (vmFirstLevel != null) {
					vmFirstLevelValue = vmFirstLevel.get();
				}
			}
			// beautyAllowed true gives the toggle group VISIBLE and the level group GONE; false,
			// or a null vm, gives the reverse.
			if ((dirtyFlags & 0x34L) != 0) {
				if (vm != null) {
					vmToggleMode = vm.beautyAllowed;
				}
				updateRegistration(2, vmToggleMode);

				if (vmToggleMode != null) {
					vmToggleModeValue = vmToggleMode.get();
				}
				if ((dirtyFlags & 0x34L) != 0) {
					if (vmToggleModeValue) {
						dirtyFlags |= 0x80L | 0x200L;
					} else {
						dirtyFlags |= 0x40L | 0x100L;
					}
				}

				// toggle mode shows the toggle group and hides the level sliders
				levelGroupVisibility = vmToggleModeValue ? View.GONE : View.VISIBLE;
				toggleGroupVisibility = vmToggleModeValue ? View.VISIBLE : View.GONE;
			}
			if ((dirtyFlags & 0x38L) != 0) {
				if (vm != null) {
					vmToggleOn = vm.beautyOn;
				}
				updateRegistration(3, vmToggleOn);

				if (vmToggleOn != null) {
					vmToggleOnValue = vmToggleOn.get();
				}
				if ((dirtyFlags & 0x38L) != 0) {
					dirtyFlags |= vmToggleOnValue ? 0x800L : 0x400L;
				}

				// The toggle seek bar shows on as progress 1 and off as 0.
				toggleProgress = vmToggleOnValue ? 1 : 0;
			}
		}
		// A change to a level alone leaves visibility untouched, since only the beautyAllowed, vm
		// and full-rebind bits reach this mask.
		if ((dirtyFlags & 0x34L) != 0) {
			this.secondLabel.setVisibility(levelGroupVisibility);
			this.secondSeekBar.setVisibility(levelGroupVisibility);
			this.labelBarrier.setVisibility(levelGroupVisibility);
			this.toggleImage.setVisibility(toggleGroupVisibility);
			this.mboundView7.setVisibility(toggleGroupVisibility);
			this.mboundView8.setVisibility(toggleGroupVisibility);
			this.toggleSeekBar.setVisibility(toggleGroupVisibility);
			this.toggleView.setVisibility(toggleGroupVisibility);
			this.firstLabel.setVisibility(levelGroupVisibility);
			this.firstSeekBar.setVisibility(levelGroupVisibility);
		}
		// A pinkLevel change alone, flags 0x1, reaches only this update: 0x1 & 0x31 is nonzero
		// while 0x1 & 0x34, 0x38 and 0x32 are all zero.
		if ((dirtyFlags & 0x31L) != 0) {
			SeekBarBindingAdapter.setProgress(this.secondSeekBar, vmSecondLevelValue);
		}
		if ((dirtyFlags & 0x38L) != 0) {
			SeekBarBindingAdapter.setProgress(this.toggleSeekBar, toggleProgress);
		}
		if ((dirtyFlags & 0x32L) != 0) {
			// firstSeekBar is fed whiteningLevel, while secondSeekBar above is fed pinkLevel.
			SeekBarBindingAdapter.setProgress(this.firstSeekBar, vmFirstLevelValue);
		}
	}
}
