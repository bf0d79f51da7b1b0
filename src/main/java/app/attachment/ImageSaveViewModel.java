/*
 * Keeps a queue of save requests in mutableState and drives it with four ImageEffectCollector
 * instances set up in the constructor: state changes (kind 1), loader results (kind 0), event
 * results (kind 3) and permission results (kind 2). The static save helpers copy a finished file
 * either into MediaStore under Pictures/SampleApp, or into the public Pictures/SampleApp folder
 * under a free name and then trigger a media scan. dropFirstRequest and removeFile change state
 * only through compare-and-set loops, so updates from different collectors do not overwrite each
 * other.
 */
package app.attachment;

import app.animation.SpecialEffectsUtil;
import app.base.ComponentInfo;
import app.cabinet3.CabinetConfigFactory;
import app.config.CabinetConfig;
import app.document.ImageFileType;
import app.feature.SwitchedFlowCollector;
import app.flow.transform.CoroutineScopeHolder;
import app.loading.ScreenLoader;
import app.loading.UiEventFlow;
import app.belvara.IndexedTaggedFlow;
import app.profile.settings.FlowOperator;
import app.share.ShareLauncher;
import app.trading.data.TradingDataSuspendFunction;
import app.ui2.CloseableUtils;
import app.ui2.InputValidators;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import cache.model.UrlPath;

import app.coroutine.state.b0_2;

import jb0.u_2;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Collection;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import lb0.d_2;

import permissions.PermissionManager;

import s70.d0_2;

public final class ImageSaveViewModel extends ComponentInfo {
    public final Activity activity;
    public final PermissionManager permissionHelper;
    public final CoroutineScopeHolder uiEvents;
    public final ShareLauncher tracker;

    public final CabinetConfig imageSaver;

    // ---------- Define the observable main state of screen

    public final MutableStateFlow<UploadState> mutableState;

    public final ScreenLoader stateFlow;

    public ImageSaveViewModel(Activity activity, PermissionManager permissionHelper, CoroutineScopeHolder uiEvents, ShareLauncher tracker, CabinetConfigFactory timeTravelRunnerFactory, b0_2 appCoroutineScope) {
        super(appCoroutineScope);
        this.activity = activity;
        this.permissionHelper = permissionHelper;
        this.uiEvents = uiEvents;
        this.tracker = tracker;
        // Built once from the factory passed to the constructor.
        imageSaver = timeTravelRunnerFactory.buildConfig();
        // Starts with an empty queue, a null second value and true and false for the remaining two
        // constructor values.
        mutableState = u_2.c(new UploadState(EmptyList.INSTANCE, null, true, false));
        UiEventFlow uiEvent = ComponentInfo.createEventFlow(this, new TradingDataSuspendFunction(this, null, 2));
        // The loader created here is what the kind 1 collector passes the next UrlPath to.
        stateFlow = ComponentInfo.createLoader(this, new ImageCacheLoader(this, null));
        // Each source is wrapped with its collector in a FlowOperator and handed, together with
        // this.scope, to u_2.B; only the kind number picks the handler in ImageEffectCollector.
        ImageEffectCollector uploadCollector = new ImageEffectCollector(this, null, 1);
        u_2.B(new FlowOperator(15, mutableState, uploadCollector), (d_2) this.scope);
        // Collect feedback from the state flow
        SwitchedFlowCollector stateResults = stateFlow.results.observe(true);
        ImageEffectCollector saveCollector = new ImageEffectCollector(this, null, 0);
        u_2.B(new FlowOperator(15, stateResults, saveCollector), (d_2) this.scope);
        // Collect feedback from common events collector
        SwitchedFlowCollector eventResults = uiEvent.events.observe(true);
        ImageEffectCollector eventCollector = new ImageEffectCollector(this, null, 3);
        u_2.B(new FlowOperator(15, eventResults, eventCollector), (d_2) this.scope);
        MutableSharedFlow permissionStates = permissionHelper.permissionStates;
        // Permission states pass through IndexedTaggedFlow before reaching the kind 2 collector,
        // which reads their state ordinal.
        IndexedTaggedFlow indexedStates = new IndexedTaggedFlow(permissionStates, 12);
        ImageEffectCollector permissionCollector = new ImageEffectCollector(this, null, 2);
        u_2.B(new FlowOperator(15, indexedStates, permissionCollector), (d_2) this.scope);
    }

