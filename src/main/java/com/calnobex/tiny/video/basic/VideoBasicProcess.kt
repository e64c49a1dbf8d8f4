package com.calnobex.tiny.video.basic

import java.io.File
import kotlin.concurrent.thread
import org.bytedeco.ffmpeg.global.avutil.AV_PIX_FMT_BGR24
import org.bytedeco.javacv.FFmpegFrameFilter
import org.bytedeco.javacv.FFmpegFrameGrabber
import org.bytedeco.javacv.FFmpegFrameRecorder

/**
 * Video conversions through FFmpeg (JavaCV). Each call returns a Task for its callbacks.
 */
object VideoBasicProcess {

    // Destination suffix to container, video and audio encoder (the served FFmpeg has no x264 or vorbis).
    private val formats = mapOf(
        "3gp" to Triple("3gp", "mpeg4", "aac"),
        "avi" to Triple("avi", "mpeg4", "libmp3lame"),
        "flv" to Triple("flv", "flv", "libmp3lame"),
        "webm" to Triple("webm", "libvpx", "libopus"),
        "mpg" to Triple("mpeg", "mpeg1video", "mp2"),
        "mpeg" to Triple("mpeg", "mpeg2video", "mp2"),
        "mov" to Triple("mov", "libopenh264", "aac"),
        "mts" to Triple("mpegts", "libopenh264", "aac"),
        "mkv" to Triple("matroska", "libopenh264", "aac"),
        "mp4" to Triple("mp4", "libopenh264", "aac")
    )

    /**
     * Converts source to the container and codecs named by destination's suffix.
     */
    fun formatVideo(source: String, destination: String) = Task { transcode(source, destination, null, it) }

    /**
     * Writes video to destination with the transparent PNG overlayPng (the video's size) drawn
     * over every frame.
     */
    fun mask(video: String, destination: String, overlayPng: String) =
        Task { transcode(video, destination, overlayPng, it) }

    private fun transcode(source: String, destination: String, overlayPng: String?, progress: (Int) -> Unit) {
        val (format, videoCodec, audioCodec) = formats[File(destination).extension] ?: formats.getValue("mp4")
        // The recorder hands its packets on with durations in the encoders' time bases, which MKV, WebM and FLV
        // (milliseconds) and AVI (MP3 frames) read in their own, so their lengths came out wrong. NUT keeps
        // the encoders' time bases; the remux rescales every packet into the destination's.
        val encoded = File("$destination.nut")
        try {
            encode(source, encoded.path, overlayPng, videoCodec, audioCodec, format, progress)
            remux(encoded.path, destination, format)
        } finally {
            encoded.delete()
        }
    }

    private fun encode(
        source: String, destination: String, overlayPng: String?,
        videoCodec: String, audioCodec: String, format: String, progress: (Int) -> Unit
    ) {
        FFmpegFrameGrabber(source).use { grabber ->
            // The overlay is drawn on BGR24 frames, kept in BGR24 up to the encoder.
            if (overlayPng != null) grabber.pixelFormat = AV_PIX_FMT_BGR24
            grabber.start()
            FFmpegFrameRecorder(destination, grabber.imageWidth, grabber.imageHeight, grabber.audioChannels).use { recorder ->
                recorder.format = "nut"
                recorder.videoCodecName = videoCodec
                recorder.audioCodecName = audioCodec
                recorder.frameRate = grabber.frameRate
                // libopus takes 48 kHz, mp3 in FLV 44.1 kHz; the recorder resamples.
                recorder.sampleRate = when (format) {
                    "webm" -> 48000
                    "flv" -> 44100
                    else -> grabber.sampleRate
                }
                recorder.start()
                val filter = overlayPng?.let {
                    FFmpegFrameFilter("movie='$it'[layer];[in][layer]overlay=format=rgb", grabber.imageWidth, grabber.imageHeight)
                        .apply {
                            pixelFormat = AV_PIX_FMT_BGR24
                            frameRate = grabber.frameRate
                            start()
                        }
                }
                try {
                    var percent = 0
                    while (true) {
                        if (Thread.interrupted()) throw InterruptedException()
                        val frame = grabber.grab() ?: break
                        if (filter != null && frame.image != null) {
                            filter.push(frame, AV_PIX_FMT_BGR24)
                            while (true) recorder.record(filter.pull() ?: break, AV_PIX_FMT_BGR24)
                        } else {
                            recorder.record(frame)
                        }
                        // Audio and video timestamps interleave: report only growth.
                        val now = (frame.timestamp * 100 / grabber.lengthInTime.coerceAtLeast(1)).toInt()
                        if (now > percent) {
                            percent = now
                            progress(now)
                        }
                    }
                } finally {
                    filter?.close()
                }
            }
        }
    }

    private fun remux(source: String, destination: String, format: String) {
        FFmpegFrameGrabber(source).use { grabber ->
            grabber.start()
            // NUT's codec tags are its own: the destination's muxer chooses again.
            for (i in 0 until grabber.formatContext.nb_streams()) grabber.formatContext.streams(i).codecpar().codec_tag(0)
            FFmpegFrameRecorder(destination, grabber.imageWidth, grabber.imageHeight, grabber.audioChannels).use { recorder ->
                recorder.format = format
                recorder.start(grabber.formatContext)
                while (true) recorder.recordPacket(grabber.grabPacket() ?: break)
            }
        }
    }

    /**
     * Callbacks of one job, all called on the job's own thread. The job starts once onCompleted,
     * the last link of the chain, is given; an interrupted job reports onCancel, an error
     * onFailure with its message.
     */
    class Task internal constructor(private val work: ((Int) -> Unit) -> Unit) {
        private var failure: (String) -> Unit = {}
        private var cancel: () -> Unit = {}
        private var progress: (Int) -> Unit = {}

        fun onFailure(block: (String) -> Unit) = apply { failure = block }

        fun onCancel(block: () -> Unit) = apply { cancel = block }

        fun onProgress(block: (Int) -> Unit) = apply { progress = block }

        fun onCompleted(block: () -> Unit) = apply {
            thread(name = "VideoBasicProcess") {
                when (val error = runCatching { work(progress) }.exceptionOrNull()) {
                    null -> block()
                    is InterruptedException -> cancel()
                    else -> failure(error.message ?: error.toString())
                }
            }
        }
    }
}
