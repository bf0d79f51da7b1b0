/*
 * Helpers for view-model state. One builds a string key from an event's content type name and the
 * hash of its key. Another groups list items under pairs that number repeats of each key. A third
 * constructs a view model reflectively through its no-argument constructor.
 */
package app.ui2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;
import lifecycle.state.StateEvent;

public abstract class ViewModelFactory {
	public static final String buildUniqueKey(StateEvent event) {
		StringBuilder builder = new StringBuilder();
		Class contentClass = event.getContent().getClass();
		f80.k0_2 reflection = f80.j0_2.a;
		String name = reflection.b(contentClass).p();
		String label = name;
		// If the p() name is null, the q() name of the same class is used instead.
		if (name == null) {
			label = reflection.b(event.getContent().getClass()).q();
		}

		builder.append(label);
		builder.append('_');
		// The key's hash is written in base 36: a hash of 1000 becomes "rs", giving Name_rs. A
		// negative hash keeps its minus sign.
		builder.append(Integer.toString(event.getKey().hashCode(), CharsKt.checkRadix(36)));
		return builder.toString();
	}

	public static final LinkedHashMap groupWithIndex(List list, Function1 keySelector) {
		HashMap counts = new HashMap();
		Iterable items = (Iterable) list;
		// The capacity comes from the s70 helpers applied to the list size, with a floor of 16.
		int capacity = s70.n0.a(s70.w_2.m(items, 10));
		LinkedHashMap result = new LinkedHashMap(capacity < 16 ? 16 : capacity);
		Iterator iterator = items.iterator();

		while(iterator.hasNext()) {
			Object item = iterator.next();
			Object key = keySelector.invoke(item);
			Integer previous = (Integer)counts.get(key);
			int count;
			if (previous == null) {
				count = 0;
			} else {
				count = previous;
			}

			// Counts start at 1 for each key, so keys a, b, a give the pairs (a,1), (b,1), (a,2).
			count++;
			counts.put(key, count);
			Integer index = count;
			// Each pair is new for its key, so no item is overwritten, and LinkedHashMap keeps
			// list order.
			result.put(new Pair(key, index), item);
		}

		return result;
	}

	public static androidx.lifecycle.l1_2 createViewModel(Class modelClass) {
		try {
			try {
				// The class needs a no-argument constructor. A private one makes newInstance throw
				// IllegalAccessException, which is wrapped below.
				return (androidx.lifecycle.l1_2) modelClass.getDeclaredConstructor().newInstance();
			}
			catch(NoSuchMethodException ex) {
				throw new RuntimeException("Cannot create an instance of " + modelClass, ex);
			}
			catch(InstantiationException ex) {
				throw new RuntimeException(
					"Cannot create an instance of " + modelClass, ex);
			}
			catch(IllegalAccessException ex) {
				throw new RuntimeException("Cannot create an instance of " + modelClass, ex);
			}
		}
		catch(Throwable thrown) {
			// Everything else, including an InvocationTargetException from a constructor that
			// throws, is rethrown unchanged.
			throw rethrowUnchecked(thrown);
		}
	}

	// Rethrows the original throwable, checked or not, without wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
