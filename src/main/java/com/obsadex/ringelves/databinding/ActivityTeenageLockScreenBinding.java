/*
 * Holds the lock screen layout's views as public final fields: a ConstraintLayout, six TextView
 * labels, four ShapeLinearLayout containers and one EditText. The constructor takes label and
 * container in alternation for the first four pairs, then labelFive, inputField and labelSix. Each
 * parameter is stored unchanged in the field of the same name.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;

public abstract class ActivityTeenageLockScreenBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView labelOne;
    public final ShapeLinearLayout containerOne;
    public final TextView labelTwo;
    public final ShapeLinearLayout containerTwo;
    public final TextView labelThree;
    public final ShapeLinearLayout containerThree;
    public final TextView labelFour;
    public final ShapeLinearLayout containerFour;
    public final TextView labelFive;
    public final EditText inputField;
    public final TextView labelSix;

    protected ActivityTeenageLockScreenBinding(Object _bindingComponent, View _root
        , int _localFieldCount, ConstraintLayout rootLayout, TextView labelOne
        , ShapeLinearLayout containerOne, TextView labelTwo, ShapeLinearLayout containerTwo
        , TextView labelThree, ShapeLinearLayout containerThree, TextView labelFour
        , ShapeLinearLayout containerFour, TextView labelFive, EditText inputField
        , TextView labelSix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.labelOne = labelOne;
        this.containerOne = containerOne;
        this.labelTwo = labelTwo;
        this.containerTwo = containerTwo;
        this.labelThree = labelThree;
        this.containerThree = containerThree;
        this.labelFour = labelFour;
        this.containerFour = containerFour;
        this.labelFive = labelFive;
        this.inputField = inputField;
        this.labelSix = labelSix;
    }
}
