/*
 * Feeds paged comments into a RecyclerView. Each row inflates item_comment into a
 * RecyclerViewHolder and shows the comment's nickname and content. DIFF lets the paging adapter
 * match rows across loads by comment id and redraw a row only when its data class value changes.
 */
package com.velrinex.player.payui.community

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.velrinex.player.databinding.ItemCommentBinding
import com.velrinex.player.recycler.RecyclerViewHolder
import com.velrinex.player.service.entites.CommunityResult

/**
 * Rows of item_comment: the commenter's nickname above the comment text.
 */
class CommentAdapter :
    PagingDataAdapter<CommunityResult.Comment, RecyclerViewHolder<ItemCommentBinding>>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RecyclerViewHolder(ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerViewHolder<ItemCommentBinding>, position: Int) {
        // getItem gives null for a placeholder that is not loaded yet; the binding is then skipped
        // and the views are left as they are.
        getItem(position)?.let {
            holder.binding.nicknameTextView.text = it.nickname
            holder.binding.contentTextView.text = it.content
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<CommunityResult.Comment>() {
            override fun areItemsTheSame(oldItem: CommunityResult.Comment, newItem: CommunityResult.Comment) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: CommunityResult.Comment, newItem: CommunityResult.Comment) =
                oldItem == newItem
        }
    }
}
