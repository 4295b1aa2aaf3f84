// Stand-in for the attribute-grammar standard library: function core:error. Stops evaluation with a message.
package core;

import common.Util;
import common.exceptions.SilverError;

public final class Perror {
	public static Object invoke(final Object message) {
		throw new SilverError(Util.demand(message).toString());
	}
}
