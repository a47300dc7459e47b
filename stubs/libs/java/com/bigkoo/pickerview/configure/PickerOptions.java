/*
 * Stand-in for Android-PickerView's PickerOptions: the settings a builder collects and its picker
 * view reads.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnOptionsSelectListener optionsSelectListener;
    public int layoutRes;
    public CustomListener customListener;

    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date, startDate, endDate;
    public ArrayList<Integer> minutes;
    public String[] labels = {"", "", "", "", "", ""};
    public int option1, option2, option3;

    public String cancelText = "取消", submitText = "确定", titleText = "";
    public int cancelColor = 0xFF057DFF, submitColor = 0xFF057DFF, titleColor = 0xFF000000;
    public int titleBgColor = 0xFFF5F5F5, bgColor = 0xFFFFFFFF;
    public int titleSize = 18, contentTextSize = 18;
    public int textColorCenter = 0xFF2A2A2A, textColorOut = 0xFFA8A8A8, dividerColor = 0xFFD5D5D5;
    public float lineSpacingMultiplier = 1.6f;
    public int itemsVisibleCount = 9;
    public boolean cyclic, centerLabel = true, dialog, outSideCancelable = true;
}
