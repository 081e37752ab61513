package com.melvirex.aliyun.talvatia.mobilepush.views.drag

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

/**
 * Reorders the detail pictures of a goods item by dragging. data must be the list the adapter
 * shows; onMove changes it in place, so the adapter's itemList is the new order. No swipe.
 */
class GoodsOrderCallBack(adapter: GoodsOrderAdapter, data: MutableList<String>) : ItemTouchHelper.Callback() {

    private var mAdapter: GoodsOrderAdapter = adapter
    var data: MutableList<String> = data

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val fromPos = viewHolder.adapterPosition
        val toPos = target.adapterPosition
        // Adjacent swaps move the dragged picture and shift the ones in between by one step.
        if (fromPos < toPos) {
            for (i in fromPos until toPos) {
                Collections.swap(data, i, i + 1)
            }
        } else {
            for (i in fromPos downTo toPos + 1) {
                Collections.swap(data, i, i - 1)
            }
        }
        mAdapter.notifyItemMoved(fromPos, toPos)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    /**
     * The adapter's long-press listener starts the drag, so ItemTouchHelper's own one is off.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    // The dragged row is lifted slightly and put back when dropped.
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
            ViewCompat.animate(viewHolder.itemView).setDuration(200).scaleX(1.05f).scaleY(1.05f).start()
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        ViewCompat.animate(viewHolder.itemView).setDuration(200).scaleX(1.0f).scaleY(1.0f).start()
        super.clearView(recyclerView, viewHolder)
    }
}
