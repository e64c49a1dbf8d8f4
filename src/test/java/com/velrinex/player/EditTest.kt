/*
 * Exercises the video editor with native graphics rendering and checks the failure path of
 * VideoBasicProcess.mask. The main test reaches EditFragment through Docs with a generated video.
 * It opens each tool sheet by clicking its button and waiting for the sheet fragment's view, and
 * it draws with synthetic touch events. Undo and redo are checked by counting overlay views on the
 * photo editor surface. Saving is checked by decoding the first frame of the source and the output
 * as BGR24 and requiring enough differing bytes to show the overlay was written in.
 */
package com.velrinex.player

import android.graphics.Color
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.calnobex.tiny.video.basic.VideoBasicProcess
import com.calnobex.tiny.video.layer.EmojiBSFragment
import com.calnobex.tiny.video.layer.GraffitiView
import com.calnobex.tiny.video.layer.PropertiesBSFragment
import com.calnobex.tiny.video.layer.StickerBSFragment
import com.calnobex.tiny.video.layer.TextEditorDialogFragment
import com.google.android.exoplayer2.Player
import com.tencent.mmkv.MMKV
import com.velrinex.player.ui.edit.EditFragment
import ja.burhanrashid52.photoeditor.DrawingView
import org.bytedeco.ffmpeg.global.avutil.AV_PIX_FMT_BGR24
import org.bytedeco.javacv.FFmpegFrameGrabber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.ByteBuffer

