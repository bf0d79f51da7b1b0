/*
 * Re-exposes BaseMyFriendsScopeFlowComponent in this package, so any component extending this
 * interface takes on all members of that base component.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.myfriends.domain.di.BaseMyFriendsScopeFlowComponent
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = BaseMyFriendsScopeFlowComponent::class)
public interface ComGarmetorCommonFeatureMyfriendsDomainDiBaseMyFriendsScopeFlowComponent :
    BaseMyFriendsScopeFlowComponent
