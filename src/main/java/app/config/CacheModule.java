/*
 * Binds CacheSettings to a CacheFactory built with this module when configured; the builder must
 * be a ScreenSpec, or the cast throws ClassCastException.
 */
package app.config;

import app.common.ScreenSpec;

import factory.CacheFactory;

import modules.ModuleBase;
import modules.ModuleBuilder;

import settings.CacheSettings;

public final class CacheModule extends ModuleBase {
  @Override
  public final void configure(ModuleBuilder builder) {
    CacheFactory cacheFactory = new CacheFactory(this);
    ((ScreenSpec) builder).bind(CacheSettings.class, cacheFactory);
  }
}