    /**
     * Writes into MediaStore on the external_primary volume under Pictures/SampleApp, naming the
     * entry fileName.extension; for example, report and png give report.png.
     */
    public static final void saveImageToMediaStore(ImageSaveViewModel viewModel, File file, String fileName, ImageFileType mode) {
        try {
            String name = SpecialEffectsUtil.concat3(fileName, ".", mode.extension);
            Uri mediaStoreUri = MediaStore.Images.Media.getContentUri("external_primary");
            ContentValues values = new ContentValues();
            values.put("_display_name", name);
            values.put("mime_type", mode.mimeType);
            values.put("relative_path", "Pictures/SampleApp");

            ContentResolver resolver = viewModel.activity.getContentResolver();
            // The insert creates the entry first; a null result aborts with IllegalStateException.
            Uri uriResult = resolver.insert(mediaStoreUri, values);

            if (uriResult == null) {
                throw new IllegalStateException(("failed to insert image file to uri " + mediaStoreUri).toString());
            }
            // The entry is opened for writing, and the descriptor is closed in the finally block
            // whatever happens while copying.
            ParcelFileDescriptor file2 = resolver.openFileDescriptor(uriResult, "w");

            if (file2 != null) {
                try {
                FileDescriptor fileDescriptor = file2.getFileDescriptor();
                if (fileDescriptor != null) {
                    FileInputStream fis = new FileInputStream(file);
                    try {
                        FileOutputStream fos = new FileOutputStream(fileDescriptor);
                        try {
                            // The whole source file is read into memory and written in one call.
                            fos.write(InputValidators.readAllBytes(fis));
                        } catch (Throwable th) {
                            CloseableUtils.closeFinally(fos, th);
                            throw th;
                        }
                        fos.close();
                    } catch (Throwable th3) {
                        CloseableUtils.closeFinally(fis, th3);
                        throw th3;
                    }
                    fis.close();
                    // Returning here skips the exception below, which is reached only when
                    // openFileDescriptor or getFileDescriptor gave null.
                    return;
                }
                } finally {
                    file2.close();
                }
            }
            throw new IllegalStateException(("failed to open file descriptor for uri " + uriResult).toString());
        } catch (Throwable e) {
            // Every throwable, including IOException, leaves unchanged through rethrowUnchecked.
            throw rethrowUnchecked(e);
        }
    }

    public static final void saveImageToPublicDirectory(ImageSaveViewModel viewModel, File file, String fileName, ImageFileType mode) {
        try {
            File picturePublicDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath(), "SampleApp");
            // The folder is created on first use.
            if (!picturePublicDirectory.exists()) {
                picturePublicDirectory.mkdirs();
            }

            // Take the first free name: "name.ext", "name (1).ext", "name (2).ext", ...
            File imageFile = new File(picturePublicDirectory, SpecialEffectsUtil.concat3(fileName, ".", mode.extension));
            int fileNameSuffix = 0;
            // createNewFile creates the file only if it is absent and returns false otherwise;
            // with chart.png and chart (1).png present, the loop ends after creating chart
            // (2).png.
            while (!imageFile.createNewFile()) {
                fileNameSuffix++;
                imageFile = new File(picturePublicDirectory, fileName + " (" + fileNameSuffix + ")." + mode.extension);
            }

            FileInputStream fis = new FileInputStream(file);
            try {
                FileOutputStream fos = new FileOutputStream(imageFile);
                try {
                    fos.write(InputValidators.readAllBytes(fis));
                } catch (Throwable th) {
                    CloseableUtils.closeFinally(fos, th);
                    throw th;
                }
                fos.close();
            } catch (Throwable th3) {
                CloseableUtils.closeFinally(fis, th3);
                throw th3;
            }
            fis.close();

            // Registers the new file with the media scanner so that gallery apps list it; no
            // completion callback is passed.
            MediaScannerConnection.scanFile(
                    viewModel.activity,
                    new String[]{imageFile.getAbsolutePath()},
                    new String[]{mode.mimeType},
                    null
            );
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Called by ImageEffectCollector after a save succeeds or fails and when permission is
     * refused; it replaces the queue with d0_2.A(queue, 1) and rewrites the flags in one atomic
     * step.
     */
    public static final void dropFirstRequest(ImageSaveViewModel viewModel) {
        UploadState uploadState2;
        MutableStateFlow<UploadState> mutableStateFlow2 = viewModel.mutableState;
        // Retries until compareAndSet succeeds against an unchanged value, so a concurrent state
        // update is not lost.
        while (true) {
            uploadState2 = mutableStateFlow2.getValue();
            if (mutableStateFlow2.compareAndSet(uploadState2, UploadState.copy(uploadState2, d0_2.A((Iterable) uploadState2.queue, 1), null, true, false, 8))) {
                break;
            }
        }
    }

    /**
     * Uses the same retry pattern as dropFirstRequest; the path is wrapped in a new UrlPath before
     * d0_2.Y is applied to the queue.
     */
    public final void removeFile(String filePath) {
        UploadState uploadState2;
        MutableStateFlow<UploadState> mutableStateFlow2 = mutableState;
        while (true) {
            uploadState2 = mutableStateFlow2.getValue();
            if (mutableStateFlow2.compareAndSet(uploadState2, UploadState.copy(uploadState2, d0_2.Y((Collection) uploadState2.queue, new UrlPath(filePath)), null, false, false, 14))) {
                break;
            }
        }
    }

    // Rethrows any throwable without having to declare checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
