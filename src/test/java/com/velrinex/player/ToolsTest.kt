package com.velrinex.player

import androidx.navigation.Navigation
import com.tencent.mmkv.MMKV
import com.velrinex.player.service.entites.UserInfoResult
import com.velrinex.player.service.entites.VideoListInfo
import com.velrinex.player.tools.runWithVip
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the screens rest on: runWithVip, and lists stored through Quick and Medium. */
@RunWith(RobolectricTestRunner::class)
class ToolsTest {

    /** runWithVip: login first; with the pay switch on, pay unless the cached user is VIP; else the block runs. */
    @Test
    fun runWithVipBranches() {
        backend()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        val main = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        val kv = MMKV.defaultMMKV()
        var runs = 0
        fun check(destination: Int, user: Int?) {
            user?.let { kv.encode("user_info", UserInfoResult.UserInfo("n", "", "", it)) }
            main.runWithVip { runs++ }
            assertEquals(destination, nav.currentDestination!!.id)
            if (destination != R.id.mainFragment) nav.popBackStack()
        }
        kv.encode("pay_switch", true)
        check(R.id.loginFragment, null)
        kv.encode("token", "t")
        check(R.id.payFragment, null)
        check(R.id.payFragment, 0)
        check(R.id.mainFragment, 1)
        kv.encode("pay_switch", false)
        check(R.id.mainFragment, 0)
        assertEquals(2, runs)
    }

    /** Quick.encode(list) and decodeList give the list back through Medium; a missing key gives an empty list. */
    @Test
    fun listRoundTrip() {
        val quick = (RuntimeEnvironment.getApplication() as MyApplication).quick
        val list = listOf(1, 2).map {
            VideoListInfo(VideoListInfo.Data(it, "v$it", "i", "p", listOf(VideoListInfo.Material("m", "u$it"), VideoListInfo.Material("n", "w"))))
        }
        quick.encode("collect", list)
        assertEquals(list, quick.decodeList<VideoListInfo>("collect"))
        quick.encode("empty", listOf<VideoListInfo>())
        assertEquals(listOf<VideoListInfo>(), quick.decodeList<VideoListInfo>("empty"))
        assertEquals(listOf<VideoListInfo>(), quick.decodeList<VideoListInfo>("missing"))
    }
}
