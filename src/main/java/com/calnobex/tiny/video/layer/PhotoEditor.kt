package com.calnobex.tiny.video.layer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.bytedeco.javacv.FFmpegFrameGrabber
import ja.burhanrashid52.photoeditor.PhotoEditor as LayerEditor

/**
 * Brush, eraser, text, emoji and stickers on a GraffitiView, done by the photoeditor library.
 */
class PhotoEditor private constructor(
    private val graffitiView: GraffitiView,
    private val editor: LayerEditor
) {

    class Builder(context: Context, private val graffitiView: GraffitiView) {
        private val builder = LayerEditor.Builder(context, graffitiView.photoEditorView)

        fun setPinchTextScalable(scalable: Boolean) = apply { builder.setPinchTextScalable(scalable) }

        fun build() = PhotoEditor(graffitiView, builder.build()).also {
            // The source image stays empty; stretched, it gives the drawing layer the whole view.
            graffitiView.photoEditorView.source.run {
                layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
            }
        }
    }

    fun setBrushDrawingMode(brushDrawingMode: Boolean) = editor.setBrushDrawingMode(brushDrawingMode)

    fun setBrushEraserColor(colorCode: Int) {
        editor.brushColor = colorCode
    }

    fun setOpacity(opacity: Int) = editor.setOpacity(opacity)

    fun setBrushEraserSize(size: Int) {
        editor.brushSize = size.toFloat()
        editor.setBrushEraserSize(size.toFloat())
    }

    fun brushEraser() = editor.brushEraser()

    fun addText(text: String, styleBuilder: TextStyleBuilder) = editor.addText(text, styleBuilder)

    fun addEmoji(emoji: String) = editor.addEmoji(emoji)

    fun addImage(bitmap: Bitmap) = editor.addImage(bitmap)

    fun undo() = editor.undo()

    fun redo() = editor.redo()

    fun clearHelperBox() = editor.clearHelperBox()

    /**
     * Draws the layer (on the main thread), scales it to the video's frame size and saves it as a
     * PNG in the cache directory. Returns the PNG's path.
     */
    suspend fun saveAsFile(video: String): String {
        val (width, height) = FFmpegFrameGrabber(video).use {
            it.start()
            it.imageWidth to it.imageHeight
        }
        val view = graffitiView.photoEditorView
        val layer = withContext(Dispatchers.Main) {
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                .also { view.draw(Canvas(it)) }
        }
        val file = File(view.context.cacheDir, "graffiti_${System.currentTimeMillis()}.png")
        file.outputStream().use {
            Bitmap.createScaledBitmap(layer, width, height, true).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        return file.absolutePath
    }
}
