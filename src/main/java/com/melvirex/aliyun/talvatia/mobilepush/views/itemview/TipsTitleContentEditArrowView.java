/*
 * Binds a TipsTitleContentEditArrowItem to a reusable row made of a tip line, a title, an edit
 * field, a clear icon (deletIv) and a right-side image. Each call to setDataToView first detaches
 * the text watcher left by the previous bind. It then applies the item's visibility, edit, focus,
 * length and input-type settings, and installs a fresh watcher that writes typed text back into
 * item.content. For certain item keys, the watcher also forwards that text to both the view-level
 * listener and the item's own listener. The watcher and the focus listener both depend on the
 * inherited isHaveFocus flag to decide whether the clear icon shows. In read-only (isLook) mode,
 * some keys show masked content with the asterisk run styled, and a click swaps in
 * item.realContent.
 */
package com.melvirex.aliyun.talvatia.mobilepush.views.itemview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.talvatia.pay.basecustomviewlibrary.customview.BaseCustomView;
import com.talvatia.pay.busiorder.listener.OnTextChangeListener;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.ItemTipsTitleContentEditArrowBinding;
import com.melvirex.aliyun.talvatia.mobilepush.utils.EditTextHelp;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.BaseItem;
import com.melvirex.aliyun.talvatia.mobilepush.views.item.TipsTitleContentEditArrowItem;

/**
 * 类描述：带编辑（箭头）的提示、标题、编辑框view
 */
public class TipsTitleContentEditArrowView extends BaseCustomView<ItemTipsTitleContentEditArrowBinding, BaseItem> {

    /**
     * View-level listener that the text watcher notifies for the keys handled in onTextChange; it
     * may be null, in which case only the item's own listener is called.
     */
    public MechntNetItemRecyclerAdapter.AllListener mTipsTitleContentEditArrowViewListener;

    /**
     * Text colours captured on the first bind, so that a reused row can drop the red or grey
     * overrides applied by an earlier item.
     */
    private ColorStateList mTipsDefaultColors;
    private ColorStateList mContentDefaultColors;

    public TipsTitleContentEditArrowView(Context context) {
        super(context);
    }

    public TipsTitleContentEditArrowView(Context context, MechntNetItemRecyclerAdapter.AllListener tipsTitleContentEditArrowViewListener) {
        super(context);
        mTipsTitleContentEditArrowViewListener = tipsTitleContentEditArrowViewListener;
    }

