// Stands in for MVVMHabit (me.goldze.mvvmhabit), which no registry serves: a command's action without argument.
package me.goldze.mvvmhabit.binding.command;

public interface BindingAction {
    void call();
}
