/*
 * Builds the splash view for an ad page and drives its loading bar. createView inflates the
 * binding, picks the loading text, its colour or the seek bar behaviour from AppFlavor checks, and
 * may start polling for the business id. It must run before the other overrides, since they all
 * read the binding it sets. startProgressAnimation loops the bar from 0 to 100 and, in the
 * animated business id modes, writes the id once it appears; cancelAnimator stops that loop.
 */
package unnamed

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ActivitySplashBinding
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashAdPage : SplashPageView {
    /**
     * Set only in createView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySplashBinding
    private var animator: ObjectAnimator? = null

    override fun createView(context: Context): View {
        binding = ActivitySplashBinding.inflate(LayoutInflater.from(context))

        // The first true branch wins, so the hot loading checks take precedence over the business
        // id text.
        binding.loadingLayout.loadingText.text = when {
            AppFlavor.hotLoadingMode() || AppFlavor.hotLoadingDone() -> "热门铃声加载中..."
            AppFlavor.businessIdTextMode() -> context.getString(R.string.b) + "加载中..."
            AppFlavor.colorRingtoneMode() -> "彩铃加载中..."
            else -> "正在加载中..."
        }

        when {
            // Only one branch of this when runs, so a colour mode skips all seek bar and business
            // id setup below.
            AppFlavor.greenRingtoneMode() -> binding.loadingLayout.loadingText.setTextColor(parseColorOrDefault("#01C972"))
            AppFlavor.redRingtoneMode() -> binding.loadingLayout.loadingText.setTextColor(parseColorOrDefault("#E7314D"))
            AppFlavor.seekBarMode() -> {
                // Returning true consumes every touch, so the user cannot drag the bar and only
                // the animator moves it.
                binding.loadingLayout.pbLoading.setOnTouchListener { _, _ -> true }
            }
            AppFlavor.seekTextMode() || AppFlavor.seekRingMode() || AppFlavor.seekPlayMode() -> {
                val seek = binding.loadingLayout.pbLoading
                seek.setOnTouchListener { _, _ -> true }
                seek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        if (AppFlavor.seekTextMode()) {
                            binding.root.findViewById<TextView>(R.id.gj)?.text =
                                "$progress%"
                        } else {
                            // Any exception here is swallowed, so a failed indicator update leaves
                            // the progress change itself unaffected.
                            try {
                                val seekBar2 = binding.loadingLayout.pbLoading
                                // Horizontal position of the current progress on the bar
                                val offset = progress.toFloat() / seekBar2.max.toFloat() * seekBar2.width + 10
                                val indicator = binding.root.findViewById<ImageView>(R.id.s5)
                                if (indicator != null) {
                                    // The margin is offset minus half the indicator width, which
                                    // centres the indicator on the offset. A 40 px indicator at
                                    // offset 310 gets margin 290, and any offset of 20 or less
                                    // clamps to 0.
                                    val max = indicator.width / 2
                                    val layoutParams = indicator.layoutParams as? RelativeLayout.LayoutParams
                                    if (offset > max) {
                                        layoutParams?.leftMargin = offset.toInt() - max
                                    } else {
                                        layoutParams?.leftMargin = 0
                                    }
                                    if (layoutParams != null) {
                                        // Assigning the params back requests a new layout so the
                                        // changed margin is applied.
                                        indicator.layoutParams = layoutParams
                                    }
                                }
                            } catch (_: Exception) {
                            }
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                })
            }
            AppFlavor.businessIdTextMode() || AppFlavor.businessIdTextMode2() -> {
                val id = AdConfigCache.businessId
                showBusinessId(id.ifEmpty { "" })
            }
        }

        // Runs last, so when there is no network its message replaces whichever loading text was
        // chosen above.
        showNetworkError(context)
        return binding.root
    }

    /**
     * When the id is empty, it calls itself again every 500 ms on a new MainScope until
     * AdConfigCache returns a non-empty id.
     */
    private fun showBusinessId(id: String) {
        if (id.isNotEmpty()) {
            binding.root.findViewById<TextView>(R.id.Hh).text = id
        } else {
            // Retry until the business id is available
            MainScope().launch {
                delay(500)
                showBusinessId(AdConfigCache.businessId.ifEmpty { "" })
            }
        }
    }

    private fun showNetworkError(context: Context) {
        if (!NetworkConnectivity.isNetworkConnected(context)) {
            binding.loadingLayout.loadingText.text = "请检查网络连接！！"
        }
    }

    override fun onViewDestroyed() {}

    override fun getAdContainer(): FrameLayout = binding.container

    override fun startProgressAnimation() {
        // Calls setProgress on the bar from 0 to 100 over 10 seconds and restarts endlessly until
        // cancelAnimator runs.
        animator = ObjectAnimator.ofInt(binding.loadingLayout.pbLoading, "progress", 0, 100).apply {
            duration = 10000
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            start()
        }

        if (AppFlavor.businessIdAnimatedMode() || AppFlavor.businessIdAnimatedMode2()) {
            // Captured by the listener so the id text is written only on the first frame after the
            // id becomes non-empty.
            var shouldUpdate = true
            animator?.addUpdateListener {
                if (AdConfigCache.businessId.isNotEmpty() && shouldUpdate) {
                    shouldUpdate = false
                    binding.root.findViewById<TextView>(R.id.Jh)?.text = AdConfigCache.businessId
                }
            }
        }
    }

    override fun cancelAnimator() {
        // animator is null if startProgressAnimation never ran, and the ?. call then does nothing.
        animator?.cancel()
    }
}
