package com.torleren.util;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collector;

/**
 * Collects into one preallocated array of exactly capacity slots; more elements than capacity
 * throw ArrayIndexOutOfBoundsException, fewer leave trailing nulls.
 */
@RequiresApi(api = Build.VERSION_CODES.N)
public class ArrayCollector<T> implements Collector<T, T[], T[]> {

    /**
     * Returns its argument unchanged; used as the finisher.
     */
    public static <Object> Object[] identityArray(Object[] t) {
        return t;
    }

    /**
     * 期望的容量
     */
    public final int capacity;

    public final Function<Integer, T[]> arrayFactory;

    public ArrayCollector(int capacity, Function<Integer, T[]> arrayFactory) {
        this.capacity = capacity;
        this.arrayFactory = arrayFactory;
    }

    private T[] newArray() {
        return arrayFactory.apply(capacity);
    }
    
    @Override
    public Supplier<T[]> supplier() {
        return this::newArray;
    }

    @Override
    public BiConsumer<T[], T> accumulator() {
        return new BiConsumer<T[], T>() {

            // The write position belongs to this accumulator instance, not to the array it writes
            // into.
            public int index = 0;

            @Override
            public void accept(T[] t, T u) {
                t[index++] = u;
            }
        };
    }

    /**
     * The result length is the sum of both lengths, e.g. two arrays of 4 give 8.
     */
    private T[] concat(T[] a, T[] b) {
        T[] r = arrayFactory.apply(a.length + b.length);
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    @Override
    public BinaryOperator<T[]> combiner() {
        return this::concat;
    }

    @Override
    public Function<T[], T[]> finisher() {
        return ArrayCollector::identityArray;
    }

    @Override
    public Set<Characteristics> characteristics() {
        return Collections.unmodifiableSet(EnumSet.of(Characteristics.IDENTITY_FINISH));
    }
}
