/*
 * Exposes the AppComponent from whatever object holds the graph.
 */
package com.garmetor.common.app.component

public interface AppComponentHolder {

  public val appComponent: AppComponent
}
