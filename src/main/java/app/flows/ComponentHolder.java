/*
 * Holds one ComponentRegistry, created when the class is first initialized and shared through a
 * static field.
 */
package app.flows;

import os.ComponentRegistry;

import progress.RegistrationStep;

public abstract class ComponentHolder {
	public static final ComponentRegistry registry;

	static {
		RegistrationStep step = RegistrationStep.Phone;
		registry = new ComponentRegistry();
	}
}
