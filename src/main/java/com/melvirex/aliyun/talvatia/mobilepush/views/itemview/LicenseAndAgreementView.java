/*
 * Fills one list row from a LicenseAndAgreementItem. The row has up to two business-license
 * picture slots, up to three agreement picture slots and a warning line. setDataToView first sets
 * visibility and captions, then attaches click listeners, then calls handlePicShow, and finally
 * disables the license controls in view-only mode. Tapping a slot builds an OptionModel and opens
 * the picture selector through DialogUtils. Tapping a slot's enlarge icon opens a large-picture
 * dialog with a PictureBean. handlePicShow loads each uploaded thumbnail from a URL built from the
 * config base URL, the device id, the stored image name and the merchant code held by
 * MechntNetDataManager.
 */
package com.melvirex.aliyun.talvatia.mobilepush.views.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.talvatia.pay.basecustomviewlibrary.customview.BaseCustomView;
import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.network.HttpUri;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.GlideHelp;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.bean.PictureBean;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.ItemLicenseAndAgreementBinding;
import com.melvirex.aliyun.talvatia.mobilepush.manager.MechntNetDataManager;
import com.melvirex.aliyun.talvatia.mobilepush.pictureselector.OptionModel;
import com.melvirex.aliyun.talvatia.mobilepush.utils.AppUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.DialogUtils;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.BaseItem;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.LicenseAndAgreementItem;

/**
 * Row view bound to an ItemLicenseAndAgreementBinding (reached through mVB) and fed BaseItem data,
 * which must actually be a LicenseAndAgreementItem.
 */
public class LicenseAndAgreementView extends BaseCustomView<ItemLicenseAndAgreementBinding, BaseItem> {

    /**
     * Assigned only by the two-argument constructor, so it stays null when the one-argument
     * constructor is used; nothing in this class reads it.
     */
    private MechntNetItemRecyclerAdapter.AllListener mLicenseAndAgreementListener;

    public LicenseAndAgreementView(Context context) {
        super(context);
    }

    /**
     * Same as the one-argument constructor, but also keeps the adapter listener passed in.
     */
    public LicenseAndAgreementView(Context context, MechntNetItemRecyclerAdapter.AllListener licenseAndAgreementListener) {
        super(context);
        this.mLicenseAndAgreementListener = licenseAndAgreementListener;
    }


    @Override
    public int setViewLayoutId() {
        // Layout that the base class inflates into mVB; every binding field used below comes from
        // it.
        return R.layout.item_license_and_agreement;
    }

    @Override
    public void onRootClick(View v) {

    }

