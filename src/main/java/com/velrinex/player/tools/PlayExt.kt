/*
 * Resizes a view to match a player's video aspect ratio once the first video format is known. It
 * does this by editing the view's constraints in the given ConstraintLayout and then calling the
 * optional callback.
 */
package com.velrinex.player.tools

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

fun View.adapt(player: SimpleExoPlayer, constraintLayout: ConstraintLayout, callback: (() -> Unit)? = null) {
    player.addListener(object : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            player.videoFormat?.let {
                // A 90- or 270-degree rotation swaps the sides. For example, 1920x1080 at 90 degrees
                // gives ratio 1080/1920 = 0.5625.
                val w = if (it.rotationDegrees % 180 == 90) it.height.toFloat() else it.width.toFloat()
                val h = if (it.rotationDegrees % 180 == 90) it.width else it.height
                val ratio = w / h
                ConstraintSet().apply {
                    clone(constraintLayout)
                    // Keeps the view inside its current box. A 1080x1920 view with ratio 1.78 gets
                    // height 1080/1.78 = 607; otherwise the width shrinks to height times ratio.
                    if ((width / ratio) < height) constrainHeight(id, (width / ratio).toInt()) else constrainWidth(id, (height * ratio).toInt())
                }.applyTo(constraintLayout)
                callback?.invoke()
                // Because the listener removes itself, later state changes, including a new video,
                // do not resize the view again.
                player.removeListener(this)
            }
        }
    })
}
