// Replacement for library Android-PickerView (not served): the setters both picker builders share.
package com.bigkoo.pickerview.builder;

import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;

@SuppressWarnings("unchecked")
public abstract class PickerBuilder<T extends PickerBuilder<T>> {
    protected final PickerOptions options;

    protected PickerBuilder(PickerOptions options) {
        this.options = options;
    }

    public T setOutSideCancelable(boolean cancelable) { options.outSideCancelable = cancelable; return (T) this; }
    public T setItemVisibleCount(int count) { options.itemsVisibleCount = count; return (T) this; }
    public T setLineSpacingMultiplier(float multiplier) { options.lineSpacingMultiplier = multiplier; return (T) this; }
    public T setTitleText(String text) { options.titleText = text == null ? "" : text; return (T) this; }
    public T setSubmitText(String text) { options.submitText = text; return (T) this; }
    public T setCancelText(String text) { options.cancelText = text; return (T) this; }
    public T setContentTextSize(int size) { options.textSizeContent = size; return (T) this; }
    public T setSubCalSize(int size) { options.textSizeSubmitCancel = size; return (T) this; }
    public T setTitleSize(int size) { options.textSizeTitle = size; return (T) this; }
    public T setSubmitColor(int color) { options.submitColor = color; return (T) this; }
    public T setCancelColor(int color) { options.cancelColor = color; return (T) this; }
    public T setTitleBgColor(int color) { options.titleBgColor = color; return (T) this; }
    public T setBgColor(int color) { options.bgColor = color; return (T) this; }
    public T isDialog(boolean dialog) { options.isDialog = dialog; return (T) this; }
    public T setCyclic(boolean cyclic) { options.cyclic = cyclic; return (T) this; }
    public T setCenterLabel(boolean centerLabel) { options.centerLabel = centerLabel; return (T) this; }
    public T setTextAlignment(int alignment) { options.textAlignment = alignment; return (T) this; }
    public T setDecorView(ViewGroup decorView) { options.decorView = decorView; return (T) this; }
    public T addOnCancelClickListener(View.OnClickListener listener) { options.cancelListener = listener; return (T) this; }
}
