/*
 * RecyclerView adapter that shows each string in mList as an image loaded through Glide, with a
 * numbered caption, in layout_item_goods_order rows. Taps and long presses on a row's dragRl go to
 * one optional listener. Taps report the current adapterPosition, and long presses pass the holder
 * itself.
 */
package com.melvirex.aliyun.talvatia.mobilepush.views.drag

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.talvatia.pay.busiorder.util.GlideHelp
import com.melvirex.aliyun.talvatia.mobilepush.R

/**
 * 控件适配器
 */
class GoodsOrderAdapter(private val mContext: Context, private val mList: List<String>) : RecyclerView.Adapter<GoodsOrderAdapter.ViewHolder>()  {
    private var mListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_goods_order, parent, false)
        return ViewHolder(view)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Captions count from 1, so position 0 shows 详情图片1.
        holder.mItemTextView.text = "详情图片"+(position+1)
        // The same loading image serves as both placeholder and error image. dontAnimate shows the
        // result without a fade, and DiskCacheStrategy.ALL lets Glide cache both fetched and
        // decoded data on disk while memory caching stays on.
        GlideHelp.requestManager().load(mList[position])
                .placeholder(R.mipmap.pic_icon_loading)
                .error(R.mipmap.pic_icon_loading).dontAnimate()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.backIv)

        holder.dragRl.setOnClickListener {
            mListener?.let {
                // adapterPosition is read when the tap happens, so it reflects moves made since
                // binding.
                mListener!!.onItemClick(holder.adapterPosition)
            }
        }

        holder.dragRl.setOnLongClickListener {
            mListener?.let {
                mListener!!.onItemLongClick(holder)
            }
            // Returning true consumes the long press, so the row's click listener does not also
            // fire.
            true
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    val itemList: List<String>
        get() = mList

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mItemTextView: TextView = itemView.findViewById(R.id.titleTv)
        var backIv: ImageView = itemView.findViewById(R.id.backIv)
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
