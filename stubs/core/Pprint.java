// Stand-in for the attribute-grammar standard library: function core:print. Prints a string after the effects before io; gives the IO token that follows.
package core;

import common.Util;

public final class Pprint {
	public static Object invoke(final Object str, final Object io) {
		Util.demand(io);
		System.out.print(Util.demand(str));
		System.out.flush();
		return new Object();
	}
}
