/*
 * Concrete dashboard-scoped component that is nested under the authorized component of the cabinet
 * foreground chain. It keeps that parent as a component dependency, so parent bindings resolve
 * through it. Every contribution to DashboardScope is merged in through its merged supertype. The
 * nested Factory supplies the body of createDashboardInAuthorized.
 */
package com.garmetor.jaldalia.feature.authorized.routing.di

import com.garmetor.lib.annotation.SingleIn
import com.garmetor.jaldalia.app.di.AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
import com.garmetor.jaldalia.feature.dashboard.domain.di.DashboardScope
import me.tatarka.inject.annotations.Component
import software.amazon.lastmile.kotlin.inject.anvil.MergeComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

/**
 * SingleIn with DashboardScope makes each scoped binding one instance per component object, not
 * one per app.
 */
@Component
@SingleIn(DashboardScope::class)
@MergeComponent(DashboardScope::class)
@Origin(DashboardInAuthorized::class)
abstract class DashboardInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent(
    @Component val parentComponent: AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
) : DashboardInAuthorized,
    DashboardInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponentMerged {
    /**
     * The cast below requires the implementer to be the authorized parent component; any other
     * implementer fails with ClassCastException when create runs.
     */
    interface Factory : DashboardInAuthorized.Factory {
        // The parent component implements this factory and hosts the created component.
        override fun createDashboardInAuthorized(): DashboardInAuthorized =
            DashboardInAuthorizedFinalAuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent::class.create(
                this as AuthorizedInCabinetForegroundFinalCabinetForegroundComponentFinalKotlinInjectCabinetAppComponent
            )
    }
}
