/*
 * Extends ComponentInfo with a points list, built either from an IndexedTextBlockData record or
 * from values passed in directly.
 */
package ocr.result;

import app.ui2.TitleWithValueCompanion;
import app.ui2.IndexedTextBlockData;

import android.graphics.Rect;

import recognition.ComponentInfo;

import sorting.IndexedComparator;

import java.util.AbstractList;
import java.util.List;

public final class IndexedTextBlock extends ComponentInfo {
    public final AbstractList points;

    public IndexedTextBlock(IndexedTextBlockData classInfo) {
        super(classInfo.text, classInfo.boundingBox, classInfo.lines, classInfo.language);
        // The record's points pass through TitleWithValueCompanion.transform with an
        // IndexedComparator built from 4; the other constructor stores the given list reference as
        // is.
        this.points = TitleWithValueCompanion.transform(classInfo.points, new IndexedComparator(4));
    }

    public IndexedTextBlock(String str, Rect boundingBox, List list, String str2, AbstractList abstractList) {
        super(str, boundingBox, list, str2);
        this.points = abstractList;
    }
}
