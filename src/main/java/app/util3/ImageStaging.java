/*
 * Creates a POST request that uploads an image to the me/staging_resources path, and also carries
 * index checks whose messages go through MessageFormatter. stageImageUpload looks at the Uri
 * scheme: a file Uri is opened as a file descriptor, a content Uri is wrapped directly, and either
 * one is put in a one-entry Bundle under the "file" key. Any other scheme throws
 * FacebookException. The check methods share badPositionIndex for their position messages.
 */
package app.util3;

import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.facebook.FacebookException;

import graph.AccessGrant;
import graph.ApiRequest;
import graph.HttpVerb;
import graph.ParcelableResource;
import listener.RequestCallback;

import java.io.File;
import java.io.FileNotFoundException;

public abstract class ImageStaging {
    /**
     * Builds the message for a position outside [0, i2], for example ("end index", 12, 10) gives
     * "end index (12) must not be greater than size (10)". A negative size throws
     * IllegalArgumentException instead of returning.
     */
    public static String badPositionIndex(String str, int i, int i2) {
        if (i < 0) {
            return MessageFormatter.lenientFormat("%s (%s) must not be negative", str, Integer.valueOf(i));
        }
        if (i2 < 0) {
            StringBuilder sb = new StringBuilder(26);
            sb.append("negative size: ");
            sb.append(i2);
            throw new IllegalArgumentException(sb.toString());
        }
        return MessageFormatter.lenientFormat("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
    }

    /**
     * The valid case returns at once. Otherwise a negative index wins over a negative size, so
     * (-2, -1) gives the "must not be negative" IndexOutOfBoundsException.
     */
    public static void checkElementIndex(int i, int i2) {
        String message;
        if (i >= 0 && i < i2) {
            return;
        }
        if (i < 0) {
            message = MessageFormatter.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(i));
        } else if (i2 < 0) {
            StringBuilder sb = new StringBuilder(26);
            sb.append("negative size: ");
            sb.append(i2);
            throw new IllegalArgumentException(sb.toString());
        } else {
            message = MessageFormatter.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Unlike an element index, a position may equal the size: (5, 5) passes, while (6, 5) throws
     * "index (6) must not be greater than size (5)".
     */
    public static void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(badPositionIndex("index", i, i2));
        }
    }

    /**
     * Checks start against [0, i3] first, then end. Only when both are in range does the message
     * say end is before start, as in (4, 2, 10).
     */
    public static void checkPositionIndexes(int i, int i2, int i3) {
        String lenientFormat;
        if (i < 0 || i2 < i || i2 > i3) {
            if (i < 0 || i > i3) {
                lenientFormat = badPositionIndex("start index", i, i3);
            } else {
                lenientFormat = (i2 < 0 || i2 > i3) ? badPositionIndex("end index", i2, i3) : MessageFormatter.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i));
            }
            throw new IndexOutOfBoundsException(lenientFormat);
        }
    }

    /**
     * The file branch needs a non-null path. A file Uri with a null path falls through to the
     * content test and, since its scheme is not content, throws FacebookException. A missing file
     * makes ParcelFileDescriptor.open throw FileNotFoundException before any request is built.
     */
    public static final ApiRequest stageImageUpload(AccessGrant accessToken, Uri imageUri, RequestCallback callback) throws FileNotFoundException {
        String path = imageUri.getPath();
        if ("file".equalsIgnoreCase(imageUri.getScheme()) && path != null) {
            // 268435456 opens the file read-only
            ParcelFileDescriptor open = ParcelFileDescriptor.open(new File(path), 268435456);
            // The open descriptor is handed to the resource, and this method does not close it.
            ParcelableResource resource = new ParcelableResource(open);
            Bundle bundle = new Bundle(1);
            bundle.putParcelable("file", resource);
            return new ApiRequest(accessToken, "me/staging_resources", bundle, HttpVerb.POST, callback);
        } else if (!"content".equalsIgnoreCase(imageUri.getScheme())) {
            throw new FacebookException("The image Uri must be either a file:// or content:// Uri");
        } else {
            // Nothing is opened on this branch, so FileNotFoundException cannot arise from it.
            ParcelableResource resource = new ParcelableResource(imageUri);
            Bundle bundle2 = new Bundle(1);
            bundle2.putParcelable("file", resource);
            return new ApiRequest(accessToken, "me/staging_resources", bundle2, HttpVerb.POST, callback);
        }
    }
}
