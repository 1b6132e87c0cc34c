/*
 * Presents a Fragment as an Activity for code that expects an Activity to start other screens.
 * Starts, with or without a result, are forwarded to the fragment, so results return to the
 * fragment rather than to this object. The package name and the pending transition come from the
 * fragment's context and host activity, so the fragment must be attached when these methods are
 * called.
 */
package com.torleren.util.kotlin

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * 将Fragment包装成Activity，页面跳转等调用转交给Fragment处理。
 */
@SuppressLint("Registered")
internal class FragmentContextActivity(val fragment: Fragment) : Activity() {
    override fun getPackageName(): String = fragment.requireContext().packageName
    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) = fragment.requireActivity().overridePendingTransition(enterAnim, exitAnim)

    override fun startActivity(intent: Intent?, options: Bundle?) = fragment.startActivity(intent, options)
    override fun startActivityForResult(intent: Intent?, requestCode: Int, options: Bundle?) = fragment.startActivityForResult(intent, requestCode, options)
    override fun startActivity(intent: Intent?) = fragment.startActivity(intent)
    override fun startActivityForResult(intent: Intent?, requestCode: Int) = fragment.startActivityForResult(intent, requestCode)
}
