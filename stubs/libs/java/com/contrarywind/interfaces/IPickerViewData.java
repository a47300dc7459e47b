/*
 * Stand-in for wheelview's IPickerViewData (pulled in by Android-PickerView): an option item that
 * gives the text its wheel shows.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
