package com.velrinex.player

import android.os.Looper
import backend.BackendServer
import org.robolectric.Shadows.shadowOf

/** Starts the backend replacement once per JVM and points the app's base-url setting at it. */
fun backend(): String = System.getProperty("backend.url")
    ?: BackendServer.start().also { System.setProperty("backend.url", it) }

/** Runs the main looper until [done] holds: network and FFmpeg work run on other threads. */
fun waitUntil(timeoutMs: Long = 20_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}
