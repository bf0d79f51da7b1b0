/*
 * Kotlin property reference to CreateChatIntents.navigateBack, shared as INSTANCE for
 * CreateChatViewModel's intentFlow call; get casts its receiver to CreateChatIntents.
 */
package chat.groups;

import f80.a0_2;

public final class NavigateBackProperty extends a0_2 {
	public static final NavigateBackProperty INSTANCE = new NavigateBackProperty(CreateChatIntents.class, "navigateBack", "getNavigateBack()Lru/evlarex/mvi/UiIntentFactory0;", 0);

	@Override
	public final Object get(Object receiver) {
		return ((CreateChatIntents)receiver).navigateBack;
	}

	public NavigateBackProperty(Class owner, String name, String signature, int flags) {
		super(owner, name, signature, flags);
	}
}
