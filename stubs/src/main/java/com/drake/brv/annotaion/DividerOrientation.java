// Replacement for library BRV com.drake.brv (not served): which way a DefaultDecoration draws its dividers.
package com.drake.brv.annotaion;

public enum DividerOrientation {
    /** Dividers between the rows of a vertical list. */
    HORIZONTAL,
    /** Dividers between the columns of a horizontal list. */
    VERTICAL,
    /** Dividers between the cells of a grid, both ways. */
    GRID
}
