/*
 * Shows a three-page swipeable introduction and, from its last page, records that the first launch
 * is over and opens MainActivity. onCreate sets up an edge-to-edge window with a transparent
 * status bar, then fills the view pager through deployAdapter with a fixed list of GuideInfo
 * items, each page bound through ItemGuideBinding. The "first_launch" value written through quick
 * is the one LaunchActivity reads to choose between this screen and MainActivity.
 */
package com.velrinex.player

import android.os.Bundle
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.velrinex.player.databinding.ActivityGuideBinding
import com.velrinex.player.databinding.ItemGuideBinding
import com.velrinex.player.entity.GuideInfo
import com.velrinex.player.recycler.deployAdapter
import com.velrinex.player.tools.Quick
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint(AppCompatActivity::class)
class GuideActivity : Hilt_GuideActivity() {

    @Inject
    lateinit var quick: Quick

    /**
     * NONE skips locking, which holds as long as binding is touched only from the main thread; the
     * first access, in setContentView, inflates the layout.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityGuideBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the
        // transparent statusBarColor apply, while the layout flags let content draw under the
        // status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        setContentView(binding.root)
        initialViewPager()
    }

    private fun initialViewPager() {
        binding.viewPager.deployAdapter<GuideInfo, ItemGuideBinding>(ItemGuideBinding::inflate) {
            withItems(
                arrayListOf(
                    GuideInfo(R.drawable.yindao1_i8, "一键导入", "多端导入视频，享受快捷简便"),
                    GuideInfo(R.drawable.yindao2_i8, "多格式支持", "支持多种格式导入导出"),
                    GuideInfo(R.drawable.yindao3_i8, "视频处理", "剪裁，合并，拼接，应有尽有")
                )
            )
            onBindingView { binding, item, position ->
                binding.imageView.setImageResource(item.imageRes)
                binding.title.text = item.title
                binding.subTitle.text = item.subTitle
                // Index 2 is the last of the three items, so only that page shows the button; if
                // the list length changes, this index must change with it.
                if (position != 2) binding.button.visibility = View.GONE
                else {
                    binding.button.visibility = View.VISIBLE
                    binding.button.setOnClickListener {
                        quick.encode("first_launch", false) // 第一次启动标志，下一次启动显示闪屏的时候，判断该标志为false就跳过此处直接进入主页
                        val intent = Intent(this@GuideActivity, MainActivity::class.java)
                        startActivity(intent)
                        // Finishing removes the guide from the back stack, so Back from
                        // MainActivity does not return to it.
                        finish()
                    }
                }
            }
        }
    }


}
