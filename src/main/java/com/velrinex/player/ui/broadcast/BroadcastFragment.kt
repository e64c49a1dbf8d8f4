/*
 * Plays one video, named by the "path" argument, in an endless loop, with buttons to seek by 15
 * seconds, change speed, rotate the video surface, toggle fullscreen and open the edit screen. The
 * player and dataSourceFactory are inherited from the base class. onViewCreated attaches the
 * player to the view and then calls initialPlayer to prepare it. isFullscreen is shared by the
 * fullscreen button and the back callback, so Back leaves fullscreen first and only navigates up
 * on a later press.
 */
package com.velrinex.player.ui.broadcast

import com.velrinex.player.base.BaseVideoFragment
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.velrinex.player.R
import com.velrinex.player.base.viewBinding
import com.velrinex.player.databinding.BroadcastFragmentBinding
import com.velrinex.player.tools.fullscreen
import com.velrinex.player.tools.offsetState
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVideoFragment::class)
class BroadcastFragment : Hilt_BroadcastFragment(R.layout.broadcast_fragment) {

    private val binding: BroadcastFragmentBinding by viewBinding(BroadcastFragmentBinding::bind)

    /**
     * Read lazily on first use, so arguments must be set by then or requireArguments throws.
     */
    private val path by lazy { requireArguments().getString("path", "") }

    private lateinit var fullscreenButton: View

    private var isFullscreen = false

    /**
     * Outside fullscreen it removes itself before navigating up, so it does not intercept the back
     * event again.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isFullscreen) {
                changeFullscreen()
            } else {
                remove()
                findNavController().navigateUp()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = binding.toolbar
        toolbar.offsetState()
        // File name without directories and extension
        toolbar.title = path.split("/").last().split(".").first()
        toolbar.setNavigationOnClickListener {
            toolbar.findNavController().navigateUp()
        }

        binding.edit.setOnClickListener {
            findNavController().navigate(R.id.action_broadcastFragment_to_editFragment, bundleOf("path" to path))
        }

        fullscreenButton = binding.playerView.findViewById(R.id.fullscreen_button)
        binding.playerView.apply {
            this.player = this@BroadcastFragment.player
        }
        initialPlayer()

        binding.spin.setOnClickListener {
            // Rotation accumulates, so each tap adds 90 degrees and four taps reach 360; the !!
            // throws if the view has no surface view.
            binding.playerView.videoSurfaceView!!.rotation += 90f
        }
        binding.back15.setOnClickListener {
            // Clamped at zero, so at 8000 ms the result of -7000 becomes 0.
            val newPosition = player.currentPosition - 15000
            player.seekTo(if(newPosition < 0L) 0L else newPosition)
        }
        binding.go15.setOnClickListener {
            val newPosition = player.currentPosition + 15000
            // Clamped to the duration, so at 50000 ms in a 60000 ms video the result of 65000
            // becomes 60000.
            player.seekTo(if(newPosition > player.duration) player.duration else newPosition)
        }
        binding.speed.setOnClickListener {
            val menu = PopupMenu(requireContext(), binding.speed)
            menu.menuInflater.inflate(R.menu.broadcast_speed_menu, menu.menu)
            menu.setOnMenuItemClickListener {
                // Any item not listed here maps to normal speed, 1f.
                val speed = when(it.itemId) {
                    R.id.speed05 -> 0.5f
                    R.id.speed15 -> 1.5f
                    R.id.speed2 -> 2f
                    else -> 1f
                }
                player.setPlaybackParameters(PlaybackParameters(speed))
                true
            }
            menu.show()
        }
        // Registered for the view's lifetime, so it neither outlives the view nor is added twice.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        fullscreenButton.setOnClickListener { changeFullscreen() }
    }

    /**
     * The flag is flipped first so that both the fullscreen call and the motion transition follow
     * the new state.
     */
    private fun changeFullscreen() {
        isFullscreen = !isFullscreen
        fullscreen(isFullscreen)
        if (isFullscreen)
            binding.motionLayout.transitionToEnd()
        else
            binding.motionLayout.transitionToStart()
    }

    private fun initialPlayer() {
        val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
            Uri.parse(
                path
            )
        )
        // Wraps the source so playback restarts from the beginning each time it reaches the end.
        val loopingSource = LoopingMediaSource(videoSource)
        player.prepare(loopingSource)
    }

    override fun onDestroy() {
        // Detaches the back callback from the activity dispatcher before the fragment is
        // destroyed.
        onBackPressedCallback.remove()
        super.onDestroy()
    }

}
