/*
 * Defers a change to a ScrollState until the task runs, for example when it is posted to another
 * thread. The mode, fixed at construction, selects whether running copies the pending value into
 * the current value or discards it.
 */
package analytics;

public final class ClearTask implements Runnable {
	public final int mode;
	
	public final ScrollState eventEventHandler;
	
	public ClearTask(ScrollState eventEventHandler, int mode) {
		this.mode = mode;
		this.eventEventHandler = eventEventHandler;
	}
	
	@Override
	public final void run() {
		// mode 0 applies the pending value, any other mode clears it
		switch (mode) {
			case 0:
				ScrollState eventEventHandler = this.eventEventHandler;
				eventEventHandler.currentValue = eventEventHandler.pendingValue;
				return;
			default:
				this.eventEventHandler.pendingValue = null;
				return;
		}
	}
}
