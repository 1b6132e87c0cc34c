/*
 * Shows the questionnaire for a live stream as a full-screen dialog with its content at the
 * bottom, and submits the answers. The LiveDetailInfo comes from the arguments that newInstance
 * writes. onViewCreated fills llContent with rows bound by QuestionnaireBinder. The submit handler
 * reads each row back through its holder and saves the answers. A successful save clears
 * detail.questionnaire before dismissing, and onDismiss reports that null check to
 * dismissCallback.
 */
package com.torleren.ui.liveDetail.questionnaire

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import com.torleren.adapter.ViewBindingHolder
import com.torleren.app.ProgressDialog
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.Questionnaire
import com.torleren.component_live.R
import com.torleren.component_live.databinding.DialogLiveQuestionnaireBinding
import com.torleren.component_live.databinding.ItemLiveQuestionnaireBinding
import com.torleren.retrofitUtil.awaitResult
import com.torleren.retrofitUtil.showRequestError
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.ParcelableArgDelegate
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import com.torleren.util.kotlin.ignoreClick
import com.torleren.view.asyncinflater.ViewInflater
import kotlinx.coroutines.launch

class LiveQuestionnaireDialogFragment :AppCompatDialogFragment() {

    companion object Factory {

        /**
         * Keeps any existing arguments Bundle and stores the info under "detail", the same key the
         * detail property is declared with.
         */
        fun newInstance(detailInfo: LiveDetailInfo): LiveQuestionnaireDialogFragment = LiveQuestionnaireDialogFragment().also {
            it.arguments = (it.arguments?: Bundle()).also { args ->
                args.putParcelable("detail",detailInfo)
            }
        }
    }

    private val detail:LiveDetailInfo by ParcelableArgDelegate("detail")

    var dismissCallback:((Boolean)-> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL,R.style.AppTheme_Dialog_Translucent)
    }

    private lateinit var binding: DialogLiveQuestionnaireBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogLiveQuestionnaireBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This is true after a successful submit, because submit clears the questionnaire first.
        // Closing with ivClose leaves the questionnaire set, so the callback gets false.
        dismissCallback?.invoke(detail.questionnaire == null)
    }

    override fun onStart() {
        super.onStart()
        // Sizes the window once it exists, making it fill the screen with bottom gravity.
        dialog?.window?.run {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            setGravity(Gravity.BOTTOM)
            attributes = attributes.apply {
                height = WindowManager.LayoutParams.MATCH_PARENT
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener { it.ignoreClick() }
        binding.llContent.setOnClickListener { it.ignoreClick() }
        // The submit loop walks every child of llContent and casts its viewTag_viewHolder tag to a
        // questionnaire holder, so llContent should hold only these rows.
        ViewInflater.inflate(binding.llContent,detail.questionnaire,QuestionnaireBinder(requireContext()))
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvSubmit.setOnClickListener {
            val parameters = mutableMapOf<String,String>()
            val contentLayout = binding.llContent
            // Rows with a null item or null keys are skipped. The first blank answer shows a toast
            // naming that row's problem and returns from the click handler, so nothing is sent.
            for (index in 0 until contentLayout.childCount) {
                with(contentLayout.getChildAt(index).getTag(R.id.viewTag_viewHolder) as ViewBindingHolder<Questionnaire,ItemLiveQuestionnaireBinding>
                ) {
                    val item = item?:return@with
                    val key = item.keys?:return@with
                    binding.editor.text.toString().apply {
                        // Whitespace-only text counts as blank. Non-blank text is stored as typed,
                        // without trimming.
                        if (isBlank()) {
                            ToastUtil.showToast(this@LiveQuestionnaireDialogFragment,"请填写${item.problem}")
                            return@setOnClickListener
                        }
                    }.let {  parameters[key] = it }
                }
            }
            // The non-cancelable progress dialog is dismissed in finally, so it closes even if the
            // request throws.
            LifecycleScopeRegistry.coroutineScope(this).launch {
                val progressDialog = ProgressDialog(requireContext()).apply {
                    setMessage(getString(R.string.hint_loading))
                    setCancelable(false)
                }.also(ProgressDialog::show)
                val success = try {
                    val result = AppServiceLocator.liveApi.saveLiveAnswer(detail.id,parameters).awaitResult()
                    showRequestError(result, context)
                    // Only a non-null result whose requestSuccess() is true counts as success.
                    // Otherwise the dialog stays open and the user can submit again.
                    result?.requestSuccess() == true
                } finally {
                    progressDialog.dismiss()
                }
                if (success) {
                    detail.questionnaire = null
                    if ("timing" != detail.action) {
                        ToastUtil.showToast(context,"提交成功，现在您可以观看直播了")
                    }
                    dismiss()
                }
            }
        }
    }

}
