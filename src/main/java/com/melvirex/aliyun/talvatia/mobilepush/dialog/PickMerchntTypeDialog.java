/*
 * Shows a bottom dialog in which the user drills down through three levels of merchant types, each
 * level loaded through DataManager.getMchntTypeInf with mutilPar "M", "S" or "D". One adapter and
 * one list view serve all three levels, and currentShow records which level is on screen so that
 * item taps and late network replies go to the right list. Picking an item at one level clears the
 * deeper picks and fetches the next level. The three tab labels let the user jump back. The finish
 * button hands the three picked beans, any of which may be null, to the listener.
 */
package com.melvirex.aliyun.talvatia.mobilepush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Toast;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.adapter.MerchntTypeAdapter;
import com.melvirex.aliyun.talvatia.mobilepush.bean.MechntTypeInfBean;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.DialogPickMerchntTypeBinding;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.req.GetMechntTypeInfReq;

import java.util.ArrayList;
import java.util.List;

public class PickMerchntTypeDialog  extends Dialog {

    public Context context;
    private DialogPickMerchntTypeBinding binding;
    private MerchntTypeAdapter adapter;
    private OnMerchntTypeSelectListener listener;
    /**
     * Cached items for each level. The adapter points at exactly one of these lists at a time, and
     * later fetches refill them in place.
     */
    private List<MechntTypeInfBean> options1Items = new ArrayList<>();
    private List<MechntTypeInfBean> options2Items = new ArrayList<>();
    private List<MechntTypeInfBean> options3Items = new ArrayList<>();
    /**
     * Current pick at each level. A change at a shallower level nulls the deeper ones, and the
     * async callbacks compare against these fields to spot stale replies.
     */
    private MechntTypeInfBean firstBean,secondBean, threeBean;
    /**
     * Besides routing taps, callbacks check this so that a reply only redraws the list if its
     * level is still showing.
     */
    private int currentShow = 0; //0=一级数据 1=二级数据 2=三级数据

