/*
 * Saved view state that carries one float progress value through a Parcel on top of the superclass
 * state. writeToParcel writes the superclass part first and then the float. The Parcel constructor
 * reads them back in that same order, so the two must stay in step.
 */
package com.ralterix.android.tools.widget;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class SavedState extends View.BaseSavedState {

    private float progress;

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    /**
     * Lets the framework rebuild instances from a Parcel through the private constructor.
     */
    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {

        @Override
        public SavedState createFromParcel(Parcel in) {
            return new SavedState(in);
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };

    SavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeFloat(this.progress);
    }

    private SavedState(Parcel in) {
        super(in);
        this.progress = in.readFloat();
    }
}
