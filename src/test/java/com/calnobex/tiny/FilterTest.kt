/*
 * Checks the video filter process and the player view's filter support under Robolectric. The test
 * passes every filter from obtainFilters through setFilter on an EPlayerView. It then runs
 * processVideo on the video from makeVideo and records each callback. Finally it checks two
 * failure paths: a missing curve file and a missing input.
 */
package com.calnobex.tiny

import com.calnobex.tiny.video.filter.VideoFilterProcess
import com.calnobex.tiny.video.filter.setFilter
import com.daasuu.epf.EPlayerView
import com.velrinex.player.makeVideo
import com.velrinex.player.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

/** Filters: the listed filters, the player view's filter and processVideo's callbacks. */
@RunWith(RobolectricTestRunner::class)
class FilterTest {

    /** Every listed filter has its image and curve file; processVideo reports progress then completion, or failure. */
    @Test
    fun filtersPreviewAndProcess() {
        val context = RuntimeEnvironment.getApplication()
        val process = VideoFilterProcess(context)
        val filters = process.obtainFilters()
        // The list must hold exactly 34 entries, the first with an empty path, and setFilter must
        // accept that empty path as well as every listed one.
        assertEquals(34, filters.size)
        assertEquals("", filters[0].filterPath)
        val player = EPlayerView(context)
        filters.forEach {
            assertNotNull(context.getDrawable(it.imageRes))
            player.setFilter(context, it.filterPath)
        }
        assertTrue(runCatching { player.setFilter(context, "filters/none.acv") }.exceptionOrNull() is IOException)

        val video = makeVideo(File.createTempFile("filter", ".mp4")).absolutePath
        val dest = File.createTempFile("filtered", ".mp4").apply { delete() }
        // A copy-on-write list lets callbacks append from whatever thread they run on while
        // waitUntil reads it.
        val calls = CopyOnWriteArrayList<Pair<Int, Int>>()
        process.processVideo(video, dest.absolutePath, filters[3].filterPath) { state, percent -> calls.add(state to percent) }
        waitUntil { calls.lastOrNull()?.first == VideoFilterProcess.STATE_COMPLETED }
        assertEquals(VideoFilterProcess.STATE_COMPLETED to 100, calls.last())
        val progress = calls.dropLast(1)
        assertTrue(progress.isNotEmpty() && progress.all { it.first == VideoFilterProcess.STATE_PROCESSING })
        // Comparing with the sorted copy proves the progress percentages never decrease.
        assertEquals(progress.map { it.second }.sorted(), progress.map { it.second })
        assertTrue(dest.length() > 0)

        calls.clear()
        assertTrue(runCatching { process.processVideo(video, dest.absolutePath, "filters/none.acv") { s, p -> calls.add(s to p) } }
            .exceptionOrNull() is IOException)
        process.processVideo("/nonexistent/in.mp4", dest.absolutePath, "") { s, p -> calls.add(s to p) }
        waitUntil { calls.isNotEmpty() }
        // calls was cleared before the missing-curve attempt, so this exact one-element list also
        // shows that attempt threw without reporting any state.
        assertEquals(listOf(VideoFilterProcess.STATE_FAIL to 0), calls)
    }
}
