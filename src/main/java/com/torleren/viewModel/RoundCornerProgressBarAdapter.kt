package com.torleren.viewModel

import android.view.ViewTreeObserver
import androidx.databinding.BindingAdapter
import com.akexorcist.roundcornerprogressbar.common.BaseRoundCornerProgressBar

@BindingAdapter("rcMax")
fun BaseRoundCornerProgressBar.setRcMax(max: Int) {

	// A zero width means the bar is not measured yet. Waiting also keeps the division below from
	// dividing by zero.
	if (measuredWidth == 0) {
		//May be called before layout, if so, retry right before the next draw
		val vto = viewTreeObserver
		vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
			override fun onPreDraw(): Boolean {
				setRcMax(max)
				if (vto.isAlive) {
					vto.removeOnPreDrawListener(this)
				} else {
					viewTreeObserver.removeOnPreDrawListener(this)
				}
				return true
			}
		})
		return
	}

	// Max is widened by the height-to-width share, using integer division. With max 100, height 20
	// and width 200, this gives 100 + 2000/200 = 110.
	this.max = (max + measuredHeight * max / measuredWidth).toFloat()
}

@BindingAdapter("rcProgress")
fun BaseRoundCornerProgressBar.setRcProgress(progress: Int) {
	if (measuredWidth == 0) {
		//May be called before layout, if so, retry right before the next draw
		val vto = viewTreeObserver
		vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
			override fun onPreDraw(): Boolean {
				setRcProgress(progress)
				if (vto.isAlive) {
					vto.removeOnPreDrawListener(this)
				} else {
					viewTreeObserver.removeOnPreDrawListener(this)
				}
				return true
			}
		})
		return
	}

	// The offset uses the bar's current max. With max 110, height 20 and width 200, progress 0 is
	// stored as 11.
	this.progress = progress + max * measuredHeight / measuredWidth
}

@BindingAdapter("rcSecondaryProgress")
fun BaseRoundCornerProgressBar.setRcSecondaryProgress(secondaryProgress: Int) {
	if (measuredWidth == 0) {
		//May be called before layout, if so, retry right before the next draw
		val vto = viewTreeObserver
		vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
			override fun onPreDraw(): Boolean {
				setRcSecondaryProgress(secondaryProgress)
				if (vto.isAlive) {
					vto.removeOnPreDrawListener(this)
				} else {
					viewTreeObserver.removeOnPreDrawListener(this)
				}
				return true
			}
		})
		return
	}

	this.secondaryProgress = secondaryProgress + max * measuredHeight / measuredWidth
}