    /**
     * The cast throws ClassCastException for any other BaseItem subtype. Every listener is
     * attached again on each bind, replacing the previous one, so the click handlers always read
     * the item currently shown.
     */
    @Override
    public void setDataToView(BaseItem data) {
        LicenseAndAgreementItem item = (LicenseAndAgreementItem) data;
        // When isShow is false the whole row is GONE, but the children below are still configured,
        // so a later bind that shows the row finds them up to date.
        mVB.rootLl.setVisibility(item.isShow ? View.VISIBLE : View.GONE);
        //营业执照显示控制
        if (item.isShowLicense || item.isShowLicenseLeft || item.isShowLicenseRight) {
            // The license row shows whenever any of its three flags is true. With only
            // isShowLicense true, the row is visible but both slots are GONE, leaving an empty
            // container.
            mVB.licenseLl.setVisibility(View.VISIBLE);
            mVB.licenseLeftCtl.setVisibility(item.isShowLicenseLeft ? View.VISIBLE : View.GONE);
            mVB.licenserightCtl.setVisibility(item.isShowLicenseRight ? View.VISIBLE : View.GONE);
            mVB.licenseLeftTv.setText(item.nameLicenseLeft);
            mVB.licenseRightTv.setText(item.nameLicenseRight);
        } else {
            // With all three license flags false the row hides, and the slot captions are left as
            // they were.
            mVB.licenseLl.setVisibility(View.GONE);
        }
        //协议显示
        if (item.isShowAgreement || item.isShowAgreementLeft || item.isShowAgreementCenter || item.isShowAgreementRight) {
            // The agreement row follows the same rule across four flags. For example, with only
            // isShowAgreementCenter true the row appears and only the center slot is visible.
            mVB.agreementLl.setVisibility(View.VISIBLE);
            mVB.agreementLeftCtl.setVisibility(item.isShowAgreementLeft ? View.VISIBLE : View.GONE);
            mVB.agreementCenterCtl.setVisibility(item.isShowAgreementCenter ? View.VISIBLE : View.GONE);
            mVB.agreementRightCtl.setVisibility(item.isShowAgreementRight ? View.VISIBLE : View.GONE);
            mVB.agreementLeftTv.setText(item.nameAgreementLeft);
            mVB.agreementCenterTv.setText(item.nameAgreementCenter);
            mVB.agreementRightTv.setText(item.nameAgreementRight);
        } else {
            mVB.agreementLl.setVisibility(View.GONE);
        }
        if (item.isShowWarn) {
            mVB.warnLl.setVisibility(View.VISIBLE);
            // Warning text is set only when the warning is shown; a hidden warning keeps its old
            // text.
            mVB.warnTv.setText(item.textWarn);
        } else {
            mVB.warnLl.setVisibility(View.GONE);
        }
        //营业执照的左侧模块
        mVB.licenseLeftCtl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every handler in this method starts with this guard, which drops rapid repeated
                // taps so the selector window or dialog is not opened twice.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                OptionModel optionModel;
                // data and item are the same object. Only the listed item keys open the selector;
                // any other key makes the tap do nothing, even when the slot is visible.
                switch (data.itemKey) {
                    case "003002":
                    case "003009":
                    case "003017":
                    case "004006":
                    case "004017":
                    case "004026":
                    case "004034":
                    case "006014":
                        // This group fills a no-argument OptionModel field by field. alterType is
                        // set only when isRz is true, and imageNm gets the slot caption, which the
                        // constructor path below never passes.
                        optionModel = new OptionModel();
                        if (item.isRz) {
                            optionModel.alterType = "RZ";
                        }
                        optionModel.mchntCd = MechntNetDataManager.getInstance().getMechntCd();
                        optionModel.uploadType = item.uploadTypeLicenseLeft;
                        optionModel.itemKey = item.itemKey;
                        optionModel.imageNm = item.nameLicenseLeft;
                        // Tags the selection with the slot that started it, so the chosen picture
                        // can be tied back to the left license slot.
                        optionModel.clickPosition = "LICENSE_LEFT";
                        DialogUtils.showPicSelectorWindow(getContext(), mVB.getRoot(), optionModel);
                        break;
                    case "005002":
                    case "005020":
                        // The five-argument path passes, in order, merchant code, upload type,
                        // item key, slot tag and alterType, with "RZ" when isRz is true and an
                        // empty string otherwise. Unlike the path above, it sets no imageNm.
                        optionModel = new OptionModel(MechntNetDataManager.getInstance().getMechntCd(), item.uploadTypeLicenseLeft, item.itemKey, "LICENSE_LEFT",
                                item.isRz ? "RZ" : "");
                        DialogUtils.showPicSelectorWindow(getContext(), mVB.getRoot(), optionModel);
                        break;
                }
            }
        });
        mVB.licenserightCtl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                OptionModel optionModel;
                // The right license slot accepts fewer keys than the left one: keys "006014" and
                // "005020" are absent, so for them the right slot ignores taps.
                switch (data.itemKey) {
                    case "003002":
                    case "003009":
                    case "003017":
                    case "004006":
                    case "004017":
                    case "004026":
                    case "004034":
                        // Both case groups of this switch build the same model with the right-slot
                        // upload type and the "LICENSE_RIGHT" tag.
                        optionModel = new OptionModel(MechntNetDataManager.getInstance().getMechntCd(), item.uploadTypeLicenseRight, item.itemKey, "LICENSE_RIGHT",
                                item.isRz ? "RZ" : "");
                        DialogUtils.showPicSelectorWindow(getContext(), mVB.getRoot(), optionModel);
                        break;
                    case "005002":
                        optionModel = new OptionModel(MechntNetDataManager.getInstance().getMechntCd(), item.uploadTypeLicenseRight, item.itemKey, "LICENSE_RIGHT",
                                item.isRz ? "RZ" : "");
                        DialogUtils.showPicSelectorWindow(getContext(), mVB.getRoot(), optionModel);
                        break;
                }
            }
        });
        //协议左侧模块
        mVB.agreementLeftCtl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // All three agreement slots react only to item key "003002"; for every other key,
                // tapping an agreement slot does nothing.
                switch (data.itemKey) {
                    case "003002":
                        // Same construction as the license slots, but with the left agreement
                        // upload type and the "AGREEMENT_LEFT" tag.
                        OptionModel optionModel = new OptionModel(MechntNetDataManager.getInstance().getMechntCd(), item.uploadTypeAgreementLeft, item.itemKey, "AGREEMENT_LEFT",
                                item.isRz ? "RZ" : "");
                        DialogUtils.showPicSelectorWindow(getContext(), mVB.getRoot(), optionModel);
                        break;
                }
            }
        });
        //协议中心模块
        mVB.agreementCenterCtl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                switch (data.itemKey) {
                    case "003002":
                        // Center agreement slot: center upload type with the "AGREEMENT_CENTER"
                        // tag.
                        OptionModel optionModel = new OptionModel(MechntNetDataManager.getInstance().getMechntCd(), item.uploadTypeAgreementCenter, item.itemKey, "AGREEMENT_CENTER",
                                item.isRz ? "RZ" : "");
                        DialogUtils.showPicSelectorWindow(getContext(), mVB.getRoot(), optionModel);
                        break;
                }
            }
        });
        //协议右侧模块
        mVB.agreementRightCtl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                switch (data.itemKey) {
                    case "003002":
                        // Right agreement slot: right upload type with the "AGREEMENT_RIGHT" tag.
                        OptionModel optionModel = new OptionModel(MechntNetDataManager.getInstance().getMechntCd(), item.uploadTypeAgreementRight, item.itemKey, "AGREEMENT_RIGHT",
                                item.isRz ? "RZ" : "");
                        DialogUtils.showPicSelectorWindow(getContext(), mVB.getRoot(), optionModel);
                        break;
                }
            }
        });
        //左侧大图按钮
        mVB.leftChangeBigIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // The enlarge dialog opens only when a picture name is stored. handlePicShow also
                // hides this icon when the name is empty, so the check matters only if the icon is
                // tapped before that state is set.
                if (!TextUtils.isEmpty(item.picUrlLicenseLeft)) {
                    // The bean carries the stored picture name, the slot's upload type code, an
                    // empty third argument and the merchant code. alterType becomes "RZ" only when
                    // isRz is true, the same rule the selector path uses.
                    PictureBean bean = new PictureBean(item.picUrlLicenseLeft, item.uploadTypeLicenseLeft.getType(), "",
                            MechntNetDataManager.getInstance().getMechntCd());
                    if (item.isRz) {
                        bean.alterType = "RZ";
                    }
                    DialogUtils.showBigPicDialog(getContext(), bean);
                }
            }
        });
        //协议左侧大图按钮
        mVB.leftAgreeBigIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Same enlarge flow as the license slots, for the left agreement picture.
                if (!TextUtils.isEmpty(item.picUrlAgreementLeft)) {
                    PictureBean bean = new PictureBean(item.picUrlAgreementLeft, item.uploadTypeAgreementLeft.getType(), "",
                            MechntNetDataManager.getInstance().getMechntCd());
                    if (item.isRz) {
                        bean.alterType = "RZ";
                    }
                    DialogUtils.showBigPicDialog(getContext(), bean);
                }
            }
        });
        //右侧大图按钮
        mVB.rightChangeBigIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Same enlarge flow, using the right license picture and its upload type.
                if (!TextUtils.isEmpty(item.picUrlLicenseRight)) {
                    PictureBean bean = new PictureBean(item.picUrlLicenseRight, item.uploadTypeLicenseRight.getType(), "",
                            MechntNetDataManager.getInstance().getMechntCd());
                    if (item.isRz) {
                        bean.alterType = "RZ";
                    }
                    DialogUtils.showBigPicDialog(getContext(), bean);
                }
            }
        });
        //右侧协议大图按钮
        mVB.rightAgreeBigIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Same enlarge flow, using the right agreement picture and its upload type.
                if (!TextUtils.isEmpty(item.picUrlAgreementRight)) {
                    PictureBean bean = new PictureBean(item.picUrlAgreementRight, item.uploadTypeAgreementRight.getType(), "",
                            MechntNetDataManager.getInstance().getMechntCd());
                    if (item.isRz) {
                        bean.alterType = "RZ";
                    }
                    DialogUtils.showBigPicDialog(getContext(), bean);
                }
            }
        });
        //中间协议大图按钮
        mVB.centerAgreeBigIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Same enlarge flow, using the center agreement picture and its upload type.
                if (!TextUtils.isEmpty(item.picUrlAgreementCenter)) {
                    PictureBean bean = new PictureBean(item.picUrlAgreementCenter, item.uploadTypeAgreementCenter.getType(), "",
                            MechntNetDataManager.getInstance().getMechntCd());
                    if (item.isRz) {
                        bean.alterType = "RZ";
                    }
                    DialogUtils.showBigPicDialog(getContext(), bean);
                }
            }
        });
        // Runs after the listeners are attached, so the visibility of each enlarge icon matches
        // the picture names of this item.
        handlePicShow(item);
        // View-only mode disables only the license slots and their image, tip and caption views.
        // The agreement slots and all enlarge icons keep their listeners and stay tappable.
        if (item.isLook) {
            //查看模式
            mVB.licenseLeftCtl.setEnabled(false);
            mVB.licenseLeftIv.setEnabled(false);
            mVB.licenseLeftTipsTv.setEnabled(false);
            mVB.licenseLeftTv.setEnabled(false);

            mVB.licenserightCtl.setEnabled(false);
            mVB.licenseRightIv.setEnabled(false);
            mVB.licenseRightTipsTv.setEnabled(false);
            mVB.licenseRightTv.setEnabled(false);
        }
    }

    /**
     * Handles the five picture slots in order: left license, right license, left agreement, center
     * agreement, right agreement. A non-empty name shows the slot's enlarge icon and loads the
     * thumbnail; an empty name restores the placeholder and hides the icon.
     */
    private void handlePicShow(LicenseAndAgreementItem item) {
        //营业执照的左侧图片
        if (!TextUtils.isEmpty(item.picUrlLicenseLeft)) {
            mVB.leftChangeBigIv.setVisibility(View.VISIBLE);
            //营业执照左侧的图片
            String loadUrl = LMAppConfig.HTML_BASE_URL + HttpUri.GET_UPLOAD_PIC + "?appId=" + AppUtils.getDeviceId() + "&imageNm=" + item.picUrlLicenseLeft + "&mchntCd="
                    + MechntNetDataManager.getInstance().getMechntCd();
            // When this check reports true, the return exits the whole method. Slots later in the
            // order then keep whatever picture and icon state they had before.
            if (GlideHelp.checkContextEmpty(mVB.licenseLeftIv))
                return;
            // The same placeholder serves as the load-error image, and dontAnimate makes the
            // loaded picture appear without a transition.
            GlideHelp.requestManager().load(loadUrl).error(R.mipmap.pic_edit_item_licence).dontAnimate().into(mVB.licenseLeftIv);
        } else {
            // The placeholder is set explicitly because this view may already show a picture from
            // an earlier bind.
            mVB.licenseLeftIv.setImageResource(R.mipmap.pic_edit_item_licence);
            mVB.leftChangeBigIv.setVisibility(View.GONE);
        }
        //营业执照右侧的图片
        if (!TextUtils.isEmpty(item.picUrlLicenseRight)) {
            mVB.rightChangeBigIv.setVisibility(View.VISIBLE);
            String loadRightUrl = LMAppConfig.HTML_BASE_URL + HttpUri.GET_UPLOAD_PIC + "?appId=" + AppUtils.getDeviceId() + "&imageNm=" + item.picUrlLicenseRight + "&mchntCd="
                    + MechntNetDataManager.getInstance().getMechntCd();
            if (GlideHelp.checkContextEmpty(mVB.licenseLeftIv))
                return;
            // Loads into the right license image, with the same placeholder on error.
            GlideHelp.requestManager().load(loadRightUrl).error(R.mipmap.pic_edit_item_licence).dontAnimate().into(mVB.licenseRightIv);
        } else {
            mVB.licenseRightIv.setImageResource(R.mipmap.pic_edit_item_licence);
            mVB.rightChangeBigIv.setVisibility(View.GONE);
        }
        //协议左侧的图片
        if (!TextUtils.isEmpty(item.picUrlAgreementLeft)) {
            mVB.leftAgreeBigIv.setVisibility(View.VISIBLE);
            String loadleftAgreementUrl = LMAppConfig.HTML_BASE_URL + HttpUri.GET_UPLOAD_PIC + "?appId=" + AppUtils.getDeviceId() + "&imageNm=" + item.picUrlAgreementLeft + "&mchntCd="
                    + MechntNetDataManager.getInstance().getMechntCd();
            if (GlideHelp.checkContextEmpty(mVB.licenseLeftIv))
                return;
            // Agreement thumbnails use the same license placeholder as the license slots.
            GlideHelp.requestManager().load(loadleftAgreementUrl).error(R.mipmap.pic_edit_item_licence).dontAnimate().into(mVB.agreementLeftIv);
        } else {
            mVB.agreementLeftIv.setImageResource(R.mipmap.pic_edit_item_licence);
            mVB.leftAgreeBigIv.setVisibility(View.GONE);
        }
        //协议中间的图片
        if (!TextUtils.isEmpty(item.picUrlAgreementCenter)) {
            mVB.centerAgreeBigIv.setVisibility(View.VISIBLE);
            String loadcenterAgreementUrl = LMAppConfig.HTML_BASE_URL + HttpUri.GET_UPLOAD_PIC + "?appId=" + AppUtils.getDeviceId() + "&imageNm=" + item.picUrlAgreementCenter + "&mchntCd="
                    + MechntNetDataManager.getInstance().getMechntCd();
            if (GlideHelp.checkContextEmpty(mVB.licenseLeftIv))
                return;
            GlideHelp.requestManager().load(loadcenterAgreementUrl).error(R.mipmap.pic_edit_item_licence).dontAnimate().into(mVB.agreementCenterIv);
        } else {
            // Resets the center agreement slot when no picture is stored.
            mVB.agreementCenterIv.setImageResource(R.mipmap.pic_edit_item_licence);
            mVB.centerAgreeBigIv.setVisibility(View.GONE);
        }
        //协议右侧的图片
        if (!TextUtils.isEmpty(item.picUrlAgreementRight)) {
            mVB.rightAgreeBigIv.setVisibility(View.VISIBLE);
            String loadrightAgreementUrl = LMAppConfig.HTML_BASE_URL + HttpUri.GET_UPLOAD_PIC + "?appId=" + AppUtils.getDeviceId() + "&imageNm=" + item.picUrlAgreementRight + "&mchntCd="
                    + MechntNetDataManager.getInstance().getMechntCd();
            if (GlideHelp.checkContextEmpty(mVB.licenseLeftIv))
                return;
            GlideHelp.requestManager().load(loadrightAgreementUrl).error(R.mipmap.pic_edit_item_licence).dontAnimate().into(mVB.agreementRightIv);
        } else {
            // Resets the last slot; this is reached only if no earlier context check returned
            // first.
            mVB.agreementRightIv.setImageResource(R.mipmap.pic_edit_item_licence);
            mVB.rightAgreeBigIv.setVisibility(View.GONE);
        }
    }
}
