// Stand-in for the attribute-grammar standard library: function core:writeFile. Writes a string to a file after the effects before io, replacing what it held.
package core;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import common.Util;
import common.exceptions.SilverError;

public final class PwriteFile {
	public static Object invoke(final Object file, final Object content, final Object io) {
		Util.demand(io);
		try {
			Files.write(Paths.get(Util.demand(file).toString()), Util.demand(content).toString().getBytes(StandardCharsets.UTF_8));
		} catch (final IOException e) {
			throw new SilverError("Cannot write " + Util.demand(file), e);
		}
		return new Object();
	}
}
