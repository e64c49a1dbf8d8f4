/*
 * Extension helpers for window chrome, DCIM file locations, media scanning, toasts, runtime
 * permissions and status bar sizing. The window helpers each assign systemUiVisibility outright,
 * so whichever of darkStatus and fullscreen runs last sets all the flags, and fullscreen also
 * locks the activity orientation. The file helpers name new files after the current epoch
 * milliseconds under the public DCIM directory.
 */
package com.velrinex.player.tools

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.media.MediaScannerConnection
import android.os.Environment
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import java.io.File

fun Fragment.darkStatus(isDark: Boolean) {
    // True leaves out the light-status-bar flag so the status icons stay light, and false asks for
    // dark icons. Either way, LAYOUT_FULLSCREEN lets content draw under the status bar.
    requireActivity().window.decorView.systemUiVisibility =
            (if (isDark) {
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            } else {
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }) or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}

fun Fragment.navigationBarColor(@ColorInt color: Int) {
    requireActivity().window.navigationBarColor = color
}

/**
 * mkdir creates only the last level, and the File is returned whether or not that succeeded.
 */
fun Context.cameraDir() = File(
    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
    "Camera"
).apply { if (!exists()) mkdir() }

fun Context.scanningFile(path: String, mimeType: String) {
    // With a null callback the scan runs asynchronously, and the caller is not told when it
    // finishes.
    MediaScannerConnection.scanFile(
        this,
        arrayOf(path),
        arrayOf(mimeType),
        null
    )
}

fun Fragment.toast(text: String) {
    Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
}

/**
 * Runs block only when every requested permission comes back granted; any denial skips it
 * silently. It registers with the activity's registry, so a click may call it.
 */
fun Fragment.runWithPermissions(vararg permissions: String, block: () -> Unit) {
    requireActivity().activityResultRegistry.register("permissions", ActivityResultContracts.RequestMultiplePermissions()) { result ->
        permissions.forEach {
            // A permission missing from the result map counts as denied.
            if (result[it] != true) return@register
        }
        block()
    }.launch(arrayOf(*permissions))
}

fun Fragment.fullscreen(enable: Boolean) {
    if (enable) {
        // Immersive sticky lets a swipe show the bars briefly before they hide again.
        requireActivity().window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    } else {
        requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}

/**
 * For suffix "mp4" this yields DCIM/<millis>.mp4. Calls within the same millisecond share a name,
 * and createNewFile then leaves the existing file as it is.
 */
fun Context.createWithSuffix(suffix: String) = File(
    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
    "${System.currentTimeMillis()}.$suffix"
).apply { createNewFile() }

/**
 * Builds the same kind of path as createWithSuffix but creates nothing on disk.
 */
fun Context.obtainPathBySuffix(suffix: String) =  "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath}/${System.currentTimeMillis()}.$suffix"

val Fragment.statusHeight
    get() = resources.run {
        val resourceId = getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the system has no such dimen, which gives a height of 0.
        if (resourceId > 0) getDimensionPixelSize(resourceId) else 0
    }

val Context.statusHeight
    get() = resources.run {
        val resourceId = getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) getDimensionPixelSize(resourceId) else 0
    }

fun View.offsetState() {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    // Any existing left, right and bottom padding is replaced with 0.
    setPadding(0, if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0, 0, 0)
}

/**
 * dp to px by the system display density.
 */
val Int.px
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
