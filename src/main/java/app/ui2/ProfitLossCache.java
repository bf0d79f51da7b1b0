/*
 * Keeps small JSON files in an instrument folder under the app cache directory, posts instrument
 * lists to the server, and maps profit/loss widget state to a display state and message. The file
 * helpers share getInstrumentCacheDir, which creates the folder on demand and returns null if that
 * fails; each helper then does nothing or returns null. A cached file that cannot be read or
 * parsed is deleted. resolveProfitLossState derives a content state from a snapshot and one
 * account's series, and getStateMessageRes turns that state into a string resource or null.
 */
package app.ui2;

import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSeries;
import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot;
import com.litefinance.cabinet.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import widgetstate.AccountKey;
import widgetstate.LoadStatus;
import app.profitloss.ProfitLossContentState;
import app.state6.ViewState;
import appcore.AppContextProvider;
import appcore.ApiConfig;
import appcore.UploadCallback;
import net.HttpRequests;
import fileutil.FileHelpers;

public abstract class ProfitLossCache {
    public static final void deleteCacheFile(String str) {
        File instrumentCacheDir = getInstrumentCacheDir();
        // A missing folder or a null name makes this a no-op, and the delete result is ignored.
        if (instrumentCacheDir != null && str != null) {
            new File(instrumentCacheDir, str).delete();
        }
    }

    public static final File getInstrumentCacheDir() {
        File cacheDir = AppContextProvider.get().getCacheDir();
        File instrumentDir = new File(cacheDir, "instrument");
        // An existing folder is returned without calling mkdirs. If mkdirs reports failure,
        // callers get null.
        if (instrumentDir.exists() || instrumentDir.mkdirs()) {
            return instrumentDir;
        }
        return null;
    }

    public static final Integer getStateMessageRes(ProfitLossContentState profitLossContentState) {
        // The first two constants show no message. Ordinals 2 to 5 map to authorization required,
        // empty, no connection and load error, in that order.
        switch (profitLossContentState.ordinal()) {
            case 0:
            case 1:
                return null;
            case 2:
                return Integer.valueOf(R.string.widgets_authorizationRequired);
            case 3:
                return Integer.valueOf(R.string.widgets_profitLoss_empty);
            case 4:
                return Integer.valueOf(R.string.widgets_noConnection);
            case 5:
                return Integer.valueOf(R.string.error_loadData_title);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final JSONObject readCachedJson(String str) {
        File instrumentCacheDir = getInstrumentCacheDir();
        if (instrumentCacheDir == null || str == null) {
            return null;
        }
        File file = new File(instrumentCacheDir, str);
        try {
            String content = FileHelpers.readText(new FileInputStream(file));
            return new JSONObject(content);
        } catch (Exception unused) {
            deleteCacheFile(str);
            return null;
        }
    }

    public static final void postInstruments(String str, JSONArray jSONArray, UploadCallback uploadCallback) {
        // An empty array sends nothing and the callback is never invoked.
        if (jSONArray.length() == 0) {
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            // The array is stored as its JSON text under key str, not as a nested array.
            jSONObject.put(str, jSONArray.toString());
            JSONObject loadExtraParams = FileHelpers.loadExtraParams();
            if (loadExtraParams != null) {
                Iterator<String> keys = loadExtraParams.keys();
                while (keys.hasNext()) {
                    // Extra parameters are copied over the payload, so an extra key equal to str
                    // replaces the instrument entry.
                    String next = keys.next();
                    jSONObject.put(next, loadExtraParams.get(next));
                }
            }
        } catch (JSONException unused) {
            // Any JSON error abandons the upload without sending anything or calling the callback.
            return;
        }
        String url = ApiConfig.url;
        // The target is the base URL with /instruments appended.
        String format = String.format("%s/instruments", Arrays.copyOf(new Object[]{AppContextProvider.baseUrl()}, 1));
        HttpRequests.postJson(null, format, jSONObject, uploadCallback).execute();
    }

    public static final void writeCacheFile(String str, String str2) {
        File instrumentCacheDir = getInstrumentCacheDir();
        // A missing folder or a null name or content writes nothing. Write errors are swallowed,
        // and try-with-resources closes the stream.
        if (instrumentCacheDir == null || str == null || str2 == null) {
            return;
        }
        try (FileOutputStream fileOutputStream = new FileOutputStream(new File(instrumentCacheDir, str))) {
            fileOutputStream.write(str2.getBytes(kotlin.text.c_2.b));
        } catch (Exception unused) {
        }
    }

    public static final ProfitLossContentState resolveProfitLossState(ProfitLossSnapshot profitLossSnapshot, AccountKey accountKey, boolean z) {
        ProfitLossSeries seriesFor = profitLossSnapshot.seriesFor(accountKey);
        long j = profitLossSnapshot.updatedAt;
        ViewState viewState = profitLossSnapshot.state;
        // Checks run in priority order. Logged out wins over everything, then any profit data
        // shows content even when the snapshot reports an error.
        if (viewState == ViewState.LoggedOut) {
            return ProfitLossContentState.LoggedOut;
        }
        if ((seriesFor != null ? seriesFor.profit : null) != null) {
            return ProfitLossContentState.Content;
        }
        ViewState viewState2 = ViewState.Error;
        // A snapshot-level error with no profit reads as no connection.
        if (viewState == viewState2) {
            return ProfitLossContentState.NoConnection;
        }
        // A series-level error counts as a load error only when its failure is LoadError. With a
        // null series the status comparison is false, so seriesFor.failure is only read on a
        // non-null series.
        if ((seriesFor != null ? seriesFor.status : null) == viewState2 && seriesFor.failure == LoadStatus.LoadError) {
            return ProfitLossContentState.LoadError;
        }
        if ((seriesFor != null ? seriesFor.status : null) == viewState2) {
            return ProfitLossContentState.NoConnection;
        }
        // With no error, updatedAt 0 means no update has arrived. That gives Loading when z is
        // true and NoConnection when z is false, while a non-zero updatedAt with no profit gives
        // Empty.
        if (z && j == 0) {
            return ProfitLossContentState.Loading;
        }
        return j != 0 ? ProfitLossContentState.Empty : ProfitLossContentState.NoConnection;
    }
}
