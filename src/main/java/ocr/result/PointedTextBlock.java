/*
 * Extends ComponentInfo with a points list and two scale floats, taken either from a
 * PointedTextBlockData record plus two floats or from raw values.
 */
package ocr.result;

import app.ui2.TitleWithValueCompanion;
import app.ui2.PointedTextBlockData;

import android.graphics.Rect;

import geometry.PointSorter;

import recognition.ComponentInfo;

import java.util.AbstractList;
import java.util.List;

public final class PointedTextBlock extends ComponentInfo {
    public final AbstractList points;
    public final float scaleX;
    public final float scaleY;

    public PointedTextBlock(PointedTextBlockData classInfo, float f, float f2) {
        super(classInfo.text, classInfo.boundingBox, classInfo.lines, classInfo.language);
        // Points go through TitleWithValueCompanion.transform with a PointSorter built from 4; the
        // other constructor keeps the given list reference.
        this.points = TitleWithValueCompanion.transform(classInfo.points, new PointSorter(4));
        this.scaleX = f;
        this.scaleY = f2;
    }

    /**
     * Synchronized on this instance, although points is final and set once in a constructor.
     */
    public final synchronized List getPoints() {
        return this.points;
    }

    public PointedTextBlock(String str, Rect boundingBox, List list, String str2, AbstractList abstractList, float f, float f2) {
        super(str, boundingBox, list, str2);
        this.points = abstractList;
        this.scaleX = f;
        this.scaleY = f2;
    }
}
