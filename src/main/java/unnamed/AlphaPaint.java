/*
 * Paint whose alpha setter writes the alpha into the color's top byte below API 30; some
 * constructors also install a PorterDuff transfer mode.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

/**
 * 画笔，API 30以下通过修改颜色设置透明度
 */
public class AlphaPaint extends Paint {

    public AlphaPaint() {
    }

    public AlphaPaint(int flags) {
        super(flags);
    }

    //修改混合模式
    public AlphaPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    //设置标志并修改混合模式
    public AlphaPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public void setAlpha(int a) {
        // Below API 30 the clamped value replaces the color's top byte and keeps its RGB: if the
        // clamp yields 128 and the color is 0xFF00FF00, the new color is 0x8000FF00.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            int color = getColor();
            int colorw = (ClampUtils.clamp(a, 0, 255) << 24) | (color & 0xffffff);
            setColor(colorw);
        } else {
            super.setAlpha(ClampUtils.clamp(a, 0, 255));
        }
    }

    @Override
    public void setTextLocales(LocaleList locales) {
        // 忽略区域设置的修改
    }
}
