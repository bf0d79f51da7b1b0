/*
 * Turns the result of a picker or capture into attachment FileItems and sends them to the
 * ImagePickerLauncher, with kind choosing how the result object is read. Each branch names an item
 * after its Uri's last path segment, falling back to ActionRunner.generateName, and sizes it
 * through ImageFileUtils.getFileSize and formatFileSize. Each item, or the list of items, is
 * wrapped in Success, paired with the current messageState value and sent to viewModel.events, or
 * to pendingEvents for a list of Uris. A null Uri or a false flag sends nothing.
 */
package app.attachment;

import app.ui2.ActionRunner;

import android.app.Activity;
import android.net.Uri;

import app.task.z_2;

import java.util.ArrayList;
import java.util.List;

import jb0.n1_2;

import kotlin.Pair;

import resource2.Res;

import app.document.AttachmentType;
import app.document.DownloadState;
import app.document.FileItem;

import app.result.Success;

import s70.w_2;

public final class UriPickerCallback implements h.b_2 {

    /**
     * Fixed per instance. 0 reads a Boolean plus viewModel.capturedUri, 1 a single image Uri, 2 a
     * single Uri typed as image or PDF, and any other value a List of Uris.
     */
    public final int kind;

    public final Activity activity;

    public final ImagePickerLauncher viewModel;

    /**
     * This constructor always selects kind 2.
     */
    public UriPickerCallback(Activity activity, ImagePickerLauncher attachmentPickerViewModel) {
        this.kind = 2;

        this.activity = activity;
        this.viewModel = attachmentPickerViewModel;
    }

    @Override
    public final void a(Object inputValue) {

        switch (kind) {
            case 0: {
                Boolean bool = (Boolean) inputValue;
                Uri uri = (Uri) viewModel.capturedUri.getValue();
                // Nothing is sent unless the Boolean is true and a captured Uri exists; a null
                // Boolean throws on unboxing.
                if (bool && uri != null) {
                    String lastPathSegment = uri.getLastPathSegment();
                    String name = lastPathSegment == null ? ActionRunner.generateName() : lastPathSegment;
                    AttachmentType type = AttachmentType.Image;
                    DownloadState state = DownloadState.Idle;
                    Res size = ImageFileUtils.formatFileSize(ImageFileUtils.getFileSize(activity, uri));
                    // The segment is read a second time and its fallback is a separate
                    // generateName call. When the segment is null, name and fileName therefore
                    // come from two different calls.
                    String lastPathSegment2 = uri.getLastPathSegment();
                    String fileName = lastPathSegment2 == null ? ActionRunner.generateName() : lastPathSegment2;
                    FileItem item = new FileItem(name, uri, fileName, size, type, state);
                    n1_2 events = viewModel.events;
                    Object value = viewModel.messageState.getValue();
                    Success success = new Success(item);
                    events.f(new Pair<>(value, success));
                }
                return;
            }
            case 1: {
                Uri result = (Uri) inputValue;
                if (result != null) {
                    n1_2 events = viewModel.events;
                    Object messageValue = viewModel.messageState.getValue();
                    z_2 local = ImageFileUtils.compositionLocal;
                    String lastPathSegment = result.getLastPathSegment();
                    String name = lastPathSegment == null ? ActionRunner.generateName() : lastPathSegment;
                    Res size = ImageFileUtils.formatFileSize(ImageFileUtils.getFileSize(activity, result));
                    AttachmentType type = AttachmentType.Image;
                    DownloadState state = DownloadState.Idle;
                    // The one name serves as both name and fileName here.
                    FileItem item = new FileItem(name, result, name, size, type, state);
                    Success success = new Success(item);
                    events.f(new Pair<>(messageValue, success));
                }
                return;
            }
            case 2: {
                Uri result = (Uri) inputValue;
                if (result != null) {
                    String lastPathSegment = result.getLastPathSegment();
                    String name = lastPathSegment == null ? ActionRunner.generateName() : lastPathSegment;
                    String lastPathSegment2 = result.getLastPathSegment();
                    // The part of the last path segment before ':' names the media kind
                    String mediaKind;
                    if (lastPathSegment2 != null) {
                        mediaKind = kotlin.text.t_2.U(lastPathSegment2, ':');
                    } else {
                        mediaKind = null;
                    }
                    // Only a media kind equal to "image" yields Image. Any other value, and a null
                    // segment treated as "", yields Pdf.
                    AttachmentType type = (mediaKind == null ? "" : mediaKind).equals("image") ? AttachmentType.Image : AttachmentType.Pdf;
                    Res size = ImageFileUtils.formatFileSize(ImageFileUtils.getFileSize(activity, result));
                    String lastPathSegment3 = result.getLastPathSegment();
                    String fileName = lastPathSegment3 == null ? ActionRunner.generateName() : lastPathSegment3;
                    DownloadState state = DownloadState.Idle;
                    FileItem item = new FileItem(name, result, fileName, size, type, state);
                    n1_2 events = viewModel.events;
                    Object messageValue = viewModel.messageState.getValue();
                    Success success = new Success(item);
                    events.f(new Pair<>(messageValue, success));
                }
                return;
            }
            default: {
                List<Uri> result = (List<Uri>) inputValue;
                ArrayList<FileItem> arrayList = new ArrayList<>(w_2.m(result, 10));

                // Every Uri is typed as Image. An empty list still sends a Success holding an
                // empty list.
                for (Uri uri : result) {
                    z_2 local = ImageFileUtils.compositionLocal;
                    String lastPathSegment = uri.getLastPathSegment();
                    if (lastPathSegment == null) {
                        lastPathSegment = ActionRunner.generateName();
                    }
                    Res size = ImageFileUtils.formatFileSize(ImageFileUtils.getFileSize(activity, uri));
                    AttachmentType type = AttachmentType.Image;
                    DownloadState state = DownloadState.Idle;
                    arrayList.add(new FileItem(lastPathSegment, uri, lastPathSegment, size, type, state));
                }
                // The list goes to pendingEvents, not to events as the single-item branches do.
                n1_2 pendingEvents = viewModel.pendingEvents;
                Object messageValue = viewModel.messageState.getValue();
                Success success = new Success(arrayList);
                pendingEvents.f(new Pair<>(messageValue, success));
                return;
            }
        }
    }

    /**
     * Lets callers choose any kind. Values other than 0, 1 and 2 select the list branch.
     */
    public UriPickerCallback(ImagePickerLauncher viewModel, Activity activity, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.activity = activity;
    }
}
