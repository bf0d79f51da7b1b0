/*
 * A singleton property reference that reads retryModuleInstallIntent from a ScanIntents receiver.
 * ScannerStore passes INSTANCE in to obtain the flow behind its retry-install handler.
 */
package app.camera;

public final class RetryModuleInstallReference extends kotlin.jvm.internal.PropertyReference1Impl {
  public static final RetryModuleInstallReference INSTANCE = new RetryModuleInstallReference(ScanIntents.class,
          "retryModuleInstall", "getRetryModuleInstall()Lru/evlarex/mvi/UiIntentFactory0;", 0);

  @Override
  public final Object get(Object receiver) {
    return ((ScanIntents) receiver).retryModuleInstallIntent;
  }

  public RetryModuleInstallReference(Class owner, String name, String signature, int flags) {
    super(owner, name, signature, flags);
  }
}
