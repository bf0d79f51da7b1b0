/*
 * Holds two unrelated static routines: parseEvent reads a JSON event description into a
 * ParsedEvent, and migrateWorkDatabase moves WorkManager database files into the no-backup
 * directory. parseEvent reads several fields so that a missing or bad value throws, but passes
 * only the event name, path segments, parameters and activity name on to ParsedEvent. The
 * migration maps each old file to its new location and then renames the files one at a time,
 * logging each outcome.
 */
package app.ui2;

import android.content.Context;

import app.collections.CapacityUtils;
import app.collections.DefaultDispatchers;
import app.events.EventMethod;
import app.events.EventType;
import app.events.Parameter;
import app.events.ParsedEvent;
import app.events.PathSegment;
import app.logging.Logger2;
import app.work.WorkDatabaseConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class EventParser {
    public static ParsedEvent parseEvent(JSONObject jSONObject) throws JSONException {
        String string = jSONObject.getString("event_name");
        // Both values are upper-cased with the English locale before lookup, so lowercase input
        // matches an upper-case constant name; an unknown name makes valueOf throw
        // IllegalArgumentException.
        EventMethod.valueOf(jSONObject.getString("method").toUpperCase(Locale.ENGLISH));
        EventType.valueOf(jSONObject.getString("event_type").toUpperCase(Locale.ENGLISH));
        // getString throws JSONException when app_version is missing, so the key is required even
        // though its value is not kept.
        jSONObject.getString("app_version");
        // path is required, and each element must be a JSON object; the elements become
        // PathSegments in array order.
        JSONArray jSONArray = jSONObject.getJSONArray("path");
        ArrayList<PathSegment> arrayList2 = new ArrayList();
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject jSONObject2 = jSONArray.getJSONObject(i);
            arrayList2.add(new PathSegment(jSONObject2));
        }
        jSONObject.optString("path_type", "absolute");
        // parameters is optional: when it is absent or not an array, optJSONArray returns null and
        // the parameter list stays empty.
        JSONArray jSONArray2 = jSONObject.optJSONArray("parameters");
        ArrayList<Parameter> arrayList3 = new ArrayList();
        if (jSONArray2 != null) {
            for (int i2 = 0; i2 < jSONArray2.length(); i2++) {
                JSONObject jSONObject3 = jSONArray2.getJSONObject(i2);
                arrayList3.add(new Parameter(jSONObject3));
            }
        }
        jSONObject.optString("component_id");
        // optString yields an empty string rather than null when activity_name is absent.
        String string2 = jSONObject.optString("activity_name");
        return new ParsedEvent(string, arrayList2, arrayList3, string2);
    }

    /*
        Moves the WorkManager database and its sidecar files from the databases
        directory into the no-backup directory, if the database still exists there.
     */
    public static final void migrateWorkDatabase(Context context) {
        String sb;
        if (context.getDatabasePath("androidx.work.workdb").exists()) {
            Logger2.get().debug(WorkDatabaseConstants.TAG, "Migrating WorkDatabase to the no-backup directory");
            File workDatabasePath = context.getDatabasePath("androidx.work.workdb");
            File workDatabasePathNoBackup = new File(context.getNoBackupFilesDir(), "androidx.work.workdb");
            String[] suffixes = WorkDatabaseConstants.SUFFIXES;
            // The capacity from mapCapacity is raised to at least 16 before the map is created.
            int i = CapacityUtils.mapCapacity(suffixes.length);
            if (i < 16) {
                i = 16;
            }
            LinkedHashMap<File, File> migrationPaths = new LinkedHashMap<>(i);
            for (String suffix : suffixes) {
                // Each sidecar path is the database path plus a suffix, mapped to the same suffix
                // under the no-backup directory.
                migrationPaths.put(new File(workDatabasePath.getPath() + suffix), new File(workDatabasePathNoBackup.getPath() + suffix));
            }
            // The main database file is added as one more old-to-new pair before the loop, so it
            // is moved along with its sidecar files.
            for (Object element : DefaultDispatchers.plus(migrationPaths, new Pair<File, File>(workDatabasePath, workDatabasePathNoBackup)).entrySet()) {
                Map.Entry entry = (Map.Entry) element;
                File oldeFile = (File) entry.getKey();
                File newFile = (File) entry.getValue();
                // Files that do not exist at the old path are skipped without logging.
                if (oldeFile.exists()) {
                    // An existing target only produces a warning; renameTo is still attempted over
                    // it.
                    if (newFile.exists()) {
                        Logger2.get().warning(WorkDatabaseConstants.TAG, "Over-writing contents of " + newFile);
                    }
                    // A failed rename is only logged, and the loop goes on to the next file
                    // without throwing.
                    if (oldeFile.renameTo(newFile)) {
                        sb = "Migrated " + oldeFile + "to " + newFile;
                    } else {
                        sb = "Renaming " + oldeFile + " to " + newFile + " failed";
                    }
                    Logger2.get().debug(WorkDatabaseConstants.TAG, sb);
                }
            }
        }
    }
}
