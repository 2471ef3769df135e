/*
 * Shows today's fuel price list in a RecyclerView. It can be styled from the launching intent. In
 * initView the status bar is fitted to the title bar and a coroutine requests the prices. A 200
 * response fills items, and a GasPriceAdapter is built from row-layout and zebra-color extras and
 * attached to rv_gas_price. The companion's startActivity packs every option into those extras,
 * and start is a shortcut that keeps the defaults. The back button closes the screen and can be
 * hidden through an extra.
 */
package com.ralterix.android.tools.widget.today

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.network.apiLib
import com.ralterix.android.tools.network.model.GasBean
import com.ralterix.android.tools.network.model.GasPriceBean
import com.ralterix.android.tools.widget.R
import androidx.core.graphics.toColorInt
import kotlinx.coroutines.launch

class TodayGasPriceLibActivity : BaseLibActivity<BaseViewModel<*>>() {
    override fun getLayoutId(): Int = R.layout.activity_today_gas_price

    override fun getViewModelClass(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    /**
     * Stays null until a 200 response arrives; items is the list that adapter is given.
     */
    private var adapter: GasPriceAdapter? = null
    private val items: MutableList<GasBean> = mutableListOf()

    override fun initView() {
        // Inside this block, this is the title bar view; ImmersionBar pads it only when it was
        // found.
        with(this.findViewById<View>(R.id.title_bar)) {
            ImmersionBar.with(this@TodayGasPriceLibActivity).let {
                if (this != null) {
                    it.titleBar(this)
                }
                it.statusBarDarkFont(isDarkFont()).init()
            }
        }

        launch {
            // The request sends an empty parameter map. A thrown exception is caught here, so the
            // list simply gets no adapter.
            val bizResponse = kotlin.runCatching {
                apiLib.todayOilPrice(HashMap())
            }

            bizResponse.onSuccess {
                // Only code 200 builds the list; any other code also leaves the RecyclerView
                // without an adapter.
                if (it.code == 200) {
                    val gasPriceBean = it.data as GasPriceBean
                    // The rows are appended to the field list, which is then handed to the
                    // adapter.
                    gasPriceBean.list.forEach { item ->
                        items.add(item)
                    }
                    // The fallbacks repeat startActivity's defaults, so an intent without these
                    // extras looks the same. Rows use item_gas_price, and zebra striping uses
                    // #FAFAFA and #FFFFFF.
                    adapter = GasPriceAdapter(
                        items = items,
                        layoutId = intent.getIntExtra("layout_adapter_item", R.layout.item_gas_price),
                        needZebra = intent.getBooleanExtra("need_adapter_item_zebra", true),
                        zebraColor1 = intent.getIntExtra(
                            "color_adapter_item_zebra_1",
                            "#FAFAFA".toColorInt()
                        ),
                        zebraColor2 = intent.getIntExtra(
                            "color_adapter_item_zebra_2",
                            "#FFFFFF".toColorInt()
                        )
                    )
                    // If the layout has no rv_gas_price, the adapter is still built but never
                    // shown.
                    this@TodayGasPriceLibActivity.findViewById<RecyclerView>(R.id.rv_gas_price)?.adapter =
                        adapter

                }
            }
            bizResponse.onFailure { it.message }
        }

        // The listener is set first. If showBack is false, the button is then hidden, so it cannot
        // be tapped.
        this.findViewById<View>(R.id.iv_back)?.setOnClickListener { finish() }
        if (!intent.getBooleanExtra("showBack", true)) this.findViewById<View>(R.id.iv_back)?.visibility = View.GONE
    }

    override fun initDataObserver() {

    }

    companion object {
        /**
         * Each argument is written to its own intent extra. The defaults match the fallbacks read
         * in initView.
         */
        fun startActivity(
            context: Context,
            @LayoutRes layoutResId: Int? = null,
            @LayoutRes layoutAdapterItem: Int = R.layout.item_gas_price,
            adType: Int = 0,
            darkId: Boolean = true,
            needAdapterItemZebra: Boolean = true,
            @ColorInt colorZebra1: Int = "#FAFAFA".toColorInt(),
            @ColorInt colorZebra2: Int = "#FFFFFF".toColorInt(),
            showBack: Boolean = true,
        ) {
            val intent = Intent(context, TodayGasPriceLibActivity::class.java)
            // The layout extra is written only when a resource id is passed, so a null argument
            // leaves it absent.
            if (layoutResId != null) {
                intent.putExtra("layoutResID", layoutResId)
            }
            intent.putExtra("layout_adapter_item", layoutAdapterItem)
            intent.putExtra("ad_type", adType)
            intent.putExtra("darkID", darkId)
            intent.putExtra("need_adapter_item_zebra", needAdapterItemZebra)
            intent.putExtra("color_adapter_item_zebra_1", colorZebra1)
            intent.putExtra("color_adapter_item_zebra_2", colorZebra2)
            intent.putExtra("showBack", showBack)
            context.startActivity(intent)
        }

        /**
         * Every option except layoutResId keeps its default, so this gives striped item_gas_price
         * rows with a visible back button.
         */
        fun start(context: Context, @LayoutRes layoutResId: Int? = null) = startActivity(context, layoutResId)
    }

}
