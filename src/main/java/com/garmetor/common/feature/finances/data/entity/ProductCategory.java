package com.garmetor.common.feature.finances.data.entity;

import org.jetbrains.annotations.NotNull;

@annotations.Serializable2
public enum ProductCategory {
	Trade,
	Copyright,
	Contest,
	Social,
	CQF,
	Dormant;

	@NotNull
	public static final ProductCategorySerializerProvider Companion = new ProductCategorySerializerProvider();

	/**
	 * Typed Object, but the provider casts it to kotlin.Lazy; keep it a Lazy yielding a
	 * KSerializer.
	 */
	public static final Object serializerLazy = lazyinit.LazyFactory.create(lazyinit.LazyMode.PUBLICATION, new factories.EnumSerializerFactory(28));
}
