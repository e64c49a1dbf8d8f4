package com.velrinex.player.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

/**
 *  方便使用recyclerView
 */
fun <T, V : ViewBinding> RecyclerView.deployAdapter(
    viewBindingFactory: (layoutInflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean) -> V,
    config: AdapterConfig<T, V>.() -> Unit
): RecyclerAdapter<T, V> {
    val config1 = AdapterConfig<T, V>()
    config(config1)
    val adapter = object : RecyclerAdapter<T, V>(
        viewBindingFactory,
        config1.dataList ?: ArrayList<T>()
    ) {
        override fun convert(holder: RecyclerViewHolder<V>, item: T, position: Int) {
            with(config1) {
                config1.convert?.invoke(holder.binding, item, position)
                config1.mOnItemClick?.let {
                    holder.binding.root.setOnClickListener { view ->
                        it.invoke(view, item, position)
                    }
                }
                if (config1.mOnItemLongClick != null) {
                    holder.binding.root.setOnLongClickListener { view ->
                        config1.mOnItemLongClick?.invoke(view, item, position)
                        true
                    }
                }
            }
        }
    }
    layoutManager = config1.layoutManger ?: LinearLayoutManager(context)
    this.adapter = adapter
    return adapter
}

fun <T, V : ViewBinding> ViewPager2.deployAdapter(
    viewBindingFactory: (layoutInflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean) -> V,
    config: AdapterConfig<T, V>.() -> Unit
): RecyclerAdapter<T, V> {
    val config1 = AdapterConfig<T, V>()
    config(config1)
    val adapter = object : RecyclerAdapter<T, V>(
        viewBindingFactory,
        config1.dataList ?: ArrayList<T>()
    ) {
        override fun convert(holder: RecyclerViewHolder<V>, item: T, position: Int) {
            with(config1) {
                holder.binding.root.setOnClickListener {
                    config1.mOnItemClick?.invoke(it, item, position)
                }
                holder.binding.root.setOnLongClickListener {
                    config1.mOnItemLongClick?.invoke(it, item, position)
                    true
                }
            }
            config1.convert?.invoke(holder.binding, item, position)
        }
    }
    this.adapter = adapter
    return adapter
}
