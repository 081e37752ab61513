/*
 * Callbacks for choosing merchant accounts: cancel, one chosen entry, or a list of chosen entries.
 */
package com.talvatia.pay.busiorder.listener;

import com.talvatia.pay.busiorder.model.PreLoginRes;

import java.util.List;

/**
 * 选择商户号监听
 */
public interface SelectAccountListener {
    void onCancel();
    void onSelect(PreLoginRes.LoginIdListBean bean);
    void onSelectList(List<PreLoginRes.LoginIdListBean> list);
}
