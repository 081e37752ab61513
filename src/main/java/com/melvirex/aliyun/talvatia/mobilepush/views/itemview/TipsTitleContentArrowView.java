/*
 * Binds a TipsTitleContentArrowItem to a form row holding a title, a content field, a
 * required-input marker and a right arrow, and turns taps on the content field into pickers chosen
 * by the item's itemKey. Each picker writes the choice back into the item, both its codes and its
 * display text, and echoes the text into the field. It then notifies the listener passed to the
 * constructor and then the item's own listener. One picker first loads its options through
 * DataManager and opens only when the response arrives. Every setDataToView call recomputes
 * visibility and the read-only state and installs new click listeners bound to the current item.
 */
package com.melvirex.aliyun.talvatia.mobilepush.views.itemview;

import android.content.Context;
import android.view.View;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.basecustomviewlibrary.customview.BaseCustomView;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.KeyboardUtils;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.bean.BankProvAndCityBean;
import com.melvirex.aliyun.talvatia.mobilepush.bean.MechntTypeInfBean;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.ItemTipsTitleContentArrowBinding;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.BankProvAndCityDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.PickMerchntTypeDialog;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.listener.OnPositionSelectListener;
import com.melvirex.aliyun.talvatia.mobilepush.model.req.GetMechntTypeInfReq;
import com.melvirex.aliyun.talvatia.mobilepush.utils.DialogUtils;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.BaseItem;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.TipsTitleContentArrowItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The second type parameter is the general BaseItem, but setDataToView casts it to
 * TipsTitleContentArrowItem, so only items of that subtype can be bound to this view.
 */
public class TipsTitleContentArrowView extends BaseCustomView<ItemTipsTitleContentArrowBinding, BaseItem> {

    /**
     * View-level listener, set only by the two-argument constructor and null with the one-argument
     * one. Every callback checks it for null and then also notifies the item's own listener, so
     * either, both or neither may be present.
     */
    private MechntNetItemRecyclerAdapter.AllListener mTipsTitleContentArrowViewListener;

