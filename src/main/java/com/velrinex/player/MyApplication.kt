/*
 * Application class that Hilt injects, which starts the injected Quick helper and the Defray
 * library at launch and gives Coil one shared image loader that crossfades and decodes video
 * frames.
 */
package com.velrinex.player

import android.app.Application
import android.net.Uri
import coil.ComponentRegistry
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.fetch.VideoFrameFileFetcher
import coil.fetch.VideoFrameUriFetcher
import com.velrinex.player.tools.Quick
import com.calnobex.defray.Defray
import dagger.hilt.android.HiltAndroidApp
import java.io.File
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class MyApplication : Hilt_MyApplication(), ImageLoaderFactory {

    @Inject
    lateinit var quick: Quick

    override fun onCreate() {
        super.onCreate()

        // Hilt injects fields inside super.onCreate(), so quick is only usable after that call.
        quick.init(this)
        Defray.init(this, "20200818","YOUR_APP_ID")

    }

    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .crossfade(true)
            .componentRegistry {
                // These fetchers let Coil show frames from video files and URIs as images.
                add(VideoFrameFileFetcher(this@MyApplication))
                add(VideoFrameUriFetcher(this@MyApplication))
            }
            .build()
    }
}
