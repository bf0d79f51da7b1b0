package ocr.result;

import android.graphics.Rect;

import recognition.ComponentInfo;

import java.util.List;

/**
 * Adds nothing to ComponentInfo; the constructor forwards all four arguments unchanged to the
 * parent constructor.
 */
public final class PlainTextBlock extends ComponentInfo {
    public PlainTextBlock(String str, Rect boundingBox, List list, String str2) {
        super(str, boundingBox, list, str2);
    }
}
