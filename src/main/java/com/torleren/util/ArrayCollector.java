/*
 * Collects stream elements directly into arrays that arrayFactory makes at length capacity. Each
 * container array keeps its own write counter in positions. The accumulator stores each element at
 * that counter, and the combiner appends one container's written prefix after the other's. The
 * array itself is the result, with any unwritten slots left as the factory made them.
 */
package com.torleren.util;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collector;

@RequiresApi(api = Build.VERSION_CODES.N)
public class ArrayCollector<T> implements Collector<T, T[], T[]> {

    /**
     * Returns its argument unchanged and serves as the finisher.
     */
    public static <Object> Object[] identityArray(Object[] t) {
        return t;
    }

    /**
     * 期望的容量
     */
    public final int capacity;

    public final Function<Integer, T[]> arrayFactory;

    // Number of slots already written, kept per container array.
    private final Map<T[], int[]> positions = Collections.synchronizedMap(new WeakHashMap<T[], int[]>());

    public ArrayCollector(int capacity, Function<Integer, T[]> arrayFactory) {
        this.capacity = capacity;
        this.arrayFactory = arrayFactory;
    }

    private T[] newArray() {
        return arrayFactory.apply(capacity);
    }

    /**
     * Arrays compare by identity, so each container gets its own one-slot counter, which starts at
     * zero on first use.
     */
    private int[] position(T[] a) {
        return positions.computeIfAbsent(a, k -> new int[1]);
    }
    
    @Override
    public Supplier<T[]> supplier() {
        return this::newArray;
    }

    @Override
    public BiConsumer<T[], T> accumulator() {
        return new BiConsumer<T[], T>() {

            // The write position belongs to the array it writes into, not to this accumulator
            // instance.
            @Override
            public void accept(T[] array, T element) {
                // An element past the array's length throws ArrayIndexOutOfBoundsException.
                array[position(array)[0]++] = element;
            }
        };
    }

    @Override
    public BinaryOperator<T[]> combiner() {
        return (a, b) -> {
            // Example: a has 3 slots written and b has 2, so b[0..2) goes to a[3..5) and a's count
            // becomes 5.
            int[] na = position(a);
            int nb = position(b)[0];
            System.arraycopy(b, 0, a, na[0], nb);
            na[0] += nb;
            return a;
        };
    }

    @Override
    public Function<T[], T[]> finisher() {
        return ArrayCollector::identityArray;
    }

    @Override
    public Set<Characteristics> characteristics() {
        // IDENTITY_FINISH lets the stream skip the finisher and return the container array as it
        // is.
        return Collections.unmodifiableSet(EnumSet.of(Characteristics.IDENTITY_FINISH));
    }
}
