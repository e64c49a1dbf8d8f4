/*
 * Edits a profile against the backend replacement. A user is registered and seeded there, the app
 * gets the token through MMKV, and the profile opens from Mine with an avatar returned by the
 * content picker. The backend's own user info and avatar bytes then confirm what the screen sent.
 */
package com.velrinex.player

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tencent.mmkv.MMKV
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The profile screen reached from the Mine header. */
@RunWith(RobolectricTestRunner::class)
class UserTest {

    /** Shows the user; a picked avatar, nickname and introduction reach the backend; no token, no edit. */
    @Test
    fun editProfile() {
        // token() registers and logs in directly at the backend. The backend lasts for the whole
        // JVM, so a mobile already registered in the run could not register again.
        val token = token("13700020022")
        call("edit_user_info", "token" to token, "nickname" to "old", "introduction" to "hi")
        MMKV.defaultMMKV().encode("token", token)
        val (activity, nav) = mainNav()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.mineFragment
        // The logout button is Mine's logged-in state, so waiting for it comes before the header
        // is used.
        waitUntil { activity.findViewById<View>(R.id.login_out_button)?.visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.head_image_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.userFragment, nav.currentDestination!!.id)
        val view = activity.screen().requireView()
        // The profile loads on another thread, so its values appear only after waiting.
        waitUntil { view.text(R.id.name) == "old" }
        assertEquals("hi", view.text(R.id.signature))
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        view.findViewById<View>(R.id.head_image).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        val image = File(activity.cacheDir, "avatar.png")
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // receiveResult finds the pending request by its intent and delivers RESULT_OK with the
        // PNG's file URI.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        view.text(R.id.name, "new")
        view.text(R.id.signature, "about me")
        // Without a stored token the save must answer with the first toast, and with the token
        // restored the same click must succeed.
        MMKV.defaultMMKV().removeValueForKey("token")
        view.findViewById<View>(R.id.change_button).performClick()
        toastIs("未登录")
        MMKV.defaultMMKV().encode("token", token)
        view.findViewById<View>(R.id.change_button).performClick()
        toastIs("success")
        val info = call("get_user_info", "token" to token).getAsJsonObject("data").getAsJsonObject("user_info")
        assertEquals("new", info["nickname"].asString)
        assertEquals("about me", info["introduction"].asString)
        // The avatar comes back as a path relative to the base url, which ends in a slash, so
        // concatenation forms the download address.
        val avatar = OkHttpClient().newCall(Request.Builder().url(backend() + info["avatar"].asString).build())
            .execute().use { it.body()!!.bytes() }
        // Equal bytes show that the picked file reached the backend without re-encoding.
        assertArrayEquals(image.readBytes(), avatar)
    }
}
