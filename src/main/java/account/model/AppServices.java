/*
 * Holds one shared composition local, client, created once in the static initializer from a
 * default-value lambda.
 */
package account.model;

import app.task.CompositionLocal;
import locals.DefaultValueLambda;

public abstract class AppServices {
  public static final CompositionLocal client;

  static {
    DefaultValueLambda defaults = new DefaultValueLambda(1);
    client = new CompositionLocal(defaults);
  }
}
