// Stand-in for the attribute-grammar standard library: function core:implode. The strings of a list joined with a separator.
package core;

import common.ConsCell;
import common.StringCatter;
import common.Util;

public final class Pimplode {
	public static StringCatter invoke(final Object sep, final Object list) {
		final StringBuilder b = new StringBuilder();
		for (ConsCell l = (ConsCell) Util.demand(list); !l.nil(); l = l.tail()) {
			b.append(l.head()).append(l.tail().nil() ? "" : Util.demand(sep));
		}
		return new StringCatter(b.toString());
	}
}
