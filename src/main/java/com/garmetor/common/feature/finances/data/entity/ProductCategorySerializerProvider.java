/*
 * Returns the ProductCategory serializer by reading the Lazy held in serializerLazy and casting
 * its value to KSerializer.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProductCategorySerializerProvider {

	@NotNull
	public final KSerializer serializer() {
		return (KSerializer) ((Lazy) ProductCategory.serializerLazy).getValue();
	}
}
