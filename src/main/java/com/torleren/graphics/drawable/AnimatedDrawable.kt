package com.torleren.graphics.drawable

import android.animation.AnimatorSet
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.Property

/**
 * A [RotatingDrawable] that plays the animators put in [animate] when started (the transitions of an animated
 * state list): [rotationProperty] animates its turn.
 */
class AnimatedDrawable(drawable: Drawable) : RotatingDrawable(drawable), Animatable {

    val animate = AnimatorSet()

    override fun start() {
        animate.start()
    }

    override fun stop() {
        animate.end()
    }

    override fun isRunning(): Boolean = animate.isRunning

    companion object {
        private val ROTATION = object : Property<AnimatedDrawable, Float>(Float::class.java, "degrees") {
            override fun get(target: AnimatedDrawable): Float = target.degrees

            override fun set(target: AnimatedDrawable, value: Float) {
                target.degrees = value
            }
        }

        @JvmStatic
        fun rotationProperty(): Property<AnimatedDrawable, Float> = ROTATION
    }
}
