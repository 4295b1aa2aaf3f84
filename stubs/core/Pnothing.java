// Stand-in for the attribute-grammar standard library: production core:nothing. No value; fromJust fails.
package core;

import common.Lazy;

public final class Pnothing extends NMaybe {
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	public Pnothing() {
		super();
	}

	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public String getName() {
		return "core:nothing";
	}
}
