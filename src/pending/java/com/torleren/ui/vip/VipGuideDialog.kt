/*
 * Builds a dialog listing membership privileges and their prices, in code rather than from an XML
 * layout, using a two-column grid. The title and the confirm button span both columns. Each entry
 * of guide.item fills one row, with its name on the left and its price, suffixed with 元, aligned
 * to the end. Confirming routes to the join screen and closes the dialog. After the view is set,
 * the root is found by id so its side margins can be adjusted, and onCreate stretches the window
 * to full width.
 */
package com.torleren.ui.vip

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialog
import androidx.gridlayout.widget.GridLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.R
import com.torleren.bean.vip.VipGuide

import grid.layout.dsl.cellSpec

import org.jetbrains.anko.UI
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.gridlayout.v7.gridLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

/**
 * 会员特权对话框
 */
class VipGuideDialog(context: Context, private val guide: VipGuide) :
    AppCompatDialog(context, R.style.AppTheme_Dialog_NoFrame) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContentView()
        // Runs after setupContentView, so the window spans the screen width while its height
        // follows the content; the root's side margins then keep the card inset.
        window?.apply {
            setLayout(matchParent, wrapContent)
        }
    }

    private fun setupContentView() {
        setContentView(context.UI {
            gridLayout {
                // The id lets setupContentView find this grid again after it is attached, in order
                // to change its margins.
                id = com.torleren.lib_pay.R.id.root
                orientation = GridLayout.HORIZONTAL
                columnCount = 2
                backgroundResource = R.drawable.bg_dialog_vip_guide
                //标题
                textView(guide.title) {
                    // This ARGB literal exceeds Int's range, so Kotlin types it as Long, and
                    // toInt() is needed before assigning textColor.
                    textColor = 0xFF262626.toInt()
                    textSize = 17f
                }.lparams {
                    topMargin = dip(25)
                    cellSpec {
                        // Spanning both columns puts the title alone on the first row; with three
                        // entries the grid then has five rows: the title, three name and price
                        // pairs, and the button.
                        columnSpan(2)
                        gravity(Gravity.CENTER)
                    }
                }
                //列表
                for ((name, price) in guide.item) {
                    //标题
                    textView(name) {
                        textColor = 0xFF666666.toInt()
                        textSize = 15f
                    }.lparams {
                        // With no cellSpec the name takes the next free cell, which is always the
                        // left column because each name and price pair fills one whole row.
                        topMargin = dip(40)
                        marginStart = dip(31)
                    }
                    //价格
                    textView(price + "元") {
                        textColor = 0xFFF5A000.toInt()
                        textSize = 15f
                    }.lparams {
                        topMargin = dip(40)
                        marginEnd = dip(31)
                        cellSpec {
                            // Pushes the price to the end edge of the second column, so prices
                            // line up however long the names are.
                            gravity(Gravity.END)
                        }
                    }
                }
                //确定按钮
                textView {
                    backgroundResource = R.drawable.bg_main_tab_main_live_alert
                    gravity = Gravity.CENTER
                    textColor = 0xFF000000.toInt()
                    textSize = 16.0f
                    setOnClickListener {
                        // Opens the join screen by route path with the withholding plan flag set
                        // to false, then closes this dialog.
                        ARouter.getInstance().build("/vip/joinWithoutCheck")
                            .withBoolean("vipJoinHideWithholdingPlan", false)
                            .navigation()
                        dismiss()
                    }
                    setText(R.string.vip_guide_ok)
                }.lparams {
                    width = matchParent
                    marginStart = dip(26)
                    marginEnd = dip(26)
                    topMargin = dip(49)
                    bottomMargin = dip(29)
                    cellSpec {
                        columnSpan(2)
                        gravity(Gravity.CENTER)
                    }
                }
            }
        }.view)
        (findViewById<View>(com.torleren.lib_pay.R.id.root)!!.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            // The safe cast skips this change if the root's params are not margin params, while
            // the !! above throws if the id is not found.
            marginStart = context.dip(40)
            marginEnd = context.dip(40)
        }
    }
}
