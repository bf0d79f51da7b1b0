/*
 * Callable that runs one of several background jobs chosen by taskKind, reading its inputs from
 * context and payload. Kind 0 runs a detector over an image inside a trace section. Kinds 1 to 3
 * query an analytics service for consent, settings or an app instance id. Kind 4 reads a boolean
 * from a database query, and kinds 5 and 6 handle cached crash reports and sessions. Any other
 * kind delegates to CrashUtils.process, and finalize releases the query arguments for kind 4.
 */
package lorlato;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import analytics.AnalyticsService;
import analytics.ConsentDao;
import analytics.ConsentRequest;
import analytics.ConsentResult;
import analytics.ConsentState;
import analytics.ConsentType;
import analytics.PolicyDao;
import analytics.ResultBundle;
import analytics.ServiceHolder;
import analytics.SettingsDao;
import analytics.UserProperty;

import app.common.DatabaseHolder;
import app.common.MultiHandler;
import app.common.TaskContinuation;
import app.ui.list.ListEntry;
import app.util3.CacheDefaults;
import app.util3.NoopTraceSection;
import app.util3.TraceHelpers;
import app.util3.TraceSection;

import base.Checks;

import com.google.android.gms.internal.measurement.i7_2;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import crash.CrashReporter;
import crash.CrashUtils;

import crashfiles.CrashFileStore;
import crashfiles.ReportStore;

import detector.DetectorHandle;

import diff.CollectionToken;

import filters.CrashFileFilter;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import ocr.result.ResultBuilder;

import payloads.Payload;

import queries.QueryArgs;

import taskutil.TaskCompletionSource;
import taskutil.TaskHelpers;

public final class BackgroundTask implements Callable {
    public final int taskKind;
    public final Object payload;
    public final Object context;

    /**
     * The second argument becomes context and the third becomes payload, the reverse of the
     * parameter order.
     */
    public BackgroundTask(int i, Object obj, Object obj2) {
        this.taskKind = i;
        this.payload = obj2;
        this.context = obj;
    }

