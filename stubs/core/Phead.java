// Stand-in for the attribute-grammar standard library: function core:head. The first element of a list.
package core;

import common.ConsCell;
import common.Util;

public final class Phead {
	public static Object invoke(final Object list) {
		return ((ConsCell) Util.demand(list)).head();
	}
}
