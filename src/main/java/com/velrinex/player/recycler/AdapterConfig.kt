/*
 * Collects what the deployAdapter builder lambdas set: the initial items, an optional layout
 * manager, click and long-click callbacks and the per-item binding callback. Each setter only
 * stores its argument, so a later call replaces an earlier one.
 */
package com.velrinex.player.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class AdapterConfig<T, V : ViewBinding> {
    var dataList: List<T>? = null
    /**
     * When left null, the RecyclerView variant falls back to a LinearLayoutManager, and the
     * ViewPager2 variant never reads it.
     */
    var layoutManager: RecyclerView.LayoutManager? = null
    var mOnItemClick: ((view: View, item: T, position: Int) -> Unit)? = null
    var mOnItemLongClick: ((view: View, item: T, position: Int) -> Unit)? = null
    var convert: ((V, T, Int) -> Unit)? = null


    fun withItems(items: List<T>) {
        dataList = items
    }

    fun onItemClick(  onItemClick: (view: View, item: T, position: Int) -> Unit) {
        mOnItemClick = onItemClick
    }

    fun onItemLongClick(onItemLongClick: (view: View, item: T, position: Int) -> Unit) {
        mOnItemLongClick = onItemLongClick
    }

    fun onBindingView(convert: (V, T, Int) -> Unit) {
        this.convert = convert
    }
}
