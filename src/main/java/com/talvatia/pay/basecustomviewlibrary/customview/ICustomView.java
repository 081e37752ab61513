package com.talvatia.pay.basecustomviewlibrary.customview;

/**
 * A custom view that shows one view model.
 *
 * @param <VM> the view model shown
 */
public interface ICustomView<VM extends BaseCustomViewModel> {

    /**
     * The layout of the view's binding; 0 for a view with no layout of its own.
     */
    int setViewLayoutId();

    void setData(VM data);
}