/** The video editor reached from the docs screen and VideoBasicProcess's failure report. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditTest {

    /**
     * Sends one drag along height y: a down at x0, ten moves in equal steps to x1, and an up at
     * x1, all 1 ms apart. For example, x0=10 and x1=90 gives moves at 18, 26, up to 90.
     */
    private fun stroke(view: View, x0: Float, x1: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0))
        for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, x1, y, 0))
    }

    /**
     * Decodes the first frame as packed BGR24 and copies its pixel buffer into a byte array. The
     * format is set before start so both compared files come back in the same layout.
     */
    private fun frame(path: String) = FFmpegFrameGrabber(path).use {
        it.pixelFormat = AV_PIX_FMT_BGR24
        it.start()
        (it.grabImage().image[0] as ByteBuffer).let { b -> ByteArray(b.limit()).also { a -> b.get(a) } }
    }

    /** Preview loops; brush sheet, text, emoji, sticker, eraser, undo/redo; save writes a DCIM video with the overlay. */
    @Test
    fun editsAndSavesOverlay() {
        // backend() runs before the activity is built.
        backend()
        MMKV.defaultMMKV().encode("token", "t")
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).apply { mkdirs() }
        val video = makeVideo(File.createTempFile("edit", ".mp4")).absolutePath
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        nav.navigate(R.id.action_mainFragment_to_docsFragment)
        waitUntil { nav.currentDestination?.id == R.id.docsFragment }
        // The editor gets the generated video's path under "path", the same argument Docs passes.
        nav.navigate(R.id.action_docsFragment_to_editFragment, bundleOf("path" to video))
        // The nav host's current child fragment, read again on each call because it changes as
        // navigation completes.
        val edit = { activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment }
        waitUntil { (edit() as? EditFragment)?.isResumed == true }
        val fragment = edit() as EditFragment
        val root = fragment.requireView()
        val control = root.findViewById<TextView>(R.id.control_text)
        val sheets = { fragment.childFragmentManager.fragments }
        // Clicks the tool button, waits until a child fragment of the wanted type has a view, and
        // returns the first instance of that type.
        fun <T : Fragment> open(id: Int, type: Class<T>): T {
            root.findViewById<View>(id).performClick()
            waitUntil { sheets().any { type.isInstance(it) && it.view != null } }
            return type.cast(sheets().first { type.isInstance(it) })!!
        }

        // The preview must be loaded and set to play. The next check expects window 0 to follow
        // window 0 with repeat off, which means the media loops.
        waitUntil { fragment.player.currentTimeline.windowCount > 0 && fragment.player.playWhenReady }
        assertEquals(0, fragment.player.currentTimeline.getNextWindowIndex(0, Player.REPEAT_MODE_OFF, false))

        val brush = open(R.id.brush_text_view, PropertiesBSFragment::class.java).requireView()
        (brush.findViewById<ViewGroup>(R.id.tiny_properties_colors)).getChildAt(2).performClick()
        // With the third colour swatch, opacity 50 and size 40, the shape builder must report red,
        // 127 and 40.
        brush.findViewById<SeekBar>(R.id.tiny_properties_opacity).progress = 50
        brush.findViewById<SeekBar>(R.id.tiny_properties_size).progress = 40
        assertEquals("涂鸦", control.text)
        val surface = root.findViewById<GraffitiView>(R.id.editor_view).photoEditorView
        // Exactly one DrawingView sits among the surface's children, and the strokes are sent to
        // it.
        val drawing = surface.children.filterIsInstance<DrawingView>().single()
        // The surface must be laid out larger than 100 px, so strokes placed at fractions of its
        // size land inside it.
        assertTrue(surface.width > 100 && surface.height > 100)
        drawing.currentShapeBuilder.run { assertEquals(listOf(Color.RED, 127, 40f), listOf(shapeColor, shapeOpacity, shapeSize)) }
        stroke(drawing, surface.width * 0.1f, surface.width * 0.9f, surface.height * 0.5f)
        // Child count after the brush stroke. Text, emoji and sticker each add one view, giving
        // base + 3; undo removes the last one and redo restores it.
        val base = surface.childCount

        val text = open(R.id.text_text_view, TextEditorDialogFragment::class.java).requireView()
        text.findViewById<EditText>(R.id.tiny_text_input).setText("Hi")
        text.findViewById<View>(R.id.tiny_text_done).performClick()
        // The label changes only after the text dialog closes, hence the wait.
        waitUntil { control.text == "文字" }
        val emoji = open(R.id.emoji_text_view, EmojiBSFragment::class.java).requireView()
        // Picks the first emoji in the grid.
        emoji.findViewById<GridView>(R.id.tiny_emoji_grid).performItemClick(null, 0, 0)
        assertEquals("Emoji", control.text)
        val sticker = open(R.id.sticker_text_view, StickerBSFragment::class.java).requireView() as ViewGroup
        sticker.getChildAt(0).performClick()
        assertEquals("贴图", control.text)
        assertEquals(base + 3, surface.childCount)
        root.findViewById<View>(R.id.undo_image_view).performClick()
        assertEquals(base + 2, surface.childCount)
        root.findViewById<View>(R.id.redo_image_view).performClick()
        assertEquals(base + 3, surface.childCount)

        root.findViewById<View>(R.id.eraser_text_view).performClick()
        assertEquals("橡皮擦", control.text)
        stroke(drawing, surface.width * 0.1f, surface.width * 0.2f, surface.height * 0.5f)
        // The eraser stroke is recognised by the newest drawn path's paint having a transfer mode
        // set.
        assertNotNull(drawing.drawingPath.first.peek()!!.paint.xfermode)

        root.findViewById<View>(R.id.save_image).performClick()
        // While saving works, a child fragment tagged "crop" is shown; it must appear, and it must
        // be gone once the saved toast shows.
        waitUntil { fragment.childFragmentManager.findFragmentByTag("crop") != null }
        waitUntil(60_000) { ShadowToast.getTextOfLatestToast() == "已保存至相册" }
        assertEquals(null, fragment.childFragmentManager.findFragmentByTag("crop"))
        // single() needs exactly one mp4 in DCIM; the source was made in a temp file, so it is not
        // counted.
        val saved = dcim.listFiles()!!.single { it.extension == "mp4" }
        val (a, b) = frame(video) to frame(saved.absolutePath)
        assertEquals(a.size, b.size)
        // Equal sizes show the resolution was kept. More than 500 bytes differing by over 60 of
        // 255 shows the overlay visibly changed the frame.
        assertTrue(a.indices.count { Math.abs((a[it].toInt() and 255) - (b[it].toInt() and 255)) > 60 } > 500)
    }

    /** VideoBasicProcess reports a missing input through onFailure with a message. */
    @Test
    fun maskFailsOnMissingInput() {
        // Set by whichever callback fires, and the wait ends at the first one.
        var message: String? = null
        // Neither the input nor the layer path exists, so mask must report failure rather than
        // completion.
        VideoBasicProcess.mask("/nonexistent/in.mp4", File.createTempFile("out", ".mp4").absolutePath, "/nonexistent/layer.png")
            .onFailure { message = it }
            .onCompleted { message = "completed" }
        waitUntil { message != null }
        // The message must be non-empty and not the completion marker.
        assertTrue(message!!.isNotEmpty() && message != "completed")
    }
}