    @Override
    public void setDataToView(final BaseItem data) {
        // The field's tag holds the watcher installed by the previous bind; if it stayed attached,
        // typing here would also write into the previously bound item.
        if (mVB.contentEt.getTag() instanceof TextWatcher) {
            mVB.contentEt.removeTextChangedListener((TextWatcher) mVB.contentEt.getTag());
        }

        final TipsTitleContentEditArrowItem item = (TipsTitleContentEditArrowItem) data;
        mVB.rootLl.setVisibility(item.isShow ? View.VISIBLE : View.GONE);
        mVB.tipsTv.setText("" + item.tips);
        mVB.tipsTv.setVisibility(TextUtils.isEmpty(item.tips) ? View.GONE : View.VISIBLE);
        // Captured only once, before any override is applied; reading the colours on a later bind
        // could return the red or grey set for an earlier item.
        if (mTipsDefaultColors == null) {
            mTipsDefaultColors = mVB.tipsTv.getTextColors();
            mContentDefaultColors = mVB.contentEt.getTextColors();
        }
        if ("003003".equals(item.itemKey)) {
            mVB.tipsTv.setTextColor(curContext.getResources().getColor(R.color.red));
        } else {
            mVB.tipsTv.setTextColor(mTipsDefaultColors);
        }
        mVB.titleNameTv.setText(item.title);
        mVB.contentEt.setHint(item.contentHint);//提示文案
        mVB.contentEt.setEnabled(item.isEditable);
        // Reset on every bind because the masked-content click handler hides the cursor, and that
        // state would otherwise carry over to the next item shown in this row.
        mVB.contentEt.setCursorVisible(true);
        mVB.contentEt.setFocusable(item.isEditable || item.isClickable);
        mVB.contentEt.setClickable(item.isClickable);
        if (item.isOpenCard) {
            // When isOpenCard is false the marker's visibility is not touched, so it keeps
            // whatever state the previous bind left.
            mVB.leftTitleNameTipsTv.setVisibility(item.isMustInput ? View.VISIBLE : View.INVISIBLE);
        }
        setMaxLength(item);
        // An arrowPic of 0 means no image is given, and the image view keeps its current drawable.
        if (item.arrowPic != 0) {
            mVB.rightPicIv.setImageResource(item.arrowPic);//右边箭头图片
        }
        mVB.rightPicIv.setVisibility(item.isShowArrowRight ? View.VISIBLE : View.GONE);
        EditTextHelp.setInputType(mVB.contentEt, item.inputType);
        EditTextHelp.setConetentAndSelection(mVB.contentEt, item.content);

        OnTextChangeListener onTextChangeListener = new OnTextChangeListener() {
            @Override
            public void onTextChange(String inputContent) {
                item.content = inputContent;
                // The clear icon shows only when the row is editable (not isLook), the text is
                // non-empty and the field holds focus; clearing the text through deletIv re-enters
                // here with "" and hides it.
                if ((!item.isLook) && inputContent.length() > 0 && isHaveFocus) {
                    mVB.deletIv.setVisibility(View.VISIBLE);
                } else {
                    mVB.deletIv.setVisibility(View.GONE);
                }
                switch (data.itemKey) {
                    case "004018"://商户-邮箱
                    case "003004"://线下合作商户：机构编号
                    case "002003":
                        if (mTipsTitleContentEditArrowViewListener != null) {
                            mTipsTitleContentEditArrowViewListener.onEditTextContentChange(data, inputContent);
                        }
                        if (item.mTipsTitleContentEditArrowViewListener != null) {
                            item.mTipsTitleContentEditArrowViewListener.onEditTextContentChange(data, inputContent);
                        }
                        break;
                }
            }
        };
        mVB.contentEt.addTextChangedListener(onTextChangeListener);
        // Stored so that the next bind can find and remove this watcher.
        mVB.contentEt.setTag(onTextChangeListener);

        mVB.deletIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher above, which also empties item.content and
                // hides this icon.
                mVB.contentEt.setText("");
            }
        });
        mVB.contentEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                isHaveFocus = hasFocus;
                if (!hasFocus) {
                    mVB.deletIv.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(mVB.contentEt.getText().toString())) {
                        mVB.deletIv.setVisibility(View.VISIBLE);
                    } else {
                        mVB.deletIv.setVisibility(View.GONE);
                    }
                }
                switch (data.itemKey) {
                    case "002003":
                    case "003004":
                        // Only these two keys record focus on the data object; for other keys
                        // hasFocus is left unchanged.
                        data.hasFocus = hasFocus;
                        break;
                }
            }
        });
        mVB.rightPicIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus runs the focus listener above, which hides the clear icon.
                mVB.contentEt.clearFocus();
                switch (data.itemKey) {
                    case "002006":
                        break;
                }
            }
        });


        // Restores the default colour first, because this row may have been grey from an earlier
        // isLook item.
        mVB.contentEt.setTextColor(mContentDefaultColors);
        if (item.isLook) {
            //查看状态
            mVB.contentEt.setTextColor(curContext.getResources().getColor(R.color.color_c5));
            mVB.contentEt.setEnabled(false);
            switch (data.itemKey) {
                case "002006"://经营类目
                case "002008"://营业执照联系长期地址
                case "004007"://商户-营业范围
                case "004018"://商户-邮箱
                case "004020"://业务手机号
                case "004021"://业务邮箱
                    handleLookSercertView(item);
                    break;

            }
        }
    }

    /**
     * 处理隐藏数据
     *
     * @param item
     */
    private void handleLookSercertView(final TipsTitleContentEditArrowItem item) {
        // Styles the masked text and then makes the field clickable but not focusable, so a tap
        // reaches the click listener without opening it for typing.
        handleScretText(item.content);
        mVB.contentEt.setEnabled(true);
        mVB.contentEt.setFocusable(false);
        mVB.contentEt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = mVB.contentEt.getText().toString();
                // The swap happens only while the text still contains "*"; once realContent is
                // shown, later taps do nothing unless it contains an asterisk itself.
                if (!TextUtils.isEmpty(s) && s.contains("*")) {
                    //查看状态并且是由*的隐藏数据
                    mVB.contentEt.setCursorVisible(false);
                    // The watcher from setDataToView is still attached, so this also stores
                    // realContent into item.content.
                    mVB.contentEt.setText(item.realContent);
                    mVB.contentEt.setTextColor(curContext.getResources().getColor(R.color.color_c5));
                }
            }
        });
    }

    /**
     * 数据脱敏查看
     *
     * @param s
     */
    private void handleScretText(String s) {
        // Splits s around the span from the first to the last asterisk, which also takes in any
        // non-asterisk characters between them; e.g. "ab**cd" gives sub_0 "ab", sub_1 "**", sub_2
        // "cd", and "ab**" gives sub_2 "".
        if (!TextUtils.isEmpty(s) && s.contains("*")) {
            try {
                int startIndex = s.indexOf("*");
                int endIndex = s.lastIndexOf("*");
                String sub_0 = "";
                String sub_1 = "";
                String sub_2 = "";
                // With a leading asterisk (startIndex 0), sub_0 stays empty and the first span
                // covers zero characters.
                if (startIndex > 0) {
                    sub_0 = s.substring(0, startIndex);
                }
                if (endIndex >= 0) {
                    if (endIndex == s.length() - 1) {
                        sub_1 = s.substring(startIndex);
                    } else {
                        sub_1 = s.substring(startIndex, endIndex + 1);
                    }
                }
                if (endIndex >= 0 && endIndex < s.length() - 1) {
                    sub_2 = s.substring(endIndex + 1);
                }

                SpannableStringBuilder builder = new SpannableStringBuilder(sub_0);
                // With the end-inclusive flags, the black span on sub_0 also grows over sub_1 when
                // sub_1 is appended, and the blue span grows over sub_2; the spans set afterwards
                // cover those same ranges.
                builder.setSpan(new ForegroundColorSpan(curContext.getResources().getColor(R.color.edit_item_black)), 0, sub_0.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                builder.append(sub_1);
                builder.setSpan(new UnderlineSpan(), sub_0.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(curContext.getResources().getColor(R.color.home_blue)), sub_0.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                builder.append(sub_2);
                builder.setSpan(new ForegroundColorSpan(curContext.getResources().getColor(R.color.edit_item_black)), sub_0.length() + sub_1.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                mVB.contentEt.setText(builder);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void setMaxLength(TipsTitleContentEditArrowItem item) {
        // A maxInputLength of 0 or below leaves the limit at Integer.MAX_VALUE, which in effect
        // means no limit.
        int maxLength = Integer.MAX_VALUE;//默认最大长度
        if (item.maxInputLength > 0) {
            maxLength = item.maxInputLength;
        }
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        // Replaces the field's whole filter array on every bind, so a limit from a previous item
        // does not linger.
        mVB.contentEt.setFilters(filters);
    }

    @Override
    public void onRootClick(View v) {
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_tips_title_content_edit_arrow;
    }


}
