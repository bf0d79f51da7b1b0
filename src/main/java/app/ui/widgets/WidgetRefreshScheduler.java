package app.ui.widgets;

import app.ui2.h2_2;

import android.content.Context;
import android.os.Build;

import com.garmetor.common.feature.widget.ui.WidgetRefreshWorker;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.ranges.RangesKt;

import widget2.WidgetEntry;

/**
 * Schedules widget refresh work.
 */
public final class WidgetRefreshScheduler {
  /**
   * Builds the constraints shared by both refresh paths; only the battery-not-low flag differs
   * between callers. No URIs are ever added to uris, so the trigger set starts from an empty
   * collection.
   */
  public static b8.d_2 buildConstraints(boolean requiresBatteryNotLow) {
    Object defaultRequest = l8.d_2.b;
    LinkedHashSet uris = new LinkedHashSet();
    l8.d_2 contentUriTriggers = new l8.d_2(null);
    Set triggers;
    // From API 24 the trigger set is built from the empty uris set; older levels use s70.h0_2.a
    // instead.
    if (Build.VERSION.SDK_INT >= 24) {
        triggers = s70.d0_2.q0(uris);
    } else {
        triggers = s70.h0_2.a;
    }
    b8.d_2 result = new b8.d_2(contentUriTriggers, 2, false, false, requiresBatteryNotLow, false, -1L, -1L, triggers);
    return result;
  }

  /**
   * One-time refresh of one widget. A refresh the user asked for drops the battery-not-low
   * requirement; any other refresh keeps it.
   */
  public static void enqueueImmediateRefresh(Context context, String widgetId, boolean fromUser) {
    b8.h0_2 requestBuilder = new b8.v_2(0, WidgetRefreshWorker.class);
    Pair[] pairs = { new Pair<>("widget_id", widgetId), new Pair<>("from_user", fromUser) };
    b8.z_2 builder = new b8.z_2();

    for (Pair pair : pairs) {
      String key = (String) pair.getFirst();
      builder.b(pair.getSecond(), key);
    }
    b8.h_2 input = builder.a();
    k8.p_2 workSpec = (k8.p_2) requestBuilder.c;
    workSpec.e = input;
    b8.d_2 constraints = WidgetRefreshScheduler.buildConstraints(!fromUser);
    workSpec.j = constraints;

    b8.w_2 oneTimeRequest = (b8.w_2) requestBuilder.p();
    c8.s_2 workManager = c8.s_2.k(context);
    // Example: widget id "7" gives "widget_7_immediate". This name differs from the periodic one,
    // so the one-time and periodic work of a widget never share a name.
    String name = "widget_" + widgetId + "_immediate";
    List list = Collections.singletonList(oneTimeRequest);
    c8.p_2 continuation = new c8.p_2(workManager, name, 1, list, 0);
    continuation.d();
  }

  public static void enqueuePeriodicRefresh(Context context, WidgetEntry entry) {
    entry.getClass();

    String widgetId = entry.widgetId;
    TimeUnit timeUnit = TimeUnit.MINUTES;
    b8.h0_2 requestBuilder = new b8.v_2(1, WidgetRefreshWorker.class);
    k8.p_2 workSpec = (k8.p_2) requestBuilder.c;
    // 15 minutes is 900000 ms, exactly the minimum checked below. None of the warnings fire, and
    // interval and flex both stay at 900000.
    long duration = timeUnit.toMillis(15);

    workSpec.getClass();
    String tag = k8.p_2.y_3;
    if (duration < 900000L) {
      b8.t_2.d().g(tag, "Interval duration lesser than minimum allowed value; Changed to 900000");
    }
    long intervalMillis = duration < 900000L ? 900000L : duration;
    long flexMillis = duration < 900000L ? 900000L : duration;
    if (intervalMillis < 900000L) {
      b8.t_2.d().g(tag, "Interval duration lesser than minimum allowed value; Changed to 900000");
    }
    if (intervalMillis < 900000L) {
      intervalMillis = 900000L;
    }
    workSpec.h = intervalMillis;
    if (flexMillis < 300000L) {
      b8.t_2.d().g(tag, "Flex duration lesser than minimum allowed value; Changed to 300000");
    }
    if (flexMillis > workSpec.h) {
      b8.t_2.d().g(tag, "Flex duration greater than interval duration; Changed to " + intervalMillis);
    }
    // Flex is held between 300000 and the interval. With both at 900000, flex equals the interval.
    workSpec.i = RangesKt.coerceIn(flexMillis, 300000L, workSpec.h);

    Pair[] pairs = { new Pair<>("widget_id", widgetId) };
    b8.z_2 builder = new b8.z_2();

    for (Pair pair : pairs) {
      String key = (String) pair.getFirst();
      builder.b(pair.getSecond(), key);
    }
    b8.h_2 input = builder.a();
    workSpec.e = input;
    // Periodic refresh never requires battery-not-low, whatever the source.
    b8.d_2 constraints = WidgetRefreshScheduler.buildConstraints(false);
    workSpec.j = constraints;

    b8.c0_2 periodicRequest = (b8.c0_2) requestBuilder.p();
    c8.s_2 workManager = c8.s_2.k(context);
    // Example: widget id "7" gives "widget_7_periodic", and the operation label becomes
    // "enqueueUniquePeriodic_widget_7_periodic".
    String name = "widget_" + widgetId + "_periodic";
    h2_2.c(workManager.b.m, "enqueueUniquePeriodic_" + name, workManager.d.a, new c8.w_2(workManager, name, periodicRequest));
  }
}
