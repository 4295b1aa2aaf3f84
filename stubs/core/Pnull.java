// Stand-in for the attribute-grammar standard library: function core:null. Whether a list is empty.
package core;

import common.ConsCell;
import common.Util;

public final class Pnull {
	public static Boolean invoke(final Object list) {
		return ((ConsCell) Util.demand(list)).nil();
	}
}
