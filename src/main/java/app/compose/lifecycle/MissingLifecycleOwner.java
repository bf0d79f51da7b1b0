/*
 * Singleton Function0 used as the fallback default in LifecycleOwnerLocal; invoking it always
 * throws IllegalStateException saying LocalLifecycleOwner is not present.
 */
package app.compose.lifecycle;

import f80.r_2;

import kotlin.jvm.functions.Function0;

public final class MissingLifecycleOwner extends r_2 implements Function0 {
  public static final MissingLifecycleOwner instance = new MissingLifecycleOwner(0);

  @Override
  public final Object invoke() {
    throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
  }

  public MissingLifecycleOwner(int i) {
    super(i);
  }
}
