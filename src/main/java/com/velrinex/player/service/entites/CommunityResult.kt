package com.velrinex.player.service.entites

/**
 * One page of comments; an empty page ends the list.
 */
data class CommunityResult(val data: List<Comment>) {
    data class Comment(val id: Int, val nickname: String, val content: String)
}
