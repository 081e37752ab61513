/*
 * Shows a list of icon-and-name menu items in a focusable popup placed below an anchor view. The
 * three-argument constructor inflates the popup layout, finds the list and its container, attaches
 * the caller's click listener to the list, then sets size, focus, animation and a handler that
 * dismisses on releases outside the container. The list adapter is built in show from the
 * constructor's items, and only while myIsDirty is still true.
 */
package com.melvirex.aliyun.talvatia.mobilepush.views

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import com.melvirex.aliyun.talvatia.mobilepush.R
import com.melvirex.aliyun.talvatia.mobilepush.model.MenuItemModel

class MenuPopuView : PopupWindow {
    private lateinit var inflater: LayoutInflater
    private lateinit var myMenuView: View// 弹窗布局
    private lateinit var myContext: Context
    private lateinit var myLv: ListView// 弹窗内容列表
    private var adapter: PopupAdapter? = null // 列表适配器
    private lateinit var popupLL: LinearLayout
    private var myItems: ArrayList<MenuItemModel>? = null
    private var myOnItemClickListener: AdapterView.OnItemClickListener? = null
    /**
     * Starts true so the first show builds the adapter; show clears it and nothing in this class
     * sets it again, so later shows reuse that adapter.
     */
    private var myIsDirty = true// 是否需要刷新数据

    /**
     * 父类构造方法
     *
     * @param context 上下文
     */
    constructor(context: Context?)

    /**
     * 父类构造方法
     *
     * @param context             上下文
     * @param onItemClickListener 弹窗列表选中监听
     * @param items               弹窗列表内容数据
     */
    constructor(context: Context, onItemClickListener: AdapterView.OnItemClickListener?, items: ArrayList<MenuItemModel>?){
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        myMenuView = inflater.inflate(R.layout.item_popu_view, null)
        myContext = context
        myItems = items
        myOnItemClickListener = onItemClickListener
        // initWidget has to run after myMenuView is inflated and before setPopup, because the
        // touch handler set there reads popupLL.
        initWidget()// 初始化控件
        setPopup()// 设置弹窗
    }

    /**
     * 初始化控件
     */
    private fun initWidget(){
        myLv = myMenuView.findViewById(R.id.popup_lv)
        popupLL = myMenuView.findViewById(R.id.popup_layout)
        myLv.onItemClickListener = myOnItemClickListener
    }

    /**
     * 设置弹窗
     */
    private fun setPopup(){
        // 设置弹窗布局参数
        contentView = myMenuView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        animationStyle = R.style.AnimTopRight

        // 设置弹出窗体可点击
        myMenuView.setOnTouchListener { v, event ->
            val bottom = popupLL.bottom
            val left = popupLL.left
            val right = popupLL.right
            println("--popupLL.getBottom()--:" + popupLL.bottom)
            val y = event.y.toInt()
            val x = event.x.toInt()
            // Only a release counts: below popupLL's bottom, or left or right of its edges,
            // dismisses. For example, with popupLL spanning x 0 to 300 and bottom 400, a release
            // at (150, 450) dismisses and one at (150, 200) does not.
            if (event.action == MotionEvent.ACTION_UP) {
                if (y > bottom || x < left || x > right) {// 如果点击位置在布局的范围外则取消弹窗
                    println("---点击位置在列表下方--")
                    dismiss()
                }
            }
            true
        }
    }

    /**
     * 显示弹窗
     *
     * @param view 弹窗依附的控件
     */
    fun show(view: View?) {
        if (myIsDirty) {
            myIsDirty = false
            adapter = PopupAdapter(myContext, myItems)
            myLv.adapter = adapter
        }
        myMenuView.measure(0, 0)
        // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the content's natural width
        // before the popup is shown. The x offset is the anchor width minus the popup width, which
        // lines up their right edges; a 300 px popup on a 100 px anchor gets -200 and sits 25 px
        // below the anchor.
        val top = -myMenuView.measuredWidth
        showAsDropDown(view, top + view!!.measuredWidth, 25)
    }

    inner class PopupAdapter(private var myContext: Context?, private val myItems: ArrayList<MenuItemModel>?) : BaseAdapter() {
        private val inflater: LayoutInflater = LayoutInflater.from(myContext)
        override fun getCount(): Int {
            return myItems!!.size
        }

        override fun getItem(position: Int): MenuItemModel {
            return myItems!![position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            var convertView = convertView
            val holder: PopupHolder
            // A row is inflated only when no recycled view is given, and its views are cached in a
            // PopupHolder tag so recycled rows skip findViewById.
            if (convertView == null) {
                holder = PopupHolder()
                convertView = inflater.inflate(R.layout.top_popup_item, null)
                holder.itemNameTv = convertView.findViewById<View>(R.id.popup_tv) as TextView
                holder.itemIv = convertView.findViewById<View>(R.id.popup_iv) as ImageView
                convertView?.tag = holder
            } else {
                holder = convertView.tag as PopupHolder
            }
            val model = getItem(position)
            holder.itemNameTv!!.text = model.name
            holder.itemIv!!.setImageResource(model.image)
            return convertView
        }

        private inner class PopupHolder {
            var itemNameTv: TextView? = null
            var itemIv: ImageView? = null
        }
    }
}
