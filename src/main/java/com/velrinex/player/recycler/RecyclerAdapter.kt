package com.velrinex.player.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Item count and binding read dataList directly; assigning a new list notifies nothing.
 */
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
        // attachToParent is false because RecyclerView attaches holder views itself.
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
        // The new item is last, so only position size - 1 is notified.
        notifyItemInserted(dataList.size - 1)
    }

}
