// Replacement for library Android-PickerView (not served): the settings a picker builder collects.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public View.OnClickListener cancelListener;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean cyclic;
    public boolean outSideCancelable = true;
    public boolean isDialog;
    public ViewGroup decorView;
    public int itemsVisibleCount = 5;
    public float lineSpacingMultiplier = 1.6f;
    public String titleText = "";
    public String submitText = "确定";
    public String cancelText = "取消";
    public int textSizeContent = 18;
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int submitColor = Color.BLUE;
    public int cancelColor = Color.BLUE;
    public int titleBgColor = Color.WHITE;
    public int bgColor = Color.WHITE;
    public boolean centerLabel = true;
    public int textAlignment = View.TEXT_ALIGNMENT_CENTER;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
