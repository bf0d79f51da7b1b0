/*
 * Marker interface with no members, so implementing it adds a shared type and no obligations.
 */
package com.garmetor.core.domain.entity;

public interface DomainEntity {
}
