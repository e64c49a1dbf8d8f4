/*
 * Checks the splash's route on a first and a later start: launch() brackets the 2 s delay and
 * returns what was started. The guide comes first, and once its last page has been passed, a new
 * launch goes to MainActivity.
 */
package com.velrinex.player

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start: the real MyApplication and LaunchActivity, routed after the 2 s splash. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun launch(): String {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        // Nothing may start in the first 1.9 s and something must start 0.2 s later, so the route
        // fires between 1.9 s and 2.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        shadowOf(launch.get()).peekNextStartedActivity()?.let { error("early: $it") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assert(launch.get().isFinishing)
        // Unlike the peek above, nextStartedActivity takes the intent off the queue.
        return shadowOf(launch.get()).nextStartedActivity.component!!.className.also { println("start reached $it") }
    }

    @Test
    fun splashRoutesToGuideThenMain() {
        println("backend at ${backend()}")
        assertEquals(GuideActivity::class.java.name, launch())
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val pager = guide.findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(3, pager.adapter!!.itemCount)
        pager.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        // Child 0 of ViewPager2 is its inner RecyclerView. The holder for position 2 exists only
        // after idle() has laid out the jump, which was made without animation.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView
        page.findViewById<View>(R.id.button).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
        assert(guide.isFinishing)
        assertEquals(MainActivity::class.java.name, launch())
    }
}
