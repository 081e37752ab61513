/*
 * RecyclerView adapter that shows each FieldBean's componentName in a layout_item_drag row. Taps
 * and long presses on the row's dragRl go to one optional listener set through
 * setOnItemClickListener. The long-press callback receives the ViewHolder itself rather than a
 * position.
 */
package com.melvirex.aliyun.talvatia.mobilepush.views.drag

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvirex.aliyun.talvatia.mobilepush.R
import com.melvirex.aliyun.talvatia.mobilepush.bean.ComponentBean

/**
 * 控件适配器
 */
class DragAdapter(private val mContext: Context, private val mList: List<ComponentBean.FieldBean>) : RecyclerView.Adapter<DragAdapter.ViewHolder>()  {
    private var mListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_drag, parent, false)
        return ViewHolder(view)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mItemTextView.text = mList[position].componentName
        // The position is read at click time from adapterPosition, not captured from position, so
        // it stays current after rows move without a rebind.
        holder.dragRl.setOnClickListener {
            mListener?.let {
                mListener!!.onItemClick(holder.adapterPosition)
            }
        }

        holder.dragRl.setOnLongClickListener {
            mListener?.let {
                mListener!!.onItemLongClick(holder)
            }
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Returns the same list the adapter renders, not a copy.
     */
    val itemList: List<ComponentBean.FieldBean>
        get() = mList

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mItemTextView: TextView = itemView.findViewById(R.id.titleTv)
        var dragRl : RelativeLayout = itemView.findViewById(R.id.dragRl)
    }

    // 两个接口监听
    interface OnItemClickListener {
        fun onItemClick(position: Int)
        fun onItemLongClick(holder: ViewHolder?)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }
}
