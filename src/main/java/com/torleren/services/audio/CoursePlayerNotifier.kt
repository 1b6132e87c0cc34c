/*
 * Adds a jump-to-lesson action to the course notifier. A second receiver passes
 * JUMP_TO_LESSON_ACTION broadcasts, with their intent, to CourseJumpController.onJumpToLesson. It
 * is registered in setup after the base receivers and unregistered in teardown before the base
 * teardown runs, and the notification layout is inherited unchanged.
 */
package com.torleren.services.audio

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.torleren.base.app.AppConstants
import com.torleren.services.AbsMediaPlayerNotifier
import com.torleren.services.PlaybackProgress
import com.torleren.util.LogDispatcher

class CoursePlayerNotifier(
    service: Service,//Service
    content: AbsMediaPlayerNotifier.NotifierContent,//Content
    private val controller: CoursePlayerNotifier.CourseJumpController,
    durationInterface: PlaybackProgress?//进度条控制器
) : BaseCoursePlayerNotifier(service, content, controller, durationInterface) {

    //<editor-fold desc="ServiceActions">
    companion object {

        const val TAG = "KW_CoursePlayerNotifier"

        /**
         * This class only listens for this action; it adds no notification button for it.
         */
        @JvmField
        val JUMP_TO_LESSON_ACTION = "${AppConstants.PACKAGE_NAME}.mediaPlayerService.JUMP_TO_LESSON"

    }
    //</editor-fold>

    //<editor-fold desc="接口定义">
    interface CourseJumpController : BaseCoursePlayerNotifier.CoursePlayerController {
        /**
         * Receives the full intent so that any lesson data in its extras is passed through.
         */
        fun onJumpToLesson(intent: Intent)
    }
    //</editor-fold>

    //<editor-fold desc="BroadcastReceiver">
    private val controllerReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            LogDispatcher.e(TAG, "onReceive: $intent")

            when (intent.action) {
                // This is the only action this receiver handles; the base class's receiver still
                // handles previous, next and auto-next.
                JUMP_TO_LESSON_ACTION -> {
                    controller.onJumpToLesson(intent)
                }
            }
        }
    }
    //</editor-fold>

    override fun setup() {
        super.setup()
        // This receiver is separate from the base one, so both are registered on the same service
        // and each must be unregistered on its own.
        service.registerReceiver(controllerReceiver, IntentFilter().apply {
            addAction(JUMP_TO_LESSON_ACTION)
        })
    }

    /**
     * Teardown runs in reverse order of setup: this receiver is removed first, then the base
     * teardown removes its own receiver.
     */
    override fun teardown() {
        service.unregisterReceiver(controllerReceiver)
        super.teardown()
    }
}
