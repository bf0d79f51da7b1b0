/*
 * Lists the verification states and exposes their serializer through Companion, which reads the
 * lazily built value stored in serializerLazy.
 */
package com.garmetor.common.feature.finances.data.entity;

import org.jetbrains.annotations.NotNull;

@annotations.Serializable2
public enum VerificationStatus {
	NotVerified,
	InProcess,
	Rejected,
	Verified,
	Unknown;

	@NotNull
	public static final VerificationStatusSerializerProvider Companion = new VerificationStatusSerializerProvider();

	public static final Object serializerLazy = lazyinit.LazyFactory.create(lazyinit.LazyMode.PUBLICATION, new factories.EnumSerializerFactory(25));
}
