/*
 * Tests the Mine page and the screens it opens: the user header fed by get_user_info and a cache,
 * logout, cache clearing, collections, About, Feedback and the two agreement texts. mine() runs
 * backend(), builds a fresh MainActivity, switches to the second tab and waits for MineFragment.
 * It must be called before the other helpers, because they read the activity field it sets. click
 * retries until the view exists and performClick returns true, and open then asserts the
 * destination reached. Dialog text is read from the latest dialog's android.R.id.message view.
 */
package com.velrinex.player

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tencent.mmkv.MMKV
import com.velrinex.player.service.entites.VideoListInfo
import com.velrinex.player.ui.mine.MineFragment
import com.velrinex.player.ui.video.VideoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The Mine page and the screens it links to. */
@RunWith(RobolectricTestRunner::class)
class MineTest {

    private lateinit var activity: MainActivity
    private val nav get() = Navigation.findNavController(activity, R.id.nav_host_fragment)
    /**
     * The default MMKV store, holding token and user_info.
     */
    private val kv get() = MMKV.defaultMMKV()

    private fun mine() {
        backend()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ((activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).getChildAt(0) as ViewGroup).getChildAt(1)).performClick()
        waitUntil { page().childFragmentManager.fragments.any { it is MineFragment && it.isResumed } }
    }

    private fun page(): Fragment = activity.supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.primaryNavigationFragment!!

    /**
     * Polls until the view is present and the click was handled; performClick returns true only
     * when a click listener ran.
     */
    private fun click(id: Int) = waitUntil { activity.findViewById<View>(id)?.performClick() == true }

    /**
     * Clicks, then the navigation controller must be at destination.
     */
    private fun open(id: Int, destination: Int) = click(id).also { assertEquals(destination, nav.currentDestination!!.id) }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun dialogText() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    /** Header: "未登录" with login, else the user from get_user_info, then from the cache; logout; clear cache; links. */
    @Test
    fun mineHeaderAndLinks() {
        mine()
        // Each link opens its screen and is popped again; while logged out, the head image opens
        // login.
        for ((view, destination) in listOf(R.id.head_image_view to R.id.loginFragment, R.id.collect to R.id.collectFragment,
                R.id.about to R.id.aboutFragment, R.id.feedback to R.id.feedbackFragment, R.id.privacy to R.id.privacyFragment)) {
            open(view, destination)
            nav.popBackStack()
        }
        click(R.id.clear_cache)
        // One second of looper time lets the delayed clear finish.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("清理缓存完成", dialogText())

        // Builds a phone number from 139 and eight digits of nanoTime, so each run uses a new
        // user. For example, a remainder of 1234 gives 13900001234.
        val token = token("139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0'))
        // The nickname is set on the server before the token is stored.
        call("edit_user_info", "token" to token, "nickname" to "Ann")
        kv.encode("token", token)
        mine()
        // The first build with the token loads Ann from get_user_info.
        waitUntil(60_000) { text(R.id.user_name) == "Ann" }
        // The server now says Bob, but a fresh activity must still show Ann, which comes from the
        // cached user_info.
        call("edit_user_info", "token" to token, "nickname" to "Bob")
        mine()
        waitUntil { text(R.id.user_name) == "Ann" }
        // While logged in, the head image opens the user screen instead of login.
        open(R.id.head_image_view, R.id.userFragment)
        nav.popBackStack()
        // Logout resets the header and removes the token and user_info from the store.
        click(R.id.login_out_button)
        assertEquals("未登录", text(R.id.user_name))
        assertEquals("", kv.decodeString("token", ""))
        assertEquals(null, kv.decodeBytes("user_info", null))
    }

    /** Collections: VideoFragment plays the episodes and its checkbox stores/removes the video; the grid opens and clears it. */
    @Test
    fun collections() {
        val quick = (RuntimeEnvironment.getApplication() as MyApplication).quick
        // One collected video with two episodes. The grid shows the title with its .mp4 suffix,
        // while the player title must show it without.
        val video = VideoListInfo(VideoListInfo.Data(161, "Garden Seasons.mp4", "A small garden", "covers/161.jpg",
            listOf(VideoListInfo.Material("Spring", "https://media.example/1.mp4"), VideoListInfo.Material("Summer", "https://media.example/2.mp4"))))
        // Stored under collect before the page is built, so the grid lists it.
        quick.encode("collect", listOf(video))
        mine()
        click(R.id.collect)
        val grid = { activity.findViewById<RecyclerView>(R.id.recycler_view) }
        waitUntil { grid().findViewHolderForAdapterPosition(0) != null }
        assertEquals("Garden Seasons.mp4", text(R.id.video_title))
        grid().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { page() is VideoFragment && page().isResumed }
        val player = (page() as VideoFragment).player
        assertEquals("Garden Seasons", text(R.id.title_text_view))
        assertEquals("https://media.example/1.mp4", player.currentMediaItem!!.playbackProperties!!.uri.toString())
        // Clicking the second episode switches the player to that episode's url.
        activity.findViewById<RecyclerView>(R.id.videos_recycler_view).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("https://media.example/2.mp4", player.currentMediaItem!!.playbackProperties!!.uri.toString())
        val box = activity.findViewById<CheckBox>(R.id.collect_checkbox)
        // Checked because the video is in collect. Unticking removes it, and ticking again stores
        // an equal entry.
        assertTrue(box.isChecked)
        box.performClick()
        waitUntil { quick.decodeList<VideoListInfo>("collect").isEmpty() }
        box.performClick()
        waitUntil { quick.decodeList<VideoListInfo>("collect") == listOf(video) }
        activity.onBackPressed()
        // Back returns to the grid, which must list the re-added video.
        waitUntil { grid()?.adapter?.itemCount == 1 }
        // Clearing empties both the grid and the stored list.
        click(R.id.clear_fla)
        assertEquals(0, grid().adapter!!.itemCount)
        assertEquals(listOf<VideoListInfo>(), quick.decodeList<VideoListInfo>("collect"))
    }

    /** About shows the icon and "app name V<versionName>". */
    @Test
    fun about() {
        mine()
        click(R.id.about)
        waitUntil { activity.findViewById<View>(R.id.name_text_view) != null }
        // The expected version name is 1.0.0.
        assertEquals(activity.getString(R.string.app_name) + " V1.0.0", text(R.id.name_text_view))
        assertEquals(R.drawable.ic_launcher, shadowOf(activity.findViewById<ImageView>(R.id.icon_image).drawable).createdFromResId)
    }

    /** Feedback: the submit shows progress, then "提交成功". */
    @Test
    fun feedback() {
        mine()
        click(R.id.feedback)
        waitUntil { activity.findViewById<View>(R.id.commitBtn) != null }
        click(R.id.commitBtn)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Right after submitting, the latest dialog is the progress dialog. After 2 s of looper
        // time it must be closed, with a message dialog showing the success text.
        val progress: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(progress.isShowing)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(progress.isShowing)
        assertEquals("提交成功", dialogText())
    }

    /** Agreements: privacy text from Mine (type 0), the user agreement from Login's link (type 1). */
    @Test
    fun agreements() {
        mine()
        click(R.id.privacy)
        waitUntil { activity.findViewById<View>(R.id.message_text_view) != null }
        // The privacy screen opened from Mine must show the privacy_text resource.
        assertEquals(activity.getString(R.string.privacy_text), text(R.id.message_text_view))
        nav.popBackStack()
        open(R.id.head_image_view, R.id.loginFragment)
        // From login, the policy link opens the same privacy destination, which must then show the
        // user agreement text.
        open(R.id.policy_text_view, R.id.privacyFragment)
        waitUntil { activity.findViewById<View>(R.id.message_text_view) != null }
        assertEquals(activity.getString(R.string.user_agreement_text), text(R.id.message_text_view))
    }
}
