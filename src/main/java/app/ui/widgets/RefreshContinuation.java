package app.ui.widgets;

public final class RefreshContinuation extends x70.c_2 {
  public Object result;
  public int label;
  public final WidgetFlowCache owner;

  public RefreshContinuation(WidgetFlowCache flowCache, x70.c_2 completion) {
      super(completion);
      this.owner = flowCache;
  }

  @Override
  public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumed call, so isWidgetActive continues from label instead of
      // starting again.
      this.label |= Integer.MIN_VALUE;
      return this.owner.isWidgetActive(null, this);
  }
}
