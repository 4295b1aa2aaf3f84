// Stand-in for the attribute-grammar standard library: function core:cons. A list cell; head and tail stay delayed.
package core;

import common.ConsCell;

public final class Pcons {
	public static ConsCell invoke(final Object head, final Object tail) {
		return new ConsCell(head, tail);
	}
}
