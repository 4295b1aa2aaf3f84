// Stand-in for the attribute-grammar standard library: function core:readFile. The whole text of a file, read after the effects before io.
package core;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import common.StringCatter;
import common.Util;
import common.exceptions.SilverError;

public final class PreadFile {
	public static NIOVal invoke(final Object file, final Object io) {
		Util.demand(io);
		try {
			return new PioVal(new Object(), new StringCatter(new String(Files.readAllBytes(Paths.get(Util.demand(file).toString())), StandardCharsets.UTF_8)));
		} catch (final IOException e) {
			throw new SilverError("Cannot read " + Util.demand(file), e);
		}
	}
}
