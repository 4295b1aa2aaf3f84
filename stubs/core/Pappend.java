// Stand-in for the attribute-grammar standard library: function core:append. Two lists joined; the second is forced only when the first is used up.
package core;

import common.ConsCell;
import common.NodeFactory;
import common.Thunk;
import common.Util;

public final class Pappend {
	public static ConsCell invoke(final Object a, final Object b) {
		final ConsCell l = (ConsCell) Util.demand(a);
		if (l.nil()) {
			return (ConsCell) Util.demand(b);
		}
		return new ConsCell(new Thunk<Object>(null) {
			public final Object doEval() {
				return l.head();
			}
		}, new Thunk<Object>(null) {
			public final Object doEval() {
				return invoke(l.tail(), b);
			}
		});
	}

	public static final NodeFactory<ConsCell> factory = new NodeFactory<ConsCell>() {
		public ConsCell invoke(final Object[] children, final Object[] annotations) {
			return Pappend.invoke(children[0], children[1]);
		}
	};
}
