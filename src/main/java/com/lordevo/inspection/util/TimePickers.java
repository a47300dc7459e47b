/*
 * Builds and shows bottom pickers and choice dialogs on top of the pickerview builders and two app
 * dialogs, then passes the user's choice to one of the small listener interfaces declared here.
 * Most pickers hand the chosen Date, index or indices straight from the library callback to the
 * listener. showDatePicker and the three start/end range pickers work differently. They keep their
 * state in static fields (pickerView, pickedDate, pickMode, startDate, endDate and the two time
 * views), wheel callbacks write into those fields, and a custom finish button reads them, checks
 * them and reports. Because the fields are static, each of those show calls overwrites what the
 * previous one stored, and the button handlers act on whatever was stored last.
 */
package com.lordevo.inspection.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lordevo.inspection.R;
import com.lordevo.inspection.bean.CompanySelection;
import com.lordevo.inspection.dialog.BottomItemSelectDialog;
import com.lordevo.inspection.dialog.TimeWheelDialog;
import com.norvabex.baselib.utils.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Every member is static, so callers use TimePickers.showXxx(...) directly. Each show method
 * builds a fresh picker or dialog per call.
 */
public class TimePickers {

    /**
     * Receives the Date chosen in the single-date pickers. Which fields of it matter depends on
     * the wheels the calling method shows: year to day, year to minute, or year and month only.
     */
    public interface DateSelectListener {
        void onDateSelected(Date date);

        void cancel();
    }

    /**
     * index is a position in the options list given to the show method. item is the string at that
     * position: showOptionPicker reads it with options.get(index), and the dialog methods pass on
     * whatever value BottomItemSelectDialog reports.
     */
    public interface ItemSelectListener {
        void onItemSelected(int index, String item);
    }

    /**
     * provinceIndex, cityIndex and areaIndex are indices into the three levels of the region
     * lists, not area ids.
     */
    public interface RegionSelectListener {
        /**
         * Called from the submit callback of showRegionPicker with the three wheel positions
         * exactly as the library reports them.
         */
        void onRegionSelected(int provinceIndex, int cityIndex, int areaIndex);
    }

    /**
     * dismiss() is wired to the dialog's OnDismissListener in showChoiceDialogWithDismiss. It
     * therefore runs on every dismissal the dialog reports, whether or not onItemSelected ran
     * before it.
     */
    public interface ItemSelectWithDismissListener {
        void onItemSelected(int index, String item);
        void dismiss();
    }

