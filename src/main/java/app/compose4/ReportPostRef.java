/*
 * Exposes the reportPost intent of ScreenIntents as a singleton property reference, letting
 * callers pass the property rather than its value.
 */
package app.compose4;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ReportPostRef extends PropertyReference1Impl {
  public static final ReportPostRef INSTANCE = new ReportPostRef(ScreenIntents.class, "reportPost", "getReportPost()Lru/evlarex/mvi/UiIntentFactory1;", 0);

  public ReportPostRef(Class klass, String name, String signature, int flags) {
    super(klass, name, signature, flags);
  }

  @Override
  public final Object get(Object $receiver) {
    // The receiver must be a ScreenIntents or the cast throws.
    return ((ScreenIntents)$receiver).reportPost;
  }
}
