/*
 * Adds nothing to AppComponent and only gives the same accessors their own type.
 */
package com.garmetor.common.app.component

public interface CommonAppComponent : AppComponent
