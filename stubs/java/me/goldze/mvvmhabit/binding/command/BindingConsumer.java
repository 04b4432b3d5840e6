// Stands in for MVVMHabit (me.goldze.mvvmhabit), which no registry serves: a command's action that takes a value.
package me.goldze.mvvmhabit.binding.command;

public interface BindingConsumer<T> {
    void call(T t);
}
