/*
 * Adds alias setters to BRV's DefaultDecoration. The four size names all call setDivider with the
 * same width and dp flag, the two orientation names call setOrientation, and setDividerColor
 * passes its string to setColor.
 */
package com.obsadex.ringelves.extension;

import android.content.Context;

import com.drake.brv.annotaion.DividerOrientation;

/**
 * The app's divider decoration: BRV's DefaultDecoration with the other names the app's divider
 * set-ups use for its size and orientation.
 */
public class DefaultDecoration extends com.drake.brv.DefaultDecoration {
    public DefaultDecoration(Context context) {
        super(context);
    }

    /**
     * Each size alias overwrites the value another one set, so only the last call counts.
     */
    public void setDividerSize(int width, boolean dp) {
        setDivider(width, dp);
    }

    public void setSize(int width, boolean dp) {
        setDivider(width, dp);
    }

    public void setSpacing(int width, boolean dp) {
        setDivider(width, dp);
    }

    public void setTopSpan(int width, boolean dp) {
        setDivider(width, dp);
    }

    public void setDividerColor(String color) {
        setColor(color);
    }

    public void setStyle(DividerOrientation orientation) {
        setOrientation(orientation);
    }

    public void setType(DividerOrientation orientation) {
        setOrientation(orientation);
    }
}
