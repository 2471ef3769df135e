// Replacement for library Android-PickerView (not served): its resource names the app uses; style c (the picker's window animation) is a platform slide-up animation here.
package com.bigkoo.pickerview;

public final class R {
    private R() {
    }

    public static final class style {
        public static final int c = android.R.style.Animation_InputMethod;

        private style() {
        }
    }
}
