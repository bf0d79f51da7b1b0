// Stands in for Timber (com.jakewharton.timber), an Android-only logging library: only the calls
// that the code makes, written to java.util.logging.
package timber.log

import java.util.logging.Level
import java.util.logging.Logger

object Timber {
  private val logger = Logger.getLogger("Timber")

  fun e(message: String?, vararg args: Any?) {
    logger.log(Level.SEVERE, message?.let { if (args.isEmpty()) it else it.format(*args) })
  }
}
