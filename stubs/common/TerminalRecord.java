// Stand-in for the attribute-grammar runtime: a token of the parsed text with its location.
package common;

import core.NLocation;

public class TerminalRecord {
	public final StringCatter lexeme;
	public final NLocation location;

	public TerminalRecord(final StringCatter lexeme, final NLocation location) {
		this.lexeme = lexeme;
		this.location = location;
	}
}
