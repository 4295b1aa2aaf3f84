// Stand-in for the attribute-grammar standard library: function core:tail. A list without its first element.
package core;

import common.ConsCell;
import common.Util;

public final class Ptail {
	public static ConsCell invoke(final Object list) {
		return ((ConsCell) Util.demand(list)).tail();
	}
}
