/*
 * Returns the generated serializer singleton for SavedToken, so every caller shares one instance.
 */
package com.garmetor.common.debug.sessiontokens;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SavedTokenSerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return SavedToken.$serializer.INSTANCE;
	}
}
