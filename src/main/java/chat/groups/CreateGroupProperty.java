/*
 * Kotlin property reference to CreateChatIntents.createGroup, shared as INSTANCE for
 * CreateChatViewModel's intentFlow call; get casts its receiver to CreateChatIntents.
 */
package chat.groups;

import f80.a0_2;

public final class CreateGroupProperty extends a0_2 {
	public static final CreateGroupProperty INSTANCE = new CreateGroupProperty(CreateChatIntents.class, "createGroup", "getCreateGroup()Lru/evlarex/mvi/UiIntentFactory0;", 0);

	@Override
	public final Object get(Object receiver) {
		return ((CreateChatIntents)receiver).createGroup;
	}

	public CreateGroupProperty(Class owner, String name, String signature, int flags) {
		super(owner, name, signature, flags);
	}
}
