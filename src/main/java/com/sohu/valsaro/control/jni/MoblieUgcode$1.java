/*
 * Declares an empty public class; it holds no fields or methods.
 */
package com.sohu.valsaro.control.jni;

public class MoblieUgcode$1 {
}
