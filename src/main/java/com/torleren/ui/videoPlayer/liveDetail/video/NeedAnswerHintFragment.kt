/*
 * Hint screen in the player area for a live whose questionnaire must be answered first. It shows a
 * hint text, and tapping the hint opens the questionnaire dialog for the same live detail.
 */
package com.torleren.ui.videoPlayer.liveDetail.video

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.ui.liveDetail.questionnaire.LiveQuestionnaireDialogFragment
import com.torleren.ui.videoPlayer.videoView.BaseUnpaidMediaViewFragment
import com.torleren.util.kotlin.ParcelableArgDelegate

/**
 * 直播有问卷且无需付费时展示：提示先填写问卷，点击提示打开问卷。
 */
class NeedAnswerHintFragment : BaseUnpaidMediaViewFragment<LiveDetailInfo>() {

    companion object {
        private const val DETAIL_KEY = "detail"

        /**
         * The detail is kept as a Parcelable argument, so it is still available when the system
         * recreates the fragment.
         */
        fun newInstance(info: LiveDetailInfo): NeedAnswerHintFragment = NeedAnswerHintFragment().apply {
            arguments = Bundle().apply { putParcelable(DETAIL_KEY, info) }
        }
    }

    private val detail: LiveDetailInfo by ParcelableArgDelegate(DETAIL_KEY)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_hint).apply {
            setText(R.string.liveDetail_needAnswer_hint)
            setOnClickListener {
                // The dialog is shown through the parent fragment manager, so it sits at the host
                // level rather than inside this fragment.
                LiveQuestionnaireDialogFragment.newInstance(detail)
                    .show(parentFragmentManager, "LiveQuestionnaireDialogFragment")
            }
        }
    }
}
