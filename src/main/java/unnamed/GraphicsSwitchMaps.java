/*
 * Converts enum constants into small case numbers that switch statements over shape type, gradient
 * type and gradient orientation can use. Each array is indexed by a constant's ordinal and holds a
 * case number starting at 1. Any constant not assigned here keeps the default 0, so it falls
 * through to the default branch of such a switch.
 */
package unnamed;

import com.allen.library.helper.GradientOrientation;

/**
 * Ordinal lookup tables used by switches over the shape, gradient type and
 * gradient orientation enums.
 */
public abstract class GraphicsSwitchMaps {
    /**
     * Sized to the enum's constant count, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$unnamed$ShapeType = new int[ShapeType.values().length];
    public static final int[] $SwitchMap$unnamed$GradientType;
    public static final int[] $SwitchMap$unnamed$GradientOrientation;

    static {
        // Lookup goes by ordinal, so reordering the enum's constants does not change the case
        // number each one gets.
        $SwitchMap$unnamed$ShapeType[ShapeType.RECTANGLE.ordinal()] = 1;
        $SwitchMap$unnamed$ShapeType[ShapeType.OVAL.ordinal()] = 2;
        $SwitchMap$unnamed$ShapeType[ShapeType.LINE.ordinal()] = 3;
        $SwitchMap$unnamed$ShapeType[ShapeType.RING.ordinal()] = 4;
        // These two arrays are allocated inside the block, before their entries are filled.
        $SwitchMap$unnamed$GradientType = new int[GradientType.values().length];
        $SwitchMap$unnamed$GradientType[GradientType.LINEAR.ordinal()] = 1;
        $SwitchMap$unnamed$GradientType[GradientType.RADIAL.ordinal()] = 2;
        $SwitchMap$unnamed$GradientType[GradientType.SWEEP.ordinal()] = 3;
        $SwitchMap$unnamed$GradientOrientation = new int[GradientOrientation.values().length];
        // All eight orientations get a distinct case number from 1 to 8.
        $SwitchMap$unnamed$GradientOrientation[GradientOrientation.LEFT_RIGHT.ordinal()] = 1;
        $SwitchMap$unnamed$GradientOrientation[GradientOrientation.BL_TR.ordinal()] = 2;
        $SwitchMap$unnamed$GradientOrientation[GradientOrientation.BOTTOM_TOP.ordinal()] = 3;
        $SwitchMap$unnamed$GradientOrientation[GradientOrientation.BR_TL.ordinal()] = 4;
        $SwitchMap$unnamed$GradientOrientation[GradientOrientation.RIGHT_LEFT.ordinal()] = 5;
        $SwitchMap$unnamed$GradientOrientation[GradientOrientation.TR_BL.ordinal()] = 6;
        $SwitchMap$unnamed$GradientOrientation[GradientOrientation.TOP_BOTTOM.ordinal()] = 7;
        $SwitchMap$unnamed$GradientOrientation[GradientOrientation.TL_BR.ordinal()] = 8;
    }
}
