/*
 * Concrete component for the global search child. It takes the parent component as a constructor
 * dependency, receives the merged GlobalSearchScope bindings through the Merged interface, and
 * implements GlobalSearchInAuthorized. The create extension in the Inject file returns its
 * concrete subclass.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di

import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.app.di.AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import com.garmetor.jaldalia.feature.globalsearch.domain.di.GlobalSearchScope
import me.tatarka.inject.annotations.Component
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Component
@SingleIn(GlobalSearchScope::class)
@MergeComponent(GlobalSearchScope::class)
@Origin(GlobalSearchInAuthorized::class)
public abstract class GlobalSearchInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  @Component
  public val parentComponent: AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : GlobalSearchInAuthorized,
    GlobalSearchInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {
  public interface Factory : GlobalSearchInAuthorized.Factory {
    /**
     * Casts the factory object itself to the parent component type and passes it to create, so
     * only that parent can implement this Factory. Any other implementer fails the cast with a
     * ClassCastException when this method runs.
     */
    public override fun createGlobalSearchInAuthorized(): GlobalSearchInAuthorized =
        GlobalSearchInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(this as AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent)
  }
}
