/*
 * Shows the saved "collect" video list in a two-column grid fed by the view model's flow. Each
 * emitted list rebuilds the adapter and re-attaches the clear button, which deletes the stored
 * "collect" entry and empties the shown list. Tapping a card navigates to the video screen and
 * passes the tapped item in the arguments.
 */
package com.velrinex.player.ui.collect

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.velrinex.player.R
import com.velrinex.player.base.viewBinding
import com.velrinex.player.databinding.CollectFragmentBinding
import com.velrinex.player.databinding.ItemCollectVideoBinding
import com.velrinex.player.recycler.RecyclerAdapter
import com.velrinex.player.recycler.deployAdapter
import com.velrinex.player.service.entites.VideoListInfo
import com.velrinex.player.tools.Quick
import com.velrinex.player.tools.offsetState
import coil.Coil
import coil.request.ImageRequest
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(Fragment::class)
class CollectFragment: Hilt_CollectFragment(R.layout.collect_fragment) {

    private val viewModel by viewModels<CollectViewModel>()
    private val binding by viewBinding(CollectFragmentBinding::bind)
    @Inject
    lateinit var quick: Quick
    /**
     * Assigned only by initialRecyclerView; the clear button's listener reads it, so it must be
     * set before that listener can run.
     */
    private lateinit var adapter: RecyclerAdapter<VideoListInfo, ItemCollectVideoBinding>
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.offsetState()
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // collectLatest cancels work for an older list when a newer one arrives, and each list
        // replaces the adapter.
        lifecycleScope.launchWhenCreated {
            viewModel.collect.collectLatest {
                initialRecyclerView(it)
                // Attached after initialRecyclerView, so adapter is initialized by the time a
                // click can happen.
                binding.clearFla.setOnClickListener {
                    // Removing the stored entry keeps the list empty on the next load, while
                    // clearing dataList and notifying updates the current screen.
                    quick.remove("collect")
                    adapter.dataList.clear()
                    adapter.notifyDataSetChanged()
                }
                }
        }

    }

     fun initialRecyclerView(videoList: List<VideoListInfo>) {
        adapter = binding.recyclerView.deployAdapter(ItemCollectVideoBinding::inflate) {
            layoutManager = GridLayoutManager(requireContext(),2)
            withItems(videoList.toMutableList())
            onBindingView {binding, video, _ ->
                val imageView = binding.imageView
                // The pic path is appended to a fixed base to form the cover URL.
                val url = "https://media.example/" + video.data.pic
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context).data(url).target(imageView).build()
                )
                binding.videoTitle.text = video.data.name
                binding.videoSubTitle.text = video.data.info
            }
            onItemClick { _, item, _ ->
                findNavController().navigate(R.id.action_collectFragment_to_videoFragment, bundleOf("video_list_info" to item))
            }
        }
    }
}
