/*
 * Implements FinancesInMore with every binding contributed to FinancesScope merged in. It takes
 * the More-side parent component as its @Component parent, so Finances bindings can use anything
 * that parent provides. Its nested Factory implements createFinancesInMore by passing the factory
 * itself to create as that parent.
 */
package com.garmetor.jaldalia.feature.more.routing.di

import com.garmetor.common.feature.finances.domain.di.FinancesScope
import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.feature.authorized.routing.di.MoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import me.tatarka.inject.annotations.Component
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * Parent bindings resolve through parentComponent, while this class keeps its own
 * SingleIn(FinancesScope) instances.
 */
@SingleIn(FinancesScope::class)
@Component
@Origin(value = FinancesInMore::class)
@MergeComponent(scope = FinancesScope::class)
public abstract class FinancesInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
  @Component
  public val parentComponent: MoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent,
) : FinancesInMore,
    FinancesInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {

  /**
   * createFinancesInMore casts this to the parent component type, so any implementer of this
   * Factory other than that parent throws ClassCastException there.
   */
  public interface Factory : FinancesInMore.Factory {
    // The parent component implements this factory and is passed on as the parent of the new component.
    public override fun createFinancesInMore(): FinancesInMore =
        FinancesInMoreFinalMoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(
          this as MoreInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
        )
  }
}
