/*
 * Clickable binder that shows V9ReplaceableSection items with the item_main_item_replace layout.
 */
package com.torleren.v9binding

import com.torleren.binder.ClickableLayoutItemBinder
import com.torleren.component_main.R

internal abstract class ItemReplaceBinder : ClickableLayoutItemBinder<V9ReplaceableSection>(R.layout.item_main_item_replace)
