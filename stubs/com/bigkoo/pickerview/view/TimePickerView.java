// Stand-in for Android-PickerView 4.x: com.bigkoo.pickerview.view.TimePickerView (a date picked with
// the platform's DatePickerDialog).
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * 时间选择器：用系统日期对话框选择日期，确认后交给 OnTimeSelectListener
 */
public class TimePickerView {

    private final DatePickerDialog dialog;

    public TimePickerView(Context context, final OnTimeSelectListener listener, Calendar date,
                          Calendar startDate, Calendar endDate, final boolean[] type) {
        Calendar initial = date != null ? date : Calendar.getInstance();
        // Of the type flags, only the day flag is read here, so hours, minutes and seconds are
        // never offered, unlike the library's wheel picker, which can show them.
        dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar selected = Calendar.getInstance();
                selected.clear();
                // 不显示日时取当月 1 日
                selected.set(year, month, type[2] ? dayOfMonth : 1);
                listener.onTimeSelect(selected.getTime(), view);
            }
        }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        if (startDate != null) {
            dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            dialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
        }
    }

    public void show() {
        dialog.show();
    }
}
