/*
 * Exercises the video clip view under Robolectric with a real video file. describe reads duration,
 * size and first frame with FFmpeg and registers them with Robolectric's retriever shadow, and
 * drag replays a down, move and up gesture on a bar. barsClipTheRange checks the thumbnail strip
 * and the range after each drag. durationText checks the length label under a default time zone
 * that is not a whole number of hours, then restores the zone.
 */
package com.calnobex.tiny

import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.tiny.video.clip.VideoClipContainerView
import com.google.android.exoplayer2.SimpleExoPlayer
import com.velrinex.player.makeVideo
import com.velrinex.player.waitUntil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.bytedeco.javacv.AndroidFrameConverter
import org.bytedeco.javacv.FFmpegFrameGrabber
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File
import java.util.TimeZone

/** The clip view: thumbnail strip of a real video, bars dragged by touch, obtainRange follows. */
@RunWith(RobolectricTestRunner::class)
class ClipTest {

    /** Robolectric's retriever decodes nothing: it is given the video's metadata and first frame, read by FFmpeg. */
    private fun describe(video: String) = FFmpegFrameGrabber(video).use {
        it.start()
        // lengthInTime is in microseconds, so dividing by 1000 gives the milliseconds the duration
        // key uses. The same millisecond value is what describe returns.
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "${it.lengthInTime / 1000}")
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "${it.imageWidth}")
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "${it.imageHeight}")
        ShadowMediaMetadataRetriever.addFrame(video, 0, AndroidFrameConverter().convert(it.grabImage()).copy(Bitmap.Config.ARGB_8888, false))
        it.lengthInTime / 1000
    }

    private fun drag(bar: View, dx: Float) {
        val t = SystemClock.uptimeMillis()
        // Coordinates are relative to the bar: a down at (8, 8), a move dx pixels along x, and an
        // up at the same spot make one gesture 20 ms long.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 8f, 8f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 8f + dx, 8f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 8f + dx, 8f, 0))
    }

    /** process fills the strip and gives the whole video; dragging either bar narrows obtainRange by the moved share. */
    @Test
    fun barsClipTheRange() {
        val video = makeVideo(File.createTempFile("clip", ".mp4")).absolutePath
        val duration = describe(video)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val clip = VideoClipContainerView(activity)
        activity.setContentView(clip, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val player = SimpleExoPlayer.Builder(activity).build()
        val scope = MainScope()
        clip.process(video, player, scope)
        val strip = clip.findViewById<RecyclerView>(R.id.recyclerView)
        // The test polls until the strip has items before reading the bars and the range.
        waitUntil { (strip.adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.VISIBLE, clip.findViewById<View>(R.id.clipLeftBar).visibility)
        assertEquals(0L to duration, clip.obtainRange())
        val width = strip.width.toFloat()
        drag(clip.findViewById(R.id.clipLeftBar), width / 4)
        // A quarter-width drag moves the start by a quarter of the duration. With a 2000 ms video,
        // width / 4 * 2000 / width gives 500, and the end stays at 2000.
        assertEquals((width / 4 * duration / width).toLong() to duration, clip.obtainRange())
        drag(clip.findViewById(R.id.clipRightBar), -width / 4)
        // Dragging the right bar back a quarter moves the end to three quarters, 1500 for the same
        // 2000 ms video, while the start keeps its 500. toLong drops any fraction.
        assertEquals((width / 4 * duration / width).toLong() to (width * 3 / 4 * duration / width).toLong(), clip.obtainRange())
        scope.cancel()
        player.release()
    }

    /** The length shows as elapsed time: past an hour it keeps the hours, in a half-hour time zone too. */
    @Test
    fun durationText() {
        val zone = TimeZone.getDefault()
        // Kolkata's offset is five and a half hours, so applying the zone to the length would
        // change the minutes as well as the hours.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            val video = File.createTempFile("long", ".mp4").absolutePath
            // 3723000 ms is 1 h, 2 min and 3 s, hence the expected 1:02:03.
            ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "3723000")
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val clip = VideoClipContainerView(activity).also { activity.setContentView(it) }
            val scope = MainScope()
            clip.process(video, SimpleExoPlayer.Builder(activity).build(), scope)
            val text = clip.findViewById<TextView>(R.id.currentDurationText)
            waitUntil { text.text.isNotEmpty() }
            assertEquals("1:02:03", text.text)
            scope.cancel()
        } finally {
            // The default zone is process-wide, so it is restored even when an assertion fails.
            TimeZone.setDefault(zone)
        }
    }
}
