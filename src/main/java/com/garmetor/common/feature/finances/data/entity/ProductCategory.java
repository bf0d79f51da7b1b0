package com.garmetor.common.feature.finances.data.entity;

/**
 * The kind of a trading account as the accounts list sends it.
 */
public enum ProductCategory {
	Trade,
	Copyright,
	Contest,
	Social,
	CQF,
	Dormant
}
