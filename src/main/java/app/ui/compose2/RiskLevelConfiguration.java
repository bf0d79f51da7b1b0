/*
 * Immutable value describing an icon size, a minimum height, a shape and a text-style function,
 * with equals, hashCode and toString written out by hand.
 */
package app.ui.compose2;

import app.density.Dp;
import app.animation.SpecialEffectsUtil;
import app.corner.ShapeType;

import kotlin.jvm.functions.Function2;

public final class RiskLevelConfiguration {
    public final float iconSize;
    public final float minHeight;
    public final ShapeType shape;
    public final Function2 textStyle;

    public RiskLevelConfiguration(float iconSize, Function2 textStyle, float minHeight, ShapeType shape) {
        this.iconSize = iconSize;
        this.textStyle = textStyle;
        this.minHeight = minHeight;
        this.shape = shape;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Both dimensions are compared through Dp.compare rather than ==, while the text style
            // and shape use equals; a null text style or shape on this object throws here.
            return (other instanceof RiskLevelConfiguration) && Dp.compare(this.iconSize, ((RiskLevelConfiguration) other).iconSize) && this.textStyle.equals(((RiskLevelConfiguration) other).textStyle) && Dp.compare(this.minHeight, ((RiskLevelConfiguration) other).minHeight) && this.shape.equals(((RiskLevelConfiguration) other).shape);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the text style hash plus iconSize's float bits times 31, multiplies by 31,
        // folds minHeight in through combineHash, then adds the shape hash.
        return this.shape.hashCode() + SpecialEffectsUtil.combineHash((this.textStyle.hashCode() + (Float.floatToIntBits(this.iconSize) * 31)) * 31, this.minHeight, 31);
    }

    @Override
    public final String toString() {
        // Dimensions are printed through Dp.format, so they appear in its format rather than as
        // raw floats.
        String iconSizeText = Dp.format(this.iconSize);
        String minHeightText = Dp.format(this.minHeight);
        Function2 function2 = this.textStyle;
        ShapeType shapeType = this.shape;
        StringBuilder sb = new StringBuilder("RiskLevelConfiguration(iconSize=");
        sb.append(iconSizeText);
        sb.append(", textStyle=");
        sb.append(function2);
        sb.append(", minHeight=");
        sb.append(minHeightText);
        sb.append(", shape=");
        sb.append(shapeType);
        sb.append(")");
        return sb.toString();
    }
}
