/*
 * Acts as a click listener for a two-step chooser. It lists provinces, then lists the chosen
 * province's cities, then passes the clicked view, the province and the city to
 * provinceCityAction. Cancel on either list ends the flow without calling the action.
 */
package com.torleren.ui.liveDetail.questionnaire

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog

internal class ProvincePicker(private val provinceList:Array<String>, private val provinceToCity:Map<String,Array<String>>, var provinceCityAction:(View,String,String) -> Unit): View.OnClickListener {

    override fun onClick(v: View) {
        val onProvinceSelectListener = DialogInterface.OnClickListener { dialog, which ->
            val chooseProvince = provinceList[which]
            // Every name in provinceList needs an entry in provinceToCity, because this lookup
            // asserts non-null.
            val cities = provinceToCity[chooseProvince]!!
            dialog.dismiss()
            AlertDialog.Builder(v.context).apply {
                setNegativeButton(android.R.string.cancel, null)
                setItems(cities) { dialog, which ->
                    dialog.dismiss()
                    val city = cities[which]
                    provinceCityAction(v,chooseProvince,city)
                }
            }.show()
        }
        //选择省
        AlertDialog.Builder(v.context).apply {
            setNegativeButton(android.R.string.cancel, null)
            setItems(provinceList, onProvinceSelectListener)
        }.show()
    }
}
