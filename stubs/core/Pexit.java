// Stand-in for the attribute-grammar standard library: function core:exit. Ends the program with a code, after the effects before io.
package core;

import common.Util;

public final class Pexit {
	public static Object invoke(final Object code, final Object io) {
		Util.demand(io);
		System.out.flush();
		System.exit((Integer) Util.demand(code));
		return null;
	}
}
