/*
 * Base for fragments that play video with an injected player and data source factory, with
 * playback running only while the fragment is resumed.
 */
package com.velrinex.player.base

import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import javax.inject.Inject

open class BaseVideoFragment(layout: Int) : Fragment(layout){

    @Inject
    lateinit var dataSourceFactory : DefaultDataSourceFactory

    @Inject
    lateinit var player : SimpleExoPlayer

    override fun onResume() {
        // Only playWhenReady changes, so the loaded media and position stay across pause and
        // resume.
        player.playWhenReady = true
        super.onResume()
    }

    override fun onPause() {
        player.playWhenReady = false
        super.onPause()
    }

}
