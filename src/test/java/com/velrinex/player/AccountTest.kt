package com.velrinex.player

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.LogRecord
import java.util.logging.Logger

/** MainActivity with its nav controller, against the backend replacement. */
internal fun mainNav(): Pair<MainActivity, NavController> {
    backend()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    return activity to activity.findNavController(R.id.nav_host_fragment)
}

/** The fragment of the current destination. */
internal fun MainActivity.screen(): Fragment =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

internal fun View.text(id: Int, value: String? = null): String =
    findViewById<TextView>(id).apply { value?.let { text = it } }.text.toString()

internal fun toastIs(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }

/** A backend call made directly, as test set-up or check. */
internal fun call(path: String, vararg fields: Pair<String, String>): JsonObject {
    val body = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
    return OkHttpClient().newCall(Request.Builder().url(backend() + path).post(body).build()).execute()
        .use { JsonParser.parseString(it.body()!!.string()).asJsonObject }
}

/** The sms code the backend logs for [mobile] while [send] runs. */
internal fun smsCode(mobile: String, send: () -> Unit): String {
    val code = AtomicReference<String>()
    val handler = object : java.util.logging.Handler() {
        override fun publish(r: LogRecord) {
            Regex("sms code for $mobile \\(type \\d\\): (\\d+)").find(r.message)?.let { code.set(it.groupValues[1]) }
        }
        override fun flush() {}
        override fun close() {}
    }
    val log = Logger.getLogger("backend").apply { addHandler(handler) }
    try {
        send()
        waitUntil { code.get() != null }
    } finally {
        log.removeHandler(handler)
    }
    return code.get()
}

/** Registers [mobile] with password "pw" directly at the backend and returns a login token. */
internal fun token(mobile: String): String {
    val code = smsCode(mobile) { call("send_sms_code", "mobile" to mobile, "type" to "1") }
    call("register", "mobile" to mobile, "code" to code, "password" to "pw")
    return call("login_by_password", "mobile" to mobile, "password" to "pw")
        .getAsJsonObject("data")["access_token"].asString
}

internal fun storedTokenWorks() =
    call("get_user_info", "token" to MMKV.defaultMMKV().decodeString("token", "")!!)["status"].asInt == 1

/** Login, register and password reset screens (jobs 17-19). */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    private fun openLogin(): Pair<MainActivity, NavController> = mainNav().also { (activity, nav) ->
        nav.navigate(R.id.action_global_loginFragment)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.loginFragment, nav.currentDestination!!.id)
    }

    /** Empty fields toast; a wrong password shows the backend's message; a right one stores the token and closes. */
    @Test
    fun login() {
        token("13700020017")
        val (activity, nav) = openLogin()
        val view = activity.screen().requireView()
        view.findViewById<View>(R.id.login_button).performClick()
        assertEquals("参数不能为空", ShadowToast.getTextOfLatestToast())
        view.text(R.id.phone_input_text, "13700020017")
        view.text(R.id.password_input_text, "wrong")
        view.findViewById<View>(R.id.login_button).performClick()
        toastIs("wrong mobile or password")
        assertEquals(R.id.loginFragment, nav.currentDestination!!.id)
        view.text(R.id.password_input_text, "pw")
        view.findViewById<View>(R.id.login_button).performClick()
        waitUntil { nav.currentDestination!!.id == R.id.mainFragment }
        assert(storedTokenWorks())
    }

    /** Register link: empty fields toast; the code button counts down 60 s; registering logs in and closes. */
    @Test
    fun register() {
        val (activity, nav) = openLogin()
        activity.screen().requireView().findViewById<View>(R.id.register_text_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.registerFragment, nav.currentDestination!!.id)
        val view = activity.screen().requireView()
        val send = view.findViewById<TextView>(R.id.send_code_text_view)
        send.performClick()
        assertEquals("手机号为空...", ShadowToast.getTextOfLatestToast())
        view.findViewById<View>(R.id.register_button).performClick()
        assertEquals("缺少必须参数", ShadowToast.getTextOfLatestToast())
        view.text(R.id.phone_input_text, "13700020018")
        val start = System.currentTimeMillis()
        val code = smsCode("13700020018") { send.performClick() }
        waitUntil { !send.isEnabled }
        assert(send.text.matches(Regex("60s|59s")))
        waitUntil(70_000) { send.isEnabled }
        assert(System.currentTimeMillis() - start >= 60_000)
        assertEquals("获取验证码", send.text)
        view.text(R.id.code_input_text, code)
        view.text(R.id.password_input_text, "pw")
        view.findViewById<View>(R.id.register_button).performClick()
        waitUntil { nav.currentDestination!!.id == R.id.loginFragment }
        assert(storedTokenWorks())
    }

    /** Forget link: empty fields toast; code, new password, login with it, token stored, screen closes. */
    @Test
    fun resetPassword() {
        token("13700020019")
        val (activity, nav) = openLogin()
        activity.screen().requireView().findViewById<View>(R.id.forget_text_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.forgetFragment, nav.currentDestination!!.id)
        val view = activity.screen().requireView()
        val send = view.findViewById<TextView>(R.id.send_code_text_view)
        send.performClick()
        assertEquals("手机号为空...", ShadowToast.getTextOfLatestToast())
        view.findViewById<View>(R.id.change_button).performClick()
        assertEquals("缺少必须参数", ShadowToast.getTextOfLatestToast())
        view.text(R.id.phone_input_text, "13700020019")
        view.text(R.id.code_input_text, smsCode("13700020019") { send.performClick() })
        waitUntil { !send.isEnabled }
        assert(send.text.matches(Regex("60s|59s")))
        view.text(R.id.password_input_text, "pw2")
        view.findViewById<View>(R.id.change_button).performClick()
        waitUntil { nav.currentDestination!!.id == R.id.loginFragment }
        assert(storedTokenWorks())
        assertEquals(1, call("login_by_password", "mobile" to "13700020019", "password" to "pw2")["status"].asInt)
    }
}
