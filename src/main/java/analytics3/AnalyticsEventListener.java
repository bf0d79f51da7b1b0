/*
 * Callback contract that receives one named analytics event together with its parameter bundle.
 */
package analytics3;

import android.os.Bundle;

public interface AnalyticsEventListener {
  void onEvent(String name, Bundle params);
}
