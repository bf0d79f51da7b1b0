/*
 * Kotlin property reference to NavigationIntents.navigateBack, shared as INSTANCE for
 * NavigationFeatureViewModel's intentFlow call; get casts its receiver to NavigationIntents.
 */
package navigation.back;

import f80.a0_2;

public final class NavigateBackRefProperty extends a0_2 {
	public static final NavigateBackRefProperty INSTANCE = new NavigateBackRefProperty(NavigationIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

	@Override
	public final Object get(Object receiver) {
		return ((NavigationIntents)receiver).navigateBack;
	}

	public NavigateBackRefProperty(Class owner, String name, String signature, int flags) {
		super(owner, name, signature, flags);
	}
}
