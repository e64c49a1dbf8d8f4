/*
 * Supplies Paging with comment pages fetched through UserService, using the page number as key.
 * Each load turns one call into a Page with its neighbour keys, or into an Error that the paging
 * library reports instead of throwing.
 */
package com.velrinex.player.payui.community

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.velrinex.player.service.UserService
import com.velrinex.player.service.entites.CommunityResult
import javax.inject.Inject

/**
 * Comments of broadcast "161", one backend page per load starting at page 1; an empty page ends
 * the list.
 */
class CommentPageDataSource @Inject constructor(private val userService: UserService) :
    PagingSource<Int, CommunityResult.Comment>() {

    /**
     * Returning null makes a refresh start again from page 1 rather than near the current scroll
     * position.
     */
    override fun getRefreshKey(state: PagingState<Int, CommunityResult.Comment>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CommunityResult.Comment> {
        val page = params.key ?: 1
        return try {
            val comments = userService.obtainCommentList("161", page).data
            // For example, page 3 with items gives keys 2 and 4, while page 1 gets no previous
            // key.
            LoadResult.Page(comments, if (page == 1) null else page - 1, if (comments.isEmpty()) null else page + 1)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
