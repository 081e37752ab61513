/*
 * A bottom-anchored dialog that lets the user drill down province, city and district. Each level
 * is fetched from DataManager.getDistrieCode using the level number and the parent's code, and the
 * active level is shown in a single list through CityAdapter. currentShow records which level is
 * on screen; the three header text views switch it, and the three option lists cache each level's
 * rows. Picking a row stores it as firstBean, secondBean or threeBean, clears the deeper choices
 * and moves to the next level. Picking a district, or pressing finish once all three are set,
 * hands the beans to OnCitySelectListener and dismisses.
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
import com.melvirex.aliyun.talvatia.mobilepush.adapter.CityAdapter;
import com.melvirex.aliyun.talvatia.mobilepush.bean.RegionInfBean;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.DialogPickMerchntTypeBinding;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;

import java.util.ArrayList;
import java.util.List;

public class PickCityDialog extends Dialog {
    private OnCitySelectListener listener;

    private DialogPickMerchntTypeBinding binding;
    /**
     * Row caches for the three levels; the same list instances are passed to the adapter every
     * time, so a reload changes their contents, not their identity.
     */
    private List<RegionInfBean> options1Items = new ArrayList<>();
    private List<RegionInfBean> options2Items = new ArrayList<>();
    private List<RegionInfBean> options3Items = new ArrayList<>();
    private CityAdapter adapter;
    /**
     * The chosen province, city and district; choosing a higher level nulls the lower ones, so a
     * lower bean is kept only while its parent is unchanged.
     */
    private RegionInfBean firstBean, secondBean, threeBean;
    /**
     * 当前展示数据是那一类型   0： 省   1：市  2：区
     */
    private int currentShow = 0;
    public Context context;

    public PickCityDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected PickCityDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Only this constructor assigns the listener; dialogs built with the other two report no
     * selection.
     */
    public PickCityDialog(Context context, OnCitySelectListener listener) {
        this(context, R.style.Dialog);
        this.listener = listener;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bottom gravity here, together with the full width set in show(), makes the dialog sit as
        // a sheet along the bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
        binding = DialogPickMerchntTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initView();
    }

    private void initView() {
        binding.pickTitleTv.setText("选择区域");
        // Level "1" with an empty parent code requests the provinces; the rows are marked as level
        // 0 and unselected before they replace options1Items, and an empty or failed reply only
        // shows a toast.
        DataManager.getInstance().getDistrieCode("1", "", new OnDataListener() {
            @Override
            public void callBack(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    List<RegionInfBean> list = (List<RegionInfBean>) httpStatus.obj;
                    if (httpStatus.obj != null && list.size() > 0) {
                        options1Items.clear();
                        for (RegionInfBean infBean : list) {
                            infBean.showType = 0;
                            infBean.isSelect = false;
                        }
                        options1Items.addAll(list);
                        adapter.setList(options1Items);
                    } else {
                        toast("暂无数据");
                    }
                } else {
                    toast(httpStatus.msg);
                }
            }
        });
        // The adapter starts on the province list, which may still be empty; the province callback
        // refreshes it when the rows arrive.
        adapter = new CityAdapter(context);
        adapter.setList(options1Items);
        binding.pickListView.setAdapter(adapter);
        binding.pickListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                XLog.d("pick position:" + i);
                // Exceptions from the selection update are printed and swallowed, so the dialog
                // stays open.
                try {
                    updateSelectView(currentShow, i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.finishTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finish needs all three levels and names the first missing one in a toast.
                if (firstBean == null) {
                    toast("请先选择省");
                    return;
                }
                if (secondBean == null) {
                    toast("请先选择市");
                    return;
                }
                if (threeBean == null) {
                    toast("请先选择区");
                    return;
                }
                if (listener != null)
                    listener.onPosotionSelect(firstBean, secondBean, threeBean);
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
                // Going back to provinces only switches the list and the tab colours; the chosen
                // province and its lower levels stay until a new row is picked.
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
                // The city tab goes through pickSecondList, which refuses to switch until a
                // province is chosen.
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

    /**
     * 选择市列表
     */
    private void pickSecondList() {
        try {
            if (firstBean == null) {
                toast("请先选择省");
                return;
            }
            binding.pickOneTextView.setTextColor(context.getResources().getColor(R.color.color_c4));
            binding.pickSecTextView.setTextColor(context.getResources().getColor(R.color.home_blue));
            binding.pickThreeTextView.setTextColor(context.getResources().getColor(R.color.color_c4));
            currentShow = 1;
            // A chosen city means options2Items still holds the cities of the current province, so
            // the cached list is shown. Otherwise the list is emptied on screen and refetched with
            // level "2" and the province code.
            if (secondBean != null) {
                adapter.setList(options2Items);
            } else {
                binding.pickSecTextView.setText("请选择");
                options2Items.clear();
                adapter.setList(options2Items);
                DataManager.getInstance().getDistrieCode("2", firstBean.provCd, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        // The list is cleared again on arrival so rows from an earlier reply are
                        // not doubled. The adapter is refreshed only if the user is still on the
                        // city level, so a late reply cannot replace another level's list.
                        options2Items.clear();
                        if (httpStatus.success) {
                            List<RegionInfBean> list = (List<RegionInfBean>) httpStatus.obj;
                            if (httpStatus.obj != null && list.size() > 0) {
                                for (RegionInfBean infBean : list) {
                                    infBean.showType = 1;
                                    infBean.isSelect = false;
                                }
                                options2Items.addAll(list);
                            } else {
                                toast("暂无数据");
                            }
                        } else {
                            toast(httpStatus.msg);
                        }
                        if (currentShow == 1) {
                            adapter.setList(options2Items);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择区/县
     */
    private void pickThreeList() {
        try {
            if (firstBean == null) {
                toast("请先选择省");
                return;
            }
            // The district tab needs both a province and a city, and checks them in that order.
            if (secondBean == null) {
                toast("请先选择市");
                return;
            }
            binding.pickOneTextView.setTextColor(context.getResources().getColor(R.color.color_c4));
            binding.pickSecTextView.setTextColor(context.getResources().getColor(R.color.color_c4));
            binding.pickThreeTextView.setTextColor(context.getResources().getColor(R.color.home_blue));
            currentShow = 2;
            if (threeBean != null) {
                adapter.setList(options3Items);
            } else {
                binding.pickThreeTextView.setText("请选择");
                options3Items.clear();
                adapter.setList(options3Items);
                // This follows the same cache-or-fetch pattern as the city level, using level "3"
                // and the chosen city's code.
                DataManager.getInstance().getDistrieCode("3", secondBean.cityCd, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        options3Items.clear();
                        if (httpStatus.success) {
                            List<RegionInfBean> list = (List<RegionInfBean>) httpStatus.obj;
                            if (httpStatus.obj != null && list.size() > 0) {
                                for (RegionInfBean infBean : list) {
                                    infBean.showType = 2;
                                    infBean.isSelect = false;
                                }
                                options3Items.addAll(list);
                            } else {
                                toast("暂无区数据");
                            }
                        } else {
                            toast(httpStatus.msg);
                        }
                        if (currentShow == 2) {
                            adapter.setList(options3Items);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新 选择view
     */
    private void updateSelectView(int currentType, int position) {
        // position indexes the list of the level currently shown, so currentType must match what
        // the adapter displays. For example, tapping row 2 on level 0 makes options1Items[2] the
        // province, marks only that row selected, resets the city and district tabs and starts
        // loading that province's cities.
        if (currentType == 0) {
            firstBean = options1Items.get(position);
            secondBean = null;
            threeBean = null;

            for (int i = 0; i < options1Items.size(); i++) {
                if (i == position) {
                    options1Items.get(i).isSelect = true;
                } else {
                    options1Items.get(i).isSelect = false;
                }
            }
            adapter.setList(options1Items);
            binding.pickOneTextView.setText(options1Items.get(position).provNm);
            binding.pickSecTextView.setText("请选择");
            binding.pickThreeTextView.setText("请选择");
            pickSecondList();
        } else if (currentType == 1) {
            secondBean = options2Items.get(position);
            threeBean = null;
            for (int i = 0; i < options2Items.size(); i++) {
                if (i == position) {
                    options2Items.get(i).isSelect = true;
                } else {
                    options2Items.get(i).isSelect = false;
                }
            }
            adapter.setList(options2Items);
            binding.pickSecTextView.setText(options2Items.get(position).cityNm);
            binding.pickThreeTextView.setText("请选择");
            pickThreeList();
        } else if (currentType == 2) {
            threeBean = options3Items.get(position);
            for (int i = 0; i < options3Items.size(); i++) {
                if (i == position) {
                    options3Items.get(i).isSelect = true;
                } else {
                    options3Items.get(i).isSelect = false;
                }
            }
            adapter.setList(options3Items);
            binding.pickThreeTextView.setText(options3Items.get(position).countyNm);
            if (listener != null)
                listener.onPosotionSelect(firstBean, secondBean, threeBean);
            dismiss();
        }
    }

    @Override
    public void show() {
        // A failure while showing is printed and ignored; the width is still forced to match the
        // parent afterwards.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Toasts use the context passed to the constructor.
     */
    private void toast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Receives the province, city and district beans; both callers reach it only after a district
     * has been chosen.
     */
    public interface OnCitySelectListener {
        public void onPosotionSelect(RegionInfBean firstBean, RegionInfBean secondBean, RegionInfBean threeBean);
    }
}
