// Stand-in for Android-PickerView 4.x: com.bigkoo.pickerview.listener.OnTimeSelectListener.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * 时间选择确认监听，v 为选择时间的视图
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
