/*
 * Bottom sheet that lets the user pick a bank's province and then its city, and reports the choice
 * to an OnCitySelectListener. initView requests the province list and wires the list and the tab
 * headers. A province tap goes through updateSelectView, which stores firstBean, clears the lower
 * picks and calls pickSecondList to fetch that province's cities. A city tap reports the picks and
 * dismisses. One adapter shows whichever list is current, and currentShow records which one, so
 * every path that swaps the adapter's list also sets currentShow.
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
import com.melvirex.aliyun.talvatia.mobilepush.adapter.BankProvAndCityAdapter;
import com.melvirex.aliyun.talvatia.mobilepush.bean.BankProvAndCityBean;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.DialogPickMerchntTypeBinding;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.req.GetMechntTypeInfReq;
import com.melvirex.aliyun.talvatia.mobilepush.model.req.GetRegionInfReq;
import com.melvirex.aliyun.talvatia.mobilepush.views.itemview.GetSelectListRes;

import java.util.ArrayList;
import java.util.List;

public class BankProvAndCityDialog extends Dialog{
    private DialogPickMerchntTypeBinding binding;
    //第一级展示的省列表
    private List<BankProvAndCityBean> options1Items = new ArrayList<>();
    //第二级展示的市列表
    private List<BankProvAndCityBean> options2Items = new ArrayList<>();
    //第三级展示的区县列表
    private List<BankProvAndCityBean> options3Items = new ArrayList<>();
    /**
     * 0 means the province list is shown, 1 the city list and 2 the district list; onItemClick
     * passes it to updateSelectView to decide which list the tapped position indexes.
     */
    private int currentShow = 0;
    private BankProvAndCityAdapter adapter;
    private OnCitySelectListener listener;
    /**
     * Current pick at each level; choosing a higher level resets the lower ones to null, and
     * threeBean is only ever cleared in this class.
     */
    private BankProvAndCityBean firstBean,secondBean,threeBean;
    public Context context;

    public BankProvAndCityDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected BankProvAndCityDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Applies R.style.Dialog and keeps the listener that receives the final picks.
     */
    public BankProvAndCityDialog(Context context, OnCitySelectListener listener) {
        this(context, R.style.Dialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pins the window to the bottom; show() then stretches its width to match the parent.
        getWindow().setGravity(Gravity.BOTTOM);
        binding = DialogPickMerchntTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initView();
    }

    private void initView(){
        binding.pickTitleTv.setText("开户行省市");
        binding.pickThreeTextView.setVisibility(View.GONE);
        GetMechntTypeInfReq req = new GetMechntTypeInfReq();
        // "P" requests the province level; each returned value/text pair becomes a provCd/provNm
        // row with showType 0 and no selection.
        req.mutilPar = "P";
        DataManager.getInstance().getBankTypeInf(req, new OnDataListener<List<GetSelectListRes.DataBean>>() {
            @Override
            public void callBack(HttpStatus<List<GetSelectListRes.DataBean>> httpStatus) {
                if (httpStatus.success){
                    // A null or empty result leaves the province list as it was and only shows a
                    // toast; a failed request toasts the server message.
                    if (httpStatus.obj!=null&&httpStatus.obj.size()>0){
                        options1Items.clear();
                        for (GetSelectListRes.DataBean bean:httpStatus.obj){
                            BankProvAndCityBean res = new BankProvAndCityBean();
                            res.provCd = bean.value;
                            res.provNm = bean.text;
                            res.showType = 0;
                            res.isSelect = false;
                            options1Items.add(res);
                        }
                        adapter.setList(options1Items);
                    }else{
                        toast("暂无数据");
                    }
                }else{
                    toast(httpStatus.msg);
                }
            }
        });
        //初始化适配器
        adapter = new BankProvAndCityAdapter(context);
        // The adapter starts on the same list object that the province callback refills, and the
        // callback calls setList again to show the filled rows.
        adapter.setList(options1Items);
        binding.pickListView.setAdapter(adapter);
        binding.pickListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                XLog.d("pick position:" + position);
                // Any exception from updateSelectView, for example a position outside the current
                // list, is printed and the tap has no effect.
                try{
                    updateSelectView(currentShow,position);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        binding.finishTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the picks as they stand, so any of the three beans may be null if the
                // user stopped early.
                if (listener!=null){
                    listener.onPosotionSelect(firstBean,secondBean,threeBean);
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
                // Returns to the province list without clearing any picks, so the earlier
                // selection marks stay visible.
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
    }

    private void pickSecondList(){
        // A city list needs a province code, so without a province the tab switch is refused with
        // a toast.
        if (firstBean==null){
            toast("请先选择省");
            return;
        }
        binding.pickOneTextView.setTextColor(context.getResources().getColor(R.color.color_c4));
        binding.pickSecTextView.setTextColor(context.getResources().getColor(R.color.home_blue));
        binding.pickThreeTextView.setTextColor(context.getResources().getColor(R.color.color_c4));
        currentShow = 1;
        // A chosen city means options2Items still holds this province's cities, so they are
        // reused. Picking a new province clears secondBean, which forces a fresh request.
        if (secondBean!=null){
            adapter.setList(options2Items);
        }else {
            binding.pickSecTextView.setText("请选择");
            // Empties the list at once so the previous province's cities are not shown while the
            // request runs.
            options2Items.clear();
            adapter.setList(options2Items);
            // Captures the province this request is for, so the callback can tell when its reply
            // is stale.
            final BankProvAndCityBean requestedProv = firstBean;
            GetMechntTypeInfReq req = new GetMechntTypeInfReq();
            req.mutilPar = "C";
            req.key = firstBean.provCd;
            DataManager.getInstance().getBankTypeInf(req, new OnDataListener<List<GetSelectListRes.DataBean>>() {
                @Override
                public void callBack(HttpStatus<List<GetSelectListRes.DataBean>> httpStatus) {
                    // Drops the reply if the user has since picked another province or left the
                    // city tab. For example, if the user taps province A and then B quickly, A's
                    // reply arrives with firstBean set to B and is ignored, so A's cities never
                    // replace B's.
                    if (requestedProv != firstBean || currentShow != 1) return;
                    // On failure or an empty result the list stays empty and a toast is shown;
                    // setList runs in every case so the adapter matches the list.
                    options2Items.clear();
                    if (httpStatus.success){
                        if (httpStatus.obj!=null&&httpStatus.obj.size()>0){
                            for (GetSelectListRes.DataBean bean:httpStatus.obj){
                                BankProvAndCityBean res = new BankProvAndCityBean();
                                res.cityCd = bean.value;
                                res.cityNm = bean.text;
                                res.showType = 1;
                                res.isSelect = false;
                                options2Items.add(res);
                            }
                        }else{
                            toast("暂无数据");
                        }
                    }else{
                        toast(httpStatus.msg);
                    }
                    adapter.setList(options2Items);
                }
            });
        }
    }

    /**
     * Requires both a province and a city before switching to the district tab. A kept threeBean
     * reuses options3Items; otherwise the header resets and a region request with flag Q is built
     * for the chosen city.
     */
    private void pickThreeList(){
        if (firstBean==null){
            toast("请先选择省");
            return;
        }
        if (secondBean==null){
            toast("请先选择市");
            return;
        }
        binding.pickOneTextView.setTextColor(context.getResources().getColor(R.color.color_c4));
        binding.pickSecTextView.setTextColor(context.getResources().getColor(R.color.color_c4));
        binding.pickThreeTextView.setTextColor(context.getResources().getColor(R.color.home_blue));
        currentShow = 2;
        if (threeBean!=null){
            adapter.setList(options3Items);
        }else {
            binding.pickThreeTextView.setText("请选择");
            GetRegionInfReq req = new GetRegionInfReq();
            req.regionFlag = "Q";
            req.cityCd = secondBean.cityCd;
        }
    }

    /**
     * type is currentShow and position is the tapped row. A province tap (0) selects the row,
     * resets the lower levels and moves straight to the city tab. A city tap (1) reports the picks
     * and closes. Any other type does nothing.
     */
    private void updateSelectView(int type, int position)throws Exception{
        if (type == 0){//省
            firstBean = options1Items.get(position);
            secondBean = null;
            threeBean = null;
            // Marks only the tapped row as selected, so the adapter highlights exactly one
            // province.
            for (int i=0;i<options1Items.size();i++){
                if (i==position){
                    options1Items.get(i).isSelect = true;
                }else {
                    options1Items.get(i).isSelect = false;
                }
            }
            adapter.setList(options1Items);
            binding.pickOneTextView.setText(options1Items.get(position).provNm);
            binding.pickSecTextView.setText("请选择");
            binding.pickThreeTextView.setText("请选择");
            // secondBean was just cleared, so this call always starts a fresh city request for the
            // new province.
            pickSecondList();
        }else if (type == 1){//市
            secondBean = options2Items.get(position);
            threeBean = null;
            for (int i=0;i<options2Items.size();i++){
                if (i==position){
                    options2Items.get(i).isSelect = true;
                }else {
                    options2Items.get(i).isSelect = false;
                }
            }
            adapter.setList(options2Items);
            binding.pickSecTextView.setText(options2Items.get(position).cityNm);
            if (listener!=null){
                // threeBean was just set to null, so the listener receives only the province and
                // the city.
                listener.onPosotionSelect(firstBean,secondBean,threeBean);
            }
            dismiss();
        }

    }

    @Override
    public void show() {
        // Any exception from super.show() is printed rather than thrown; the width is then set to
        // match the parent so the sheet spans the screen.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        WindowManager.LayoutParams wmlp =  getWindow().getAttributes();
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(wmlp);
    }

    /**
     * Receives the province, city and district picks; each may be null, depending on how far the
     * user got.
     */
    public interface OnCitySelectListener{
        void onPosotionSelect(BankProvAndCityBean firstBean, BankProvAndCityBean secondBean, BankProvAndCityBean threeBean);
    }

    private void toast(String value) {
        Toast.makeText(context, value, Toast.LENGTH_SHORT).show();
    }
}
