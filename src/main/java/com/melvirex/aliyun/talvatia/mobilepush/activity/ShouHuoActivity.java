/*
 * Edits the shipping details of a GuoBean passed in the launch intent under "_model": phone,
 * logistics order number, region and detailed address. onCreate fills the inputs from the bean and
 * copies its region codes and names into fields. The city picker overwrites those fields, while
 * the bean itself changes only on submit, after every required input passes. Submit sends the bean
 * through DataManager.saveCertificate. On success it posts UPDATE_GOODS, asks ActivityManager to
 * remove three other screens and closes this one.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.ActivityManager;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.bean.GuoBean;
import com.melvirex.aliyun.talvatia.mobilepush.bean.RegionInfBean;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.PickCityDialog;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;

public class ShouHuoActivity extends ActionBarActivity {

    private EditText phoneEt;
    private EditText logicsNoEt;
    private EditText detailEt;
    private TextView shTv;
    private GuoBean bean;
    private int type = 0;
    // 收获地址
    private String shippingProvinceCode; // 收货省份
    /**
     * Each region code is paired with its display name (the ...Str field). The pair is seeded from
     * the bean in onCreate, replaced by the picker, and written back to the bean only when submit
     * passes its checks.
     */
    private String shippingProvinceCodeStr;
    private String shippingCityCode; //收货城市
    private String shippingCityCodeStr;
    private String shippingCountyCode; //收货区县
    private String shippingCountyCodeStr; //收货区县

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shouhuo);
        setActionBarTitle("收货信息");
        View.OnClickListener leftBtnListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        };
        addBackButton(this, "", R.mipmap.icon_arrowback, leftBtnListener);
        hideActionBar();
        bean = (GuoBean) getIntent().getSerializableExtra("_model");
        type = getIntent().getIntExtra("type", 0);
        // skBackIv, and upTv below, both close the screen without saving, so nothing typed or
        // picked is kept.
        findViewById(R.id.skBackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        phoneEt = (EditText) findViewById(R.id.phoneEt);
        logicsNoEt = (EditText) findViewById(R.id.logicsNoEt);
        detailEt = (EditText) findViewById(R.id.detailEt);
        shTv = (TextView) findViewById(R.id.shTv);
        // Null or empty bean fields show as an empty input rather than the text null.
        phoneEt.setText(TextUtils.isEmpty(bean.shippingPhone) ? "" : bean.shippingPhone);
        logicsNoEt.setText(TextUtils.isEmpty(bean.logisticsOrderNumber) ? "" : bean.logisticsOrderNumber);
        detailEt.setText(TextUtils.isEmpty(bean.detailedAddress) ? "" : bean.detailedAddress);
        // The ternary covers the whole concatenation, so an empty province name blanks the label
        // even when city or county names exist. Otherwise, for example, province A, empty city and
        // county C gives "A C".
        shTv.setText(TextUtils.isEmpty(bean.shippingProvinceCodeStr) ? "" : bean.shippingProvinceCodeStr
                + (TextUtils.isEmpty(bean.shippingCityCodeStr) ? "" : " " + bean.shippingCityCodeStr)
                + (TextUtils.isEmpty(bean.shippingCountyCodeStr) ? "" : " " + bean.shippingCountyCodeStr));

        // Keeping the region in fields lets the picker change the selection without touching the
        // bean, so leaving without submitting keeps the bean's region as it was.
        shippingProvinceCode = bean.shippingProvinceCode;
        shippingProvinceCodeStr = bean.shippingProvinceCodeStr;
        shippingCityCode = bean.shippingCityCode;
        shippingCityCodeStr = bean.shippingCityCodeStr;
        shippingCountyCode = bean.shippingCountyCode;
        shippingCountyCodeStr = bean.shippingCountyCodeStr;

        findViewById(R.id.upTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.subimtTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops the tap when ClickUtils reports a fast double click, so a quick second tap
                // does not start a second save request.
                if (ClickUtils.isFastDoubleClick()) return;
                String phone = phoneEt.getText().toString().trim();
                String no = logicsNoEt.getText().toString().trim();
                String detail = detailEt.getText().toString().trim();
                // Checks run in order: phone, logistics number, province, detail. The first empty
                // one shows its toast and stops. Only the province code is required from the
                // region, so a missing city or county still passes.
                if (TextUtils.isEmpty(phone)) {
                    toast("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(no)) {
                    toast("物流单号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(shippingProvinceCode)) {
                    toast("请选择收货区域");
                    return;
                }
                if (TextUtils.isEmpty(detail)) {
                    toast("收货详细地址不能为空");
                    return;
                }

                // The bean is written only after all checks pass, so a rejected submit leaves it
                // unchanged.
                bean.shippingProvinceCode = shippingProvinceCode;
                bean.shippingProvinceCodeStr = shippingProvinceCodeStr;
                bean.shippingCityCode = shippingCityCode;
                bean.shippingCityCodeStr = shippingCityCodeStr;
                bean.shippingCountyCode = shippingCountyCode;
                bean.shippingCountyCodeStr = shippingCountyCodeStr;
                bean.logisticsOrderNumber = no;
                bean.detailedAddress = detail;
                bean.shippingPhone = phone;
                bean.pageFlag = "1";
                DataManager.getInstance().saveCertificate(bean, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        // On success an UPDATE_GOODS message goes to EventBus subscribers, the
                        // three listed screens are removed through ActivityManager, and this
                        // screen finishes. On failure the status message is shown and the screen
                        // stays open for another try.
                        if (httpStatus.success) {
                            toast("操作成功");
                            EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_GOODS));
                            ActivityManager.getInstance().removeActivity(BillActivity.class);
                            ActivityManager.getInstance().removeActivity(InfoGetActivity.class);
                            ActivityManager.getInstance().removeActivity(MaterialTipsActivity.class);
                            finish();
                        } else {
                            toast(httpStatus.msg);
                        }
                    }
                });

            }
        });

            findViewById(R.id.shLl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick()) return;
                    DialogUtils.showPickCityDialog(ShouHuoActivity.this, new PickCityDialog.OnCitySelectListener() {
                        @Override
                        public void onPosotionSelect(RegionInfBean provinceBean, RegionInfBean cityBean, RegionInfBean countyBean) {
                            StringBuilder sb = new StringBuilder();
                            // Each level is applied only when the picker returns it. A null city
                            // or county leaves the previously held code and name in place, though
                            // the label then omits that level.
                            if (provinceBean != null) {
                                shippingProvinceCode = provinceBean.provCd;
                                shippingProvinceCodeStr = provinceBean.provNm;
                                sb.append(provinceBean.getPickerViewText());
                            }
                            if (cityBean != null) {
                                sb.append("  ");
                                shippingCityCode = cityBean.cityCd;
                                shippingCityCodeStr = cityBean.cityNm;
                                sb.append(cityBean.getPickerViewText());
                            }
                            if (countyBean != null) {
                                sb.append("  ");
                                shippingCountyCode = countyBean.countyCd;
                                shippingCountyCodeStr = countyBean.countyNm;
                                sb.append(countyBean.getPickerViewText());
                            }
                            shTv.setText(sb.toString());
                        }
                    });
                }
            });
    }
}
