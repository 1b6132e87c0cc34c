/*
 * Collects stream elements into an ArrayList and copies them into an array from arrayFactory only
 * at the end, so the input may exceed capacity.
 */
package com.torleren.util;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collector;

/**
 * 先收集到 List，最后再转换为数组。
 * @param <T>
 */
@RequiresApi(api = Build.VERSION_CODES.N)
public class ListToArrayCollector<T> implements Collector<T, List<T>, T[]> {

    /**
     * Appends list2 onto list1 and returns list1, which keeps encounter order when partial results
     * merge; list1 itself is changed.
     */
    public static List mergeLists(List list1, List list2) {
        list1.addAll(list2);
        return list1;
    }

    public final int capacity;

    public final Function<Integer, T[]> arrayFactory;

    public ListToArrayCollector(final int capacity, Function<Integer, T[]> arrayFactory) {
        this.capacity = capacity;
        this.arrayFactory = arrayFactory;
    }

    /**
     * The factory array has exactly the list's size, so List.toArray fills that array and returns
     * it. An empty list gives a zero-length array.
     */
    private T[] toArray(List<T> list) {
        return (list.toArray(arrayFactory.apply(list.size())));
    }


    /**
     * capacity only sets the starting capacity, and the list grows past it.
     */
    private List<T> newList() {
        return new ArrayList<>(capacity);
    }


    @Override
    public Supplier<List<T>> supplier() {
        return this::newList;
    }

    @Override
    public BiConsumer<List<T>, T> accumulator() {
        return List::add;
    }


    @Override
    public BinaryOperator<List<T>> combiner() {
        return ListToArrayCollector::mergeLists;
    }

    @Override
    public Function<List<T>, T[]> finisher() {
        return this::toArray;
    }

    @Override
    public Set<Characteristics> characteristics() {
        return Collections.unmodifiableSet(EnumSet.noneOf(Characteristics.class));
    }
}
