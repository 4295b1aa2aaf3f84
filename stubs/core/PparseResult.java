// Stand-in for the attribute-grammar standard library: production core:parseResult. Whether a text parsed, its messages, and its tree.
package core;

import common.Lazy;

public final class PparseResult extends NParseResult {
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	public PparseResult(final Object success, final Object errors, final Object tree) {
		super(success, errors, tree);
	}

	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public String getName() {
		return "core:parseResult";
	}
}
