/*
 * A video trimming strip: it samples thumbnails from a local file, lays them out in a horizontal
 * list, and lets the user drag a left and a right handle over them to pick a time range for an
 * ExoPlayer. The process method must run first, since it sets the video, player and media source
 * that every touch handler and the clipping step use. Dragging a handle moves it and resizes its
 * mask, and releasing it re-prepares the player with a clipped source. Dragging the strip slides
 * the strip, handles and masks together under a playhead view that never moves, and it seeks the
 * player. While the player plays, a polling coroutine slides the strip so the playhead follows the
 * playback position.
 */
package com.calnobex.tiny.video.clip

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.calnobex.tiny.R
import com.calnobex.tiny.databinding.ItemPreviewBitmapBinding
import com.velrinex.player.recycler.deployAdapter
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoClipContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): FrameLayout(context, attrs, defStyle) {
	init {
		// Inflates the layout into this frame, so every findViewById below finds its children.
		View.inflate(context, R.layout.video_clip_container_layout, this)
	}
	
	private val constraintSet by lazy { ConstraintSet().apply { clone(findViewById<ConstraintLayout>(R.id.constraintLayout)) } }
	/**
	 * Builds the HTTP-style data source factory with an empty application name in the user agent;
	 * it only reads the local file given to process.
	 */
	private val defaultDataSourceFactory by lazy { DefaultDataSourceFactory(context, Util.getUserAgent(context, "")) }
	// Milliseconds shown as elapsed time ("mm:ss", or "h:mm:ss" from an hour on), free of the time zone.
	private val dateFormat = object { fun format(millis: Long): String = DateUtils.formatElapsedTime(millis / 1000) }
	
	private lateinit var video: String
	private lateinit var player: SimpleExoPlayer
	private lateinit var dataSource: ProgressiveMediaSource
	/**
	 * Full video length in milliseconds from the file's metadata, or 0 when it has none; it turns
	 * pixel offsets into times.
	 */
	var duration: Long = 0
	private var clipDuration: Long = 0
	
	/**
	 * Down positions are in the touched view's own coordinates.
	 */
	private var containerDownX = 0f
	private var leftDownX = 0f
	private var rightDownX = 0f
	
	/**
	 * Each handler calls player on ACTION_DOWN, so process must have run before the user touches
	 * anything.
	 */
	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		
		findViewById<AppCompatImageView>(R.id.clipLeftBar).setOnTouchListener(leftOnTouchListener)
		findViewById<AppCompatImageView>(R.id.clipRightBar).setOnTouchListener(rightOnTouchListener)
		findViewById<RecyclerView>(R.id.recyclerView).setOnTouchListener(recyclerOnTouchListener)
	}
	
	private val leftOnTouchListener = object : OnTouchListener {
		override fun onTouch(view: View, event: MotionEvent): Boolean {
			
			when (event.action) {
				MotionEvent.ACTION_MOVE -> {
					// event.x is measured in the bar's own coordinates, and the bar is moved by
					// each delta, so the finger comes back to the same local x. Each move
					// therefore yields only the newest offset, which is added to translationX.
					val totalTranslationX = event.x - leftDownX
					
					val clipLeftBar = findViewById<AppCompatImageView>(R.id.clipLeftBar)
					val leftRightX = (clipLeftBar.right + clipLeftBar.translationX + totalTranslationX)
					// The left handle's right edge must stay between the strip's left edge and the
					// right handle.
					if (leftRightX < findViewById<AppCompatImageView>(R.id.clipRightBar).x && leftRightX > findViewById<RecyclerView>(R.id.recyclerView).x) {
						clipLeftBar.translationX = clipLeftBar.translationX + totalTranslationX
						
						// The left mask spans from the strip's left edge to the handle's inner
						// edge, for example 230 − 30 = 200 px.
						val maskWidth = (clipLeftBar.right + clipLeftBar.translationX - findViewById<RecyclerView>(R.id.recyclerView).x).toInt()
						findViewById<View>(R.id.maskLeftView).also {
							it.layoutParams.width = maskWidth
							it.layoutParams = it.layoutParams
						}
					}
				}
				MotionEvent.ACTION_UP -> {
					adjustment()
					clipVideo()
				}
				MotionEvent.ACTION_DOWN -> {
					player.playWhenReady = false
					leftDownX = event.x
				}
			}
			
			return true
		}
	}
	
	private val rightOnTouchListener = object : OnTouchListener {
		override fun onTouch(view: View, event: MotionEvent): Boolean {
			
			when (event.action) {
				MotionEvent.ACTION_MOVE -> {
					val totalTranslationX = event.x - rightDownX
					
					val clipRightBar = findViewById<AppCompatImageView>(R.id.clipRightBar)
					val rightLeftX = clipRightBar.x + totalTranslationX
					// The right handle's left edge must stay between the left handle's inner edge
					// and the strip's right edge.
					if (rightLeftX > (findViewById<AppCompatImageView>(R.id.clipLeftBar).run { right + translationX } ) && rightLeftX < (findViewById<RecyclerView>(R.id.recyclerView).run { right + translationX } )) {
						clipRightBar.translationX = clipRightBar.translationX + totalTranslationX
						
						val maskWidth = ((findViewById<RecyclerView>(R.id.recyclerView).run { right + translationX } ) - clipRightBar.x).toInt()
						findViewById<View>(R.id.maskRightView).also {
							it.layoutParams.width = maskWidth
							it.layoutParams = it.layoutParams
						}
					}
				}
				MotionEvent.ACTION_UP -> {
					adjustment()
					clipVideo()
				}
				MotionEvent.ACTION_DOWN -> {
					player.playWhenReady = false
					rightDownX = event.x
				}
			}
			
			return true
		}
	}
	
	private val recyclerOnTouchListener = object : OnTouchListener {
		override fun onTouch(view: View, event: MotionEvent): Boolean {
			
			when (event.action) {
				MotionEvent.ACTION_MOVE -> {
					// The strip moves with the finger, so this is also a per-event delta rather
					// than a running total.
					val totalTranslationX = event.x - containerDownX
					
					totalTranslationX(totalTranslationX)
					
					seekProgress()
				}
				MotionEvent.ACTION_DOWN -> {
					player.playWhenReady = false
					containerDownX = event.x
				}
				MotionEvent.ACTION_UP -> {
					adjustment()
				}
			}
			
			return true
		}
	}
	
	/**
	 * Maps the fixed playhead's place between the two inner handle edges to a time in the player.
	 * For example, edges at 100 and 500 with the playhead at 200 give 0.25; over a 20000 ms source
	 * that is 5000 ms. Nothing happens when the playhead lies outside the handles.
	 */
	private fun seekProgress() {
		val clipLeftBar = (findViewById<AppCompatImageView>(R.id.clipLeftBar).run { right + translationX } )
		if (findViewById<View>(R.id.positionView).x >= clipLeftBar && findViewById<View>(R.id.positionView).x <= findViewById<AppCompatImageView>(R.id.clipRightBar).x) {
			
			val clipRightBar = (findViewById<AppCompatImageView>(R.id.clipRightBar).x)
			val wholeClipWidth = clipRightBar - clipLeftBar
			
			val positionViewXInClip = findViewById<View>(R.id.positionView).x - clipLeftBar
			val shouldPercent = positionViewXInClip / wholeClipWidth
			val toSeekTime = shouldPercent * player.duration
			
			player.seekTo(toSeekTime.toLong())
			findViewById<TextView>(R.id.currentPositionText).text = dateFormat.format(toSeekTime.toLong())
		}
	}
	
	/**
	 * After a drag, slides everything so the playhead is back between the handles. If the left
	 * handle has passed the playhead, its inner edge is moved onto it; otherwise, if the right
	 * handle is left of the playhead's right edge, it is moved onto that edge.
	 */
	private fun adjustment() {
		val clipLeftBar = findViewById<AppCompatImageView>(R.id.clipLeftBar)
		val clipLeftBarRightX = (clipLeftBar.right + clipLeftBar.translationX)
		if (clipLeftBarRightX > findViewById<View>(R.id.positionView).x) {
			totalTranslationX(findViewById<View>(R.id.positionView).x - (clipLeftBar.right + clipLeftBar.translationX))
		}
		else {
			val clipRightBar = findViewById<AppCompatImageView>(R.id.clipRightBar)
			val clipRightBarLeftX = (clipRightBar.left + clipRightBar.translationX)
			if (clipRightBarLeftX < findViewById<View>(R.id.positionView).run { right }) {
				totalTranslationX(findViewById<View>(R.id.positionView).run { right } - (clipRightBar.left + clipRightBar.translationX))
			}
		}
	}
	
	/**
	 * Moves both handles, both masks and the strip by the same amount so they keep their relative
	 * layout. The playhead is not moved, which is what makes it act as a fixed marker.
	 */
	private fun totalTranslationX(translationX: Float) {
		findViewById<AppCompatImageView>(R.id.clipLeftBar).translationX = findViewById<AppCompatImageView>(R.id.clipLeftBar).translationX + translationX
		findViewById<AppCompatImageView>(R.id.clipRightBar).translationX = findViewById<AppCompatImageView>(R.id.clipRightBar).translationX + translationX
		
		findViewById<View>(R.id.maskLeftView).translationX = findViewById<View>(R.id.maskLeftView).translationX + translationX
		findViewById<View>(R.id.maskRightView).translationX = findViewById<View>(R.id.maskRightView).translationX + translationX
		
		findViewById<RecyclerView>(R.id.recyclerView).translationX = findViewById<RecyclerView>(R.id.recyclerView).translationX + translationX
	}
	
	private fun clipVideo() {
		// right + translationX minus x (left + translationX) is the strip's width.
		val recyclerViewRange = findViewById<RecyclerView>(R.id.recyclerView).run { right + translationX } - findViewById<RecyclerView>(R.id.recyclerView).run { x }
		// Offset of the left handle into the strip, scaled to milliseconds: 250 px into a 1000 px
		// strip of a 60000 ms video gives 15000 ms.
		val clipBeginProgress = ((findViewById<AppCompatImageView>(R.id.clipLeftBar).run { right + translationX } - findViewById<RecyclerView>(R.id.recyclerView).run { x }) * duration / recyclerViewRange).toLong()
		val clipEndProgress = ((findViewById<AppCompatImageView>(R.id.clipRightBar).x - findViewById<RecyclerView>(R.id.recyclerView).run { x }) * duration / recyclerViewRange).toLong()

		// ClippingMediaSource takes microseconds, hence the multiplication by 1000.
		player.stop(true)
		player.prepare(ClippingMediaSource(dataSource, (clipBeginProgress) * 1000, clipEndProgress * 1000))
		
		findViewById<View>(R.id.positionView).also { positionView ->
			totalTranslationX(positionView.x - (findViewById<AppCompatImageView>(R.id.clipLeftBar).run { right + translationX } ))
			findViewById<TextView>(R.id.currentPositionText).text = dateFormat.format(0L)
			
			val clipDuration = clipEndProgress - clipBeginProgress
			// A clip of zero or negative length is shown as 1 ms.
			val shouldClipDuration = if (clipDuration < 1) 1L else clipDuration
			findViewById<TextView>(R.id.currentDurationText).text = dateFormat.format(shouldClipDuration)
		}
	}
	
	/**
	 * Runs on the IO dispatcher, since reading metadata and decoding frames is slow. It switches
	 * to Main for every view and player change.
	 */
	fun process(video: String, player: SimpleExoPlayer, coroutineScope: CoroutineScope) = coroutineScope.launch(Dispatchers.IO) {
		this@VideoClipContainerView.video = video
		this@VideoClipContainerView.player = player
		this@VideoClipContainerView.dataSource = ProgressiveMediaSource.Factory(defaultDataSourceFactory).createMediaSource(Uri.fromFile(File(video)))
		
		// The pointer steps through the duration in milliseconds, one frame every 5 s; getFrameAtTime takes microseconds.
		val millisecondsInterval = 5 * 1000L
		val bitmapHeight = 300
		
		val metadataRetriever = MediaMetadataRetriever()
		metadataRetriever.setDataSource(video)
		
		duration = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0
		clipDuration = duration
		
		withContext(Dispatchers.Main) {
			findViewById<TextView>(R.id.currentDurationText).text = dateFormat.format(duration)
		}
		
		// A missing width or height becomes 0.
		var width = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
		var height = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
		
		val rotation = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toInt()
		// A video rotated by 90 or 270 degrees has width and height swapped
		if (rotation == 90 || rotation == 270) {
			width = height.also { height = width }
		}
		
		// Keeps the frame's aspect ratio at a height of 300 px, for example 1920×1080 gives about
		// 533 px.
		val bitmapWidth = width.toFloat() / height * bitmapHeight
		val bitmaps = arrayListOf<Bitmap>()
		
		var durationPointer = 0L
		// Samples at 0, 5000, 10000 ms and so on, up to and including the duration. A 12000 ms
		// video gives three frames and twelve cells. A time with no decodable frame is skipped,
		// not retried.
		while (durationPointer <= duration) {
			val frameAtTime = metadataRetriever.getFrameAtTime(durationPointer * 1000)
			if (frameAtTime == null) {
				durationPointer += millisecondsInterval
				continue
			}
			val scaledBitmap = Bitmap.createScaledBitmap(frameAtTime, bitmapWidth.toInt(), bitmapHeight, true)
			
			bitmaps.add(scaledBitmap)
			durationPointer += millisecondsInterval
		}
		metadataRetriever.release()
		
		// Each frame takes four cells of the preview strip
		val shouldAddBitmaps = bitmaps.map { bitmap -> arrayListOf(bitmap,bitmap,bitmap,bitmap) }.flatten()
		
		withContext(Dispatchers.Main) {
			findViewById<Group>(R.id.totalGroup).visibility = View.VISIBLE
			
			// The group was hidden until now, so the layout is refreshed before the list is
			// filled.
			requestLayout()
			// The configuration block sets a horizontal layout manager, the repeated bitmaps as
			// items, and a binder that puts each bitmap into its image view.
			findViewById<RecyclerView>(R.id.recyclerView).deployAdapter(ItemPreviewBitmapBinding::inflate, {
				layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
				withItems(shouldAddBitmaps)
				onBindingView { binding, item, position ->
					binding.imageView.setImageBitmap(item)
				}
			})
			
			player.addListener(playerEventListener)
			// Playback tracking starts only once the thumbnails are shown.
			monitorPlayProgress(coroutineScope)
		}
	}
	
	/**
	 * Polls on a background dispatcher but reads the player and views on Main, since ExoPlayer is
	 * used from the application thread. It stops when the caller's scope is cancelled.
	 */
	private fun monitorPlayProgress(coroutineScope: CoroutineScope) = coroutineScope.launch(Dispatchers.Default) {
		while (isActive) {
			withContext(Dispatchers.Main) {
				if(player.isPlaying) {
					updatePlayProgress()
				}
			}
			
			// 1000 / 30 is 33 ms, about 30 updates a second.
			delay(1000 / 30)
		}
	}
	
	private fun updatePlayProgress() {
		val clipRightBar = findViewById<AppCompatImageView>(R.id.clipRightBar).x
		val clipLeftBar = findViewById<AppCompatImageView>(R.id.clipLeftBar).run { right + translationX }
		
		val wholeClipWidth = clipRightBar - clipLeftBar
		// The playback fraction of the prepared source, for example 0.5 halfway through.
		val currentProportion = player.currentPosition.toFloat() / player.duration.toFloat()
		val currentProportionWidth = wholeClipWidth * currentProportion
		
		// Shifts the strip so the playhead sits at that fraction of the handle span. With a 400 px
		// span at 0.5, the left inner edge ends up 200 px left of the playhead.
		totalTranslationX(findViewById<View>(R.id.positionView).x - (findViewById<AppCompatImageView>(R.id.clipLeftBar).run { right + translationX } ) - currentProportionWidth)
		
		findViewById<TextView>(R.id.currentPositionText).text = dateFormat.format(player.currentPosition)
	}
	
	/**
	 * Returns the selected start and end in milliseconds of the full video, using the same
	 * pixel-to-time mapping as clipVideo.
	 */
	fun obtainRange(): Pair<Long, Long> {
		val recyclerViewRange = findViewById<RecyclerView>(R.id.recyclerView).run { right + translationX } - findViewById<RecyclerView>(R.id.recyclerView).run { x }
		val beginProgress = ((findViewById<AppCompatImageView>(R.id.clipLeftBar).run { right + translationX } - findViewById<RecyclerView>(R.id.recyclerView).run { x }) * duration / recyclerViewRange).toLong()
		val endProgress = ((findViewById<AppCompatImageView>(R.id.clipRightBar).x - findViewById<RecyclerView>(R.id.recyclerView).run { x }) * duration / recyclerViewRange).toLong()
		return beginProgress to endProgress
	}
	
	private val playerEventListener = object : Player.EventListener {
	
	}
}
