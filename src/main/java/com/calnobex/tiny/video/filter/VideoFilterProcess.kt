/*
 * Supplies the list of filter choices and renders a video file into a new MP4 with a chosen filter
 * applied. It follows the same path rule as the player extension: a blank path selects a
 * pass-through GlFilter, and any other path is opened from assets as a tone curve. Here both
 * filter classes come from the mp4compose library, not the player library. processVideo configures
 * an Mp4Composer, attaches a listener that turns its events into (state, percent) pairs using the
 * companion constants, and starts it, so results arrive only through the callback.
 */
package com.calnobex.tiny.video.filter

import android.content.Context
import com.daasuu.mp4compose.FillMode
import com.daasuu.mp4compose.composer.Mp4Composer
import com.daasuu.mp4compose.filter.GlFilter
import com.daasuu.mp4compose.filter.GlToneCurveFilter
import com.calnobex.tiny.R
import java.io.IOException

class VideoFilterProcess(private val context: Context) {

    /**
     * Built on first access and then reused, so every call to obtainFilters returns the same list;
     * the first entry has an empty path and maps to no filter, and each other entry names a .acv
     * curve under the filters asset folder.
     */
    private val previews by lazy {
        listOf(
            PreviewFilter("无滤镜", R.drawable.filter, ""),
            PreviewFilter("余辉", R.drawable.afterglow, "filters/afterglow.acv"),
            PreviewFilter("仙境", R.drawable.alice_in_wonderland, "filters/alice_in_wonderland.acv"),
            PreviewFilter("琥珀色", R.drawable.ambers, "filters/ambers.acv"),
            PreviewFilter("极光", R.drawable.aurora, "filters/aurora.acv"),
            PreviewFilter("蓝罂粟", R.drawable.blue_poppies, "filters/blue_poppies.acv"),
            PreviewFilter("蓝黄色", R.drawable.blue_yellow_field, "filters/blue_yellow_field.acv"),
            PreviewFilter("carousel", R.drawable.carousel, "filters/carousel.acv"),
            PreviewFilter("寒冷", R.drawable.cold_desert, "filters/cold_desert.acv"),
            PreviewFilter("冷漠的心", R.drawable.cold_heart, "filters/cold_heart.acv"),
            PreviewFilter("数码电影", R.drawable.digital_film, "filters/digital_film.acv"),
            PreviewFilter("记录片", R.drawable.documentary, "filters/documentary.acv"),
            PreviewFilter("电气", R.drawable.electric, "filters/electric.acv"),
            PreviewFilter("鬼魂", R.drawable.ghosts_in_your_head, "filters/ghosts_in_your_head.acv"),
            PreviewFilter("魔力", R.drawable.good_luck_charm, "filters/good_luck_charm.acv"),
            PreviewFilter("绿色", R.drawable.green_envy, "filters/green_envy.acv"),
            PreviewFilter("蜂鸟", R.drawable.hummingbirds, "filters/hummingbirds.acv"),
            PreviewFilter("亲亲", R.drawable.kiss_kiss, "filters/kiss_kiss.acv"),
            PreviewFilter("布鲁斯", R.drawable.left_hand_blues, "filters/left_hand_blues.acv"),
            PreviewFilter("轻快", R.drawable.light_parades, "filters/light_parades.acv"),
            PreviewFilter("卢拉比", R.drawable.lullabye, "filters/lullabye.acv"),
            PreviewFilter("飞蛾的翅膀", R.drawable.moth_wings, "filters/moth_wings.acv"),
            PreviewFilter("旧明信片1", R.drawable.old_postcards_01, "filters/old_postcards_01.acv"),
            PreviewFilter("旧明信片2", R.drawable.old_postcards_02, "filters/old_postcards_02.acv"),
            PreviewFilter("孔雀羽毛", R.drawable.peacock_feathers, "filters/peacock_feathers.acv"),
            PreviewFilter("手枪", R.drawable.pistol, "filters/pistol.acv"),
            PreviewFilter("布娃娃", R.drawable.ragdoll, "filters/ragdoll.acv"),
            PreviewFilter("玫瑰1", R.drawable.rose_thorns_01, "filters/rose_thorns_01.acv"),
            PreviewFilter("玫瑰2", R.drawable.rose_thorns_02, "filters/rose_thorns_02.acv"),
            PreviewFilter("自由", R.drawable.set_you_free, "filters/set_you_free.acv"),
            PreviewFilter("白雪", R.drawable.snow_white, "filters/snow_white.acv"),
            PreviewFilter("海洋", R.drawable.toes_in_the_ocean, "filters/toes_in_the_ocean.acv"),
            PreviewFilter("狂野", R.drawable.wild_at_heart, "filters/wild_at_heart.acv"),
            PreviewFilter("温暖", R.drawable.window_warmth, "filters/window_warmth.acv")
        )
    }

    fun obtainFilters(): List<PreviewFilter> {
        return previews
    }

    /**
     * Throws if filterPath names an asset that cannot be opened; that happens before the listener
     * is set and start is called, so the callback never fires in that case.
     */
    @Throws(IOException::class)
    fun processVideo(video: String, destPath: String, filterPath: String, callback: (Int, Int) -> Unit) {

        // PRESERVE_ASPECT_FIT keeps the source proportions inside the output frame instead of
        // stretching the picture.
        val composer = Mp4Composer(video, destPath)
            .fillMode(FillMode.PRESERVE_ASPECT_FIT)
        if (filterPath.isBlank()) {
            composer.filter(GlFilter())
        } else {
            composer.filter(GlToneCurveFilter(context.assets.open(filterPath)))
        }
        composer.listener(object : Mp4Composer.Listener {
            override fun onProgress(progress: Double) {
                // Progress arrives as a fraction; for example 0.437 becomes 43, because toInt
                // truncates toward zero.
                callback(STATE_PROCESSING, (progress * 100).toInt())
            }

            override fun onCompleted() {
                // Completion always reports 100, even if the last progress value was lower.
                callback(STATE_COMPLETED, 100)
            }

            override fun onCanceled() {
                callback(STATE_CANCEL, 0)
            }

            override fun onFailed(exception: Exception?) {
                // The exception is dropped, so callers see only STATE_FAIL with a percent of 0.
                callback(STATE_FAIL, 0)
            }
        }).start()
    }

    /**
     * Values for the first callback argument; the second is a percent, which is 0 on cancel or
     * failure and 100 on completion.
     */
    companion object {
        const val STATE_FAIL = -1
        const val STATE_PROCESSING = 0
        const val STATE_CANCEL = 1
        const val STATE_COMPLETED = 2
    }
}
