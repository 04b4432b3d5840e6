// Stands in for MVVMHabit (me.goldze.mvvmhabit), which no registry serves: a list item's model, tied to the page's view model.
package me.goldze.mvvmhabit.base;

public class ItemViewModel<VM extends BaseViewModel> {

    protected VM viewModel;

    public ItemViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }
}
