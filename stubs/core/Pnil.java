// Stand-in for the attribute-grammar standard library: function core:nil. The empty list.
package core;

import common.ConsCell;

public final class Pnil {
	public static ConsCell invoke() {
		return ConsCell.NIL;
	}
}
