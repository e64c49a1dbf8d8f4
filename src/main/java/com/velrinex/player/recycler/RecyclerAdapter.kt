/*
 * Provides a generic adapter over a mutable list that inflates a ViewBinding for each holder
 * through a factory and leaves binding to the abstract convert. The deployAdapter extensions run
 * the config lambda on a fresh AdapterConfig, copy its items into a new list, and build an
 * anonymous subclass whose convert calls the stored callbacks. The RecyclerView variant also
 * installs a layout manager, and the ViewPager2 variant only sets the adapter.
 */
package com.velrinex.player.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

abstract class RecyclerAdapter<T, V : ViewBinding>(val viewBindingFactory: (LayoutInflater, ViewGroup, Boolean) -> V,
                                                   var dataList: MutableList<T> = ArrayList()) :
    RecyclerView.Adapter<RecyclerViewHolder<V>>() {


    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerViewHolder<V> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches item views itself.
        return RecyclerViewHolder(
            viewBindingFactory(
                layoutInflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder<V>, position: Int) {
        convert(holder, dataList[position], position)
    }

    abstract fun convert(holder: RecyclerViewHolder<V>, item: T, position: Int)


    //添加一条数据
    fun addItem(item: T) {
        dataList.add(item)
        // Only the new last index is announced; for example, with 3 items the add notifies
        // position 3.
        notifyItemInserted(dataList.size - 1)
    }

}

/**
 *  方便使用recyclerView
 */
fun <T, V : ViewBinding> RecyclerView.deployAdapter(
    viewBindingFactory: (layoutInflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean) -> V,
    config: AdapterConfig<T, V>.() -> Unit
): RecyclerAdapter<T, V> {
    val adapterConfig = AdapterConfig<T, V>()
    config(adapterConfig)
    val adapter = object : RecyclerAdapter<T, V>(
        viewBindingFactory,
        adapterConfig.dataList?.toMutableList() ?: ArrayList<T>()
    ) {
        override fun convert(holder: RecyclerViewHolder<V>, item: T, position: Int) {
            with(adapterConfig) {
                adapterConfig.convert?.invoke(holder.binding, item, position)
                // The listener is set only when a callback exists, and it captures the position at
                // bind time.
                adapterConfig.mOnItemClick?.let {
                    holder.binding.root.setOnClickListener { view ->
                        it.invoke(view, item, position)
                    }
                }
                // Returning true consumes the long press, so no click follows it.
                if (adapterConfig.mOnItemLongClick != null) {
                    holder.binding.root.setOnLongClickListener { view ->
                        adapterConfig.mOnItemLongClick?.invoke(view, item, position)
                        true
                    }
                }
            }
        }
    }
    // Defaults to a LinearLayoutManager when the config supplied none.
    layoutManager = adapterConfig.layoutManager ?: LinearLayoutManager(context)
    this.adapter = adapter
    return adapter
}

fun <T, V : ViewBinding> ViewPager2.deployAdapter(
    viewBindingFactory: (layoutInflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean) -> V,
    config: AdapterConfig<T, V>.() -> Unit
): RecyclerAdapter<T, V> {
    val adapterConfig = AdapterConfig<T, V>()
    config(adapterConfig)
    val adapter = object : RecyclerAdapter<T, V>(
        viewBindingFactory,
        adapterConfig.dataList?.toMutableList() ?: ArrayList<T>()
    ) {
        override fun convert(holder: RecyclerViewHolder<V>, item: T, position: Int) {
            with(adapterConfig) {
                // Unlike the RecyclerView variant, both listeners are always set, so a long press
                // is consumed even with no callback.
                holder.binding.root.setOnClickListener {
                    adapterConfig.mOnItemClick?.invoke(it, item, position)
                }
                holder.binding.root.setOnLongClickListener {
                    adapterConfig.mOnItemLongClick?.invoke(it, item, position)
                    true
                }
            }
            // Here the binding callback runs after the listeners are set, so it can replace them.
            adapterConfig.convert?.invoke(holder.binding, item, position)
        }
    }
    this.adapter = adapter
    return adapter
}
