package com.velrinex.player

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.atomic.AtomicReference
import java.util.logging.LogRecord
import java.util.logging.Logger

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

/** Writes a 2 s 320x240 mp4 (h264 + aac) with a moving gradient and a tone: the video the tests work on. */
fun makeVideo(file: java.io.File): java.io.File {
    val (w, h) = 320 to 240
    val recorder = org.bytedeco.javacv.FFmpegFrameRecorder(file, w, h, 2)
    recorder.format = "mp4"
    recorder.videoCodecName = "libopenh264"
    recorder.audioCodecName = "aac"
    recorder.frameRate = 30.0
    recorder.sampleRate = 48000
    recorder.start()
    for (i in 0 until 60) {
        val frame = org.bytedeco.javacv.Frame(w, h, org.bytedeco.javacv.Frame.DEPTH_UBYTE, 3)
        val buffer = frame.image[0] as java.nio.ByteBuffer
        for (y in 0 until h) for (x in 0 until w) {
            val o = y * frame.imageStride + x * 3
            buffer.put(o, (x + i).toByte()).put(o + 1, y.toByte()).put(o + 2, 128.toByte())
        }
        recorder.record(frame, org.bytedeco.ffmpeg.global.avutil.AV_PIX_FMT_BGR24)
        val samples = ShortArray(3200) { k -> (8000 * Math.sin((i * 1600 + k / 2) * 2 * Math.PI * 440 / 48000)).toInt().toShort() }
        recorder.recordSamples(48000, 2, java.nio.ShortBuffer.wrap(samples))
    }
    recorder.stop()
    recorder.release()
    return file
}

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
