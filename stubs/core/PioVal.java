// Stand-in for the attribute-grammar standard library: production core:ioVal. A value paired with the IO token that follows its effect.
package core;

import common.Lazy;

public final class PioVal extends NIOVal {
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	public PioVal(final Object io, final Object value) {
		super(io, value);
	}

	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public String getName() {
		return "core:ioVal";
	}
}
