/*
 * Banner that hosts one horizontal ViewPager2 and pages it automatically. A posted Runnable fires
 * every autoPlayInterval, and each firing animates a fake drag of one page width over
 * pageChangeDuration, or returns to item 0 at the end. Touch-down, detaching, hiding and fragment
 * pause or stop cancel both the pending post and the running animation. Touch-up, becoming visible
 * and fragment resume reschedule it when autoPlayAble is set. With a LoopList adapter, selecting
 * page 0 moves the pager to a large index that is a multiple of the real count.
 */
package com.torleren.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.recyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.util.kotlin.findContainingFragment
import loop.LoopList

class ViewPager2Banner : InterceptTouchView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
        super(context, attrs, defStyleAttr, defStyleRes)

    /** 是否自动播放。 */
    var autoPlayAble: Boolean = false
        set(value) {
            field = value
            // Any pending post and animation are cancelled first, so turning it on while playing
            // restarts the interval instead of adding a second timer.
            stopAutoPlay()
            if (field) startAutoPlay()
        }

    val viewPager: ViewPager2 = ViewPager2(context).apply {
        orientation = ViewPager2.ORIENTATION_HORIZONTAL
    }

    /** 自动播放间隔时间。 */
    var autoPlayInterval: Long = 3000L

    /** 页面动画播放时间。 */
    var pageChangeDuration: Long = 1000L

    init {
        addView(viewPager)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    //只处理循环列表。
                    ((viewPager.adapter as? MultiTypeAdapter)?.items as? LoopList<*>)?.run {
                        val realCount = realCount()
                        // Jumps without animation to the largest multiple of realCount not above
                        // 1073741823, e.g. realCount 5 gives 214748364 * 5 = 1073741820.
                        viewPager.setCurrentItem(1073741823 / realCount * realCount, false)
                    }
                }
            }

        })
    }

    //region 自动定时播放处理

    private val autoPlayer = AutoPlayer()

    init {
        // This block must stay below the autoPlayer property, because init blocks and property
        // initializers run in declaration order.
        setOnTouchListener(autoPlayer)
    }

    inner class AutoPlayer : Runnable, View.OnTouchListener {
        /**
         * Animated value already applied by the previous frame. It is reset to 0 whenever a fake
         * drag begins or ends.
         */
        private var dragOffset = 0f

        /**
         * The real range is set in run() before each start. The initial 0..0 range drags nothing.
         */
        val animator = ValueAnimator.ofFloat(0f, 0f).apply {
            duration = pageChangeDuration

            // 用伪拖动来驱动 viewPager 进行正确的滚动
            addListener(FakeDragListener(this@ViewPager2Banner, this@AutoPlayer))

            addUpdateListener {
                // 按本帧与上一帧动画值的差拖动
                val currentValue = it.animatedValue as Float
                // The value rises from 0 to the page width, so each frame drags by the negative
                // increment. Going from 100 to 150 calls fakeDragBy(-50), for one page width in
                // total.
                viewPager.fakeDragBy(dragOffset - currentValue)
                dragOffset = currentValue
            }
        }

        /**
         * 调度。
         */
        fun schedule() {
            // Removing first keeps at most one pending post of this runnable.
            this@ViewPager2Banner.removeCallbacks(this)
            this@ViewPager2Banner.postDelayed(this, autoPlayInterval)
        }

        /**
         * 取消调度。
         */
        fun cancelScheduled() {
            this@ViewPager2Banner.removeCallbacks(this)
            // Cancelling the animator also ends any fake drag through
            // FakeDragListener.onAnimationCancel.
            animator.cancel()
        }

        /**
         * 动画开始时开始 [ViewPager2] 的伪拖动，结束或取消时结束伪拖动，并重置偏移量。
         */
        private inner class FakeDragListener(
            private val banner: ViewPager2Banner,
            private val autoPlayer: AutoPlayer
        ) :
            Animator.AnimatorListener {

            private fun endFakeDrag(animation: Animator) {
                banner.viewPager.endFakeDrag()
                autoPlayer.dragOffset = 0f
            }

            override fun onAnimationStart(animation: Animator) {
                // Runs when the animator starts, before the first update calls fakeDragBy.
                banner.viewPager.beginFakeDrag()
                autoPlayer.dragOffset = 0f
            }

            override fun onAnimationEnd(animation: Animator) {
                endFakeDrag(animation)
            }

            override fun onAnimationCancel(animation: Animator) {
                endFakeDrag(animation)
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Cancels the pending post and any page animation while the finger is down.
                    cancelScheduled()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (autoPlayAble) schedule()
                }
            }
            // Returns false so the view still handles the event normally.
            return false
        }

        override fun run() {
            viewPager.adapter?.run {
                // When a next item exists, animate one page. The width is the RecyclerView's
                // measured width minus its start and end padding.
                if (viewPager.currentItem + 1 < itemCount) {
                    animator.setFloatValues(
                        0f,
                        recyclerView.run { measuredWidth - paddingStart - paddingEnd }.toFloat()
                    )
                    animator.duration = pageChangeDuration
                    animator.start()
                } else {
                    // At the last item, returns to item 0. With a LoopList, onPageSelected(0) then
                    // moves it to the large index.
                    viewPager.setCurrentItem(0)
                }
            }
            // Re-posts itself, so playback continues every autoPlayInterval until cancelScheduled
            // removes it.
            this@ViewPager2Banner.removeCallbacks(this)
            this@ViewPager2Banner.postDelayed(this, autoPlayInterval)
        }
    }

    // endregion

    //region override

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Inside a fragment, lifecycle events drive scheduling, including the current state
        // delivered on addObserver. Otherwise playback starts here when autoPlayAble is set.
        findContainingFragment()?.lifecycle?.addObserver(lifecycleObserver)
            ?: autoPlayer.takeIf { autoPlayAble }?.schedule()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // run yields removeObserver's Unit, so the elvis branch runs only when no fragment is
        // found. Both paths cancel.
        findContainingFragment()?.run {
            autoPlayer.cancelScheduled()
            lifecycle.removeObserver(lifecycleObserver)
        } ?: autoPlayer.cancelScheduled()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Also called when an ancestor's visibility changes, with changedView being that ancestor.
        when (visibility) {
            View.VISIBLE -> {
                if (autoPlayAble) autoPlayer.schedule()
            }
            View.GONE, View.INVISIBLE -> {
                autoPlayer.cancelScheduled()
            }
        }
    }

    // endregion

    //region LifecycleObserver

    private val lifecycleObserver = LifecycleEventObserver { source, event ->
        when (event) {
            // Resume restarts playback only when autoPlayAble is set. Pause or stop always cancels
            // it.
            Lifecycle.Event.ON_RESUME -> autoPlayer.takeIf { autoPlayAble }?.schedule()
            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> autoPlayer.cancelScheduled()
            else -> {}
        }
    }

    //endregion

    //region API

    var currentItem: Int
        get() = viewPager.currentItem
        set(value) {
            // A manual page change restarts the interval, so the next automatic step waits a full
            // autoPlayInterval.
            stopAutoPlay()
            viewPager.setCurrentItem(value)
            if (autoPlayAble) startAutoPlay()
        }

    /** 开始自动播放。*/
    fun startAutoPlay() {
        autoPlayer.schedule()
    }

    /** 停止自动播放。*/
    fun stopAutoPlay() {
        autoPlayer.cancelScheduled()
    }

    val recyclerView: RecyclerView
        get() = viewPager.recyclerView

    //endregion

}
