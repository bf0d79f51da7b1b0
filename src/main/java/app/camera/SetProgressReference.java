/*
 * A singleton property reference that reads setProgressIntent from a ScanIntents receiver.
 * ScannerStore uses INSTANCE to get the flow that feeds the progress handler.
 */
package app.camera;

public final class SetProgressReference extends kotlin.jvm.internal.PropertyReference1Impl {
  public static final SetProgressReference INSTANCE = new SetProgressReference(ScanIntents.class, "setProgress",
          "getSetProgress()Lru/evlarex/mvi/UiIntentFactory1;", 0);

  @Override
  public final Object get(Object receiver) {
    return ((ScanIntents) receiver).setProgressIntent;
  }

  public SetProgressReference(Class owner, String name, String signature, int flags) {
    super(owner, name, signature, flags);
  }
}
