// Stand-in for the attribute-grammar standard library: production core:just. A present value.
package core;

import common.Lazy;

public final class Pjust extends NMaybe {
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	public Pjust(final Object value) {
		super(value);
	}

	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public String getName() {
		return "core:just";
	}
}
