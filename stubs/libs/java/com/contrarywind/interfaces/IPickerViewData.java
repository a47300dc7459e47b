package com.contrarywind.interfaces;

/**
 * Stand-in for wheelview's IPickerViewData (pulled in by Android-PickerView): an option item that
 * gives the text its wheel shows.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
