package com.velrinex.player.recycler

import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves space after every item: below it for LinearLayout.VERTICAL, to its right otherwise.
 */
class SpacesItemDecoration(private val space: Int, private val orientation: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == LinearLayout.VERTICAL) outRect.bottom = space else outRect.right = space
    }
}