    @Override
    public final Object call() {
        int i = this.taskKind;
        Bundle bundle = null;
        Object result = null;
        boolean zBooleanValue = false;
        switch (i) {
            case 0:
                LorlaToBase detector = (DetectorHandle) this.payload;
                InputImage inputImage = (InputImage) this.context;
                HashMap map = TraceSection.sections;
                TraceHelpers.ensureLoaded();
                int i2 = CacheDefaults.DEFAULT_CAPACITY;
                TraceHelpers.ensureLoaded();
                TraceSection traceSectionC;
                if (!Boolean.parseBoolean("")) {
                    traceSectionC = NoopTraceSection.noop;
                } else {
                    HashMap sections = TraceSection.sections;
                    if (sections.get("detectorTaskWithResource#run") == null) {
                        sections.put("detectorTaskWithResource#run", new TraceSection("detectorTaskWithResource#run"));
                    }
                    traceSectionC = (TraceSection) sections.get("detectorTaskWithResource#run");
                }
                // The section is closed on both paths; after a failure, any close error is
                // attached to the original throwable as suppressed and the original is rethrown.
                traceSectionC.start();
                ResultBuilder resultBuilderL;
                try {
                    resultBuilderL = detector.resource.process(inputImage);
                } catch (Throwable th) {
                    try {
                        traceSectionC.close();
                    } catch (Throwable th2) {
                        try {
                            // addSuppressed is looked up reflectively and any error from that
                            // lookup is ignored, so the detector failure is still rethrown.
                            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, th2);
                        } catch (Exception unused) {
                        }
                    }
                    throw th;
                }
                traceSectionC.close();
                return resultBuilderL;
            case 1:
                AnalyticsService analyticsService = ((ServiceHolder) this.context).service;
                // Kinds 1 and 2 start the service held by the ServiceHolder before touching its
                // DAOs, and each DAO passes AnalyticsService.checkInitialized before use.
                analyticsService.ensureStarted();
                String str = ((ConsentRequest) this.payload).appId;
                // Requires running on the scheduler's worker thread and a service that has not
                // been shut down.
                analyticsService.getScheduler().checkOnWorkerThread();
                analyticsService.checkNotShutdown();
                i7_2.a();
                ConsentDao consentDao = analyticsService.consentDao;
                AnalyticsService.checkInitialized(consentDao);
                // An appId with no consent entry skips all of this and yields a ResultBundle
                // wrapping null.
                if (consentDao.getConsentEntry(str) != null) {
                    bundle = new Bundle();
                    ConsentState consentState = analyticsService.getConsentState(str);
                    Bundle bundle2 = new Bundle();
                    // Each stored consent with a non-null value becomes granted or denied under
                    // its ConsentType key; null values are left out.
                    for (Map.Entry entry : (Set<Map.Entry>) consentState.consents.entrySet()) {
                        Boolean bool = (Boolean) entry.getValue();
                        if (bool != null) {
                            bundle2.putString(((ConsentType) entry.getKey()).key, true != bool.booleanValue() ? "denied" : "granted");
                        }
                    }
                    // Keys from the resolved consent are added after the stored ones, so a key
                    // present in both ends up with the resolved value.
                    bundle.putAll(bundle2);
                    ConsentResult consentResultB2 = analyticsService.resolveConsent(str, analyticsService.getStoredConsent(str), consentState, new ListEntry(20));
                    Bundle bundle3 = new Bundle();
                    for (Map.Entry entry2 : (Set<Map.Entry>) consentResultB2.consents.entrySet()) {
                        Boolean bool2 = (Boolean) entry2.getValue();
                        if (bool2 != null) {
                            bundle3.putString(((ConsentType) entry2.getKey()).key, true != bool2.booleanValue() ? "denied" : "granted");
                        }
                    }
                    // is_dma_region and cps_display_str are written only when the resolved result
                    // carries them.
                    Boolean bool3 = consentResultB2.dmaRegion;
                    if (bool3 != null) {
                        bundle3.putString("is_dma_region", bool3.toString());
                    }
                    String str2 = consentResultB2.displayString;
                    if (str2 != null) {
                        bundle3.putString("cps_display_str", str2);
                    }
                    bundle.putAll(bundle3);
                    PolicyDao policyDao = analyticsService.policyDao;
                    AnalyticsService.checkInitialized(policyDao);
                    // ad_personalization is denied when policy disables it. Otherwise it is denied
                    // when the _npa user property equals 1L, or when no _npa exists and
                    // AD_PERSONALIZATION consent is not allowed; in every other case it is
                    // granted. Example: _npa stored as 0L gives granted even when consent is not
                    // allowed.
                    if (!policyDao.isAdPersonalizationDisabled(str)) {
                        SettingsDao settingsDao = analyticsService.settingsDao;
                        AnalyticsService.checkInitialized(settingsDao);
                        UserProperty userPropertyV1 = settingsDao.getUserProperty(str, "_npa");
                        if (userPropertyV1 != null) {
                            zBooleanValue = userPropertyV1.value.equals(1L);
                        } else if (!consentDao.isAllowed(str, ConsentType.AD_PERSONALIZATION)) {
                            zBooleanValue = true;
                        }
                    } else {
                        zBooleanValue = true;
                    }
                    // Always written once a consent entry exists, so the bundle holds at least
                    // this key.
                    bundle.putString("ad_personalization", !zBooleanValue ? "granted" : "denied");
                }
                return new ResultBundle(bundle);
            case 2:
                AnalyticsService analyticsService2 = ((ServiceHolder) this.context).service;
                analyticsService2.ensureStarted();
                SettingsDao settingsDao2 = analyticsService2.settingsDao;
                AnalyticsService.checkInitialized(settingsDao2);
                // The payload here is the appId string, and the DAO result is returned unchanged.
                return settingsDao2.loadByAppId((String) this.payload);
            case 3:
                AnalyticsService analyticsService3 = (AnalyticsService) this.context;
                ConsentRequest consentRequest = (ConsentRequest) this.payload;
                String str3 = consentRequest.appId;
                Checks.checkNotNull(str3);
                ConsentState consentState3 = analyticsService3.getConsentState(str3);
                ConsentType consentType = ConsentType.ANALYTICS_STORAGE;
                // The app instance id is returned only when both the stored state and the
                // request's consent string, parsed by ConsentState.parse, grant analytics storage;
                // otherwise a verbose message is logged and null is returned.
                if (consentState3.isGranted(consentType) && ConsentState.parse(100, consentRequest.consentString).isGranted(consentType)) {
                    result = analyticsService3.getAppInfo(consentRequest).getAppInstanceId();
                } else {
                    analyticsService3.getLogger().verbose.log("Analytics storage consent denied. Returning null app instance id");
                }
                return result;
            case 4:
                Cursor cursorL = ((DatabaseHolder) this.context).database.query((QueryArgs) this.payload);
                try {
                    // True only when the first row's first column is non-zero, and an empty result
                    // gives FALSE. The finally block closes the cursor on every path, including a
                    // read that throws.
                    return cursorL.moveToFirst() ? Boolean.valueOf(cursorL.getInt(0) != 0) : Boolean.FALSE;
                } finally {
                    cursorL.close();
                }
            case 5:
                MultiHandler multiHandler = (MultiHandler) this.context;
                CrashReporter crashReporter = (CrashReporter) multiHandler.secondary;
                Boolean bool4 = (Boolean) this.payload;
                Task task;
                // A FALSE payload deletes the cached crash files matching crashFileFilter and
                // passes the listings of the three report directories to ReportStore.deleteAll. It
                // then resolves unsentReports with null and returns an already completed task.
                if (!bool4.booleanValue()) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }
                    CrashFileStore fileStore = crashReporter.fileStore;
                    CrashFileFilter crashFileFilter = CrashReporter.crashFileFilter;
                    for (File file : (List<File>) CrashFileStore.safeList(fileStore.filesDir.listFiles(crashFileFilter))) {
                        file.delete();
                    }
                    CrashFileStore reportFiles = ((ReportStore) crashReporter.reportingCoordinator.reportStore).fileStore;
                    ReportStore.deleteAll(CrashFileStore.safeList(reportFiles.reportsDir.listFiles()));
                    ReportStore.deleteAll(CrashFileStore.safeList(reportFiles.priorityReportsDir.listFiles()));
                    ReportStore.deleteAll(CrashFileStore.safeList(reportFiles.nativeReportsDir.listFiles()));
                    crashReporter.unsentReports.trySetResult(null);
                    task = TaskHelpers.forResult(null);
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                    }
                    boolean zBooleanValue2 = bool4.booleanValue();
                    CollectionToken collectionToken = crashReporter.dataCollection;
                    if (!zBooleanValue2) {
                        collectionToken.getClass();
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                    ((TaskCompletionSource) collectionToken.completion).trySetResult(null);
                    Executor executor = (Executor) crashReporter.worker.executor;
                    task = ((Task) multiHandler.primary).p(executor, new TaskContinuation(20, this, executor, false));
                }
                return task;
            case 6:
                CrashReporter crashReporter2 = (CrashReporter) this.context;
                String str4 = (String) this.payload;
                // Kind 6 passes the payload string to CrashReporter.handleSession with FALSE and
                // returns null.
                CrashReporter.handleSession(crashReporter2, str4, Boolean.FALSE);
                return null;
            default:
                // Every kind not matched above goes to CrashUtils.process.
                return CrashUtils.process((CrashUtils) this.context, (Payload) this.payload);
        }
    }

    @Override
    public void finalize() throws Throwable {
        // For kind 4 the payload is a QueryArgs and release is called on it; super.finalize is not
        // called for that kind.
        switch (this.taskKind) {
            case 4:
                ((QueryArgs) this.payload).release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Equivalent to the general constructor with kind 0, detectorHandle as payload and inputImage
     * as context.
     */
    public BackgroundTask(DetectorHandle detectorHandle, InputImage inputImage) {
        this.taskKind = 0;
        this.payload = detectorHandle;
        this.context = inputImage;
    }
}
