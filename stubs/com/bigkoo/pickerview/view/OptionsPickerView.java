// Stand-in for Android-PickerView 4.1.9 com.bigkoo.pickerview.view.OptionsPickerView: up to three linked wheels
// (the second lists the items under the first's pick, the third those under the second's).
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wvOption1;
    private final WheelView wvOption2;
    private final WheelView wvOption3;
    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wvOption1 = findWheel("options1");
        wvOption2 = findWheel("options2");
        wvOption3 = findWheel("options3");
        wvOption1.setOnItemSelectedListener(index -> fillOptions2());
        wvOption2.setOnItemSelectedListener(index -> fillOptions3());
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        wvOption1.setItems(texts(options1Items));
        wvOption1.setCurrentItem(0);
        wvOption2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wvOption3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        fillOptions2();
    }

    private void fillOptions2() {
        if (mOptions2Items != null) {
            int i1 = wvOption1.getCurrentItem();
            wvOption2.setItems(texts(i1 < mOptions2Items.size() ? mOptions2Items.get(i1) : null));
            wvOption2.setCurrentItem(0);
        }
        fillOptions3();
    }

    private void fillOptions3() {
        if (mOptions3Items == null) return;
        int i1 = wvOption1.getCurrentItem();
        int i2 = wvOption2.getCurrentItem();
        List<List<T>> under1 = i1 < mOptions3Items.size() ? mOptions3Items.get(i1) : null;
        wvOption3.setItems(texts(under1 != null && i2 < under1.size() ? under1.get(i2) : null));
        wvOption3.setCurrentItem(0);
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items == null) return texts;
        for (Object item : items) {
            texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        return texts;
    }

    /** Tells the listener the position picked on each wheel. */
    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wvOption1.getCurrentItem(),
                    wvOption2.getCurrentItem(), wvOption3.getCurrentItem(), null);
        }
    }
}
