/*
 * Immutable screen state holding only the selected push type; equals, hashCode and toString all
 * derive from that one field.
 */
package app.events2;

public final class PushSettingsViewState {
	public final Composer selectedPushType;

	public PushSettingsViewState(Composer composer) {
		super();
		this.selectedPushType = composer;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		// Uses != on the field, so two states are equal only when they hold the same Composer
		// instance.
		if (!(other instanceof PushSettingsViewState)|| this.selectedPushType != ((PushSettingsViewState)other).selectedPushType) {
			return false;
		}

		return true;
	}

	@Override
	public final int hashCode() {
		return this.selectedPushType.hashCode();
	}

	@Override
	public final String toString() {
		return "ViewState(selectedPushType=" + this.selectedPushType + ")";
	}
}
