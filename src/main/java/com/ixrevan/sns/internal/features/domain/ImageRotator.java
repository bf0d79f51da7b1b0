/*
 * Rotates an image file by rewriting its "Orientation" attribute rather than its pixels.
 * rotateImage reduces the angle, skips full turns, and logs failures instead of throwing them.
 */
package com.ixrevan.sns.internal.features.domain;

import com.ixrevan.sns.internal.core.common.OrientationUtils;
import com.ixrevan.sns.internal.features.presentation.camera.photo.document.DocumentLogger;
import com.ixrevan.sns.internal.log.LogTags;
import com.ixrevan.sns.internal.log.LoggerManager;
import com.ixrevan.sns.internal.log.LoggerType;

import java.io.File;
import java.io.IOException;

public final class ImageRotator {
    public final void applyRotation(int degrees, File file) throws IOException {
        // Negative and zero angles are turned into their positive equivalent.
        if (degrees <= 0) {
            // For example, rotateImage passes -450 as -90, which becomes 270 here.
            degrees += 360;
        }
        h6.h_2 exifInterface = new h6.h_2(file);
        // The added angle is summed with the rotation already recorded in the file, and
        // OrientationUtils turns the sum into the stored orientation value.
        int rotation = exifInterface.n() + degrees;
        exifInterface.H("Orientation", String.valueOf(OrientationUtils.toExifOrientation(rotation)));
        exifInterface.D();
    }

    public final void rotateImage(File file, int degrees) {
        // Java's remainder keeps the sign, so -450 gives -90, while 720 gives 0 and the method
        // returns without logging or touching the file.
        int normalized = degrees % 360;
        if (normalized == 0) {
            return;
        }
        DocumentLogger.log$default(DocumentLogger.INSTANCE, "DocCapture", "applyRotation: " + file.getName() + " -> " + degrees, null, 4, null);
        try {
            applyRotation(normalized, file);
        } catch (Exception e) {
            LoggerManager.INSTANCE.getLogger(new LoggerType[]{LoggerType.KIBANA}).e(LogTags.getTag(this), "Can't apply rotation", e);
        }
    }
}
