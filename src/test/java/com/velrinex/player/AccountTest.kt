/*
 * Drives the login, registration and password-reset screens through the navigation graph under
 * Robolectric. openLogin navigates to the login screen and idles the main looper. openFromLogin
 * follows a link from there, checks the empty-field toasts, and returns the controller, the
 * screen's view and its send-code button. Each test fills the fields, clicks, waits for
 * navigation, then checks that the stored token works.
 */
package com.velrinex.player

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Login, register and password reset screens. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    private fun openLogin(): Pair<MainActivity, NavController> = mainNav().also { (activity, nav) ->
        nav.navigate(R.id.action_global_loginFragment)
        // Runs the main-thread work queued by navigate, so the login fragment's view exists before
        // callers read it.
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
        // The toast is checked without waiting, so the empty-field check must run synchronously on
        // click.
        assertEquals("参数不能为空", ShadowToast.getTextOfLatestToast())
        view.text(R.id.phone_input_text, "13700020017")
        view.text(R.id.password_input_text, "wrong")
        view.findViewById<View>(R.id.login_button).performClick()
        toastIs("wrong mobile or password")
        // A rejected login leaves the user on the login screen.
        assertEquals(R.id.loginFragment, nav.currentDestination!!.id)
        view.text(R.id.password_input_text, "pw")
        view.findViewById<View>(R.id.login_button).performClick()
        waitUntil { nav.currentDestination!!.id == R.id.mainFragment }
        assert(storedTokenWorks())
    }

    /** Opens [destination] by the login screen's [link]; sending a code or submitting with empty fields toasts. */
    private fun openFromLogin(link: Int, destination: Int, submit: Int): Triple<NavController, View, TextView> {
        val (activity, nav) = openLogin()
        activity.screen().requireView().findViewById<View>(link).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(destination, nav.currentDestination!!.id)
        val view = activity.screen().requireView()
        val send = view.findViewById<TextView>(R.id.send_code_text_view)
        send.performClick()
        assertEquals("手机号为空...", ShadowToast.getTextOfLatestToast())
        view.findViewById<View>(submit).performClick()
        assertEquals("缺少必须参数", ShadowToast.getTextOfLatestToast())
        return Triple(nav, view, send)
    }

    /** Register link: empty fields toast; the code button counts down 60 s; registering logs in and closes. */
    @Test
    fun register() {
        val (nav, view, send) = openFromLogin(R.id.register_text_view, R.id.registerFragment, R.id.register_button)
        view.text(R.id.phone_input_text, "13700020018")
        // start is taken before the code is sent, so the 60_000 ms check below covers the whole
        // countdown.
        val start = System.currentTimeMillis()
        val code = smsCode("13700020018") { send.performClick() }
        waitUntil { !send.isEnabled }
        // Either label is accepted because one tick of the countdown may already have passed when
        // the disabled button is first seen.
        assert(send.text.matches(Regex("60s|59s")))
        // The limit of 70_000 is above the 60_000 ms the next line requires, so the countdown can
        // finish within it.
        waitUntil(70_000) { send.isEnabled }
        assert(System.currentTimeMillis() - start >= 60_000)
        // Once re-enabled, the button shows its initial label again.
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
        val (nav, view, send) = openFromLogin(R.id.forget_text_view, R.id.forgetFragment, R.id.change_button)
        view.text(R.id.phone_input_text, "13700020019")
        view.text(R.id.code_input_text, smsCode("13700020019") { send.performClick() })
        waitUntil { !send.isEnabled }
        assert(send.text.matches(Regex("60s|59s")))
        view.text(R.id.password_input_text, "pw2")
        view.findViewById<View>(R.id.change_button).performClick()
        waitUntil { nav.currentDestination!!.id == R.id.loginFragment }
        assert(storedTokenWorks())
        // A direct login_by_password call returning status 1 confirms the backend accepted the new
        // password.
        assertEquals(1, call("login_by_password", "mobile" to "13700020019", "password" to "pw2")["status"].asInt)
    }
}
