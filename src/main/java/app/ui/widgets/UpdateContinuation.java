/*
 * Resumes WidgetRefresher.refreshWidget: invokeSuspend keeps the resumed value, sets the sign bit
 * of label and calls refreshWidget again with null and itself.
 */
package app.ui.widgets;

public final class UpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;
  public int label;
  /**
   * intState, session and request are public and not touched in this class; refreshWidget, which
   * receives this object, can reach them.
   */
  public int intState;
  public pb0.a_2 session;
  public widget2.WidgetEntry request;
  public final WidgetRefresher owner;

  public UpdateContinuation(WidgetRefresher refresher, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = refresher;
  }

  @Override
  public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.refreshWidget(null, this);
  }
}
