/*
 * Extends ComponentInfo with one scale float, read from a ScaledTextBlockData record or passed in
 * directly.
 */
package ocr.result;

import app.ui2.TitleWithValueCompanion;
import app.ui2.ScaledTextBlockData;

import android.graphics.Rect;

import recognition.ComponentInfo;

import java.util.ArrayList;
import java.util.List;

import app.ui.applicationinfo.QrCodeWriter;

public final class ScaledTextBlock extends ComponentInfo {
    public final float scale;

    public ScaledTextBlock(ScaledTextBlockData classInfo) {
        super(classInfo.text, classInfo.boundingBox, classInfo.lines, classInfo.language);
        this.scale = classInfo.scale;
        // A null items list is replaced with an empty ArrayList, so transform never receives null
        // here.
        List items = classInfo.items;
        // The transformed items are not kept.
        TitleWithValueCompanion.transform(items == null ? new ArrayList() : items, new QrCodeWriter(4));
    }

    /**
     * Skips the items step and takes scale as given.
     */
    public ScaledTextBlock(String str, Rect boundingBox, List list, String str2, float f) {
        super(str, boundingBox, list, str2);
        this.scale = f;
    }
}
