/*
 * Shows an upgrade price breakdown in a dialog: current and upgraded yearly prices with their time
 * fields, the amount to pay, a note, and a formula string with its price figures highlighted in
 * gold. Everything is read from the given PriceExplain when the dialog is created, and the back
 * image closes it.
 */
package com.torleren.ui.vip.pay

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AlertDialog
import com.torleren.bean.vip.PriceExplain
import com.torleren.component_list.R
import com.torleren.component_list.databinding.DialogUpgradePriceDescriptionBinding
import com.torleren.util.kotlin.bindDialogWithBlock

/**
 * 升级价格说明弹窗。
 * @param priceExplain 支付说明数据。
 */
internal class UpgradePriceDescriptionDialog(context: Context, private val priceExplain: PriceExplain) :
    AlertDialog(context, R.style.AppTheme_Dialog_VipUpdateDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = bindDialogWithBlock(this, R.layout.dialog_upgrade_price_description, DialogUpgradePriceDescriptionBinding::bind)
        binding.run {
            backImage.setOnClickListener {
                this@UpgradePriceDescriptionDialog.dismiss()
            }

            currentTitle.text = priceExplain.current_Title
            // The current and upgraded prices get a "¥" prefix and a "元/年" suffix, while the pay
            // amount below gets only "元".
            currentPrice.text = "¥${priceExplain.current_price}元/年"
            currentTime.text = priceExplain.use_time


            afterTitle.text = priceExplain.up_title
            afterPrice.text = "¥${priceExplain.up_price}元/年"
            afterTime.text = priceExplain.expire


            price.text = "${priceExplain.pay_price}元"
            description.text = priceExplain.formula_notes

            // The spans are placed at the first occurrence of each price string in the formula.
            // With up_price "300", current_price "100", pay_price "200" and formula "300-100=200",
            // the first span covers 0..7 ("300-100") and the second covers 8..11 ("200").
            formula.text = with(SpannableString(priceExplain.formula)) {
                val color = 0xFFCBA12B.toInt()
                val flag = Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                // This one span runs from where up_price starts to where current_price ends, so it
                // relies on up_price appearing before current_price in the formula.
                setSpan(ForegroundColorSpan(color), indexOf(priceExplain.up_price), indexOf(priceExplain.current_price) + priceExplain.current_price.length, flag)
                setSpan(ForegroundColorSpan(color), indexOf(priceExplain.pay_price), indexOf(priceExplain.pay_price) + priceExplain.pay_price.length, flag)
                this
            }
        }
    }

}
