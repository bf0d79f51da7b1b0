/*
 * Runs one upload for a KycField, a picked FileItem and its extension, sending it to one of three
 * repository types held in target and chosen by kind. Kind 0 has the profile repository build an
 * image part and sends it through its network client. Kind 1 reads and compresses the file itself,
 * checks its size and posts a multipart part with the field's value and id. Every other kind
 * delegates to the chat repository's uploadImage. Each branch passes COROUTINE_SUSPENDED through
 * unchanged and otherwise returns Unit, which lets run be driven from suspend code.
 */
package app.di;

import app.ui2.ClassIdUtils;
import app.multipart.PartFactory;

import android.content.ContentResolver;
import android.net.Uri;

import app.chat2.ChatMessageRepository;

import com.garmetor.common.feature.filepicker.entity.PickFileException;

import dc0.a0_2;
import dc0.h0_2;
import dc0.i0_2;
import dc0.z_2;

import app.document.FileItem;
import app.document.IdentifiedField;
import app.document.KycField;

import app.finance.history.WithdrawalRepository;

import java.io.InputStream;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.banners.ProfileRepositoryImpl;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.util3.VerificationFlowKt;

public final class SuspendActionWrapper {
    /**
     * Selects the branch in run; target must be the repository type that branch casts to, or run
     * fails with ClassCastException.
     */
    public final int kind;

    public final Object target;

    public SuspendActionWrapper(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    public final Object run(KycField field, FileItem file, String extension, SuspendLambda continuation) {
        try {
            switch (kind) {
                case 0:
                    ProfileRepositoryImpl repo = (ProfileRepositoryImpl) target;
                    a0_2 part = repo.createImagePart(file, extension);
                    Object result = repo.networkClient.upload(field.getValue(), part, continuation);
                    // Returning COROUTINE_SUSPENDED tells the caller to wait for resumption; any
                    // finished result is replaced by Unit.
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;

                case 1:
                    // Fields that are not IdentifiedField skip the upload and return Unit, because
                    // the upload call below needs the field's id.
                    if (field instanceof IdentifiedField) {
                        WithdrawalRepository repo2 = (WithdrawalRepository) target;
                        IdentifiedField idField = (IdentifiedField) field;
                        ContentResolver resolver = repo2.delegate.getContentResolver();
                        Uri uri = file.uri;
                        InputStream stream = resolver.openInputStream(uri);
                        // A null stream is turned into an IllegalStateException that names the
                        // URI, before any filename or compression work is done.
                        if (stream == null) {
                            throw new IllegalStateException(
                                ("input stream by uri " + uri + " is null").toString());
                        }

                        StringBuilder sb = new StringBuilder();
                        String lastSeg = uri.getLastPathSegment();
                        // Example: last segment "photo" with extension "jpg" gives "photo.jpg"; a
                        // URI with no last segment gives "file.jpg".
                        if (lastSeg == null) lastSeg = "file";
                        sb.append(lastSeg).append('.').append(extension);
                        String filename = sb.toString();

                        byte[] compressed;
                        try {
                            // The limit is 15 * 1024 * 1024 = 15,728,640 bytes; the finally block
                            // closes the stream even if compression throws.
                            compressed = VerificationFlowKt.compressImageToLimit(stream, 15L * 1024 * 1024);
                        } finally {
                            stream.close();
                        }

                        // The compressed bytes are checked against the same 15,728,640-byte limit,
                        // and anything larger is rejected with FileTooLargeException.
                        if ((long) compressed.length > 15L * 1024 * 1024) {
                            throw PickFileException.FileTooLargeException.INSTANCE;
                        }

                        h0_2 companion = i0_2.Companion;
                        Pattern pattern = z_2.d;
                        z_2 mt = null;
                        // If parse throws IllegalArgumentException, mt stays null and h0_2.b
                        // receives null.
                        try {
                            mt = ClassIdUtils.parse("image/*");
                        } catch (IllegalArgumentException e) { }

                        i0_2 requestBody = h0_2.b(companion, compressed, mt, 6);
                        a0_2 part2 = PartFactory.createFormData("file", filename, requestBody);

                        // The form part is named "file" and sent with the field's value and id; a
                        // finished result falls through to return Unit.
                        Object result2 = repo2.api.uploadFile(idField.getValue(), idField.getId(), part2, continuation);
                        if (result2 == CoroutineSingletons.COROUTINE_SUSPENDED) return result2;
                    }
                    return Unit.INSTANCE;

                default:
                    ChatMessageRepository repo3 = (ChatMessageRepository) target;
                    Object res = repo3.uploadImage(field, file, extension, continuation);
                    // Same suspension rule as kind 0, with the comparison written the other way
                    // round.
                    return res != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : res;
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves run unwrapped through rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from openInputStream) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
