/*
 * Holds a splash screen for two seconds, then opens either the guide or the main screen. The
 * window is styled before super.onCreate, and no content view is set.
 */
package com.velrinex.player

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.velrinex.player.tools.Quick
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
@SuppressLint("CustomSplashScreen")
class LaunchActivity : Hilt_LaunchActivity() {

    @Inject
    lateinit var quick: Quick

    override fun onCreate(savedInstanceState: Bundle?) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
        // lifecycleScope cancels this coroutine if the activity is destroyed before the delay
        // ends, so no navigation happens then.
        lifecycleScope.launch {
            delay(2000)
            // With no stored value the default true applies, so a fresh install goes to
            // GuideActivity until that screen stores false.
            val intent = if (quick.decodeBoolean("first_launch", true)) {
                Intent(this@LaunchActivity, GuideActivity::class.java)
            } else Intent(this@LaunchActivity, MainActivity::class.java)
            startActivity(intent)
            // Finishing keeps Back from returning to the splash screen.
            finish()
        }
    }

}
