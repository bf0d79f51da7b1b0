/*
 * Adds nothing to SuspendGateway; it only gives that interface a second name.
 */
package compat;

import app.gateway.SuspendGateway;

public interface LegacyAlias extends SuspendGateway
{
}
