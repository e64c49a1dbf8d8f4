/*
 * Plays the media at the "path" argument through the player and dataSourceFactory inherited from
 * the base class, and toggles fullscreen from a button inside the player view. The back press is
 * intercepted so that it first leaves fullscreen and then navigates up. isFullscreen holds the
 * current mode and is flipped alongside every fullscreen call.
 */
package com.velrinex.player.ui.play

import com.velrinex.player.base.BaseVideoFragment
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.fragment.findNavController
import com.velrinex.player.R
import com.velrinex.player.base.viewBinding
import com.velrinex.player.databinding.PlayFragmentBinding
import com.velrinex.player.tools.fullscreen
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseVideoFragment::class)
class PlayFragment : Hilt_PlayFragment(R.layout.play_fragment) {

    private val binding: PlayFragmentBinding by viewBinding(PlayFragmentBinding::bind)

    private lateinit var fullscreenButton: View

    /**
     * A missing "path" gives an empty string, which is passed to Uri.parse unchanged.
     */
    private val path by lazy { requireArguments().getString("path", "") }

    private var isFullscreen = false

    private val constraintSet by lazy {
        ConstraintSet().also { constraintSet ->
            constraintSet.clone(binding.constraintLayout)
        }
    }


    /**
     * Enabled from the start. While fullscreen, back only exits fullscreen. Otherwise it navigates
     * up and removes itself so later presses are not intercepted.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isFullscreen)
                changeFullscreen()
            else {
                findNavController().navigateUp()
                remove()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.playerView.player = player

        initialPlayer()
        // Bound to viewLifecycleOwner, so the dispatcher drops the callback when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        // The button is looked up inside playerView, so the player's controller layout must
        // contain fullscreen_button.
        fullscreenButton = binding.playerView.findViewById(R.id.fullscreen_button)
        fullscreenButton.setOnClickListener { changeFullscreen() }
    }

    /**
     * The target state is computed before the flag flips. For example, false leads to
     * fullscreen(true), and then isFullscreen becomes true.
     */
    private fun changeFullscreen() {
        fullscreen(!isFullscreen)
        isFullscreen = !isFullscreen
    }

    /**
     * Builds a progressive media source for the path URI from the inherited dataSourceFactory and
     * hands it to the shared player.
     */
    private fun initialPlayer() {
        player.prepare(
            ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(path))
        )
    }
}
