/*
 * Tests the main screen's bottom tabs, the Home list and playing a row's online video. Each test
 * builds its activity lazily after backend(). Fragments are reached through two levels of
 * primaryNavigationFragment, the nav host and then its current destination. The Home and Mine
 * pages are children of that destination, shown in a ViewPager2. Picture visibility is read after
 * each row is drawn into an offscreen 400 by 400 canvas.
 */
package com.velrinex.player

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tencent.mmkv.MMKV
import com.velrinex.player.ui.home.HomeFragment
import com.velrinex.player.ui.mine.MineFragment
import com.velrinex.player.ui.play.PlayFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Main tabs, the Home list and playing an online video from it. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Lazy, so backend() runs and the activity is built on first use inside each test.
     */
    private val activity by lazy { backend(); Robolectric.buildActivity(MainActivity::class.java).setup().get() }
    private val nav by lazy { Navigation.findNavController(activity, R.id.nav_host_fragment) }

    /**
     * The nav host fragment and then its current destination, read again on each call as
     * destinations change.
     */
    private fun page(): Fragment = activity.supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.primaryNavigationFragment!!

    /**
     * single() needs exactly one HomeFragment among the destination's children.
     */
    private fun home(): HomeFragment = page().childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    /**
     * Offscreen bitmap; each row is drawn into it before its picture visibility is read.
     */
    private val canvas = Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888))

    private fun rows() = home().requireView().findViewById<RecyclerView>(R.id.recycler_view)

    /** The bottom navigation switches the pager between the Home and Mine pages. */
    @Test
    fun tabsSwitchPages() {
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        // The first child of BottomNavigationView holds the tab items in order: 0 is Home and 1 is
        // Mine.
        val items = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).getChildAt(0) as ViewGroup
        waitUntil { home().isResumed }
        items.getChildAt(1).performClick()
        waitUntil { page().childFragmentManager.fragments.any { it is MineFragment && it.isResumed } }
        assertEquals(1, pager.currentItem)
        items.getChildAt(0).performClick()
        waitUntil { home().isResumed }
        assertEquals(0, pager.currentItem)
    }

    /** Home lists the first six videos of broadcast 273 with covers; "detailed" collapses and expands the rows. */
    @Test
    fun homeListsSixVideos() {
        // Up to a minute for the list to load its six rows.
        waitUntil(60_000) { rows().adapter?.itemCount == 6 }
        val row = rows().findViewHolderForAdapterPosition(5)!!.itemView
        assertEquals("Evening lights", row.findViewById<android.widget.TextView>(R.id.name).text)
        // The sixth row's cover must come from picture_home_image6.
        assertEquals(R.drawable.picture_home_image6,
            shadowOf(row.findViewById<android.widget.ImageView>(R.id.picture).drawable).createdFromResId)
        // The first press hides every row's picture and the second shows them again.
        for (shown in listOf(View.GONE, View.VISIBLE)) {
            home().requireView().findViewById<View>(R.id.detailed).performClick()
            waitUntil { rows().children.all { it.apply { draw(canvas) }.findViewById<View>(R.id.picture).visibility == shown } }
        }
    }

    /** A row click asks for login first, then plays the row's url; fullscreen, and Back leaves fullscreen first. */
    @Test
    fun rowPlaysOnlineVideo() {
        waitUntil(60_000) { rows().adapter?.itemCount == 6 }
        rows().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Without a token, the click opens login instead of playing.
        assertEquals(R.id.loginFragment, nav.currentDestination!!.id)
        nav.popBackStack()
        MMKV.defaultMMKV().encode("token", "t")
        // After login is popped the list may be rebound, so the holder is awaited again.
        waitUntil { rows().findViewHolderForAdapterPosition(1) != null }
        rows().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { page() is PlayFragment && page().isResumed }
        val play = page() as PlayFragment
        // The row at position 1 must play the url ending in 273/2.mp4.
        assertEquals("https://media.example/videos/273/2.mp4", play.player.currentMediaItem!!.playbackProperties!!.uri.toString())
        assertTrue(play.player.playWhenReady)
        play.requireView().findViewById<View>(R.id.fullscreen_button).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        // The first Back only leaves fullscreen, and the second leaves the player for the main
        // screen.
        activity.onBackPressed()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        assertEquals(R.id.playFragment, nav.currentDestination!!.id)
        activity.onBackPressed()
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
    }
}
