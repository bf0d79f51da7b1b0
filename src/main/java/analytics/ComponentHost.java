package analytics;

import android.content.Context;

import metrics.Metrics;

/**
 * Provides access to the shared services of the host.
 */
public interface ComponentHost {

  Metrics getMetrics();

  Config getConfig();

  Session getSession();

  /**
   * In RecomposeScope, the logger and metrics are returned without a service check.
   */
  EventLogger getLogger();

  Context getContext();
}
