/*
 * Shows a dialog with either a spinner or a horizontal progress bar, along with a message; the
 * horizontal style also shows count and percent text. Values set before onCreate are kept in plain
 * fields. onCreate inflates the layout chosen by style, finds the views, then replays those fields
 * through the same setters so they reach the views. After that, every setter and getter goes
 * straight to the ProgressBar or message view. Show and dismiss events fan out through the
 * listeners registered once in init.
 */
package com.torleren.app

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.torleren.lib_base.R
import java.text.NumberFormat

open class ProgressDialog(context: Context) : AppCompatDialog(context) {

    private var max: Int = 0
    private var progress: Int = 0
    private var secondaryProgress: Int = 0
    private var progressNumberFormat: String? = null
    private var progressPercentFormat: NumberFormat? = null
    private var progressBar: ProgressBar? = null
    private var indeterminate: Boolean = false
    private var progressNumber: TextView? = null
    private var progressPercent: TextView? = null
    private var messageView: TextView? = null
    private var message: CharSequence? = null
    internal var showListener: DialogInterface.OnShowListener? = null
    var userShowListener: DialogInterface.OnShowListener? = null
    private var dismissMessage: Message? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null
    var userDismissListener: DialogInterface.OnDismissListener? = null
    private var style: Int = STYLE_SPINNER

    init {

        message = context.getString(R.string.loading)
        initFormats()

        // The base listeners are set here directly because the overrides below only store a
        // listener. On dismiss, dismissListener runs, then userDismissListener, then a copy of
        // dismissMessage is sent, so the stored message can be reused on later dismisses.
        super.setOnDismissListener {
            dismissListener?.onDismiss(this@ProgressDialog)
            userDismissListener?.onDismiss(this@ProgressDialog)
            dismissMessage?.run { Message.obtain(this).sendToTarget() }
        }

        super.setOnShowListener {
            showListener?.onShow(this@ProgressDialog)
            userShowListener?.onShow(this@ProgressDialog)
        }
    }

    /**
     * These getters read the bar once onCreate has found it, and the stored field before that.
     */
    fun getMax(): Int {
        return progressBar?.max ?: max
    }

    fun getProgress(): Int {
        return progressBar?.progress ?: progress
    }

    fun getSecondaryProgress(): Int {
        return progressBar?.secondaryProgress ?: secondaryProgress
    }

    fun initFormats() {
        // With progress 3 and max 10, this gives "3/10".
        progressNumberFormat = "%1d/%2d"
        val percentInstance = NumberFormat.getPercentInstance()
        // Only whole percents are shown, so 3 of 10 formats as "30%" in an English locale.
        percentInstance.maximumFractionDigits = 0
        progressPercentFormat = percentInstance
    }

    fun isIndeterminate(): Boolean {
        return progressBar?.isIndeterminate ?: indeterminate
    }

    fun updateProgressText() {
        val format = progressNumberFormat

        // progressNumber and progressPercent are only looked up for the horizontal layout, so in
        // the spinner style these assignments do nothing.
        progressNumber?.text = format?.let { String.format(it, getProgress(), getMax()) } ?: ""

        val percentFormat = progressPercentFormat
        progressPercent?.text = percentFormat?.let {
            val progressPercent = getProgress().toDouble() / getMax()
            SpannableString(it.format(progressPercent)).apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (style == STYLE_HORIZONTAL) {
            setContentView(R.layout.alert_progress_dialog)

            progressNumber = findViewById(R.id.progress_number)
            progressPercent = findViewById(R.id.progress_percent)
        } else {
            setContentView(R.layout.dialog_progress)
        }
        progressBar = findViewById(android.R.id.progress)
        messageView = findViewById(R.id.message)

        // apply the values stored before the views existed
        if (max > 0) {
            // Each setter now finds progressBar set and writes to the view, and setMax also
            // refreshes the text. A stored zero or false is not passed on.
            setMax(max)
        }
        if (progress > 0) {
            setProgress(progress)
        }
        if (secondaryProgress > 0) {
            setSecondaryProgress(secondaryProgress)
        }
        if (indeterminate) {
            setIndeterminate(true)
        }
        // This puts the default loading text, or whatever setMessage stored earlier, into
        // messageView.
        message?.let { setMessage(it) }
    }

    fun setIndeterminate(indeterminate: Boolean) {
        // apply returns the bar, so the let branch runs only while progressBar is null, as before
        // onCreate. Inside apply, isIndeterminate is the bar's property.
        progressBar?.apply {
            isIndeterminate = indeterminate
        } ?: let {
            this.indeterminate = indeterminate
        }
    }

    fun setMax(max: Int) {
        progressBar?.apply {
            this.max = max
            updateProgressText()
        } ?: let {
            this.max = max
        }
    }

    override fun setDismissMessage(msg: Message?) {
        // A dismiss message and a dismiss listener replace each other, while userDismissListener
        // is left as it is.
        dismissMessage = msg
        dismissListener = null
    }

    fun setMessage(message: CharSequence?) {
        messageView?.apply {
            text = message
        } ?: let {
            this.message = message
        }
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissMessage = null
        dismissListener = listener
    }

    /**
     * The listener is only stored here, and the listener set in init calls it before
     * userShowListener.
     */
    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        showListener = listener
    }

    fun setProgress(value: Int) {
        progressBar?.apply {
            this.progress = value
            updateProgressText()
        } ?: let {
            this.progress = value
        }
    }

    /**
     * style is read only in onCreate, so it must be set before the dialog is first shown to take
     * effect.
     */
    fun setStyle(style: Int) {
        this.style = style
    }

    fun setSecondaryProgress(secondaryProgress: Int) {
        progressBar?.apply {
            this.secondaryProgress = secondaryProgress
            updateProgressText()
        } ?: let {
            this.secondaryProgress = secondaryProgress
        }
    }

    companion object {
        const val STYLE_HORIZONTAL = 1
        const val STYLE_SPINNER = 0
    }
}
