package analytics;

import java.util.Map;

/**
 * A sink that receives log entries.
 */
public interface LogSink {
  /**
   * Logs a message into a sink.
   *
   * @param tag tag
   * @param priority priority
   * @param stacktrace stacktrace
   * @param throwableMessage throwableMessage
   * @param customMap extra map
   */
  void log(
      String tag,
      int priority,
      Throwable stacktrace,
      byte[] throwableMessage,
      Map customMap);
}
