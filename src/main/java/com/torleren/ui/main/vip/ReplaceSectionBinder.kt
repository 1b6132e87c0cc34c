package com.torleren.ui.main.vip

import com.torleren.binder.ClickableLayoutItemBinder
import com.torleren.component_main.R

/**
 * 可整组替换更新的特殊分组
 */
abstract class ReplaceSectionBinder :
    ClickableLayoutItemBinder<ReplaceSectionModel>(R.layout.item_main_item_replace)
