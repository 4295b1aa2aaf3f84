// Stand-in for the attribute-grammar standard library: function core:sortBy. A list sorted stably by a less-or-equal function.
package core;

import java.util.ArrayList;

import common.ConsCell;
import common.NodeFactory;
import common.Util;

public final class PsortBy {
	public static ConsCell invoke(final Object lte, final Object list) {
		final NodeFactory<?> f = (NodeFactory<?>) Util.demand(lte);
		final ArrayList<Object> sorted = new ArrayList<>();
		for (ConsCell l = (ConsCell) Util.demand(list); !l.nil(); l = l.tail()) {
			final Object x = l.head();
			int i = sorted.size();
			while (i > 0 && !((Boolean) f.invoke(new Object[] {sorted.get(i - 1), x}, null))) {
				i--;
			}
			sorted.add(i, x);
		}
		ConsCell result = ConsCell.NIL;
		for (int i = sorted.size() - 1; i >= 0; i--) {
			result = new ConsCell(sorted.get(i), result);
		}
		return result;
	}
}
