/*
 * Lays out subclass-supplied items in a grid, with native ad slots placed between them, an
 * optional header at position 0 and a placeholder row when the list is empty. setData builds the
 * mixed items list, adding AdBean placeholders at intervals set by span count, row count and ad
 * offset, while data keeps only the plain items. onBindViewHolder starts at most one ad load at a
 * time, gated by adLoading and canLoad. The scroll listener in bindRecyclerView clears canLoad
 * while dragging; when scrolling stops, it rebinds unloaded ad slots in the visible range. Adapter
 * positions equal items indexes plus headerCount.
 */
package com.obsadex.ringelves.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import unnamed.CoroutineLauncher
import unnamed.DeviceUtils
import unnamed.NativeAd
import unnamed.NetworkMonitor

abstract class BaseListAdAdapter<T : Any>(context: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  private val activity = context
  /**
   * Renames the generated getter on the JVM so it does not clash with the explicit getData()
   * below.
   */
  @get:JvmName("data")
  val data = ArrayList<T>()
  /**
   * Receives the clicked view id, the item and the item's index in data.
   */
  private var childClickListener: ((Int, T, Int) -> Unit)? = null
  private var onItemClickListener: ((T, Int) -> Unit)? = null
  private var onItemLongClickListener: ((Any, Int) -> Unit)? = null
  private var childClickIds: List<Int>? = null
  private var childLongClickListener: ((Int, Any, Int) -> Unit)? = null
  private var childLongClickIds: List<Int>? = null
  private val viewTypeItem = 1
  private val viewTypeAd = 2
  private var viewTypeEmpty = 0
  /**
   * Holds T items, AdBean slots and at most one EmptyBean; adapter position minus headerCount
   * indexes it.
   */
  protected val items = ArrayList<Any>()
  private var adEnabled = true
  /**
   * Allows only one ad load in flight across all slots; it is released 500 ms after a load
   * succeeds or fails.
   */
  private var adLoading = false
  private var canLoad = true
  /**
   * Holds the visible range from the first idle scroll state since the last check, or -1 when none
   * is stored.
   */
  private var firstVisiblePos = -1
  private var lastVisiblePos = -1
  private var rangeStart = -1
  private var rangeEnd = -1
  private var recyclerView: RecyclerView? = null
  private var emptyView: View? = null
  /** A view shown above the rows (adapter position 0); rows and ads follow it. */
  private var headerView: View? = null
  private val viewTypeHeader = 3
  private val headerCount get() = if (headerView == null) 0 else 1

  abstract fun getSpanCount(): Int
  abstract fun getRowCount(): Int
  /**
   * The number of item rows before the first ad when it differs from getRowCount.
   */
  abstract fun getAdOffset(): Int
  abstract fun getAdLayoutRes(): Int
  abstract fun getItemLayoutRes(): Int
  abstract fun getAdContainerId(): Int
  abstract fun bindItem(holder: BaseListAdViewHolder, item: T)

  // Refreshes the not yet loaded ad slots inside the given range
  private fun canLoadAd(enabled: Boolean, startPos: Int = -1, endPos: Int = -1) {
    // The flag is stored even when the method returns early, so canLoadAd(false) only stops new
    // loads from starting.
    this.canLoad = enabled
    if (canLoad) {
      if (startPos == -1) {
        return
      }
      if (endPos == -1) {
        return
      }
      this.rangeStart = startPos
      this.rangeEnd = endPos
      // startPos and endPos are adapter positions, so the header offset is added to each index
      // before comparing.
      items.forEachIndexed { index, item ->
        if (index + headerCount in startPos..endPos) {
          // Slots that already hold an ad, are loading or have been shown are skipped; failed
          // slots are rebound, but onBindViewHolder will not load them again.
          if (item is AdBean && item.ad == null && !item.loading && !item.shown) {
            // Rebinding runs onBindViewHolder, which starts a load only if canLoad is true and no
            // other load is running.
            notifyItemChanged(index + headerCount)
          }
        }
      }
    }
  }

  @SuppressLint("NotifyDataSetChanged")
  fun setData(list: MutableList<T>, notifyAll: Boolean = false) {
    // When true, the list is appended after the current items; when false, it replaces them.
    if (notifyAll) {
      val oldSize = items.size
      if (adEnabled.not()) {
        items.addAll(list)
      } else {
        if (list.isEmpty()) return
        var adIndex = 0
        // adIndex ends at the last AdBean's index, or 0 if there is none.
        items.forEachIndexed { index, item -> if (item is AdBean) adIndex = index }
        list.forEachIndexed() { index, item ->
          val d = items.size - (adIndex + 1)
          if (d % (getSpanCount() * getRowCount()) == 0 && d != 0) {
            items.add(AdBean())
            adIndex = items.size - 1
          }
          items.add(item)
        }
      }
      // Inserted positions are shifted by the header.
      notifyItemRangeInserted(oldSize + headerCount, items.size - oldSize)
    } else {
      items.clear()
      data.clear()
      if (adEnabled.not()) {
        if (list.isEmpty()) {
          // With ads disabled, an empty list still gets the placeholder row.
          items.add(EmptyBean())
        } else {
          items.addAll(list)
        }
      } else {
        if (list.isNullOrEmpty()) {
          items.add(EmptyBean())
        } else {
          if (list.size < 2) {
            // A single item is followed by one ad slot.
            items.add(list[0])
            items.add(AdBean())
          } else {
            var adCount = 0
            list.forEachIndexed() { index, item ->
              if (getAdOffset() == getRowCount()) {
                // Places an ad before every span×row items. With span 3 and row count 2, ads go
                // before indexes 6, 12, 18.
                if (index % (getSpanCount() * getRowCount()) == 0 && index != 0) items.add(
                  AdBean()
                )
                items.add(item)
              } else {
                // Places the first ad after getAdOffset rows, then one every getRowCount rows.
                // With span 3, row count 2 and offset 1, ads go before indexes 3, 9, 15.
                if (index == getSpanCount() * (getRowCount() * adCount + getAdOffset())) {
                  items.add(AdBean())
                  adCount += 1
                }
                items.add(item)
              }
            }
          }
        }
      }
      notifyDataSetChanged()
    }
    // In append mode, data grows; in replace mode, it was cleared above, so it ends up equal to
    // the list.
    data.addAll(list)
  }

  /**
   * Fires only for ids given to setChildClickIds; rows bound before both are set get no child
   * listeners.
   */
  fun setOnItemChildClickListener(listener: (Int, T, Int) -> Unit) {
    this.childClickListener = listener
  }

  fun setOnItemClickListener(listener: (T, Int) -> Unit) {
    this.onItemClickListener = listener
  }

  fun getData(): ArrayList<T> {
    return data
  }

  override fun getItemCount(): Int {
    return items.size + headerCount
  }

  /**
   * A full refresh is needed because every existing position shifts by one.
   */
  fun addHeaderView(header: View) {
    headerView = header
    notifyDataSetChanged()
  }

  override fun getItemViewType(position: Int): Int {
    if (position < headerCount) return viewTypeHeader
    val item = items[position - headerCount]
    return when (item) {
      is AdBean -> viewTypeAd
      is EmptyBean -> viewTypeEmpty
      else -> viewTypeItem
    }
  }

  fun setChildClickIds(vararg id: Int) {
    this.childClickIds = id.toList()
  }

  fun setEmptyView(emptyView: View) {
    this.emptyView = emptyView
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is EmptyViewHolder) {
      // The empty view is given the RecyclerView's height so it fills the visible area; nothing is
      // added until bindRecyclerView has supplied the RecyclerView.
      holder.getViewOrNull<LinearLayout>(R.id.A1)?.apply {
        removeAllViews()
        emptyView?.let { emptyView ->
          recyclerView?.let { recyclerView ->
            addView(emptyView, android.widget.LinearLayout.LayoutParams(
              android.view.ViewGroup.LayoutParams.MATCH_PARENT,
              recyclerView.height
            ))
          }
        }
      }
    } else if (holder is ItemViewHolder) {
      @Suppress("UNCHECKED_CAST")
      val item = items[position - headerCount] as T
      // The child views the list wires are shown (the layouts start them hidden); bindItem may hide them again.
      if (childClickListener != null) childClickIds?.forEach { holder.getViewOrNull<View>(it)?.visibility = View.VISIBLE }
      // Runs after the visibility change so bindItem can hide wired children again.
      bindItem(holder, item)
      if (onItemClickListener != null) {
        holder.itemView.setOnClickListener {
          // The index is looked up at click time in data, so with duplicate items it is the first
          // equal element's position.
          onItemClickListener!!.invoke(item, data.indexOf(item))
        }
      }
      if (onItemLongClickListener != null) {
        holder.itemView.setOnLongClickListener {
          onItemLongClickListener!!.invoke(item, data.indexOf(item))
          true
        }
      }
      childClickIds?.let {
        if (it.isNotEmpty()) {
          if (childClickListener != null) {
            it.forEach { id ->
              holder.getViewOrNull<View>(id)?.setOnClickListener {
                childClickListener!!.invoke(id, item, data.indexOf(item))
              }
            }
          }
        }
      }
      childLongClickIds?.let {
        if (it.isNotEmpty()) {
          if (childLongClickListener != null) {
            it.forEach { id ->
              holder.getViewOrNull<View>(id)?.setOnLongClickListener {
                childLongClickListener!!.invoke(id, item, data.indexOf(item))
                true
              }
            }
          }
        }
      }
    } else if (holder is AdViewHolder) {
      val adBean = items[position - headerCount] as AdBean
      val container = holder.getViewOrNull<ViewGroup>(getAdContainerId())
      container?.apply {
        removeAllViews()
        when {
          // The ad view is detached from any earlier container first, because a View can have only
          // one parent.
          adBean.ad?.adView != null -> {
            if(NetworkMonitor.isNetworkAvailable()){
              adBean.ad?.adView?.let { adView -> (adView.parent as? ViewGroup)?.removeView(adView) }
              addView(adBean.ad?.adView)
            }
          }

          adBean.ad != null -> {
            if(NetworkMonitor.isNetworkAvailable()){
              // After the callback clears ad, later binds reach the last branch, where shown stays
              // true, so no new load starts.
              CoroutineLauncher.showNativeAd(activity,this, adBean.ad!!) { adBean.ad = null }
            }
          }

          else -> {
            // Each slot is loaded at most once, and never while dragging or while another slot is
            // loading.
            if (!adBean.shown && !adBean.loading && !adBean.failed && canLoad && !adLoading) {
              adBean.loading = true
              adLoading = true
              CoroutineLauncher.loadNativeAd(
                activity,
                this,
                {},
                { ad, _, _ ->
                  adBean.ad = ad
                  adBean.shown = true
                  adBean.loading = false
                  // The delay is posted on the container, so it keeps the gate closed a little
                  // after each load before another slot may start.
                  postDelayed({ adLoading = false }, 500)
                },
                {
                  adBean.ad = null
                  adBean.loading = false
                  // Marks the slot as failed; it is never retried.
                  adBean.failed = true
                  postDelayed({ adLoading = false }, 500)
                },
              )
            }
          }
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      viewTypeHeader -> {
        (headerView!!.parent as? ViewGroup)?.removeView(headerView)
        headerView!!.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        HeaderViewHolder(headerView!!)
      }

      viewTypeAd -> {
        val itemView = LayoutInflater.from(parent.context)
          .inflate(getAdLayoutRes(), parent, false)
        AdViewHolder(itemView)
      }

      viewTypeItem -> {
        val itemView = LayoutInflater.from(parent.context)
          .inflate(getItemLayoutRes(), parent, false)
        ItemViewHolder(itemView)
      }

      else -> {
        // Any view type not matched above, which here is only the empty type 0, gets a layout
        // chosen by device flavor.
        if (DeviceUtils.isFirstFlavor() ||
          DeviceUtils.isSecondFlavor() ||
          DeviceUtils.isThirdFlavor() ||
          DeviceUtils.isFourthFlavor() ||
          DeviceUtils.isFifthFlavor()) {
          val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.R3, parent, false)
          EmptyViewHolder(itemView)
        } else {
          val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.t4, parent, false)
          EmptyViewHolder(itemView)
        }
      }
    }
  }

  fun removeEmptyView() {
    this.emptyView = null
  }

  /**
   * Affects only later setData calls; ad slots already in items stay.
   */
  fun setAdEnabled(enabled: Boolean) {
    this.adEnabled = enabled
  }

  /**
   * Load state for one ad slot. shown is set on success, failed on error, and loading while a
   * request is in flight.
   */
  private class AdBean {
    var shown = false
    var loading = false
    var failed = false
    var ad: NativeAd? = null
  }

  private class EmptyBean

  private class ItemViewHolder(view: View) : BaseListAdViewHolder(view)

  private class AdViewHolder(view: View) : BaseListAdViewHolder(view)

  private class EmptyViewHolder(view: View) : BaseListAdViewHolder(view)

  private class HeaderViewHolder(view: View) : BaseListAdViewHolder(view)

  /**
   * Sets this adapter, a grid layout manager and a scroll listener; each call adds another
   * listener.
   */
  fun bindRecyclerView(recyclerView: RecyclerView?) {
    this.recyclerView = recyclerView
    if (recyclerView != null) {
      recyclerView.adapter = this
      val gridLayoutManager = GridLayoutManager(activity, getSpanCount())
      // Span Size Lookup
      gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
          return when (getItemViewType(position)) {
            // Items take one column; header, ad and empty rows span the full width.
            viewTypeItem -> 1
            else -> getSpanCount()
          }
        }
      }
      recyclerView.layoutManager = gridLayoutManager
      // Add Scroll Listener
      recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(
          recyclerView: RecyclerView,
          newState: Int
        ) {
          var firstVisiblePos = -1
          var lastVisiblePos = -1
          when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
              // No range is passed, so the call only blocks new loads.
              canLoadAd(false)
            }

            RecyclerView.SCROLL_STATE_IDLE -> {
              val layoutManager = recyclerView.layoutManager
              if (layoutManager != null) {
                when (layoutManager) {
                  is GridLayoutManager -> {
                    firstVisiblePos =
                      layoutManager.findFirstVisibleItemPosition()
                    lastVisiblePos = layoutManager.findLastVisibleItemPosition()
                    // Stores the range only if no earlier idle is awaiting its check.
                    if (this@BaseListAdAdapter.firstVisiblePos == -1 && this@BaseListAdAdapter.lastVisiblePos == -1) {
                      this@BaseListAdAdapter.firstVisiblePos = firstVisiblePos
                      this@BaseListAdAdapter.lastVisiblePos = lastVisiblePos
                    }

                  }
                }
              }
              // Ads are loaded only if the visible range stayed the same for a second
              recyclerView.postDelayed({
                // Each check compares its own range with the stored one, then clears it. If idles
                // come at 0 s and 0.5 s, the first check loads its range at 1 s and the second
                // finds -1 and does nothing. With a non-grid layout manager, both values are -1,
                // so the call only sets canLoad.
                if (firstVisiblePos == this@BaseListAdAdapter.firstVisiblePos && lastVisiblePos == this@BaseListAdAdapter.lastVisiblePos) {
                  canLoadAd(true, firstVisiblePos, lastVisiblePos)
                }
                this@BaseListAdAdapter.firstVisiblePos = -1
                this@BaseListAdAdapter.lastVisiblePos = -1
              }, 1000)
            }
          }
        }
      })
    }
  }
}
