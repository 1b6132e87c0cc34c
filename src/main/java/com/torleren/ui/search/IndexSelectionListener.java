/*
 * Callback that reports a selected item by its integer position.
 */
package com.torleren.ui.search;

public interface IndexSelectionListener {
    void onIndexSelected(int position);
}
