// Stand-in for wheelview 4.x com.contrarywind.interfaces.IPickerViewData (Android-PickerView).
package com.contrarywind.interfaces;

public interface IPickerViewData {

    /** The text a picker wheel shows for this item. */
    String getPickerViewText();
}
