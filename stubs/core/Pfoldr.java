// Stand-in for the attribute-grammar standard library: function core:foldr. A list folded from the right: f(x1, f(x2, ... init)), the right side delayed.
package core;

import common.ConsCell;
import common.NodeFactory;
import common.Thunk;
import common.Util;

public final class Pfoldr {
	public static Object invoke(final Object f, final Object init, final Object list) {
		final ConsCell l = (ConsCell) Util.demand(list);
		if (l.nil()) {
			return Util.demand(init);
		}
		return ((NodeFactory<?>) Util.demand(f)).invoke(new Object[] {new Thunk<Object>(null) {
			public final Object doEval() {
				return l.head();
			}
		}, new Thunk<Object>(null) {
			public final Object doEval() {
				return Pfoldr.invoke(f, init, l.tail());
			}
		}}, null);
	}
}
