// Stand-in for the attribute-grammar standard library: production core:pair. Its fst and snd are its children as given.
package core;

import common.Lazy;

public final class Ppair extends NPair {
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

	public Ppair(final Object fst, final Object snd) {
		super(fst, snd);
	}

	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public String getName() {
		return "core:pair";
	}
}
