// Stand-in for the attribute-grammar standard library: function core:isFile. Whether a path names a regular file, after the effects before io.
package core;

import java.nio.file.Files;
import java.nio.file.Paths;

import common.Util;

public final class PisFile {
	public static NIOVal invoke(final Object file, final Object io) {
		Util.demand(io);
		return new PioVal(new Object(), Files.isRegularFile(Paths.get(Util.demand(file).toString())));
	}
}
