// Stand-in for the attribute-grammar standard library: function core:listLength. The number of elements of a list; the elements are not forced.
package core;

import common.ConsCell;
import common.Util;

public final class PlistLength {
	public static Integer invoke(final Object list) {
		int n = 0;
		for (ConsCell l = (ConsCell) Util.demand(list); !l.nil(); l = l.tail()) {
			n++;
		}
		return n;
	}
}
