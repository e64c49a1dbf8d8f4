/*
 * Sets up a screen that plays a video file on loop and lets the user draw, erase, and add text,
 * emoji, and stickers on an editor layer over it, with undo and redo. The player and texture view
 * are wired first, then the PhotoEditor is built. Load-state observation and the bottom-sheet
 * listeners are set up before any click can use them. Save passes the video path and the editor to
 * the view model, and its load state drives the progress dialog.
 */
package com.velrinex.player.ui.edit

import com.velrinex.player.base.BaseVideoFragment
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.velrinex.player.R
import com.velrinex.player.base.viewBinding
import com.velrinex.player.databinding.EditFragmentBinding
import com.velrinex.player.tools.adapt
import com.velrinex.player.tools.runWithVip
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.calnobex.tiny.dialog.LoadDialog
import com.calnobex.tiny.video.layer.EmojiBSFragment
import com.calnobex.tiny.video.layer.PhotoEditor
import com.calnobex.tiny.video.layer.PropertiesBSFragment
import com.calnobex.tiny.video.layer.StickerBSFragment
import com.calnobex.tiny.video.layer.TextEditorDialogFragment
import com.calnobex.tiny.video.layer.TextStyleBuilder

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

/**
 * The Hilt-generated superclass extends BaseVideoFragment, which supplies the player and
 * dataSourceFactory used below.
 */
@AndroidEntryPoint(BaseVideoFragment::class)
class EditFragment : Hilt_EditFragment(R.layout.edit_fragment), View.OnClickListener {

    private val binding: EditFragmentBinding by viewBinding(EditFragmentBinding::bind)
    private val viewModel: EditViewModel by viewModels()
    /**
     * Read lazily on first use; requireArguments throws if the fragment was created without
     * arguments.
     */
    private val video: String by lazy {
        requireArguments().getString("path", "")
    }
    /**
     * Created only when the first load state arrives, then reused for every later update.
     */
    private val loadDialog: LoadDialog by lazy {
        LoadDialog(childFragmentManager, "crop")
    }
    /**
     * Assigned in onViewCreated; every click handler reads it at click time, so none may run
     * before the Builder call.
     */
    private lateinit var editor: PhotoEditor
    /**
     * Each sheet instance is reused across shows, so its listener only needs to be registered once
     * in initialBottomFragment.
     */
    private val propertiesBSFragment by lazy { PropertiesBSFragment() }
    private val emojiBSFragment by lazy { EmojiBSFragment() }
    private val stickerBSFragment by lazy { StickerBSFragment() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeImage.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.playerControlView.player = player
        binding.textureView.adapt(player, binding.constraintLayout)
        // The LoopingMediaSource makes the clip restart at its end, so it keeps playing under the
        // overlay while the user edits.
        player.setVideoTextureView(binding.textureView)
        player.prepare(
            LoopingMediaSource(
                ProgressiveMediaSource
                    .Factory(dataSourceFactory)
                    .createMediaSource(Uri.fromFile(File(video)))
            )
        )
        // Pinch scaling lets added text be resized with two fingers, like images.
        editor = PhotoEditor.Builder(requireContext(), binding.editorView)
            .setPinchTextScalable(true).build()
        // Observing before the save button is wired means the dialog already reacts to the first
        // state emitted by graffitiVideo.
        initialSub()
        binding.saveImage.setOnClickListener {
            runWithVip {
                // The editor is passed by reference, so the view model works with whatever layers
                // exist when Save is tapped.
                viewModel.graffitiVideo(video, editor)
            }
        }
        initialBottomFragment()
        binding.brushTextView.setOnClickListener(this)
        binding.textTextView.setOnClickListener(this)
        binding.eraserTextView.setOnClickListener(this)
        binding.emojiTextView.setOnClickListener(this)
        binding.stickerTextView.setOnClickListener(this)
        binding.redoImageView.setOnClickListener {
            editor.redo()
        }
        binding.undoImageView.setOnClickListener {
            editor.undo()
        }
    }

    private fun initialBottomFragment() {
        // Each property change updates the editor and also resets the mode label, so the label
        // shows the brush mode after any adjustment.
        propertiesBSFragment.setPropertiesChangeListener(object :
            PropertiesBSFragment.Properties {
            override fun onColorChanged(colorCode: Int) {
                editor.setBrushEraserColor(colorCode)
                binding.controlText.text = "涂鸦"
            }

            override fun onOpacityChanged(opacity: Int) {
                editor.setOpacity(opacity)
                binding.controlText.text = "涂鸦"
            }

            override fun onBrushSizeChanged(brushSize: Int) {
                editor.setBrushEraserSize(brushSize)
                binding.controlText.text = "涂鸦"
            }
        })
        emojiBSFragment.setEmojiListener {
            editor.addEmoji(it)
            binding.controlText.text = "Emoji"
        }
        stickerBSFragment.setStickerListener(object : StickerBSFragment.StickerListener {
            override fun onStickerClick(bitmap: Bitmap) {
                editor.addImage(bitmap)
                binding.controlText.text = "贴图"
            }

        })
    }

    private fun initialSub() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed even if the
        // fragment instance survives.
        viewModel.loadState.observe(viewLifecycleOwner) {
            loadDialog.updateState(it)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Brush enables drawing mode and then opens the properties sheet; eraser switches mode
            // directly without a sheet.
            R.id.brush_text_view -> {
                editor.setBrushDrawingMode(true)
                binding.controlText.text = "涂鸦"
                propertiesBSFragment.show(childFragmentManager, propertiesBSFragment.tag)
            }
            R.id.text_text_view -> {
                // A new dialog and listener are created on each tap; onDone styles the text only
                // by the chosen color.
                TextEditorDialogFragment.show(this)
                    .setOnTextEditorListener(object : TextEditorDialogFragment.TextEditor {
                        override fun onDone(inputText: String, colorCode: Int) {
                            val styleBuilder = TextStyleBuilder()
                            styleBuilder.withTextColor(colorCode)
                            editor.addText(inputText, styleBuilder)
                            binding.controlText.text = "文字"
                        }
                    })
            }
            R.id.emoji_text_view -> {
                emojiBSFragment.show(childFragmentManager, emojiBSFragment.tag)
            }
            R.id.eraser_text_view -> {
                editor.brushEraser()
                binding.controlText.text = "橡皮擦"
            }
            R.id.sticker_text_view -> {
                stickerBSFragment.show(childFragmentManager, stickerBSFragment.tag)
            }
        }
    }

}
