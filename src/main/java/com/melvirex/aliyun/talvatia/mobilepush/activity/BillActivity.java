/*
 * Edits the invoice details of a GuoBean passed in under "_model" and then forwards the updated
 * bean, along with the incoming "type", to ShouHuoActivity. onCreate fills the screen from any
 * invoice fields the bean already has, so reopening keeps earlier input. The invoice photo,
 * region, date and form fields are each held in activity fields and edited separately. They are
 * copied back onto the bean only when submit passes every check.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talvatia.pay.busiorder.pictureselector.OptionModel;
import com.talvatia.pay.busiorder.pictureselector.PicUploadListener;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.GlideHelp;
import com.talvatia.pay.busiorder.util.StringHelp;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.bean.GuoBean;
import com.melvirex.aliyun.talvatia.mobilepush.bean.RegionInfBean;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.PickCityDialog;
import com.melvirex.aliyun.talvatia.mobilepush.utils.DialogUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.PicSelectorUtil;
import com.melvirex.aliyun.talvatia.mobilepush.utils.TimeUtils;

import java.util.Date;

public class BillActivity extends ActionBarActivity {

    private ImageView addFaPicIv;
    /**
     * URL of the uploaded invoice image, filled from the bean or from a successful upload, and
     * required before submit.
     */
    private String invoicePhoto;
    private EditText taxEt, billNoEt;
    private TextView timeTv, billQyTv;
    /**
     * Read from the intent and only passed on unchanged to ShouHuoActivity.
     */
    private int type = 0;
    /**
     * Invoice date in the form sent on submit, with no dashes when picked here; an empty value
     * blocks submit.
     */
    private String dateStr = "";
    /**
     * Province, city and county codes and their display names are kept in pairs so both can be
     * written back to the bean together.
     */
    private String billingProvinceCode;
    private String billingProvinceCodeStr;
    private String billingCityCode;
    private String billingCityCodeStr;
    private String billingCountyCode;
    private String billingCountyCodeStr;
    private GuoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        setActionBarTitle("发票信息");
        addBackButton(this,"",R.mipmap.icon_arrowback,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        hideActionBar();
        // The bean is read without a null check and its fields are used right below, so callers
        // must supply "_model".
        bean = (GuoBean) getIntent().getSerializableExtra("_model");
        type = getIntent().getIntExtra("type",0);
        taxEt = findViewById(R.id.taxEt);
        billNoEt = findViewById(R.id.billNoEt);
        billQyTv = findViewById(R.id.billQyTv);
        addFaPicIv = findViewById(R.id.addFaPicIv);
        timeTv = findViewById(R.id.timeTv);

        // A saved photo also sets invoicePhoto, so an earlier upload counts as provided and the
        // user does not need to re-upload before submit.
        if(!TextUtils.isEmpty(bean.invoicePhoto)){
            invoicePhoto = bean.invoicePhoto;
            GlideHelp.requestManager().load(bean.invoicePhoto)
                    .placeholder(R.mipmap.pic_icon_add)//占位图
                    .error(R.mipmap.pic_icon_add)
                    .dontAnimate()// 关闭动画
                    .skipMemoryCache(false)// 是否允许图片加入内存 默认为false（加入）
                    .diskCacheStrategy(DiskCacheStrategy.ALL)// 设置磁盘缓存
                    .into(addFaPicIv);
        }
        if(!TextUtils.isEmpty(bean.invoiceNumber))
            billNoEt.setText(bean.invoiceNumber);
        if(!TextUtils.isEmpty(bean.invoiceGovCode))
            taxEt.setText(bean.invoiceGovCode);
        // The stored date is kept raw in dateStr for submit, and a formatted copy is only shown on
        // screen.
        if(!TextUtils.isEmpty(bean.invoiceDate)){
            dateStr = bean.invoiceDate;
            timeTv.setText(StringHelp.formatDateAndTime2(bean.invoiceDate));
        }
        // The region is restored only when a province name exists, and the codes come across with
        // it; city and county names are joined with a single space and skipped when empty.
        if(!TextUtils.isEmpty(bean.billingProvinceCodeStr)){
            billingProvinceCodeStr = bean.billingProvinceCodeStr;
            billingProvinceCode = bean.billingProvinceCode;
            billingCityCodeStr = bean.billingCityCodeStr;
            billingCityCode = bean.billingCityCode;
            billingCountyCodeStr = bean.billingCountyCodeStr;
            billingCountyCode = bean.billingCountyCode;
            billQyTv.setText(bean.billingProvinceCodeStr
                    + (TextUtils.isEmpty(bean.billingCityCodeStr) ? "" : " " + bean.billingCityCodeStr)
                    + (TextUtils.isEmpty(bean.billingCountyCodeStr) ? "" : " " + bean.billingCountyCodeStr));
        }

        // skBackIv and upTv both just close the screen without saving anything back to the bean.
        findViewById(R.id.skBackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.upTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.billQyLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fast double-click guard stops a quick second tap from opening a second
                // picker dialog.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                DialogUtils.showPickCityDialog(BillActivity.this, new PickCityDialog.OnCitySelectListener() {
                    @Override
                    public void onPosotionSelect(RegionInfBean province, RegionInfBean city, RegionInfBean area) {
                        // Builds the displayed label from whichever levels the picker returned,
                        // putting two spaces before city and county; a null level leaves that
                        // level's fields as they were.
                        StringBuilder addressResult = new StringBuilder();
                        if (province != null) {
                            billingProvinceCode = province.provCd;
                            billingProvinceCodeStr = province.provNm;
                            addressResult.append(province.getPickerViewText());
                        }

                        if (city != null) {
                            addressResult.append("  ");
                            billingCityCode = city.cityCd;
                            billingCityCodeStr = city.cityNm;
                            addressResult.append(city.getPickerViewText());
                        }

                        if (area != null) {
                            addressResult.append("  ");
                            billingCountyCode = area.countyCd;
                            billingCountyCodeStr = area.countyNm;
                            addressResult.append(area.getPickerViewText());
                        }
                        billQyTv.setText(addressResult.toString());
                    }
                });
            }
        });
        findViewById(R.id.timeLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // The number passed here is handed straight to DialogUtils.showTimeDialog without
                // further use in this class.
                DialogUtils.showTimeDialog(BillActivity.this,100, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = TimeUtils.getTime(date);
                        timeTv.setText(time);
                        // The shown text keeps its dashes while the stored value drops them, e.g.
                        // "12-34" is stored as "1234".
                        dateStr = time.replaceAll("-","");
                    }
                });
            }
        });
        findViewById(R.id.subimtTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Checks run in this order, photo, invoice number, date, tax code, then province,
                // and the first missing one is the only toast shown; city and county codes are not
                // required.
                if(TextUtils.isEmpty(invoicePhoto)){
                    toast("请上传发票图片");
                    return;
                }

                String billNo = billNoEt.getText().toString();
                String taxCode = taxEt.getText().toString();
                if(TextUtils.isEmpty(billNo)){
                    toast("请输入发票号码");
                    return;
                }
                if(TextUtils.isEmpty(dateStr)){
                    toast("请选择发票日期");
                    return;
                }
                if(TextUtils.isEmpty(taxCode)){
                    toast("请输入机构税务代码");
                    return;
                }
                if(TextUtils.isEmpty(billingProvinceCode)){
                    toast("请选择开票省市");
                    return;
                }

                // Values are written onto the same bean instance only after all checks pass, so a
                // failed submit leaves the bean untouched.
                bean.invoicePhoto = invoicePhoto;
                bean.invoiceNumber = billNo;
                bean.invoiceGovCode = taxCode;
                bean.invoiceDate = dateStr;
                bean.billingProvinceCode = billingProvinceCode;
                bean.billingProvinceCodeStr = billingProvinceCodeStr;
                bean.billingCityCode = billingCityCode;
                bean.billingCityCodeStr = billingCityCodeStr;
                bean.billingCountyCode = billingCountyCode;
                bean.billingCountyCodeStr = billingCountyCodeStr;
                Intent intent = new Intent(BillActivity.this,ShouHuoActivity.class);
                intent.putExtra("_model",bean);
                intent.putExtra("type",type);
                // This activity is not finished, so going back from ShouHuoActivity returns here
                // with the inputs still on screen.
                startActivity(intent);
            }
        });
        TextView picTipFaTv = findViewById(R.id.picTipFaTv);
        SpannableStringBuilder builder = new SpannableStringBuilder("*发票图片");
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        // Colours only the character in range 0 to 1, the leading "*", in red to mark the photo as
        // required.
        builder.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        picTipFaTv.setText(builder);
        addFaPicIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                PicSelectorUtil.showGoodsPicSelectorWindow(BillActivity.this, addFaPicIv,new OptionModel(), new PicUploadListener() {
                    @Override
                    public void onResult(boolean success, String result) {
                        // Only a successful upload with a non-empty result replaces invoicePhoto
                        // and the preview; failure or cancel keeps the previous image.
                        if (success) {
                            if (!TextUtils.isEmpty(result)) {
                                invoicePhoto = result;
                                GlideHelp.requestManager().load(result)
                                        .placeholder(R.mipmap.pic_icon_add)//占位图
                                        .error(R.mipmap.pic_icon_add)
                                        .dontAnimate()// 关闭动画
                                        .skipMemoryCache(false)// 是否允许图片加入内存 默认为false（加入）
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)// 设置磁盘缓存
                                        .into(addFaPicIv);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }
}
