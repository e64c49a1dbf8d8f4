/*
 * Tests the imported-files screen, which is backed by the FileInfo list stored under "import_file"
 * and by real video files in DCIM. openDocs writes the files and that list, builds a fresh
 * MainActivity and opens Docs. It must run first in each test, because it sets the activity and
 * nav fields the other helpers read. Clicks go through click, which idles the main looper so
 * navigation, dialogs and list updates have applied before anything is asserted. sheet opens a
 * row's more sheet and picks an item, and confirm presses the newest AlertDialog's positive
 * button.
 */
package com.velrinex.player

import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.tencent.mmkv.MMKV
import com.velrinex.player.ui.broadcast.BroadcastFragment
import com.velrinex.player.ui.docs.DocsFragment
import com.velrinex.player.ui.files.FileInfo
import org.bytedeco.javacv.FFmpegFrameGrabber
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The imported files screen, a row's sheet, format conversion and the local player. */
@RunWith(RobolectricTestRunner::class)
class DocsTest {
    /**
     * The application's MMKV instance holding import_file; it is lazy so it is read only after
     * Robolectric has created the application.
     */
    private val quick by lazy { (RuntimeEnvironment.getApplication() as MyApplication).quick }
    /**
     * The public DCIM folder, created on first use because openDocs writes the videos there.
     */
    private val dcim by lazy { Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).apply { mkdirs() } }
    private lateinit var activity: MainActivity
    private lateinit var nav: NavController
    /**
     * Looked up on every access, since each openDocs builds a new activity with its own recycler
     * view.
     */
    private val list get() = activity.findViewById<RecyclerView>(R.id.recycler_view)

    /** Stores [names] (videos in DCIM) under import_file and opens Docs from Home's file button. */
    private fun openDocs(vararg names: String) {
        // Only the first name gets a generated video and the rest are byte copies, so every file
        // has the same content and duration.
        val video = makeVideo(File(dcim, names[0]))
        names.drop(1).forEach { video.copyTo(File(dcim, it)) }
        // Entries share one time string and keep the order of names, which is the row order the
        // tests assume.
        quick.encode("import_file", names.map { FileInfo(it, File(dcim, it).absolutePath, "2024.01.02") })
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav = activity.findNavController(R.id.nav_host_fragment)
        // Home's file button must land on Docs with one row per stored name.
        click(activity.findViewById(R.id.file))
        assertEquals(R.id.docsFragment, nav.currentDestination!!.id)
        assertEquals(names.size, list.adapter!!.itemCount)
    }

    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Throws if row i has no bound holder, since findViewHolderForAdapterPosition then returns
     * null.
     */
    private fun row(i: Int, id: Int): View = list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById(id)

    /**
     * The most recently shown dialog; the sheet and the confirm prompts are both read through it,
     * so each call sees whatever opened last.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun confirm() = click((dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))

    /**
     * Opens row i's more sheet, then clicks the view with id item inside that sheet dialog.
     */
    private fun sheet(i: Int, item: Int) {
        click(row(i, R.id.more))
        click(dialog().findViewById(item))
    }

    /**
     * The stored names in order, compared with the expected list after deletes and renames.
     */
    private fun stored() = quick.decodeList<FileInfo>("import_file").map { it.name }

    /** Edit mode shows checkboxes; deleting with none ticked toasts; ticked rows are deleted and stored; the empty hint opens Files. */
    @Test
    fun importedFiles() {
        openDocs("a.mp4", "b.mp4")
        click(activity.findViewById(R.id.edit))
        assert((activity.screen() as DocsFragment).isEdit)
        assertEquals(View.VISIBLE, row(0, R.id.checkbox).visibility)
        assertEquals(View.GONE, row(0, R.id.more).visibility)
        // Delete with nothing ticked still asks first; confirming only toasts and leaves both
        // rows.
        click(activity.findViewById(R.id.delete))
        confirm()
        assertEquals("没有需要删除的文件", ShadowToast.getTextOfLatestToast())
        assertEquals(2, list.adapter!!.itemCount)
        // Each pass ticks the current first row and deletes it. The first pass removes a.mp4 and
        // leaves b.mp4, and the second leaves nothing. The store is polled because it may be
        // written after the list updates.
        for (left in listOf(listOf("b.mp4"), listOf())) {
            click(row(0, R.id.checkbox))
            click(activity.findViewById(R.id.delete))
            confirm()
            assertEquals(left.size, list.adapter!!.itemCount)
            waitUntil { stored() == left }
        }
        // This hint shows once the list is empty, and clicking it opens Files.
        val hint = activity.findViewById<TextView>(R.id.empty_hit)
        assert(hint.isShown)
        click(hint)
        assertEquals(R.id.filesFragment, nav.currentDestination!!.id)
    }

    /** Rename refuses an empty or taken name and keeps the extension; delete asks first; both are stored; edit opens EditFragment on the row now shown. */
    @Test
    fun fileSheet() {
        openDocs("a.mp4", "b.mp4")
        sheet(0, R.id.rename)
        // Confirming the rename with the field left empty must be refused with a toast.
        confirm()
        assertEquals("名称为空", ShadowToast.getTextOfLatestToast())
        // Once the extension is kept, "b" clashes with b.mp4 and is refused; "trip" then succeeds.
        // Only the final toast is checked.
        for (name in listOf("b", "trip")) {
            sheet(0, R.id.rename)
            dialog().findViewById<EditText>(R.id.name).setText(name)
            confirm()
        }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        assertEquals("trip.mp4", (row(0, R.id.name) as TextView).text)
        // The rename moves the file on disk: trip.mp4 holds the video bytes, a.mp4 is gone and
        // b.mp4 is untouched.
        assert(File(dcim, "trip.mp4").length() > 0 && !File(dcim, "a.mp4").exists() && File(dcim, "b.mp4").exists())
        waitUntil { stored() == listOf("trip.mp4", "b.mp4") }
        sheet(0, R.id.delete)
        // The sheet's delete only prompts, so the row stays until the prompt is confirmed.
        assertEquals(2, list.adapter!!.itemCount)
        confirm()
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assert(!File(dcim, "trip.mp4").exists())
        assertEquals(1, list.adapter!!.itemCount)
        waitUntil { stored() == listOf("b.mp4") }
        sheet(0, R.id.edit)
        assertEquals(R.id.editFragment, nav.currentDestination!!.id)
        // EditFragment receives the file's absolute path under the "path" argument.
        assertEquals(File(dcim, "b.mp4").absolutePath, activity.screen().requireArguments().getString("path"))
    }

    /** Export to MKV while logged in: progress in the load dialog, a new video in DCIM of the source's length, scanned, listed and stored. */
    @Test
    fun convertFormat() {
        // A non-empty token counts as logged in for the export.
        MMKV.defaultMMKV().encode("token", "t")
        openDocs("a.mp4")
        sheet(0, R.id.export)
        click(dialog().findViewById(R.id.toMKV))
        // The progress dialog is a child fragment of the Docs screen tagged "format".
        val dialogs = activity.screen().childFragmentManager
        var progress = 0
        // Allows up to two minutes for the real conversion. Each poll keeps the highest progress
        // value seen, since the dialog may close between polls and its last value would be lost.
        waitUntil(120_000) {
            dialogs.findFragmentByTag("format")?.view?.let { progress = maxOf(progress, it.findViewById<ProgressBar>(R.id.tiny_load_progress).progress) }
            list.adapter!!.itemCount == 2
        }
        assert(progress > 0)
        waitUntil { dialogs.findFragmentByTag("format") == null }
        assertEquals("已保存至相册", ShadowToast.getTextOfLatestToast())
        // The converted file is stored second, after a.mp4.
        val made = quick.decodeList<FileInfo>("import_file")[1]
        assertEquals(made.name, (row(1, R.id.name) as TextView).text)
        assert(made.name.endsWith(".mkv") && File(made.path).parentFile == dcim && File(made.path).length() > 0)
        assert(made.path in ShadowMediaScannerConnection.getSavedPaths())
        // Duration from FFmpegFrameGrabber is in microseconds, so the delta of 100000 allows a 0.1
        // s gap between source and output.
        val length = { path: String -> FFmpegFrameGrabber(path).use { it.start(); it.lengthInTime } }
        assertEquals(length(File(dcim, "a.mp4").path).toDouble(), length(made.path).toDouble(), 100_000.0)
    }

    /** A row plays its file looping; rotate; 15 s seeks clamp at 0 and at the end; speed; fullscreen and Back; edit. */
    @Test
    fun localPlayer() {
        openDocs("a.mp4")
        // Tapping the row body, not its more button, opens the local player.
        click(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(R.id.broadcastFragment, nav.currentDestination!!.id)
        val player = (activity.screen() as BroadcastFragment).player
        waitUntil { player.duration > 0 }
        // With repeat off, the window after 0 is still 0. A plain single-item timeline would
        // report no next window, so this only holds when the media itself loops.
        assertEquals(0, player.currentTimeline.getNextWindowIndex(0, Player.REPEAT_MODE_OFF, false))
        // Two presses give 180 degrees, so each press turns the surface by 90.
        repeat(2) { click(activity.findViewById(R.id.spin)) }
        assertEquals(180f, activity.findViewById<PlayerView>(R.id.player_view).videoSurfaceView!!.rotation)
        player.seekTo(1000)
        // From 1000 ms, going back 15 s would reach -14000 ms, and the player must clamp this to
        // 0.
        activity.findViewById<View>(R.id.back15).performClick()
        assertEquals(0L, player.currentPosition)
        player.seekTo(player.duration - 500)
        // From 500 ms before the end, 15 s forward clamps to the duration.
        activity.findViewById<View>(R.id.go15).performClick()
        assertEquals(player.duration, player.currentPosition)
        click(activity.findViewById(R.id.speed))
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's listener is called directly with the speed2 item, which must set the
        // playback speed to 2.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.speed2))
        assertEquals(2f, player.playbackParameters.speed)
        click(activity.findViewById(R.id.fullscreen_button))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        // Back in fullscreen only leaves fullscreen: the orientation returns to portrait and the
        // player stays the current destination.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        assertEquals(R.id.broadcastFragment, nav.currentDestination!!.id)
        click(activity.findViewById(R.id.edit))
        assertEquals(R.id.editFragment, nav.currentDestination!!.id)
    }
}
