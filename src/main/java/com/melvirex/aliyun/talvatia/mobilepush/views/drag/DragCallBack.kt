/*
 * ItemTouchHelper callback that reorders and removes FieldBean entries in data and tells
 * DragAdapter which rows moved or were removed. Grid layouts allow dragging in four directions;
 * linear ones allow vertical drag and horizontal swipe-to-remove. Long-press drag is off, so a
 * drag begins only when startDrag is called on the ItemTouchHelper. A selected row at most 500 px
 * wide grows to 1.3x, and clearView shrinks it back. The adapter renders its own list, so data
 * must be that same list for the changes to show.
 */
package com.melvirex.aliyun.talvatia.mobilepush.views.drag

import android.util.Log
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvirex.aliyun.talvatia.mobilepush.bean.ComponentBean
import java.util.Collections

class DragCallBack(adapter: DragAdapter, data: MutableList<ComponentBean.FieldBean>) : ItemTouchHelper.Callback() {
    private val TAG = "DragCallBack"

    private var mAdapter: DragAdapter = adapter
    var data: MutableList<ComponentBean.FieldBean> = data

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val layoutManager = recyclerView.layoutManager

        // Grid is tested first because GridLayoutManager is a LinearLayoutManager subclass; in the
        // other order grids would get the linear flags. Any other manager gets 0, which disables
        // both drag and swipe.
        if (layoutManager is GridLayoutManager) {
            //我这个没有拖动方向的限制
            val dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.RIGHT
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0)
        } else if (layoutManager is LinearLayoutManager) {
            //滑动的方向 支持左右，也可以支持
            val swipeFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
        }
        return 0
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val fromPos = viewHolder.adapterPosition//拖动的item位置
        val toPos = target.adapterPosition//目标位置
        // Moving 1 to 4 swaps (1,2), (2,3), (3,4): the dragged item ends at 4 and items 2 to 4
        // each shift up one slot. Moving 4 to 1 swaps (4,3), (3,2), (2,1).
        if (fromPos < toPos) {
            //分别把中间的item的位置重新交换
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
        if (direction == ItemTouchHelper.START) {
            Log.i(TAG, "START--->向左滑")//响应左右滑动的地方
        } else {
            Log.i(TAG, "END--->向右滑")//响应左右滑动的地方
        }
        // adapterPosition is the row's current index in data, so the removed element matches the
        // swiped row even after earlier moves.
        val position = viewHolder.adapterPosition
        data.removeAt(position)
        mAdapter.notifyItemRemoved(position)
    }

    override fun isLongPressDragEnabled(): Boolean {
        //你可以在这里配置是否支持长按拖动操作
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        //你可以在这里配置是否支持滑动
        return super.isItemViewSwipeEnabled()
    }

    //当选中Item时候会调用该方法，重写此方法可以进行相应的UI变更操作
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {

        //我这里是为了分别位置的拖动的不同面积的放大，可以忽略
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
            if (viewHolder.itemView.width <= 500) {
                ViewCompat.animate(viewHolder.itemView)
                        .setDuration(200).scaleX(1.3f).scaleY(1.3f).start()
            }
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        //当拖动完成实现的方法.---清理现场，复原大小
        val layoutManager = recyclerView.layoutManager
        // The scale is reset to 1.0 under a LinearLayoutManager, GridLayoutManager included.
        if (layoutManager is LinearLayoutManager) {
            ViewCompat.animate(viewHolder.itemView)
                    .setDuration(200).scaleX(1.0f).scaleY(1.0f).start()
        }
        super.clearView(recyclerView, viewHolder)
    }


}
