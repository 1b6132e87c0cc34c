/*
 * Declares six one-bit flags from 1 to 32, and FLAG_ALL as their sum, 63, which sets all six bits.
 */
package com.torleren.ui.search;

public @interface AllowedType {
    int FLAG_1 = 1;
    int FLAG_2 = 1 << 1;
    int FLAG_4 = 1 << 2;
    int FLAG_8 = 1 << 3;
    int FLAG_16 = 1 << 4;
    int FLAG_32 = 1 << 5;

    int FLAG_ALL = FLAG_32 + FLAG_16 + FLAG_8 + FLAG_4 + FLAG_2 + FLAG_1;
}
