/*
 * Shows a frameless dialog where the user enters a course code; submitting sends it through
 * userRecordApi.getCourseByCode and, on success, clears the field, shows the server message as a
 * toast and calls onSuccess. The request's Disposable is kept in bindDisposable so onDestroyView
 * can cancel it, and a tap that reaches the root view dismisses the dialog.
 */
package com.torleren.app

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.torleren.base.app.AppServiceLocator
import com.torleren.component_list.R
import com.torleren.component_list.databinding.DialogBindCourseBinding
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.retrofitUtil.RxUtil
import com.torleren.util.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * 绑定课程弹窗
 */
class BindCourseDialog : AppCompatDialogFragment() {

    lateinit var viewBinding: DialogBindCourseBinding

    /**
     * Invoked on the main thread after a successful bind, once the progress dialog is dismissed
     * and the toast shown; when null, nothing extra happens.
     */
    var onSuccess: (() -> Unit)? = null

    private var bindDisposable: Disposable? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireContext(), R.style.AppTheme_Dialog_NoFrame)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DialogBindCourseBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        // Disposing here stops the success callback from touching inputEditText after the view is
        // gone.
        bindDisposable?.dispose()
        bindDisposable = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val inputEditText = view.findViewById<EditText>(R.id.ed_editor)

        viewBinding.tvSubmit.setOnClickListener {
            bindCourse(inputEditText, inputEditText.text.toString())
        }

        // Any tap that reaches the root view closes the dialog.
        viewBinding.root.setOnClickListener { dismiss() }
    }

    @SuppressLint("CheckResult")
    private fun bindCourse(inputEditText: EditText, courseNumber: String) {
        // The progress dialog cannot be cancelled by back or an outside touch, so the user waits
        // for the request; the success branch dismisses it and the error branch hands it to
        // dialogErrorConsumer.
        val progressDialog = ProgressDialog(requireContext()).also {
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(false)
            it.show()
        }
        bindDisposable = AppServiceLocator.userRecordApi
                .getCourseByCode(courseNumber)
                .compose(NetResultRxUtil.netResultTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    inputEditText.setText(null)
                    progressDialog.dismiss()
                    ToastUtil.showToast(this, it.message)
                    onSuccess?.invoke()
                }, RxUtil.dialogErrorConsumer(progressDialog))
    }

}
