// Stand-in for the attribute-grammar standard library: production core:loc. A span of a file; react.env adds its printout.
package core;

import common.Lazy;

public final class Ploc extends NLocation {
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	public Ploc(final Object filename, final Object line, final Object column, final Object endLine, final Object endColumn, final Object index, final Object endIndex) {
		super(filename, line, column, endLine, endColumn, index, endIndex);
	}

	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public String getName() {
		return "core:loc";
	}
}
