// Replacement for library Android-PickerView (not served): a picker panel (title bar with cancel/submit over wheel columns) shown as a bottom dialog or over a decor view.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    protected final PickerOptions options;
    /** The panel: title bar and the row of wheels. */
    protected final LinearLayout contentContainer;
    protected final LinearLayout wheels;
    /** Holds the panel; this is what a dialog shows or what is added to the decor view. */
    private final FrameLayout rootView;
    private Dialog dialog;
    private boolean showing;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        rootView = new FrameLayout(options.context);
        contentContainer = new LinearLayout(options.context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(options.bgColor);
        contentContainer.addView(titleBar(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheels = new LinearLayout(options.context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        contentContainer.addView(wheels, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (options.isDialog) {
            dialog = new Dialog(options.context);
            dialog.setCancelable(options.outSideCancelable);
            dialog.setCanceledOnTouchOutside(options.outSideCancelable);
            dialog.setContentView(rootView);
            dialog.setOnDismissListener(d -> showing = false);
        } else if (options.outSideCancelable) {
            rootView.setOnClickListener(v -> dismiss());
        }
    }

    private View titleBar() {
        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(options.cancelText, options.textSizeSubmitCancel, options.cancelColor);
        TextView title = text(options.titleText, options.textSizeTitle, 0xFF000000);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(options.submitText, options.textSizeSubmitCancel, options.submitColor);
        cancel.setOnClickListener(v -> {
            if (options.cancelListener != null) options.cancelListener.onClick(v);
            dismiss();
        });
        submit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        return bar;
    }

    private TextView text(String value, int sizeSp, int color) {
        TextView view = new TextView(options.context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        int pad = Math.round(12 * options.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    protected WheelView addWheel() {
        WheelView wheel = new WheelView(options.context);
        wheel.setWrapSelectorWheel(options.cyclic);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Called when submit is tapped. */
    protected abstract void onSubmit(View v);

    /**
     * Unlike the library, which falls back to the activity's decor view, a picker here that is not
     * a dialog and has no decorView is only marked as showing and appears nowhere. The panel is
     * added or removed at once, without the slide animations the library plays.
     */
    public void show() {
        if (showing) return;
        showing = true;
        if (dialog != null) {
            dialog.show();
        } else if (options.decorView != null) {
            options.decorView.addView(rootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /**
     * For a dialog picker this reports whether the dialog is up, while the library's isShowing
     * always gives false in dialog mode.
     */
    public boolean isShowing() { return showing; }

    public Dialog getDialog() { return dialog; }

    public ViewGroup getDialogContainerLayout() { return contentContainer; }

    public <V extends View> V findViewById(int id) { return rootView.findViewById(id); }
}
