/*
 * Shows a vertical list of videos and refills it from the view model's videos flow each time a new
 * list arrives. A shared isSimplify flag, flipped by the detailed button, decides on every bind
 * whether an item's motion layout moves to its end or start state, so toggling it requires a full
 * rebind. Item taps pass through runWithVip before the player opens with the item's url under
 * "path". The import button requests storage read and write permissions before opening the file
 * screen.
 */
package com.velrinex.player.ui.home

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.velrinex.player.R
import com.velrinex.player.base.viewBinding
import com.velrinex.player.databinding.FragmentHomeBinding
import com.velrinex.player.databinding.ItemHomeVideoBinding
import com.velrinex.player.recycler.RecyclerAdapter
import com.velrinex.player.recycler.SpacesItemDecoration
import com.velrinex.player.recycler.deployAdapter
import com.velrinex.player.tools.px
import com.velrinex.player.tools.runWithPermissions
import com.velrinex.player.tools.runWithVip
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment(R.layout.fragment_home) {

    private val binding: FragmentHomeBinding by viewBinding(FragmentHomeBinding::bind)

    internal val viewModel: HomeViewModel by viewModels()

    /**
     * Assigned in onViewCreated; any access before that throws, which is why the collector below
     * is started only after assignment.
     */
    private lateinit var adapter: RecyclerAdapter<VideoInfo, ItemHomeVideoBinding>

    // When set, list items are shown in their collapsed motion state
    var isSimplify = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.addItemDecoration(SpacesItemDecoration(16.px, LinearLayout.VERTICAL))
        adapter = binding.recyclerView.deployAdapter(ItemHomeVideoBinding::inflate) {
            onBindingView { binding, item, _ ->
                binding.time.text = item.time
                binding.picture.setImageResource(item.imageRes)
                binding.name.text = item.name
                // Both branches are needed because recycled item views keep whatever motion state
                // they last had.
                if (isSimplify) {
                    binding.motionLayout.transitionToEnd()
                } else {
                    binding.motionLayout.transitionToStart()
                }
            }
            onItemClick { _, item, _ ->
                runWithVip {
                    findNavController().navigate(
                        R.id.action_mainFragment_to_playFragment,
                        bundleOf("path" to item.url)
                    )
                }
            }
        }
        // This must start after the adapter is assigned above, because the collector writes into
        // it; it ends with the view, so a recreated view does not add a second one.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.videos.collectLatest {
                // Clearing and then adding replaces the whole list with each emission, and with no
                // diff computed the adapter must be told that everything changed.
                adapter.dataList.clear()
                adapter.dataList.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }
        binding.importButton.setOnClickListener {
            runWithPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ) {
                findNavController().navigate(R.id.action_mainFragment_to_filesFragment)
            }
        }

        binding.file.setOnClickListener {
            findNavController().navigate(R.id.action_mainFragment_to_docsFragment)
        }

        binding.detailed.setOnClickListener {
            isSimplify = !isSimplify
            // Rebinds the items so onBindingView reapplies the new isSimplify state to every
            // motion layout.
            adapter.notifyDataSetChanged()
        }
    }


}
