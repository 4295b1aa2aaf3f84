// Stand-in for the attribute-grammar standard library: function core:map. A function applied to every element of a list, element by element as they are used.
package core;

import common.ConsCell;
import common.NodeFactory;
import common.Thunk;
import common.Util;

public final class Pmap {
	public static ConsCell invoke(final Object f, final Object list) {
		final ConsCell l = (ConsCell) Util.demand(list);
		if (l.nil()) {
			return l;
		}
		return new ConsCell(new Thunk<Object>(null) {
			public final Object doEval() {
				return ((NodeFactory<?>) Util.demand(f)).invoke(new Object[] {new Thunk<Object>(null) {
					public final Object doEval() {
						return l.head();
					}
				}}, null);
			}
		}, new Thunk<Object>(null) {
			public final Object doEval() {
				return invoke(f, l.tail());
			}
		});
	}
}
