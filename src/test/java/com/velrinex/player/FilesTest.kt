/*
 * Tests the Files screen, which scans external storage for videos and imports ticked ones into
 * import_file in the application's MMKV store. import walks the permission flow from Home's import
 * button, waits for the scan, ticks rows by name and presses import, which must land on Docs; it
 * then goes Back to Home. Waiting goes through idleUntil, which advances the main looper 100 ms on
 * each poll so delayed UI work runs. The other tests check the list across an activity recreate
 * and FileInfo's Parcel round trip.
 */
package com.velrinex.player

import android.Manifest
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.velrinex.player.ui.files.FileInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Importing videos from external storage, its de-duplication and FileInfo's parcel. */
@RunWith(RobolectricTestRunner::class)
class FilesTest {

    /**
     * Each poll lets 100 ms of main looper time pass before checking done, so delayed work such as
     * hiding the scan progress gets to run.
     */
    private fun idleUntil(done: () -> Boolean) =
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /** Opens Files from Home's import button (denying, then granting the permissions) and imports the rows named [names]. */
    private fun import(activity: MainActivity, vararg names: String) {
        val nav = activity.findNavController(R.id.nav_host_fragment)
        // The permission is first denied, which must keep Home, then granted, which must open
        // Files. The result is delivered by hand with the same value for both entries.
        for (grant in listOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED)) {
            activity.findViewById<View>(R.id.import_button).performClick()
            val request = shadowOf(activity).lastRequestedPermission
            assert(Manifest.permission.READ_EXTERNAL_STORAGE in request.requestedPermissions)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { grant })
            shadowOf(Looper.getMainLooper()).idle()
            // grant == 0 is PERMISSION_GRANTED, the case that must reach Files.
            assertEquals(if (grant == 0) R.id.filesFragment else R.id.mainFragment, nav.currentDestination!!.id)
        }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val button = activity.findViewById<FloatingActionButton>(R.id.import_button)
        // Exactly two videos are expected and the scan's progress hint must be hidden; the .txt
        // file is not listed.
        idleUntil { list.adapter!!.itemCount == 2 && !activity.findViewById<TextView>(R.id.progress_hit).isShown }
        for (i in 0 until 2) {
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            assert(row.findViewById<ImageView>(R.id.image).drawable != null)
            // Only rows whose name is in names are clicked, which ticks them for import.
            if (row.findViewById<TextView>(R.id.name).text in names) row.performClick()
        }
        // The import button must be shown or animating in once rows are ticked.
        assert(button.isOrWillBeShown)
        button.performClick()
        idleUntil { nav.currentDestination!!.id == R.id.docsFragment }
        val docs = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Docs must list every stored entry, including those from an earlier import.
        idleUntil { docs.adapter!!.itemCount == quick().decodeList<FileInfo>("import_file").size }
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
    }

    private fun quick() = (RuntimeEnvironment.getApplication() as MyApplication).quick

    /** Two videos (not the .txt) are listed; ticked ones are stored under import_file and shown in Docs; Back returns Home; a re-import keeps one copy. */
    @Test
    fun importVideos() {
        val root = Environment.getExternalStorageDirectory()
        // The source video goes in DCIM/Camera, b.mkv is a byte copy in Movies, and a text file in
        // Download must not be listed.
        makeVideo(File(root, "DCIM/Camera").apply { mkdirs() }.resolve("a.mp4"))
        File(root, "Movies").mkdirs()
        File(root, "DCIM/Camera/a.mp4").copyTo(File(root, "Movies/b.mkv"))
        File(root, "Download").apply { mkdirs() }.resolve("notes.txt").writeText("x")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        import(activity, "a.mp4")
        assertEquals(listOf("a.mp4"), quick().decodeList<FileInfo>("import_file").map { it.name })
        import(activity, "a.mp4", "b.mkv")
        val stored = quick().decodeList<FileInfo>("import_file")
        assertEquals(listOf("a.mp4", "b.mkv"), stored.map { it.name })
        assertEquals(File(root, "Movies/b.mkv").absolutePath, stored[1].path)
    }

    /** Recreated, as on a rotation, the Files screen still lists every video found. */
    @Test
    fun listSurvivesRecreate() {
        // Both files hold just "x", yet both must be listed before and after the recreate.
        File(Environment.getExternalStorageDirectory(), "Movies").apply { mkdirs() }.run { resolve("a.mp4").writeText("x"); resolve("b.mp4").writeText("x") }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().findNavController(R.id.nav_host_fragment).navigate(R.id.action_mainFragment_to_filesFragment)
        val list = { controller.get().findViewById<RecyclerView>(R.id.recycler_view) }
        idleUntil { list().adapter!!.itemCount == 2 && !controller.get().findViewById<TextView>(R.id.progress_hit).isShown }
        // recreate rebuilds the activity; list reads controller.get() each time, so it sees the
        // new activity.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, list().adapter!!.itemCount)
    }

    /** FileInfo reads back from a Parcel in the order it wrote: name, path, time, selected. */
    @Test
    fun fileInfoParcel() {
        // selected is true so the last field written is checked too; the comparison uses
        // FileInfo's equals.
        val info = FileInfo("a.mp4", "/sdcard/a.mp4", "2024.01.02", true)
        val parcel = Parcel.obtain()
        info.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(info, FileInfo.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
