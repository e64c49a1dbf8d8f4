/*
 * Plays the videos of one VideoListInfo read from the fragment arguments, with a horizontal
 * episode list, a collect checkbox and a fullscreen toggle. onViewCreated fills the text views,
 * wires the checkbox to viewModel.collect, starts the first material and then builds the episode
 * list, whose clicks call playVideo and move the highlight. changeFullscreen flips isFullscreen
 * and edits one shared ConstraintSet. The back callback reads the same flag, so it leaves
 * fullscreen before it navigates up.
 */
package com.velrinex.player.ui.video

import com.velrinex.player.base.BaseVideoFragment
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velrinex.player.R
import com.velrinex.player.base.viewBinding
import com.velrinex.player.databinding.ItemVideoPlayBinding
import com.velrinex.player.databinding.VideoFragmentBinding
import com.velrinex.player.recycler.RecyclerAdapter
import com.velrinex.player.recycler.deployAdapter
import com.velrinex.player.recycler.SpacesItemDecoration
import com.velrinex.player.service.entites.VideoListInfo
import com.velrinex.player.tools.Quick
import com.velrinex.player.tools.px
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseVideoFragment::class)
class VideoFragment : Hilt_VideoFragment(R.layout.video_fragment){


    private val binding: VideoFragmentBinding by viewBinding(VideoFragmentBinding::bind)

    @Inject
    lateinit var quick: Quick

    /**
     * Read on first access; if the "video_list_info" key is absent this is null and onViewCreated
     * skips all its setup.
     */
    private val videoListInfo by lazy {
        requireArguments().getParcelable<VideoListInfo>("video_list_info")
    }
    private lateinit var fullscreenButton : ImageView

    private var isFullscreen = false

    /**
     * The clone is taken once, on the first fullscreen toggle, and every later toggle edits and
     * reapplies this same set.
     */
    private val constraintSet: ConstraintSet by lazy {
        ConstraintSet().apply {
            clone(binding.constraintLayout)
        }
    }

    private lateinit var adapter : RecyclerAdapter<VideoListInfo.Material,ItemVideoPlayBinding>


    internal val viewModel: VideoViewModel by viewModels()

    /**
     * In fullscreen, back only exits fullscreen; otherwise it navigates up and removes itself so
     * it stops intercepting back presses.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if(isFullscreen){
                changeFullscreen()
            }else{
                findNavController().navigateUp()
                remove()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fullscreenButton = binding.playerView.findViewById(R.id.fullscreen_button)
        fullscreenButton.setOnClickListener {
            changeFullscreen()
        }

        // Tied to viewLifecycleOwner, so the callback is unregistered when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

        videoListInfo?.run {
            // replace drops every ".mp4" in the name, not only a suffix; "intro.mp4" becomes
            // "intro".
            binding.titleTextView.text = data.name.replace(".mp4","")
            binding.subTitleTextView.text = data.info
            binding.infoTextView.text = data.info

            binding.collectCheckbox.setOnCheckedChangeListener{ _, isChecked ->
                viewModel.collect(this,isChecked)
            }

            // first() throws NoSuchElementException when materials is empty.
            playVideo(data.materials.first().url)

            initialVideoRecyclerView(this)

            // The listener is already attached, so checking the box here also calls
            // viewModel.collect(this, true).
            val collectList=quick.decodeList<VideoListInfo>("collect")
            if(collectList.any{it.data.id==data.id})
                binding.collectCheckbox.isChecked=true

        }


   }


    private fun initialVideoRecyclerView(videoListInfo: VideoListInfo) {

        // Captured by both lambdas below as the highlighted position; it starts at 0 to match the
        // first material played in onViewCreated.
        var recentlySelectedItem = 0
        binding.videosRecyclerView.addItemDecoration(SpacesItemDecoration(16.px,LinearLayout.HORIZONTAL))
        adapter = binding.videosRecyclerView.deployAdapter(ItemVideoPlayBinding::inflate){
            layoutManager = LinearLayoutManager(requireContext(),RecyclerView.HORIZONTAL,false)
            withItems(videoListInfo.data.materials.toMutableList())
            onBindingView { binding, item, position ->
                binding.nameTextView.text = "第${position+1}集"
                binding.subTextView.text = item.name
                if (recentlySelectedItem!=position)
                    binding.itemView.setBackgroundResource(R.drawable.item_video_info_nor)
                else
                    binding.itemView.setBackgroundResource(R.drawable.item_video_info_selected)
            }
            onItemClick { _, item, position ->
                if (recentlySelectedItem!=position) {
                    playVideo(item.url)
                    val oldItem=recentlySelectedItem
                    recentlySelectedItem=position
                    // Both rows are rebound so onBindingView swaps their backgrounds; moving from
                    // 0 to 2 redraws rows 0 and 2 only.
                    adapter.notifyItemChanged(oldItem)
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * 播放
     */
    internal fun playVideo(path: String) {
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(Uri.parse(path))

        // The player is attached to the view on every call, and prepare replaces whatever media
        // was loaded before.
        binding.playerView.player = player
        player.prepare(mediaSource)
    }

    /**
     * 全屏
     */
    private fun changeFullscreen(){
        // Leaving fullscreen: the height wraps its content and the bottom constraint is cleared,
        // so the player no longer stretches to the parent's bottom.
        if(isFullscreen){
            fullscreenButton.setImageResource(R.drawable.ic_baseline_fullscreen)
            requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            constraintSet.constrainHeight(binding.playerView.id, ViewGroup.LayoutParams.WRAP_CONTENT)
            constraintSet.clear(binding.playerView.id,ConstraintSet.BOTTOM)
            constraintSet.applyTo(binding.constraintLayout)
        }else{
            fullscreenButton.setImageResource(R.drawable.ic_baseline_fullscreen_exit)
            requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            // A height of 0 with the bottom tied to the parent makes the player fill down to the
            // parent's bottom edge.
            constraintSet.constrainHeight(binding.playerView.id, 0)
            constraintSet.connect(binding.playerView.id,ConstraintSet.BOTTOM,ConstraintSet.PARENT_ID,ConstraintSet.BOTTOM)
            constraintSet.applyTo(binding.constraintLayout)
        }
        // Flipped only after the layout is applied; both the button and the back callback branch
        // on this value.
        isFullscreen = !isFullscreen
    }

}