    public PickMerchntTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * This constructor and the theme-only one leave listener null, so finish just dismisses.
     */
    protected PickMerchntTypeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * The usual entry point: it applies R.style.Dialog and keeps the listener for the finish
     * button.
     */
    public PickMerchntTypeDialog(Context context, OnMerchntTypeSelectListener listener) {
        this(context, R.style.Dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with the full width set in show(), this docks the dialog along the bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
        binding = DialogPickMerchntTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Must run after setContentView, because initView uses binding.
        initView();

    }

    private void initView(){
        GetMechntTypeInfReq req = new GetMechntTypeInfReq();
        req.mutilPar = "M";
        // Fetches the top level. On success with a non-empty list, each item is reset to showType
        // 0 and unselected, then the items replace options1Items. A null or empty reply only
        // toasts and keeps the previous list.
        DataManager.getInstance().getMchntTypeInf(req, new OnDataListener<List<MechntTypeInfBean>>() {
            @Override
            public void callBack(HttpStatus<List<MechntTypeInfBean>> status) {
                if (status.success) {
                    if(status.obj != null && status.obj.size() > 0){
                        options1Items.clear();
                        List<MechntTypeInfBean> list = status.obj;
                        for(MechntTypeInfBean b: list){
                            b.showType = 0;
                            b.isSelect = false;
                        }
                        options1Items.addAll(list);
                        adapter.setList(options1Items);
                    } else {
                        toast("暂无数据");
                    }
                } else {
                    toast(status.msg);
                }

            }
        });

        // The adapter starts on the empty options1Items, which the callback above fills later.
        adapter = new MerchntTypeAdapter(context);
        adapter.setList(options1Items);
        binding.pickListView.setAdapter(adapter);
        binding.pickListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                XLog.d("pick position:" + i);
                try {
                    // currentShow decides which level's list the position indexes. Any exception,
                    // such as an out-of-range index, is printed instead of thrown.
                    updateSelectView(currentShow, i);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        binding.finishTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    // Beans are passed as they stand. If the user finishes early, the second and
                    // third may be null.
                    listener.onPosotionSelect(firstBean, secondBean, threeBean);
                }
                dismiss();
            }
        });
        binding.cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dismiss();
            }
        });
        binding.pickOneTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back to the top level reuses the cached list without a new request, and
                // the current picks stay intact.
                currentShow = 0;
                adapter.setList(options1Items);
                binding.pickOneTextView.setTextColor(context.getResources().getColor(R.color.home_blue));
                binding.pickSecTextView.setTextColor(context.getResources().getColor(R.color.color_c4));
                binding.pickThreeTextView.setTextColor(context.getResources().getColor(R.color.color_c4));

            }
        });
        binding.pickSecTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickSecondList();
            }
        });
        binding.pickThreeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickThreeList();
            }
        });
    }
    // 初始化二级列表
    private void pickSecondList(){
        // The second level depends on a top-level pick, so without one the tab only toasts and
        // stays where it is.
        if(firstBean == null){
            toast("请先选择商户类型大类");
            return;
        }
        binding.pickOneTextView.setTextColor(context.getResources().getColor(R.color.color_c4));
        binding.pickSecTextView.setTextColor(context.getResources().getColor(R.color.home_blue));
        binding.pickThreeTextView.setTextColor(context.getResources().getColor(R.color.color_c4));
        currentShow = 1;
        // The cached list is reused only while a second-level pick exists. Picking a new top-level
        // bean nulls secondBean, so the list is always refetched for a new parent.
        if(secondBean != null) { //已经选择了二级 不需要再去请求数据
            adapter.setList(options2Items);
        } else {
            binding.pickSecTextView.setText("请选择");
            // Shows an empty list while loading, so items from the previous parent cannot be
            // tapped.
            options2Items.clear();
            adapter.setList(options2Items);
            GetMechntTypeInfReq req = new GetMechntTypeInfReq();
            req.mutilPar = "S";
            req.key = firstBean.mchntTp;
            // Captured so the callback can tell whether the top-level pick changed while the
            // request was in flight.
            final MechntTypeInfBean parent = firstBean;
            DataManager.getInstance().getMchntTypeInf(req, new OnDataListener<List<MechntTypeInfBean>>() {
                @Override
                public void callBack(HttpStatus<List<MechntTypeInfBean>> status) {
                    // Drops stale replies. If the user taps top-level A and then B, A's reply
                    // finds parent A != firstBean B and returns, leaving B's request to fill the
                    // list. A reply also never overwrites a list from which a second-level item is
                    // already picked.
                    if (parent != firstBean || secondBean != null) {
                        return;
                    }
                    options2Items.clear();
                    if (status.success) {
                        if(status.obj != null && status.obj.size() > 0){
                            List<MechntTypeInfBean> list = status.obj;
                            for(MechntTypeInfBean b: list){
                                b.showType = 1;
                                b.isSelect = false;
                            }
                            options2Items.addAll(list);
                        }
                        else {
                            toast("暂无数据");
                        }

                    } else {
                        toast(status.msg);
                    }
                    // If the user switched tabs meanwhile, the items stay cached in options2Items
                    // and are not pushed to the adapter.
                    if (currentShow == 1) {
                        adapter.setList(options2Items);
                    }
                }
            });
        }
    }
    // 初始化三级列表
    private void pickThreeList(){
        // Both higher levels must be picked, and each missing one gets its own toast.
        if(firstBean == null){
            toast("请先选择商户类型大类");
            return;
        }
        if(secondBean == null){
            toast("请先选择商户类型子类");
            return;
        }
        binding.pickOneTextView.setTextColor(context.getResources().getColor(R.color.color_c4));
        binding.pickSecTextView.setTextColor(context.getResources().getColor(R.color.color_c4));
        binding.pickThreeTextView.setTextColor(context.getResources().getColor(R.color.home_blue));
        currentShow = 2;
        if(threeBean != null){ //已经选择了三级 不需要再去请求数据
            adapter.setList(options3Items);
        } else {
            binding.pickThreeTextView.setText("请选择");
            options3Items.clear();
            adapter.setList(options3Items);
            GetMechntTypeInfReq req = new GetMechntTypeInfReq();
            req.mutilPar = "D";
            // The key is the two parent codes joined by a comma. For example, mchntTp "A" and
            // subMchntTp "B" give "A,B".
            req.reqP1 = firstBean.mchntTp + "," + secondBean.subMchntTp;
            final MechntTypeInfBean parent = secondBean;
            DataManager.getInstance().getMchntTypeInf(req, new OnDataListener<List<MechntTypeInfBean>>() {
                @Override
                public void callBack(HttpStatus<List<MechntTypeInfBean>> status) {
                    // Same staleness check as the second level, keyed on the second-level pick.
                    if (parent != secondBean || threeBean != null) {
                        return;
                    }
                    options3Items.clear();
                    if (status.success) {
                        if(status.obj != null && status.obj.size() > 0){
                            List<MechntTypeInfBean> list = status.obj;
                            for(MechntTypeInfBean b: list){
                                b.showType = 2;
                                b.isSelect = false;
                            }
                            options3Items.addAll(list);
                        }
                        else {
                            toast("暂无小类数据");
                        }

                    } else {
                        toast(status.msg);
                    }
                    // Third-level items are only shown if that tab is still current.
                    if (currentShow == 2) {
                        adapter.setList(options3Items);
                    }
                }
            });
        }

    }

    /**
     * @param type 0=一级 1=二级 2=三级
     * @param position 位置
     */
    private void updateSelectView(int type, int position) throws Exception {
        // The level-0 branch. It picks the tapped item, clears both deeper picks and their labels,
        // and moves straight on to the second level.
        if(type == 0){
            firstBean = options1Items.get(position);
            secondBean = null;
            threeBean = null;
            // The loop keeps exactly one isSelect flag true in the list, at the tapped position.
            for(int i = 0; i < options1Items.size(); i ++){
                if(i == position){
                    options1Items.get(i).isSelect = true;
                }else {
                    options1Items.get(i).isSelect = false;
                }
            }
            // Re-setting the same list makes the adapter redraw the new selection marks.
            adapter.setList(options1Items);
            binding.pickOneTextView.setText(options1Items.get(position).getPickerViewText());
            binding.pickSecTextView.setText("请选择");
            binding.pickThreeTextView.setText("请选择");
            // secondBean was nulled above, so pickSecondList always fetches the children of the
            // new pick.
            pickSecondList();
        }
        else if(type == 1){
            // Choosing a second-level item invalidates any third-level pick.
            secondBean = options2Items.get(position);
            threeBean = null;
            for(int i = 0; i < options2Items.size(); i ++){
                if(i == position){
                    options2Items.get(i).isSelect = true;
                }else {
                    options2Items.get(i).isSelect = false;
                }
            }
            adapter.setList(options2Items);
            binding.pickSecTextView.setText(options2Items.get(position).getPickerViewText());
            binding.pickThreeTextView.setText("请选择");
            // Advances automatically. threeBean is null here, so the third level is refetched for
            // this parent.
            pickThreeList();
        }
        else if(type == 2){
            // The deepest level does not advance. The user confirms with the finish button.
            threeBean = options3Items.get(position);
            for(int i = 0; i < options3Items.size(); i ++){
                if(i == position){
                    options3Items.get(i).isSelect = true;
                }else {
                    options3Items.get(i).isSelect = false;
                }
            }
            adapter.setList(options3Items);
            binding.pickThreeTextView.setText(options3Items.get(position).getPickerViewText());
        }
    }


    @Override
    public void show() {
        // Exceptions from super.show are printed rather than thrown. The window width is widened
        // afterwards, once onCreate has run.
        try {
            super.show();
        } catch (Exception e){
            e.printStackTrace();
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置弹窗的宽度
        getWindow().setAttributes(lp);
    }
    private void toast(String msg){
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
    /**
     * Receives the top-, second- and third-level beans in that order.
     */
    public interface OnMerchntTypeSelectListener {
        public void onPosotionSelect(MechntTypeInfBean f, MechntTypeInfBean s, MechntTypeInfBean t);
    }
}
