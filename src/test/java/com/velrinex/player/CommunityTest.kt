/*
 * Runs the community screen end to end against the comment API. Twelve comments are posted first
 * through call, then the screen is opened with the controller from mainNav, and its list is
 * checked newest first. Sending is tried once with no stored token, which must toast and keep the
 * input. It is tried again after the token is written to the default MMKV store. The server's
 * first page then confirms the post before the adapter is refreshed.
 */
package com.velrinex.player

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import com.velrinex.player.payui.community.CommentAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Comments of broadcast 161 on the community screen. */
@RunWith(RobolectricTestRunner::class)
class CommunityTest {

    /** Pages through all comments, newest first; sending needs a token, then posts and clears the input; a refresh lists it. */
    @Test
    fun comments() {
        val token = token("13700020021")
        // Posts c1 to c12 in order, so c12 is the newest and must head the list.
        for (i in 1..12) call("comments", "broatcast_id" to "161", "token" to token, "content" to "c$i")
        val (activity, nav) = mainNav()
        nav.navigate(R.id.communityFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.screen().requireView()
        val list = view.findViewById<RecyclerView>(R.id.comment_recycler_view)
        // The wait also covers the first view holder, because the count can reach 12 before row 0
        // is bound, and the next assertion reads that holder.
        waitUntil { list.adapter!!.itemCount == 12 && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("c12", list.findViewHolderForAdapterPosition(0)!!.itemView.text(R.id.content_text_view))
        view.text(R.id.comment_input_text, "hello")
        view.findViewById<View>(R.id.send_image_view).performClick()
        toastIs("未登录，请先登录...")
        assertEquals("hello", view.text(R.id.comment_input_text))
        // Only after this write does the second click get past the login check.
        MMKV.defaultMMKV().encode("token", token)
        view.findViewById<View>(R.id.send_image_view).performClick()
        waitUntil { view.text(R.id.comment_input_text).isEmpty() }
        // The server's page 1 is read directly, and its first entry must be the new comment before
        // the on-screen list is refreshed.
        val first = call("comment_list", "broatcast_id" to "161", "page" to "1").getAsJsonArray("data")[0]
        assertEquals("hello", first.asJsonObject["content"].asString)
        (list.adapter as CommentAdapter).refresh()
        // Refreshing reloads the paged data, so the count goes from 12 to 13 with the new comment
        // at position 0.
        waitUntil { list.adapter!!.itemCount == 13 }
        assertEquals("hello", (list.adapter as CommentAdapter).peek(0)!!.content)
    }
}
