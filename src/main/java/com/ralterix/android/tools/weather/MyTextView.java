/*
 * A single-line marquee TextView that scrolls without real focus, because isFocused always reports
 * true.
 */
package com.ralterix.android.tools.weather;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯效果的自定义TextView
 */
public class MyTextView extends AppCompatTextView {
    private int marqueeRepeatCount=-1;//默认-1重复执行

    //代码中创建
    public MyTextView(Context context) {
        super(context);
        // Field initializers run before this body, so initMarquee sees marqueeRepeatCount still at
        // -1, which the platform treats as endless repeat.
        initMarquee();
    }

    //布局中使用
    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMarquee();
    }

    private void initMarquee(){
        //设置跑马灯样式的view，view支持以跑马灯方式滚动
        this.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        //设置跑马灯循环执行
        this.setMarqueeRepeatLimit(marqueeRepeatCount);
        //设置跑马灯效果的textview单行显示
        this.setSingleLine(true);
    }


    /**
     * 设置跑马灯循环执行次数
     * @param repeatCount 默认-1表示无限循环
     */
    public void setMarqueeNum(int repeatCount){
        // The new count takes effect on the view at once; any value other than -1 limits the
        // marquee to that many repeats.
        this.marqueeRepeatCount=repeatCount;
        this.setMarqueeRepeatLimit(repeatCount);
    }

    @Override
    public boolean isFocused() {
        //返回true(表示已经获取焦点)，textview才滚动
        return true;
    }


}
