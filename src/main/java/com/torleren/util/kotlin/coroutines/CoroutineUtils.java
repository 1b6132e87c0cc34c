/*
 * Declares an empty final class that has no members and no behavior.
 */
package com.torleren.util.kotlin.coroutines;

public final class CoroutineUtils {
}