    /**
     * Shared by showDatePicker and the three range pickers. Their cancel and finish handlers
     * dismiss through this field at click time, not through a reference captured at build time, so
     * they close whichever picker was stored last. After dismissing, the handlers set it to null.
     */
    private static TimePickerView pickerView;
    /**
     * Shows year, month and day wheels in a custom landscape layout whose own cancel and finish
     * buttons take the place of the builder's buttons. startDate sets the opening position and
     * endDate the latest selectable day. The earliest selectable day is 2000-01-01.
     */
    public static void showDatePicker(Activity context, String startDate, String endDate, DateSelectListener listener) {
        pickerView = null;
        Calendar sc = null;
        // The parameters startDate and endDate shadow the static range fields of the same names.
        // The assignments below therefore change only the local parameters and never touch the
        // range pickers' shared state.
        if (TextUtils.isEmpty(startDate)) {
            // An empty start falls back to the text from DateUtils.getYearOffsetTime(1). It is
            // reduced with toDayText before toCalendar parses it, so the wheel opens on that day.
            startDate = DateUtils.getYearOffsetTime(1);
            sc = DateUtils.toCalendar(DateUtils.toDayText(startDate));
        }else {
            sc = DateUtils.toCalendar(startDate);
        }
        // ec is the lower bound of the wheel. Calendar.set(year, month, day) changes only those
        // three fields, and month index 0 is January, so ec becomes 2000-01-01 at the current time
        // of day.
        Calendar ec = Calendar.getInstance();
        Calendar sec = null;
        // sec is the upper bound of the wheel: endDate when it is given, otherwise the current
        // time from DateUtils.getNowTime.
        if (TextUtils.isEmpty(endDate)) {
            endDate = DateUtils.getNowTime();
            sec = DateUtils.toCalendar(endDate);
        }else {
            sec = DateUtils.toCalendar(endDate);
        }
        ec.set(2000, 0, 1);
        // Seeds pickedDate with the opening position, so pressing finish without moving the wheel
        // still reports that date. If toCalendar produced null, the current time is used instead.
        pickedDate = sc != null ? sc.getTime() : new Date();

        pickerView = new TimePickerBuilder(context, (date, v) -> {
            // 结果在完成按钮中回调
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                // A null date from the change callback is ignored, so pickedDate keeps its
                // previous value.
                if (date != null) {
                    pickedDate = date;
                }
            }
        }).setLayoutRes(R.layout.pickerview_landscape_custom_time, new CustomListener() {

            @Override
            public void customLayout(View v) {
                // Both views come from R.layout.pickerview_landscape_custom_time. The layout must
                // contain tv_cancel and tv_finish, because findViewById returns null for a missing
                // id and setOnClickListener would then throw.
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Reports pickedDate, which starts at the opening date and then holds
                            // the value most recently stored by the change listener above. The
                            // builder's own select callback is left empty, so the finish button is
                            // the only path that reaches the listener.
                            listener.onDateSelected(pickedDate);
                        }
                        // dismiss() goes through the static field, which may already be null if
                        // another picker cleared or replaced it. The catch turns that case into a
                        // logged stack trace instead of a crash in the click handler.
                        try {
                            pickerView.dismiss();
                            pickerView = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the picker without calling the listener. pickedDate keeps its
                        // last value until the next showDatePicker call reseeds it.
                        pickerView.dismiss();
                        pickerView = null;
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(15)
                .setTitleSize(16)
                .setLineSpacingMultiplier(2f)
                .setTitleText("选择时间")//标题文字
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setDividerColor(0xFFF3F4F5)
                .setTitleColor(0xFF666666)
                .setSubmitColor(0xFF1890FF)
                .setCancelColor(0xFF999999)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(sc)//设置默认时间
                .setRangDate(ec, sec)
                .setLabel("年", "月", "日", "", "", "")//标签文字
                .isCenterLabel(true)
                .isDialog(false)
                .build();
        // pickerView is assigned before show(), so the buttons, which read the field when clicked,
        // find this picker.
        pickerView.show();
    }

    /**
     * Passes hour and minute to the TimeWheelDialog constructor. The two ints the dialog later
     * reports are relayed unchanged to listener.
     */
    public static void showTwoNumberPicker(Activity context,int hour,int minute,TwoIntSelectListener listener){

        TimeWheelDialog dialog = new TimeWheelDialog(context,hour,minute);
        dialog.setOnTimeSelectListener((firstInt,secondInt) -> {
            // With a null listener the selection is dropped. The dialog still shows and behaves as
            // usual.
            if (listener != null) {
                listener.onTwoIntSelected(firstInt,secondInt);
            }
        });
        dialog.show();
    }

    /**
     * title, options and checkId go to BottomItemSelectDialog as given. The index and value it
     * reports are forwarded to listener without change.
     */
    public static void showSingleChoice(Activity context,String title, List<String> options,int checkId, ItemSelectListener listener) {
        BottomItemSelectDialog dialog = new BottomItemSelectDialog(context,title,options, checkId);
        dialog.setSelectListener((index, value) -> {
            if (listener != null) {
                listener.onItemSelected(index, value);
            }
        });
        dialog.show();
    }

    /**
     * Year-to-minute picker that uses the library's standard title bar and buttons, so the submit
     * callback delivers the result directly and no static state is touched. The minute wheel
     * offers only the four values set below.
     */
    public static void showDateTimePicker(Activity context, String startDate, String endDate, DateSelectListener listener) {
        // A non-empty startDate is parsed with toMinuteCalendar, so it must be in the minute text
        // format that method reads. An empty one opens the wheel at the current moment.
        Calendar sc = null;
        if (TextUtils.isEmpty(startDate)) {
            sc = Calendar.getInstance();
        }else {
            sc = DateUtils.toMinuteCalendar(startDate);
        }
        Calendar ec = Calendar.getInstance();
        ec.set(2000, 0, 1);

        Calendar sec = null;
        if (TextUtils.isEmpty(endDate)) {
            // With no endDate, the upper bound is the current time reduced to minute precision
            // through getNowMinuteTime and toMinuteCalendar.
            sec = DateUtils.toMinuteCalendar(DateUtils.getNowMinuteTime());
        }else {
            sec = DateUtils.toMinuteCalendar(endDate);
        }

        new TimePickerBuilder(context,new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A null date from the library never reaches the listener. The same guard appears
                // in every submit callback below that forwards a Date.
                if (date != null) {
                    if (listener != null) {
                        listener.onDateSelected(date);
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(15)
                .setTitleSize(16)
                .setLineSpacingMultiplier(2f)
                .setTitleText("选择时间")//标题文字
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setDividerColor(0xFFF3F4F5)
                .setTitleColor(0xFF666666)
                .setSubmitColor(0xFF1890FF)
                .setCancelColor(0xFF999999)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setMinuteList(new ArrayList<Integer>(Arrays.asList(0, 15, 30, 45)))//分钟只可选 0/15/30/45
                .setDate(sc)//设置默认时间
                .setRangDate(ec, sec)
                .setLabel("年", "月", "日", "时", "分", "")//标签文字
                .isCenterLabel(true)
                .isDialog(false)
                .build().show();
    }
    
    /**
     * Same as showSingleChoice, but isSingLine goes to another BottomItemSelectDialog constructor
     * and the listener is also told when the dialog closes.
     */
    public static void showChoiceDialogWithDismiss(Activity context,String title, List<String> options,int checkId,boolean isSingLine, ItemSelectWithDismissListener listener) {
        BottomItemSelectDialog dialog = new BottomItemSelectDialog(context,title,options, checkId,isSingLine);
        dialog.setSelectListener((index, value) -> {
            if (listener != null) {
                listener.onItemSelected(index, value);
            }
        });
        // Registered after the select listener. Any dismissal the dialog performs, including one
        // that follows a selection, ends in listener.dismiss().
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * A single wheel over options. The position the library reports is looked up again in the same
     * list, so options must not be null and must not change while the picker is open, or the
     * reported string may not match the row the user saw.
     */
    public static void showOptionPicker(Activity context,final List<String> options,ItemSelectListener listener) {
        // Only options1 is used. option2 and options3 belong to the second and third levels, which
        // this one-level picker does not fill.
        OptionsPickerView picker = new OptionsPickerBuilder(context,(options1, option2, options3, v) -> {
            if (listener != null) {
                listener.onItemSelected(options1,options.get(options1));
            }

        })
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(15)
                .setTitleSize(16)
                .setLineSpacingMultiplier(2f)
                .setOutSideCancelable(false)
                .setDividerColor(0xFFF3F4F5)
                .setTitleColor(0xFF666666)
                .setSubmitColor(0xFF1890FF)
                .setCancelColor(0xFF999999)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .isDialog(false)
                .build();
        // Items are set on the built view, not on the builder, and must be set before show() so
        // the wheel has rows to display. setOutSideCancelable(false) above means a tap outside
        // does not close the picker.
        picker.setPicker(options);
        picker.show();
    }
    /**
     * Written by showDatePicker and its change listener, and read only by its finish button.
     */
    private static Date pickedDate;
    /**
     * Three-level cascading picker. options2Items and options3Items are indexed by the parent
     * choice, and initialProvince, initialCity and initialArea are the initial indices. The
     * listener receives only the three indices, never the area objects.
     */
    public static void showRegionPicker(Activity context,List<CompanySelection.SelectionData.DivisionArea> options1Items ,
                                        List<List<CompanySelection.SelectionData.DivisionArea>> options2Items,
                                        List<List<List<CompanySelection.SelectionData.DivisionArea>>> options3Items,
                                        int initialProvince,int initialCity,int initialArea,RegionSelectListener listener){
        // Three cascading wheels. The second level shows options2Items.get(province) and the third
        // options3Items.get(province).get(city), so the three lists must line up index by index.
        OptionsPickerView picker = new OptionsPickerBuilder(context,(options1, options2, options3, v) -> {
            if (listener != null) {
                // The library's three positions pass through unchanged. Callers look up the
                // DivisionArea objects themselves in the same lists they passed in.
                listener.onRegionSelected(options1,options2,options3);
            }

        })
                .setOutSideCancelable(false)
                .setDividerColor(0xFFF3F4F5)
                .setTitleColor(0xFF666666)
                .setSubmitColor(0xFF1890FF)
                .setCancelColor(0xFF999999)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .isDialog(false)
                .setLabels("", "", "")
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setLineSpacingMultiplier(2f)
                .setContentTextSize(15)
                .setTitleSize(16)
                .setTitleText("行政区划")//标题文字
                .setSelectOptions(initialProvince,initialCity,initialArea)
                .build();
        // 三级联动数据
        picker.setPicker(options1Items, options2Items,options3Items);
        // setSelectOptions on the builder opens the wheels at initialProvince, initialCity and
        // initialArea. Those indices must be valid for the lists given to setPicker just above.
        picker.show();
    }

    /**
     * first and second are the two ints TimeWheelDialog reports, passed on unchanged by
     * showTwoNumberPicker.
     */
    public interface TwoIntSelectListener {
        void onTwoIntSelected(int first, int second);
    }

    /**
     * Year-to-minute picker with every minute selectable and the standard buttons. Its bounds
     * differ from the others: the lower bound comes from DateUtils.getOffsetTime(3) and the upper
     * bound is fixed in 2050.
     */
    public static void showDateTimeUntil2050(Activity context, String startDate, DateSelectListener listener) {
        Calendar sc = null;
        if (TextUtils.isEmpty(startDate)) {
            // An empty startDate opens the wheel at the current minute.
            sc = DateUtils.toMinuteCalendar(DateUtils.getNowMinuteTime());
        }else {
            sc = DateUtils.toMinuteCalendar(startDate);
        }
        // The lower bound is parsed at minute precision from the getOffsetTime(3) text, unlike the
        // fixed 2000-01-01 lower bound used elsewhere.
        Calendar ec = DateUtils.toMinuteCalendar(DateUtils.getOffsetTime(3));
        Calendar sec = Calendar.getInstance();
        // Calendar months are zero-based, so set(2050, 1, 1) gives 1 February 2050, keeping the
        // current hour, minute and second.
        sec.set(2050, 1, 1);

        new TimePickerBuilder(context, (date, v) -> {
            if (date != null) {
                if (listener != null) {
                    listener.onDateSelected(date);
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(15)
                .setTitleSize(16)
                .setLineSpacingMultiplier(2f)
                .setTitleText("选择时间")//标题文字
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setDividerColor(0xFFF3F4F5)
                .setTitleColor(0xFF666666)
                .setSubmitColor(0xFF1890FF)
                .setCancelColor(0xFF999999)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(sc)//设置默认时间
                .setRangDate(ec, sec)
                .setLabel("年", "月", "日", "时", "分", "")//标签文字
                .isCenterLabel(true)
                .isDialog(false)
                .build().show();
    }

    /**
     * Uses the same default opening day and the same bounds as showDatePicker, but with the
     * library's standard buttons. The submit callback delivers the date, and no static field is
     * touched. The startDate and endDate assignments below change only the parameters.
     */
    public static void showDatePickerWithDefaults(Activity context, String startDate, String endDate, DateSelectListener listener) {
        Calendar sc = null;
        if (TextUtils.isEmpty(startDate)) {
            startDate = DateUtils.getYearOffsetTime(1);
            sc = DateUtils.toCalendar(DateUtils.toDayText(startDate));
        }else {
            sc = DateUtils.toCalendar(startDate);
        }
        Calendar ec = Calendar.getInstance();
        Calendar sec = null;
        if (TextUtils.isEmpty(endDate)) {
            endDate = DateUtils.getNowTime();
            sec = DateUtils.toCalendar(endDate);
        }else {
            sec = DateUtils.toCalendar(endDate);
        }
        ec.set(2000, 0, 1);

        new TimePickerBuilder(context, (date, v) -> {
            if (date != null) {
                if (listener != null) {
                    listener.onDateSelected(date);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(15)
                .setTitleSize(16)
                .setLineSpacingMultiplier(2f)
                .setTitleText("选择时间")//标题文字
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setDividerColor(0xFFF3F4F5)
                .setTitleColor(0xFF666666)
                .setSubmitColor(0xFF1890FF)
                .setCancelColor(0xFF999999)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(sc)//设置默认时间
                .setRangDate(ec, sec)
                .setLabel("年", "月", "日", "", "", "")//标签文字
                .isCenterLabel(true)
                .isDialog(false)
                .build().show();
    }

    /**
     * Year and month wheels only. The picker opens on the current month, and the range runs from
     * January 2000 to the current time.
     */
    public static void showMonthPicker(Activity context, DateSelectListener listener) {
        Calendar selectCal = Calendar.getInstance();
        Calendar ec = Calendar.getInstance();
        // The upper bound is the current time from getNowTime, parsed back with toCalendar.
        Calendar sec = DateUtils.toCalendar(DateUtils.getNowTime());
        ec.set(2000, 0, 1);

        new TimePickerBuilder(context,new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    if (listener != null) {
                        listener.onDateSelected(date);
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(15)
                .setTitleSize(16)
                .setLineSpacingMultiplier(2f)
                .setTitleText("选择年月")//标题文字
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setDividerColor(0xFFF3F4F5)
                .setTitleColor(0xFF666666)
                .setSubmitColor(0xFF1890FF)
                .setCancelColor(0xFF999999)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectCal)//设置默认时间
                .setRangDate(ec, sec)
                .setLabel("年", "月", "", "", "", "")//标签文字
                .isCenterLabel(true)
                .isDialog(false)
                .build().show();
    }

    /**
     * Year-month picker with an upper bound that can be moved. startMonth is a year-month text,
     * and maxOffset is passed to DateUtils.getMonthOffsetTime to produce the latest selectable
     * month.
     */
    public static void showMonthPickerWithOffset(Activity context, String startMonth, int maxOffset, DateSelectListener listener) {
        Calendar sc = null;
        if (TextUtils.isEmpty(startMonth)) {
            sc = Calendar.getInstance();
        }else {
            // The suffix turns the month into a full date-time text, for example "2021-07" becomes
            // "2021-07-01 00:00:00". The wheel then opens on the first day of that month at
            // midnight.
            sc = DateUtils.toCalendar(startMonth+"-01 00:00:00");
        }
        Calendar ec = Calendar.getInstance();
        ec.set(2000, 0, 1);
        // The upper bound follows maxOffset through getMonthOffsetTime. The lower bound stays at
        // 2000-01-01.
        Calendar sec = DateUtils.toCalendar(DateUtils.getMonthOffsetTime(maxOffset));

        new TimePickerBuilder(context,new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    if (listener != null) {
                        listener.onDateSelected(date);
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(15)
                .setTitleSize(16)
                .setLineSpacingMultiplier(2f)
                .setTitleText("选择年月")//标题文字
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setDividerColor(0xFFF3F4F5)
                .setTitleColor(0xFF666666)
                .setSubmitColor(0xFF1890FF)
                .setCancelColor(0xFF999999)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(sc)//设置默认时间
                .setRangDate(ec, sec)
                .setLabel("年", "月", "", "", "", "")//标签文字
                .isCenterLabel(true)
                .isDialog(false)
                .build().show();
    }

    /**
     * Same as showMonthPickerWithOffset except that the upper bound is always the current time.
     * s_month uses the same year-month format and gets the same "-01 00:00:00" suffix.
     */
    public static void showMonthPickerFrom(Activity ctx, String s_month, DateSelectListener listener) {
        Calendar sc = null;
        if (TextUtils.isEmpty(s_month)) {
            sc = Calendar.getInstance();
        }else {
            sc = DateUtils.toCalendar(s_month+"-01 00:00:00");
        }
        Calendar ec = Calendar.getInstance();
        ec.set(2000, 0, 1);
        Calendar sec = null;
        sec = DateUtils.toCalendar(DateUtils.getNowTime());

        new TimePickerBuilder(ctx,new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    if (listener != null) {
                        listener.onDateSelected(date);
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(15)
                .setTitleSize(16)
                .setLineSpacingMultiplier(2f)
                .setTitleText("选择年月")//标题文字
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setDividerColor(0xFFF3F4F5)
                .setTitleColor(0xFF666666)
                .setSubmitColor(0xFF1890FF)
                .setCancelColor(0xFF999999)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(sc)//设置默认时间
                .setRangDate(ec, sec)
                .setLabel("年", "月", "", "", "", "")//标签文字
                .isCenterLabel(true)
                .isDialog(false)
                .build().show();
    }
    /**
     * The start and end text views of the range layout. customLayout assigns them, and the wheel
     * callbacks write formatted dates into them only while they are non-null. The reset paths set
     * them back to null.
     */
    private static TextView startTimeView, endTimeView;
    /**
     * 1 routes wheel changes to startDate and startTimeView, and 2 routes them to endDate and
     * endTimeView. Any other value would route them nowhere. It starts at 1, is reset to 1, and is
     * changed only by tapping the start or end row.
     */
    private static int pickMode = 1;
    /**
     * Filled from the initial texts in customLayout and then by the wheel callbacks. They are
     * cleared at each show, after a successful finish and on cancel.
     */
    private static Date startDate, endDate;

    /**
     * Dismisses the stored picker if there is one and puts every range field back to the values a
     * show call starts from. The listener is not notified.
     */
    private static void cancelRangePicker() {
        if (pickerView != null) {
            pickerView.dismiss();
        }
        startDate = null;
        endDate = null;
        pickMode = 1;
        startTimeView = null;
        endTimeView = null;
        pickerView = null;
    }
    /**
     * onRangeSelected receives the two dates only after the finish handler has checked that both
     * are set and correctly ordered, and, in showDateRangeLimited, that the span is within
     * limitDay.
     */
    public interface DateRangeListener{
        void onRangeSelected(Date startDate, Date endDate);
        void cancel();
    }

    /**
     * Day-precision start/end picker. A custom layout holds a start row, an end row and one shared
     * wheel. Tapping a row chooses which end the wheel edits. The finish button validates both
     * dates and reports them. sTextTime sets the wheel's opening day and the start text, eTextTime
     * only the end text, and maxDate the latest selectable day.
     */
    public static void showDateRangePicker(Activity context, String sTextTime, String eTextTime, String maxDate, DateRangeListener listener) {
        // Every field is reset first, so nothing left by an earlier picker carries over.
        startDate = null;
        endDate = null;
        pickMode = 1;
        pickerView = null;
        startTimeView = null;
        endTimeView = null;

        Calendar sc = null;
        // When sTextTime is empty, the wheel opens on the getYearOffsetTime(1) day but startDate
        // stays null until a wheel callback writes it. Pressing finish at once therefore shows the
        // choose-start toast.
        if (TextUtils.isEmpty(sTextTime)) {
            sc = DateUtils.toCalendar(DateUtils.toDayText(DateUtils.getYearOffsetTime(1)));
        }else {
            sc = DateUtils.toCalendar(sTextTime);
        }
        Calendar ec = Calendar.getInstance();
        ec.set(2000, 0, 1);

        Calendar sec = null;
        // With no maxDate the upper bound is the current time. The lower bound ec is the usual
        // 2000-01-01.
        if (TextUtils.isEmpty(maxDate)) {
            sec = DateUtils.toCalendar(DateUtils.getNowTime());
        }else {
            sec = DateUtils.toCalendar(maxDate);
        }

        // The builder's select callback and the change listener below share the same routing.
        // pickMode picks startDate or endDate, and the matching row shows the date passed through
        // DateUtils.format and then toDayText.
        pickerView = new TimePickerBuilder(context, (date, v) -> {
            if (pickMode == 1) {//开始时间
                startDate = date;
                if (startTimeView != null) {
                    String time = DateUtils.format(startDate);
                    startTimeView.setText(DateUtils.toDayText(time));
                }
            }
            if (pickMode == 2) {
                endDate = date;
                if (endTimeView != null) {
                    String time = DateUtils.format(endDate);
                    endTimeView.setText(DateUtils.toDayText(time));
                }
            }
        }).setDividerColor(0xFFF3F4F5).setLineSpacingMultiplier(1.6f).setTitleBgColor(0xFF444444).setBgColor(0xFF000000).setSubmitColor(0xFF1890FF).setCancelColor(0xFF999999).setLineSpacingMultiplier(2.0f).setDate(sc).setRangDate(ec, sec)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Fires while the wheel moves, so the active row's text follows the wheel
                        // live. The custom finish button reads the fields directly rather than
                        // going through the builder's select callback, so this listener is what
                        // fills them.
                        if (pickMode == 1) {//开始时间
                            startDate = date;
                            if (startTimeView != null) {
                                String time = DateUtils.format(startDate);
                                startTimeView.setText(DateUtils.toDayText(time));
                            }
                        }
                        if (pickMode == 2) {
                            endDate = date;
                            if (endTimeView != null) {
                                String time = DateUtils.format(endDate);
                                endTimeView.setText(DateUtils.toDayText(time));
                            }
                        }
                    }
                }).setLayoutRes(R.layout.pickerview_custom_time_start_end, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        TextView tvFinish = v.findViewById(R.id.tv_finish);

                        LinearLayout llStartTime = v.findViewById(R.id.ll_start_time);
                        LinearLayout llEndTime = v.findViewById(R.id.ll_end_time);
                        // The text views are only known once customLayout runs. Callbacks that
                        // arrive earlier see null and skip the text update.
                        startTimeView = v.findViewById(R.id.tv_start_time);
                        endTimeView = v.findViewById(R.id.tv_end_time);

                        // Prefills from the given texts. The Date is parsed from the text plus "
                        // 00:00:00", so the text must be a day text: "2021-07-01" becomes
                        // "2021-07-01 00:00:00". The row shows the text exactly as passed in.
                        if (!TextUtils.isEmpty(sTextTime)) {
                            startTimeView.setText(sTextTime);
                            startDate = DateUtils.toDate(sTextTime +" 00:00:00");
                        }
                        if (!TextUtils.isEmpty(eTextTime)) {
                            endTimeView.setText(eTextTime);
                            endDate = DateUtils.toDate(eTextTime +" 00:00:00");
                        }

                        // Switching rows changes only pickMode and the colours: color_333 marks
                        // the active row and color_999 the other. The wheel is not moved, so it
                        // keeps showing the last date picked until it is scrolled.
                        llStartTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickMode = 1;
                                startTimeView.setTextColor(ColorUtils.getColor(R.color.color_333));
                                endTimeView.setTextColor(ColorUtils.getColor(R.color.color_999));
                            }
                        });

                        llEndTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickMode = 2;
                                startTimeView.setTextColor(ColorUtils.getColor(R.color.color_999));
                                endTimeView.setTextColor(ColorUtils.getColor(R.color.color_333));
                            }
                        });

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //开始或结束时间有空值 toast
                                if (startDate == null) {
                                    ToastUtils.show("请选择开始时间");
                                    return;
                                }
                                if (endDate == null) {
                                    ToastUtils.show("请选择结束时间");
                                    return;
                                }
                                // The range is accepted only when DateUtils.compare(startDate,
                                // endDate) returns 1 or 0. Any other result keeps the picker open
                                // and shows the toast saying the start may not be after the end.
                                if (DateUtils.compare(startDate, endDate) == 1||DateUtils.compare(startDate, endDate) == 0) {
                                    if (listener != null) {
                                        listener.onRangeSelected(startDate, endDate);
                                    }
                                    // After reporting, the picker is dismissed and every range
                                    // field is reset as in cancelRangePicker. Doing this inside
                                    // the try means a null pickerView only logs a trace.
                                    try {
                                        pickerView.dismiss();
                                        startDate  = null;
                                        endDate = null;
                                        pickMode = 1;
                                        startTimeView = null;
                                        endTimeView = null;
                                        pickerView = null;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }else if (DateUtils.compare(startDate, endDate) != 0){
                                    //开始时间不能大于结束时间
                                    ToastUtils.show("开始时间不能大于结束时间");
                                }
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismisses the picker and clears the shared state.
                                cancelRangePicker();
                            }
                        });
                    }
                }).setContentTextSize(15)
                .setTextColorCenter(0xFF333333)
                .setTextColorOut(0xFF999999)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .setOutSideCancelable(false)
                .setItemVisibleCount(4)
                .setBgColor(Color.WHITE)
                .build();

        // pickerView is assigned before show(), so the finish and cancel handlers find this picker
        // through the shared field.
        pickerView.show();
    }

    /**
     * Minute-precision version of showDateRangePicker. rangeStart and rangeEnd bound the wheel,
     * and sTextTime and eTextTime are minute texts that prefill the rows. The state handling, row
     * switching and finish checks work the same way.
     */
    public static void showDateTimeRangePicker(Activity context, String rangeStart, String sTextTime, String eTextTime, String rangeEnd, DateRangeListener listener) {
        startDate = null;
        endDate = null;
        pickMode = 1;
        pickerView = null;
        startTimeView = null;
        endTimeView = null;

        Calendar sc = null;
        if (TextUtils.isEmpty(sTextTime)) {
            // The default opening position is the getYearOffsetTime(1) text reduced with
            // toMinuteText, so it has the same format as a given sTextTime.
            sc = DateUtils.toMinuteCalendar(DateUtils.toMinuteText(DateUtils.getYearOffsetTime(1)));
        }else {
            sc = DateUtils.toMinuteCalendar(sTextTime);
        }

        Calendar star1Date = null;
        // rangeStart sets the lower bound of the wheel. When it is empty, the lower bound is
        // 2000-01-01, as in the other pickers.
        if (!TextUtils.isEmpty(rangeStart)) {
            star1Date = DateUtils.toMinuteCalendar(rangeStart);
        }else {
            star1Date = Calendar.getInstance();
            star1Date.set(2000, 0, 1);
        }

        Calendar sec = null;
        if (TextUtils.isEmpty(rangeEnd)) {
            // With no rangeEnd the upper bound is the current minute.
            sec = DateUtils.toMinuteCalendar(DateUtils.getNowMinuteTime());
        }else {
            sec = DateUtils.toMinuteCalendar(rangeEnd);
        }

        // Same routing by pickMode as the day picker, but the row text goes through toMinuteText,
        // so it keeps the hour and minute.
        pickerView = new TimePickerBuilder(context, (date, v) -> {
            if (pickMode == 1) {//开始时间
                startDate = date;
                if (startTimeView != null) {
                    String time = DateUtils.format(startDate);
                    startTimeView.setText(DateUtils.toMinuteText(time));
                }
            }
            if (pickMode == 2) {
                endDate = date;
                if (endTimeView != null) {
                    String time = DateUtils.format(endDate);
                    endTimeView.setText(DateUtils.toMinuteText(time));
                }
            }
        }).setDividerColor(0xFFF3F4F5).setLineSpacingMultiplier(1.6f).setTitleBgColor(0xFF444444).setBgColor(0xFF000000).setSubmitColor(0xFF1890FF).setCancelColor(0xFF999999).setLineSpacingMultiplier(2.0f).setDate(sc).setRangDate(star1Date,sec)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        if (pickMode == 1) {//开始时间
                            startDate = date;
                            if (startTimeView != null) {
                                String time = DateUtils.format(startDate);
                                startTimeView.setText(DateUtils.toMinuteText(time));
                            }
                        }
                        if (pickMode == 2) {
                            endDate = date;
                            if (endTimeView != null) {
                                String time = DateUtils.format(endDate);
                                endTimeView.setText(DateUtils.toMinuteText(time));
                            }
                        }
                    }
                }).setLayoutRes(R.layout.pickerview_custom_time_start_end, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        TextView tvFinish = v.findViewById(R.id.tv_finish);

                        LinearLayout llStartTime = v.findViewById(R.id.ll_start_time);
                        LinearLayout llEndTime = v.findViewById(R.id.ll_end_time);
                        startTimeView = v.findViewById(R.id.tv_start_time);
                        endTimeView = v.findViewById(R.id.tv_end_time);

                        // Minute texts get only ":00" appended, for example "2021-07-01 08:30"
                        // becomes "2021-07-01 08:30:00". A text that already has seconds would not
                        // parse as intended.
                        if (!TextUtils.isEmpty(sTextTime)) {
                            startTimeView.setText(sTextTime);
                            startDate = DateUtils.toDate(sTextTime+":00");
                        }
                        if (!TextUtils.isEmpty(eTextTime)) {
                            endTimeView.setText(eTextTime);
                            endDate = DateUtils.toDate(eTextTime+":00");
                        }

                        llStartTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickMode = 1;
                                startTimeView.setTextColor(ColorUtils.getColor(R.color.color_333));
                                endTimeView.setTextColor(ColorUtils.getColor(R.color.color_999));
                            }
                        });

                        llEndTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickMode = 2;
                                startTimeView.setTextColor(ColorUtils.getColor(R.color.color_999));
                                endTimeView.setTextColor(ColorUtils.getColor(R.color.color_333));
                            }
                        });

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //开始或结束时间有空值 toast
                                if (startDate == null) {
                                    ToastUtils.show("请选择开始时间");
                                    return;
                                }
                                if (endDate == null) {
                                    ToastUtils.show("请选择结束时间");
                                    return;
                                }
                                // Same acceptance rule: compare must return 1 or 0. Otherwise the
                                // order toast is shown and the picker stays open.
                                if (DateUtils.compare(startDate, endDate) == 1||DateUtils.compare(startDate, endDate) == 0) {
                                    if (listener != null) {
                                        listener.onRangeSelected(startDate, endDate);
                                    }
                                    try {
                                        pickerView.dismiss();
                                        startDate  = null;
                                        endDate = null;
                                        pickMode = 1;
                                        startTimeView = null;
                                        endTimeView = null;
                                        pickerView = null;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }else if (DateUtils.compare(startDate, endDate) != 0){
                                    //开始时间不能大于结束时间
                                    ToastUtils.show("开始时间不能大于结束时间");
                                }
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelRangePicker();
                            }
                        });
                    }
                }).setContentTextSize(15)
                .setTextColorCenter(0xFF333333)
                .setTextColorOut(0xFF999999)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .setOutSideCancelable(false)
                .setItemVisibleCount(4)
                .setBgColor(Color.WHITE)
                .build();

        pickerView.show();
    }

    /**
     * Same as showDateTimePicker, except that the caller supplies the selectable minutes. For
     * example, mins [0, 30] limits the minute wheel to 00 and 30.
     */
    public static void showDateTimePickerWithMinutes(Activity context, String startDate, String endDate, ArrayList<Integer> mins, DateSelectListener listener) {
        Calendar sc = null;
        if (TextUtils.isEmpty(startDate)) {
            sc = Calendar.getInstance();
        }else {
            sc = DateUtils.toMinuteCalendar(startDate);
        }
        Calendar ec = Calendar.getInstance();
        ec.set(2000, 0, 1);

        Calendar sec = null;
        // With no endDate the upper bound is the current minute, as in showDateTimePicker.
        if (TextUtils.isEmpty(endDate)) {
            sec = DateUtils.toMinuteCalendar(DateUtils.getNowMinuteTime());
        }else {
            sec = DateUtils.toMinuteCalendar(endDate);
        }

        new TimePickerBuilder(context,new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date != null) {
                    if (listener != null) {
                        listener.onDateSelected(date);
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(15)
                .setTitleSize(16)
                .setLineSpacingMultiplier(2f)
                .setTitleText("选择时间")//标题文字
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setDividerColor(0xFFF3F4F5)
                .setTitleColor(0xFF666666)
                .setSubmitColor(0xFF1890FF)
                .setCancelColor(0xFF999999)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setMinuteList(mins)//可选的分钟值
                .setDate(sc)//设置默认时间
                .setRangDate(ec, sec)
                .setLabel("年", "月", "日", "时", "分", "")//标签文字
                .isCenterLabel(true)
                .isDialog(false)
                .build().show();
    }

    /**
     * showDateRangePicker with one more rule at finish: endDate must not lie more than limitDay
     * days after startDate. Defaults, bounds, prefill and row switching are unchanged.
     */
    public static void showDateRangeLimited(Activity context, String sTextTime, String eTextTime, String maxDate, int limitDay, DateRangeListener listener) {
        startDate = null;
        endDate = null;
        pickMode = 1;

        pickerView = null;
        startTimeView = null;
        endTimeView = null;

        Calendar sc = null;
        Calendar sec = null;
        if (TextUtils.isEmpty(sTextTime)) {
            // The default opening day is the same getYearOffsetTime(1) day text used by the other
            // day pickers.
            String date = DateUtils.getYearOffsetTime(1);
            sc = DateUtils.toCalendar(DateUtils.toDayText(date));
        }else {
            sc = DateUtils.toCalendar(sTextTime);
        }
        Calendar ec = Calendar.getInstance();
        ec.set(2000, 0, 1);
        if (TextUtils.isEmpty(maxDate)) {
            sec = DateUtils.toCalendar(DateUtils.getNowTime());
        }else {
            sec = DateUtils.toCalendar(maxDate);
        }

        // Routing of wheel values into startDate or endDate and into the row texts is identical to
        // showDateRangePicker.
        pickerView = new TimePickerBuilder(context, (date, v) -> {
            if (pickMode == 1) {//开始时间
                startDate = date;
                if (startTimeView != null) {
                    String time = DateUtils.format(startDate);
                    startTimeView.setText(DateUtils.toDayText(time));
                }
            }
            if (pickMode == 2) {
                endDate = date;
                if (endTimeView != null) {
                    String time = DateUtils.format(endDate);
                    endTimeView.setText(DateUtils.toDayText(time));
                }
            }
        }).setDividerColor(0xFFF3F4F5).setLineSpacingMultiplier(1.6f).setTitleBgColor(0xFF444444).setBgColor(0xFF000000).setSubmitColor(0xFF1890FF).setCancelColor(0xFF999999).setLineSpacingMultiplier(2.0f).setDate(sc).setRangDate(ec, sec)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        if (pickMode == 1) {//开始时间
                            startDate = date;
                            if (startTimeView != null) {
                                String time = DateUtils.format(startDate);
                                startTimeView.setText(DateUtils.toDayText(time));
                            }
                        }
                        if (pickMode == 2) {
                            endDate = date;
                            if (endTimeView != null) {
                                String time = DateUtils.format(endDate);
                                endTimeView.setText(DateUtils.toDayText(time));
                            }
                        }
                    }
                }).setLayoutRes(R.layout.pickerview_custom_time_start_end, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        TextView tvFinish = v.findViewById(R.id.tv_finish);

                        LinearLayout llStartTime = v.findViewById(R.id.ll_start_time);
                        LinearLayout llEndTime = v.findViewById(R.id.ll_end_time);
                        startTimeView = v.findViewById(R.id.tv_start_time);
                        endTimeView = v.findViewById(R.id.tv_end_time);

                        // Day texts get " 00:00:00" appended before parsing, so prefilled dates
                        // sit at midnight.
                        if (!TextUtils.isEmpty(sTextTime)) {
                            startTimeView.setText(sTextTime);
                            startDate = DateUtils.toDate(sTextTime+" 00:00:00");
                        }
                        if (!TextUtils.isEmpty(eTextTime)) {
                            endTimeView.setText(eTextTime);
                            endDate = DateUtils.toDate(eTextTime+" 00:00:00");
                        }

                        llStartTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickMode = 1;
                                startTimeView.setTextColor(ColorUtils.getColor(R.color.color_333));
                                endTimeView.setTextColor(ColorUtils.getColor(R.color.color_999));
                            }
                        });

                        llEndTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickMode = 2;
                                startTimeView.setTextColor(ColorUtils.getColor(R.color.color_999));
                                endTimeView.setTextColor(ColorUtils.getColor(R.color.color_333));
                            }
                        });

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //开始或结束时间有空值 toast
                                if (startDate == null) {
                                    ToastUtils.show("请选择开始时间");
                                    return;
                                }
                                if (endDate == null) {
                                    ToastUtils.show("请选择结束时间");
                                    return;
                                }
                                // The order check runs first. The span check below only runs for a
                                // range that compare accepts with 1 or 0.
                                if (DateUtils.compare(startDate, endDate) == 1||DateUtils.compare(startDate, endDate) == 0) {
                                    // 结束时间不能超过开始时间之后 limitDay 天
                                    Date date = DateUtils.addDays(startDate, limitDay);
                                    // The lower edge is ec, the 2000-01-01 wheel minimum, so in
                                    // practice this call only checks the upper edge. Whether the
                                    // edges themselves count depends on DateUtils.isBetween.
                                    if (DateUtils.isBetween(endDate, ec.getTime(), date)) {
                                        if (listener != null) {
                                            listener.onRangeSelected(startDate, endDate);
                                        }
                                        try {
                                            pickerView.dismiss();
                                            startDate  = null;
                                            endDate = null;
                                            pickMode = 1;
                                            startTimeView = null;
                                            endTimeView = null;
                                            pickerView = null;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }else {
                                        // The picker stays open and both dates are kept, so the
                                        // user can move one end and press finish again.
                                        ToastUtils.show("最多选择"+limitDay+"天");
                                    }
                                }else if (DateUtils.compare(startDate, endDate) != 0){
                                    //开始时间不能大于结束时间
                                    ToastUtils.show("开始时间不能大于结束时间");
                                }
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelRangePicker();
                            }
                        });
                    }
                }).setContentTextSize(15)
                .setTextColorCenter(0xFF333333)
                .setTextColorOut(0xFF999999)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .setOutSideCancelable(false)
                .setItemVisibleCount(4)
                .setBgColor(Color.WHITE)
                .build();

        // Assigned to pickerView before show(), like the other range pickers. A later range or
        // showDatePicker call replaces this reference.
        pickerView.show();
    }
}
