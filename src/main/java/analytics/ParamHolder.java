/*
 * Holds a parameter name and an optional map of extras.
 */
package analytics;

import java.util.HashMap;

public final class ParamHolder {
	public String paramName;

	public HashMap extras;
	
	public ParamHolder(String paramName, int i) {
		// Both branches store only the name, and extras stays null either way.
		switch (i) {
			case 1:
				this.extras = null;
				this.paramName = paramName;
				break;
			default:
				this.paramName = paramName;
				break;
		}
	}
	
	public ParamHolder() {
	}
}
