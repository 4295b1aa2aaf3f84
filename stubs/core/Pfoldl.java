// Stand-in for the attribute-grammar standard library: function core:foldl. A list folded from the left: f(f(init, x1), x2)...
package core;

import common.ConsCell;
import common.NodeFactory;
import common.Util;

public final class Pfoldl {
	public static Object invoke(final Object f, final Object init, final Object list) {
		Object acc = init;
		for (ConsCell l = (ConsCell) Util.demand(list); !l.nil(); l = l.tail()) {
			acc = ((NodeFactory<?>) Util.demand(f)).invoke(new Object[] {acc, l.head()}, null);
		}
		return Util.demand(acc);
	}
}
