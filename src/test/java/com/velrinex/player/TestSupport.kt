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
