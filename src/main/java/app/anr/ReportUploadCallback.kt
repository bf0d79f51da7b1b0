/*
 * Deletes the cached report files of an upload once its result has no error and its JSON reply has
 * success set to true. In every other case the files stay on disk.
 */
package app.anr

import app.crashlog.CrashLogInfo
import app.ui2.LogFileReader
import app.upload.UploadCallback
import app.upload.UploadResult
import org.json.JSONException

class ReportUploadCallback(val taskID: Int, val reports: List<CrashLogInfo>) : UploadCallback {
    override fun onUploadResult(result: UploadResult) {
        // Both branches run the same steps, so taskID does not change the outcome.
        when (taskID) {
            0 -> {
                try {
                    // A null json or a false success keeps the files. A missing or non-boolean
                    // success key makes getBoolean throw JSONException, which is caught and also
                    // keeps them.
                    if (result.error == null && result.json?.getBoolean(
                            "success"
                        ) == true
                    ) {
                        for (report in reports) {
                            // Reports with a null fileName have no file to delete and are passed
                            // over.
                            report.fileName?.let {
                                LogFileReader.deleteCacheFile(it)
                            }
                        }
                    }
                } catch (e: JSONException) {
                    // Ignore
                }
            }
            else -> {
                try {
                    if (result.error == null && result.json?.getBoolean(
                            "success"
                        ) == true
                    ) {
                        for (report in reports) {
                            report.fileName?.let {
                                LogFileReader.deleteCacheFile(it)
                            }
                        }
                    }
                } catch (e: JSONException) {
                    // Ignore
                }
            }
        }
    }
}
