/*
 * Declares an empty final utility class with no members or behavior.
 */
package com.torleren.util;

public final class PlaceholderUtil {
}
