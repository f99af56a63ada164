/*
 * Adds a full-window drawing layer to the window's decor view, drives it with a linear 0-to-1
 * animator lasting DURATION, and removes the layer when the animator ends. Each piece gets a
 * random start column, sideways drift, start delay, fall speed and spin once, when the layer is
 * built. Each frame copies the animator's value into the layer's progress and redraws it. onDraw
 * turns that progress into each piece's position and rotation, plus one alpha that all pieces
 * share.
 */
package com.norbevia.app.presentation.front.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.LinearInterpolator
import kotlin.random.Random

/** A burst of confetti falling over the window's content; the layer removes itself at the end. */
class ConfettiAnimation(context: Context, private val window: Window) {

    /**
     * Piece i takes colors[i % 5], so the 80 pieces get 16 of each colour.
     */
    private val colors = intArrayOf(Color.parseColor("#2DA5FF"), Color.parseColor("#FFC107"),
        Color.parseColor("#E91E63"), Color.parseColor("#4CAF50"), Color.parseColor("#9C27B0"))
    private val density = context.resources.displayMetrics.density
    private val layer = Layer(context)

    fun show() {
        val root = window.decorView as ViewGroup
        root.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = DURATION
            interpolator = LinearInterpolator()
            addUpdateListener { layer.progress = it.animatedValue as Float; layer.invalidate() }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    root.removeView(layer)
                }
            })
            start()
        }
    }

    private class Piece(val x: Float, val drift: Float, val delay: Float, val speed: Float, val spin: Float, val color: Int)

    private inner class Layer(context: Context) : View(context) {
        var progress = 0f
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val pieces = List(COUNT) {
            Piece(Random.nextFloat(), Random.nextFloat() - 0.5f, Random.nextFloat() * 0.4f,
                0.8f + Random.nextFloat() * 0.6f, Random.nextFloat() * 720f, colors[it % colors.size])
        }

        override fun onDraw(canvas: Canvas) {
            val size = 8 * density
            pieces.forEach {
                // Delays run from 0 to 0.4, so pieces join in a staggered way over the first 40%
                // of the run; a piece still waiting has t of 0 and is skipped.
                val t = (progress - it.delay).coerceAtLeast(0f)
                if (t == 0f) return@forEach
                val x = (it.x + it.drift * t * 0.3f) * width
                // At t 0 a piece sits one size above the top edge, and with speed 1 it would reach
                // one size below the bottom at t 1; a piece with delay 0.4 and speed 0.8 only gets
                // 0.6 × 0.8 = 48% of the way down.
                val y = -size + t * it.speed * (height + 2 * size)
                paint.color = it.color
                // Alpha is 191 at half progress and 0 at the end, so every piece fades out
                // together, whatever its delay.
                paint.alpha = (255 * (1f - progress * progress)).toInt()
                canvas.save()
                canvas.rotate(it.spin * t, x, y)
                canvas.drawRect(x - size / 2, y - size / 4, x + size / 2, y + size / 4, paint)
                canvas.restore()
            }
        }
    }

    private companion object {
        const val COUNT = 80
        const val DURATION = 2500L
    }
}