    public TipsTitleContentArrowView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        // Layout for this row; the title, content field, marker and arrow below are reached
        // through mVB.
        return R.layout.item_tips_title_content_arrow;
    }

    public TipsTitleContentArrowView(Context context, MechntNetItemRecyclerAdapter.AllListener allListener) {
        super(context);
        this.mTipsTitleContentArrowViewListener = allListener;
    }

    /**
     * Casting to TipsTitleContentArrowItem throws ClassCastException for any other BaseItem
     * subtype.
     */
    @Override
    public void setDataToView(BaseItem data) {

        // 处理显示和隐藏
        TipsTitleContentArrowItem item = (TipsTitleContentArrowItem) data;
        // GONE removes the whole row from layout, so a hidden item takes no space in the form.
        if (item.isShow) {
            mVB.rootLl.setVisibility(VISIBLE);
        } else {
            mVB.rootLl.setVisibility(GONE);
        }

        mVB.titleNameTv.setText(item.title);
        // The hint is set after the text and is visible only while the content is empty.
        mVB.contentEt.setText(item.content);
        mVB.contentEt.setHint(item.contentHint);

        // A zero arrowPic is not a valid resource id and means no custom icon, so the image from
        // the layout or an earlier bind stays.
        if (item.arrowPic != 0) {
            mVB.rightPicIv.setImageResource(item.arrowPic);
        }

        // INVISIBLE keeps the marker's space so titles stay aligned whether or not input is
        // required. When isOpenCard is false the marker keeps whatever visibility it already had.
        if (item.isOpenCard) {
            mVB.leftTitleNameTipsTv.setVisibility(item.isMustInput ? VISIBLE : INVISIBLE);
        }

        // Set before the isLook check at the end of this method, which can hide the arrow again.
        mVB.rightPicIv.setVisibility(item.isShowArrowRight ? VISIBLE : GONE);

        // setOnClickListener replaces the listener from the previous bind, so each handler
        // captures only the item bound now. While isLook disables the field, the handler does not
        // run.
        mVB.contentEt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // A String switch compares with equals, so a null itemKey throws
                // NullPointerException on the first tap. Every case below starts with the same
                // throttle: when ClickUtils.isFastDoubleClick(500) reports a repeated tap, a toast
                // asks the user to slow down and the handler returns before doing anything else.
                switch (item.itemKey) {
                    case "009033":
                        if (ClickUtils.isFastDoubleClick(500)) {
                            AppInfoUtils.toast("点击过快，请稍后再试");
                            return;
                        }

                        // The keyboard is hidden so it does not stay up over the content field.
                        KeyboardUtils.hideKeyboard(getContext());

                        break;

                    case "002001":
                        if (ClickUtils.isFastDoubleClick(500)) {
                            AppInfoUtils.toast("点击过快，请稍后再试");
                            return;
                        }

                        KeyboardUtils.hideKeyboard(getContext());
                        // The three type levels come back as beans, and any lower level may be
                        // null.
                        DialogUtils.showPickMerchntTypeDialog(getContext(), new PickMerchntTypeDialog.OnMerchntTypeSelectListener() {
                            @Override
                            public void onPosotionSelect(MechntTypeInfBean mechntTypeInf, MechntTypeInfBean subMechntTypeInf, MechntTypeInfBean subDirectMerchnTypeInf) {
                                // Display text joins the chosen levels with two spaces. For
                                // example, picks labelled A, B and null give the content "A  B",
                                // set only merchntTp and submerchntTp, and leave directMerchntTp
                                // empty.
                                StringBuilder stringBuilder = new StringBuilder();
                                item.submerchntTp = "";
                                item.directMerchntTp = "";
                                if (mechntTypeInf != null) {
                                    stringBuilder.append(mechntTypeInf.getPickerViewText());
                                    // Each code is set only when its level is present. Sub-level
                                    // codes are cleared first, so a missing sub-level leaves none.
                                    item.merchntTp = mechntTypeInf.mchntTp;
                                }
                                if (subMechntTypeInf != null) {
                                    stringBuilder.append("  ");
                                    stringBuilder.append(subMechntTypeInf.getPickerViewText());
                                    item.submerchntTp = subMechntTypeInf.subMchntTp;

                                }
                                if (subDirectMerchnTypeInf != null) {
                                    stringBuilder.append("  ");
                                    stringBuilder.append(subDirectMerchnTypeInf.getPickerViewText());
                                    item.directMerchntTp = subDirectMerchnTypeInf.destMchntTp;
                                }


                                // Storing the text in item.content as well as in the field lets a
                                // later setDataToView restore it, because that method reads the
                                // field's text from the item.
                                item.content = stringBuilder.toString();
                                mVB.contentEt.setText(item.content);

                                if (mTipsTitleContentArrowViewListener != null) {
                                    // A missing level is passed as an empty string, never null, so
                                    // receivers can concatenate the labels directly.
                                    mTipsTitleContentArrowViewListener.onMechntBusinessTypeSelect(mechntTypeInf != null ? mechntTypeInf.getPickerViewText() : "", subMechntTypeInf != null ? subMechntTypeInf.getPickerViewText() : "", subDirectMerchnTypeInf != null ? subDirectMerchnTypeInf.getPickerViewText() : "");
                                }
                                if (item.mTipsTitleContentArrowViewListener != null) {
                                    item.mTipsTitleContentArrowViewListener.onMechntBusinessTypeSelect(mechntTypeInf != null ? mechntTypeInf.getPickerViewText() : "", subMechntTypeInf != null ? subMechntTypeInf.getPickerViewText() : "", subDirectMerchnTypeInf != null ? subDirectMerchnTypeInf.getPickerViewText() : "");
                                }
                            }
                        });


                        break;

                    case "003021":
                        if (ClickUtils.isFastDoubleClick(500)) {
                            AppInfoUtils.toast("点击过快，请稍后再试");
                            return;
                        }

                        KeyboardUtils.hideKeyboard(getContext());
                        // The dialog gets the option list, and the callback only gets indexes.
                        DialogUtils.showPickPassportDialog(getContext(), PassportTypeModel.getList(), new OnPositionSelectListener() {
                            @Override
                            public void onPosotionSelect(int options1, int options2, int options3) {
                                // The list is fetched again and indexed with options1, so it must
                                // come back in the same order as the list given to the dialog.
                                // options2 and options3 are ignored for this single-level picker.
                                PassportTypeModel passportTypeModel1 = (PassportTypeModel) PassportTypeModel.getList().get(options1);
                                item.passportTypeModel = passportTypeModel1;
                                item.content = passportTypeModel1.des;
                                mVB.contentEt.setText(item.content);
                            }
                        });

                        break;

                    case "003022":
                        if (ClickUtils.isFastDoubleClick(500)) {
                            AppInfoUtils.toast("点击过快，请稍后再试");
                            return;
                        }

                        break;

                    case "002002":
                        if (ClickUtils.isFastDoubleClick(500)) {
                            AppInfoUtils.toast("点击过快，请稍后再试");
                            return;
                        }

                        KeyboardUtils.hideKeyboard(getContext());

                        // Works like the passport picker: only options1 is read, and it indexes a
                        // fresh MechntCategoryModel.getList().
                        DialogUtils.showMerchntCategoryDialog(getContext(), MechntCategoryModel.getList(), new OnPositionSelectListener() {
                            @Override
                            public void onPosotionSelect(int options1, int options2, int options3) {
                                MechntCategoryModel mechntCategoryModel2 = (MechntCategoryModel) MechntCategoryModel.getList().get(options1);
                                item.mechntCategoryModel = mechntCategoryModel2;
                                // getList() is called again for each use of the selection. Every
                                // call must return the same order, or the stored model, the text
                                // and the listener argument could refer to different entries.
                                item.content = ((MechntCategoryModel) MechntCategoryModel.getList().get(options1)).des;
                                mVB.contentEt.setText(item.content);
                                if (mTipsTitleContentArrowViewListener != null) {
                                    mTipsTitleContentArrowViewListener.onMechntCategoryModelSelect((MechntCategoryModel) MechntCategoryModel.getList().get(options1));
                                }

                                if (item.mTipsTitleContentArrowViewListener != null) {
                                    item.mTipsTitleContentArrowViewListener.onMechntCategoryModelSelect((MechntCategoryModel) MechntCategoryModel.getList().get(options1));
                                }
                            }
                        });
                        break;

                    case "002017":
                        if (ClickUtils.isFastDoubleClick(500)) {
                            AppInfoUtils.toast("点击过快，请稍后再试");
                            return;
                        }

                        break;

                    case "004032":
                        if (ClickUtils.isFastDoubleClick(500)) {
                            AppInfoUtils.toast("点击过快，请稍后再试");
                            return;
                        }

                        break;

                    case "003016":
                        if (ClickUtils.isFastDoubleClick(500)) {
                            AppInfoUtils.toast("点击过快，请稍后再试");
                            return;
                        }

                        // onLoadCache is sent to both listeners before the keyboard is hidden and
                        // the dialog is built, so whatever they prepare is ready before the
                        // certificate picker opens.
                        if (mTipsTitleContentArrowViewListener != null) {
                            mTipsTitleContentArrowViewListener.onLoadCache();
                        }
                        if (item.mTipsTitleContentArrowViewListener != null) {
                            item.mTipsTitleContentArrowViewListener.onLoadCache();
                        }

                        KeyboardUtils.hideKeyboard(getContext());

                        // Both this dialog and its callback use getList(false), so the index from
                        // the dialog matches the entry read back.
                        DialogUtils.showPickCertificateDialog(getContext(), CardTypeModel.getList(false), new OnPositionSelectListener() {
                            @Override
                            public void onPosotionSelect(int options1, int options2, int options3) {
                                CardTypeModel cardTypeModel1 = (CardTypeModel) CardTypeModel.getList(false).get(options1);
                                item.cardTypeModel = cardTypeModel1;
                                item.content = cardTypeModel1.des;
                                mVB.contentEt.setText(item.content);

                                // Listeners get the same CardTypeModel instance that was stored in
                                // item.cardTypeModel.
                                if (mTipsTitleContentArrowViewListener != null) {
                                    mTipsTitleContentArrowViewListener.onLicenseTypeSelect(cardTypeModel1);
                                }
                                if (item.mTipsTitleContentArrowViewListener != null) {
                                    item.mTipsTitleContentArrowViewListener.onLicenseTypeSelect(cardTypeModel1);
                                }
                            }
                        });

                        break;

                    case "002005":
                        if (ClickUtils.isFastDoubleClick(500)) {
                            AppInfoUtils.toast("点击过快，请稍后再试");
                            return;
                        }

                        break;

                    case "003026":
                        if (ClickUtils.isFastDoubleClick(500)) {
                            AppInfoUtils.toast("点击过快，请稍后再试");
                            return;
                        }

                        break;

                    case "004002":
                        if (ClickUtils.isFastDoubleClick(500)) {
                            AppInfoUtils.toast("点击过快，请稍后再试");
                            return;
                        }

                        break;

                    // Two keys share one province and city picker, and the selected codes are
                    // written to whichever item is bound.
                    case "004009":
                    case "004022":
                        if (ClickUtils.isFastDoubleClick(500)) {
                            AppInfoUtils.toast("点击过快，请稍后再试");
                            return;
                        }
                        KeyboardUtils.hideKeyboard(getContext());
                        DialogUtils.showBankProvAndCityDialog(getContext(), new BankProvAndCityDialog.OnCitySelectListener() {
                            @Override
                            public void onPosotionSelect(BankProvAndCityBean bankProvAndCityBean1, BankProvAndCityBean bankProvAndCityBean2, BankProvAndCityBean bankProvAndCityBean3) {


                                StringBuilder stringBuilder = new StringBuilder();
                                // The third level from the dialog is never read. A null level
                                // leaves the code from an earlier pick.
                                if (bankProvAndCityBean1 != null) {
                                    item.provCd = bankProvAndCityBean1.provCd;
                                    stringBuilder.append(bankProvAndCityBean1.getPickerViewText());
                                }
                                if (bankProvAndCityBean2 != null) {
                                    stringBuilder.append("  ");
                                    item.cityCd = bankProvAndCityBean2.cityCd;
                                    stringBuilder.append(bankProvAndCityBean2.getPickerViewText());

                                }
                                // 只取省和市，不选区

                                item.content = stringBuilder.toString();
                                mVB.contentEt.setText(item.content);

                                if (mTipsTitleContentArrowViewListener != null) {
                                    // Both listeners receive the item itself, with provCd and
                                    // cityCd already updated, plus the first two raw levels,
                                    // either of which may be null.
                                    mTipsTitleContentArrowViewListener.onSettleBankProvAndCitySelect(item, bankProvAndCityBean1, bankProvAndCityBean2);
                                }

                                if (item.mTipsTitleContentArrowViewListener != null) {
                                    item.mTipsTitleContentArrowViewListener.onSettleBankProvAndCitySelect(item, bankProvAndCityBean1, bankProvAndCityBean2);
                                }
                            }
                        });


                       break;

                    case "004010":
                    // The braces give req its own scope inside the switch.
                    case "004023": {
                        if (ClickUtils.isFastDoubleClick(500)) {
                            AppInfoUtils.toast("点击过快，请稍后再试");
                            return;
                        }

                        KeyboardUtils.hideKeyboard(getContext());

                        // 查询开户银行列表，弹框选中一个
                        GetMechntTypeInfReq req = new GetMechntTypeInfReq();
                        // mutilPar is the only request field set here before the bank list is
                        // requested.
                        req.mutilPar = "R";
                        // The request is asynchronous. The keyboard is hidden at once, but the
                        // picker opens only after the callback, and only when the call succeeded
                        // with a non-empty list.
                        DataManager.getInstance().getBankListInf(req, new OnDataListener<List<GetSelectListRes.DataBean>>() {
                            @Override
                            public void callBack(HttpStatus<List<GetSelectListRes.DataBean>> status) {
                                if (status.success) {
                                    if (status.obj != null && status.obj.size() > 0) {
                                        // The dialog and its callback read from the same
                                        // status.obj list, so options1 always points at the entry
                                        // the user saw.
                                        DialogUtils.showSelectDialog(getContext(), "开户银行", status.obj, new OnPositionSelectListener() {
                                            @Override
                                            public void onPosotionSelect(int options1, int options2, int options3) {
                                                GetSelectListRes.DataBean dataBean = status.obj.get(options1);
                                                // The whole DataBean is kept on the item, while only
                                                // its text is shown.
                                                item.normalSelectDataBean = dataBean;
                                                item.content = dataBean.text;
                                                mVB.contentEt.setText(item.content);

                                                if (mTipsTitleContentArrowViewListener != null) {
                                                    mTipsTitleContentArrowViewListener.onSettleBankTypeSelect(item, dataBean);
                                                }

                                                if (item.mTipsTitleContentArrowViewListener != null) {
                                                    item.mTipsTitleContentArrowViewListener.onSettleBankTypeSelect(item, dataBean);
                                                }
                                            }
                                        });
                                    } else {
                                        // A successful call with a null or empty list shows a
                                        // no-data toast and opens no dialog.
                                        AppInfoUtils.toast("暂无数据");
                                    }
                                } else {
                                    // On failure the server message in status.msg is shown as the
                                    // toast.
                                    AppInfoUtils.toast(status.msg);
                                }
                            }
                        });

                        break;
                    }

                    case "002014":
                        if (ClickUtils.isFastDoubleClick(500)) {
                            AppInfoUtils.toast("点击过快，请稍后再试");
                            return;
                        }

                        break;

                    case "002015":
                        if (ClickUtils.isFastDoubleClick(500)) {
                            AppInfoUtils.toast("点击过快，请稍后再试");
                            return;
                        }

                        KeyboardUtils.hideKeyboard(getContext());
                        break;

                    case "002016":
                        if (ClickUtils.isFastDoubleClick(500)) {
                            AppInfoUtils.toast("点击过快，请稍后再试");
                            return;
                        }

                        break;

                    case "009028":
                        if (ClickUtils.isFastDoubleClick(500)) {
                            AppInfoUtils.toast("点击过快，请稍后再试");
                            return;
                        }

                        break;

                    case "004003":
                    case "004029":
                    case "009029":
                    // Keys that are listed here, or not listed at all, fall through to a plain
                    // break, with no throttle, keyboard hiding or dialog.
                    default:
                        break;

                }
            }
        });

        mVB.rightPicIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus is taken from the content field before the key is inspected, so a tap on
                // the arrow leaves the field unfocused.
                mVB.contentEt.clearFocus();
                XLog.d("mvb rightPic iv click");
                switch (item.itemKey) {
                    case "002005":
                        break;

                    default:
                        break;
                }
            }
        });

        if (item.isLook) {
            mVB.contentEt.setTextColor(curContext.getResources().getColor(R.color.color_c5));
            mVB.rightPicIv.setVisibility(GONE);
            mVB.contentEt.setEnabled(false);
        } else {
            mVB.contentEt.setTextColor(curContext.getResources().getColor(R.color.edit_item_black));
            mVB.contentEt.setEnabled(true);
        }
    }

    /**
     * Builds a new two-entry list on each call: value "1" with text 是 first, then value "2" with
     * text 否, in the DataBean shape used by showSelectDialog.
     */
    private List<GetSelectListRes.DataBean> getBankFlagList() {
        List<GetSelectListRes.DataBean> someBankList = new ArrayList<>();

        GetSelectListRes.DataBean dataBean1 = new GetSelectListRes.DataBean();
        dataBean1.value = "1";
        dataBean1.text = "是";

        GetSelectListRes.DataBean dataBean2 = new GetSelectListRes.DataBean();
        dataBean2.value = "2";
        dataBean2.text = "否";

        someBankList.add(dataBean1);
        someBankList.add(dataBean2);
        return someBankList;
    }

    /**
     * Root taps need no action here, because the content field and the arrow each have their own
     * listeners.
     */
    @Override
    public void onRootClick(View view) {
    }

}
