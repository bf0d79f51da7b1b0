/*
 * Helpers for picked and captured files. getFileSize counts a content uri's bytes by reading the
 * whole stream, and formatFileSize turns that count into a KB or MB string resource.
 * createCaptureUri builds a FileProvider uri for a new, time-stamped photo in the cache directory.
 * Checked exceptions from stream reads are rethrown unchecked through rethrowUnchecked.
 */
package app.attachment;

import app.logging.ErrorReporter;
import app.serialization2.ProvidedValueFactory;
import app.text.StringResource;
import app.ui2.CloseableUtils;
import app.ui2.InputValidators;
import app.ui2.StatusFilters;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.task.z_2;

import files.walk.k_2;

import com.garmetor.jaldalia.app.CabinetApplicationDelegate;
import com.litefinance.cabinet.R;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Arrays;

public abstract class ImageFileUtils {

    public static final z_2 imageCache = new z_2(new ProvidedValueFactory(16));

    /**
     * Accepted MIME types: four image types plus PDF.
     */
    public static final String[] supportedMimeTypes = new String[]{
            "image/jpg", "image/jpeg", "image/png", "image/gif", "application/pdf"
    };

    /**
     * Returns 0 when the uri cannot be opened or the resolver gives no stream; otherwise the full
     * content is read into memory and its length returned.
     */
    public static final int getFileSize(Context c, Uri uri) {
        try {
            // ---------- First get an input stream by the provided uri
            InputStream inputStream;
            try {
                inputStream = c.getContentResolver().openInputStream(uri);
            } catch (FileNotFoundException e) {
                ErrorReporter.INSTANCE.logException(e, "failed to open input stream by uri " + uri);
                return 0;
            }
            if (inputStream == null) {
                return 0;
            }
            // ---------- Read the whole stream to count its bytes
            InputStream byteStream = inputStream instanceof BufferedInputStream ? (BufferedInputStream) inputStream : new BufferedInputStream(inputStream, 8192);

            byte[] bytes;
            try {
                bytes = InputValidators.readAllBytes(byteStream);
            } catch (Throwable e) {
                // On a read failure the stream goes to closeFinally along with the error, and then
                // that same error is rethrown.
                CloseableUtils.closeFinally(byteStream, e);
                throw e;
            }
            byteStream.close();
            return bytes.length;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public static final StringResource formatFileSize(int fileSizeInBytes) {
        // Integer division truncates: 1,572,864 bytes gives 1536 KB, which is not under 1024, so
        // 1536 / 1024.0 = 1.5 becomes "1.50" MB; 1023 bytes gives 0 KB.
        int fileSizeInKB = fileSizeInBytes / 1024;
        if (fileSizeInKB < 1024) {
            return StatusFilters.filterOf(R.string.picker_fileSize_kb, fileSizeInKB);
        }
        float fileSizeInMB = fileSizeInKB / 1024.0F;
        // String.format uses the default locale, so the decimal separator follows the device
        // settings.
        String fileSizeFormatted = String.format("%.2f", Arrays.copyOf(new Object[]{fileSizeInMB}, 1));
        return StatusFilters.filterOf(R.string.picker_fileSize_mb, fileSizeFormatted);
    }

    // ---------- Define capture-uri creation function

    public static final Uri createCaptureUri(Context context) {
        // The application context must implement FileProviderAuthorityHolder and be a
        // CabinetApplicationDelegate with a non-null fileProviderAuthority; otherwise
        // IllegalStateException is thrown.
        Context appContext = context.getApplicationContext();
        FileProviderAuthorityHolder fileProviderAuthorityHolder = appContext instanceof FileProviderAuthorityHolder ? (FileProviderAuthorityHolder) appContext : null;
        String fileProviderAuthority;
        if (fileProviderAuthorityHolder == null || (fileProviderAuthority = ((CabinetApplicationDelegate) fileProviderAuthorityHolder).fileProviderAuthority) == null) {
            throw new IllegalStateException("The application context does not imply the FileProviderAuthorityHolder interface we need");
        }

        // The name holds day, month, two-digit year, hours, minutes, seconds and milliseconds.
        String timeFormatted = LocalDateTime.now().format(DateTimeFormatter.ofPattern("ddMMyyHHmmssSSS"));

        try {
            // Target file in the "images" folder of the cache directory
            File folder = k_2.e(context.getCacheDir(), "images");
            File file = new File(folder, "Photo_" + timeFormatted);
            // Only the parent folder is created; the photo file itself is not created here.
            file.getParentFile().mkdirs();

            // Content uri the camera writes the photo to
            return FileProvider.getUriForFile(context, fileProviderAuthority, file);
        } catch (SecurityException e) {
            ErrorReporter.INSTANCE.logError("The application doesn't have permission to write to folder where you want to save file");
        }

        // Reached only after a SecurityException, so callers must handle a null uri.
        return null;
    }

    // Rethrows any throwable without having to declare checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the original throwable is thrown
        // unchanged; the RuntimeException return type lets callers write throw
        // rethrowUnchecked(e).
        throw (T) thrown;
    }
}
