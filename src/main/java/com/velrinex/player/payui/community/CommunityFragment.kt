/*
 * Shows a comment list with a send box: the toolbar navigates up, the send button hands non-empty
 * input to CommunityViewModel.commitComment, and paged comments from pageList are streamed into
 * CommentAdapter. Results come back through two LiveData streams: message texts become toasts, and
 * commit clears the input box once a comment is accepted.
 */
package com.velrinex.player.payui.community

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrinex.player.R
import com.velrinex.player.base.viewBinding
import com.velrinex.player.databinding.CommunityFragmentBinding
import com.velrinex.player.tools.offsetState
import com.velrinex.player.tools.toast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(Fragment::class)
class CommunityFragment : Hilt_CommunityFragment(R.layout.community_fragment) {
    private val binding by viewBinding(CommunityFragmentBinding::bind)
    /**
     * Assigned in onViewCreated before the collector starts, so reading it earlier would throw.
     */
    private lateinit var adapter: CommentAdapter
    private val viewModel: CommunityViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 工具栏
        binding.toolbar.run {
            offsetState()
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        // 评论区
        adapter = CommentAdapter()
        binding.commentRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified this is needed because inside run a bare adapter would mean the
            // RecyclerView's own adapter property.
            adapter = this@CommunityFragment.adapter
        }

        binding.sendImageView.setOnClickListener {
            binding.commentInputText.text.toString().let {
                // Only emptiness is checked, so whitespace-only text is still sent.
                if (it.isNotEmpty()) viewModel.commitComment(it)
            }
        }

        // 订阅评论列表
        // Tied to the view, so a recreated view does not add a second collector.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // collectLatest cancels a pending submitData when a newer PagingData arrives.
            viewModel.pageList.collectLatest { adapter.submitData(it) }
        }
        // 订阅提示信息
        viewModel.message.observe(viewLifecycleOwner) { msg -> toast(msg) }
        // Runs only after the view model reports success, so a failed send keeps the typed text
        // for another try.
        viewModel.commit.observe(viewLifecycleOwner) { binding.commentInputText.setText("") }
    }
}
