package com.velrinex.player

import android.os.Looper
import android.view.View
import com.calnobex.defray.Defray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The pay screen reached by the global action. */
@RunWith(RobolectricTestRunner::class)
class PayTest {

    /** Billing answers unpaid; only once the test sets the stand-in does paying succeed. */
    @Test
    fun pay() {
        val (activity, nav) = mainNav()
        nav.navigate(R.id.action_global_payFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val button = activity.screen().requireView().findViewById<View>(R.id.pay_button)
        button.performClick()
        toastIs("payFailing")
        try {
            Defray.payResult = true
            button.performClick()
            toastIs("paySuccess")
        } finally {
            Defray.payResult = false
        }
        activity.screen().requireView().findViewById<View>(R.id.back_image).performClick()
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
    }
}
