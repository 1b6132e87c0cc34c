/*
 * Builds and shows an AlertDialog whose only content view is one AppCompatEditText, through
 * chained setters that each return the builder. Each setter writes either to dialogBuilder or to
 * editText, and nothing is created until show() attaches the edit text and builds the dialog. The
 * non-empty positive-button variants record their listener in positiveNonEmpty so that show() can
 * rebind the real button after the dialog appears, which keeps the dialog open while the input is
 * empty.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.text.InputFilter
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import density.DensityUtils
import com.torleren.util.ToastUtil
import com.torleren.viewModel.marginEnd
import com.torleren.viewModel.marginStart
import kotlin.jvm.JvmOverloads

class InputDialogBuilder(val context: Context) {
    val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(context)
    val editText: AppCompatEditText = AppCompatEditText(context)

    private var onShowCallback: (AlertDialog) -> Unit = {}
    /**
     * Set only by the non-empty positive-button methods and cleared by the other positive-button
     * setters, so the last positive button configured decides whether show() rebinds the button.
     */
    private var positiveNonEmpty: DialogInterface.OnClickListener? = null

    fun setCancelable(cancelable: Boolean): InputDialogBuilder {
        dialogBuilder.setCancelable(cancelable)
        return this
    }

    fun setFilters(filters: Array<InputFilter>): InputDialogBuilder {
        editText.filters = filters
        return this
    }

    fun setHintRes(@StringRes hint: Int): InputDialogBuilder {
        editText.setHint(hint)
        return this
    }

    fun setHint(hint: CharSequence?): InputDialogBuilder {
        editText.hint = hint
        return this
    }

    fun setIcon(@DrawableRes icon: Int): InputDialogBuilder {
        dialogBuilder.setIcon(icon)
        return this
    }

    fun setInputType(type: Int): InputDialogBuilder {
        editText.inputType = type
        return this
    }

    fun setMessage(text: CharSequence?): InputDialogBuilder {
        dialogBuilder.setMessage(text)
        return this
    }

    fun setNegativeButton(@StringRes textId: Int, listener: DialogInterface.OnClickListener?): InputDialogBuilder {
        dialogBuilder.setNegativeButton(textId, listener)
        return this
    }

    fun setOnKeyListener(onKeyListener: DialogInterface.OnKeyListener?): InputDialogBuilder {
        dialogBuilder.setOnKeyListener(onKeyListener)
        return this
    }

    /**
     * The callback runs inside the show listener before the margins are applied and before the
     * positive button is rebound.
     */
    fun setOnShowCallback(callback: (AlertDialog) -> Unit): InputDialogBuilder {
        this.onShowCallback = callback
        return this
    }

    /**
     * The action receives the transformed text, not the raw field text. For example, with
     * transform = { it.trim() }, an input of "  " becomes "", so the error toast appears and the
     * dialog stays open.
     */
    @JvmOverloads
    fun setTransformedNonEmptyPositiveButton(
        @StringRes label: Int,
        @StringRes errorToast: Int,
        transform: (String) -> String = { it },
        action: (DialogInterface, EditText, String) -> Unit,
    ): InputDialogBuilder {
        val listener = DialogInterface.OnClickListener { dialog, _ ->
            val input = transform(editText.text.toString())
            if (input.isEmpty()) {
                ToastUtil.showToast(context, errorToast)
            } else {
                // 隐藏输入法
                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden and focus cleared before the action runs and before the
                // dialog is dismissed.
                inputMethodManager.hideSoftInputFromWindow(editText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                editText.clearFocus()
                action(dialog, editText, input)
                // The dismiss is explicit because show() replaces the button's click listener,
                // which bypasses AlertDialog's automatic dismiss.
                dialog.dismiss()
            }
        }
        // setPositiveButton clears positiveNonEmpty, so the listener has to be stored after this
        // call, not before.
        setPositiveButton(label, listener)
        positiveNonEmpty = listener
        return this
    }

    /**
     * This does the same as the transformed variant without a transform. The text passed to action
     * is exactly what the field holds.
     */
    @JvmOverloads
    fun setNonEmptyPositiveButton(
        @StringRes label: Int,
        @StringRes errorToast: Int,
        action: (DialogInterface, EditText, String) -> Unit,
    ): InputDialogBuilder {
        val listener = DialogInterface.OnClickListener { dialog, _ ->
            val input = editText.text.toString()
            if (input.isEmpty()) {
                ToastUtil.showToast(context, errorToast)
            } else {
                // 隐藏输入法
                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(editText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                editText.clearFocus()
                action(dialog, editText, input)
                dialog.dismiss()
            }
        }
        setPositiveButton(label, listener)
        positiveNonEmpty = listener
        return this
    }

    fun setPositiveButton(@StringRes textId: Int, listener: DialogInterface.OnClickListener?): InputDialogBuilder {
        positiveNonEmpty = null
        dialogBuilder.setPositiveButton(textId, listener)
        return this
    }

    /**
     * No empty check is made here. The action gets the edit text and the button id, and the dialog
     * closes through AlertDialog's default button handling.
     */
    fun setPositiveButtonForInput(
        @StringRes textId: Int,
        action: (DialogInterface, EditText, Int) -> Unit,
    ): InputDialogBuilder {
        positiveNonEmpty = null
        dialogBuilder.setPositiveButton(textId) { dialog, which -> action(dialog, editText, which) }
        return this
    }

    fun setSingleLine(): InputDialogBuilder {
        editText.setSingleLine()
        return this
    }

    fun setTitle(@StringRes title: Int): InputDialogBuilder {
        dialogBuilder.setTitle(title)
        return this
    }

    fun show() {
        // Each call creates a new dialog from the accumulated builder settings, with the shared
        // editText as its view.
        val dialog = dialogBuilder.setView(editText).create()
        dialog.setOnShowListener {
            onShowCallback(dialog)
            // The margins are applied once the dialog is shown and the edit text is laid out
            // inside it: 16dp on each side, converted to pixels for the current density.
            editText.marginStart = DensityUtils.dp2px(editText.context, 16F)
            editText.marginEnd = DensityUtils.dp2px(editText.context, 16F)
            // The positive button can only be fetched after show. Replacing its OnClickListener
            // stops the default dismiss, so an empty input only shows a toast.
            positiveNonEmpty?.let { listener ->
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE) }
            }
        }
        dialog.show()
    }

}
