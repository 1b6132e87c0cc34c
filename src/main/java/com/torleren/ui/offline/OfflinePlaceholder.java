/*
 * Declares an empty final class with no members.
 */
package com.torleren.ui.offline;

public final class OfflinePlaceholder {
}
