/*
 * Stores install referrer parameters as one query string along with the time they were recorded.
 * It reads that time back to tell whether a referrer exists and whether it has outlived a
 * configured timeout. recordReferrer must run on the scheduler's worker thread and writes the
 * value before the timestamp; hasReferrerTime and isReferrerStale only read the timestamp.
 * isPlayStoreCompatible stands apart, comparing the installed Play Store version code with a fixed
 * threshold.
 */
package analytics;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Manages Install Referrer data storage and retrieval.
 *
 * <p>This class handles:
 * <ul>
 *   <li>Recording install referrer parameters as a query string</li>
 *   <li>Checking whether the installed Play Store version is compatible with Install Referrer</li>
 *   <li>Tracking when the referrer was recorded and whether that time has run out</li>
 * </ul>
 */
public final class InstallReferrerManager {

    /**
     * Runtime that supplies storage, scheduler, clock, logger, config and the Android context;
     * every method reads it and none checks it for null.
     */
    public MeasurementRuntime context;

    /**
     * Nothing is stored when the runtime is restricted or the Bundle is empty. Example: an empty
     * referrerUrl with {utm_source=abc} becomes the path auto and the string auto?utm_source=abc.
     */
    public void recordReferrer(String referrerUrl, Bundle referrerParams) {
        MeasurementRuntime runtime = this.context;
        GetWithdrawalRequestResponseCompanion store = runtime.storage;
        WorkerScheduler scheduler = runtime.scheduler;
        MeasurementRuntime.checkInitialized(scheduler);
        scheduler.checkOnWorkerThread();

        if (!runtime.isRestricted()) {
            String queryParamString = null;

            if (!referrerParams.isEmpty()) {
                if (referrerUrl.isEmpty()) {
                    referrerUrl = "auto";
                }
                Uri.Builder query = new Uri.Builder()
                        .path(referrerUrl);

                for (String key : referrerParams.keySet()) {
                    query.appendQueryParameter(key, referrerParams.getString(key));
                }
                queryParamString = query.build().toString();
            }
            // queryParamString stays null for an empty Bundle, and TextUtils.isEmpty treats null
            // as empty, so that case skips both writes.
            boolean isEmpty = TextUtils.isEmpty(queryParamString);

            if (!isEmpty) {
                MeasurementRuntime.checkReady(store);
                store.referrerValue.set(queryParamString);

                MeasurementRuntime.checkReady(store);
                BankListResponseCompanion timeHolder = store.referrerTimestamp;
                // The time comes straight from System.currentTimeMillis; the clock is only
                // null-checked through getClass.
                runtime.clock.getClass();
                timeHolder.set(System.currentTimeMillis());
            }
        }
    }

    public boolean isPlayStoreCompatible() {

        int playStoreVersion;

        try {
            cg.i_2 pm = qc.b_2.a(context.context);
            if (pm == null) {
                MeasurementRuntime.checkInitialized(context.logger);
                context.logger.verbose.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            String playStorePackage = "com.android.vending";
            int flags = 128;

            PackageInfo packageInfo = pm.g(flags, playStorePackage);
            playStoreVersion = packageInfo.versionCode;
        }
        catch (Exception e) {
            MeasurementRuntime.checkInitialized(context.logger);
            context.logger.verbose.logValue(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
        // Versions at or above the threshold pass; a null package manager or any exception during
        // lookup has already returned false.
        if (playStoreVersion >= 80837300) {
            return true;
        }
        return false;
    }

    public boolean hasReferrerTime() {
        MeasurementRuntime.checkReady(context.storage);
        return context.storage.referrerTimestamp.get() > 0;
    }

    /**
     * Without a recorded time it returns false. Example: recorded at 1000, now 5000, timeout 3000
     * gives a difference of 4000 > 3000, so stale; a difference equal to the timeout is not stale.
     */
    public boolean isReferrerStale() {
        long currentTime;
        long installRefCacheTimeout;
        boolean includeOnboardingExperimentId = hasReferrerTime();
        if (includeOnboardingExperimentId) {
            context.clock.getClass();
            currentTime = System.currentTimeMillis();
            MeasurementRuntime.checkReady(context.storage);
            long referrerTime = context.storage.referrerTimestamp.get();
            installRefCacheTimeout = context.config.getLong(null, MeasurementFlags.installReferrerTimeout);

            long diff = currentTime - referrerTime;
            if (diff > installRefCacheTimeout) {
                return true;
            }
        }
        return false;
    }
}
