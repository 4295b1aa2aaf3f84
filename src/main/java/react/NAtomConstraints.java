package react;

import common.Node;

/** Nonterminal react:AtomConstraints, constraints on an atom of a pattern. */
public abstract class NAtomConstraints extends Node {
	public static final int num_inh_attrs = 0;
	public static final int num_syn_attrs = Init.count_syn__ON__react_AtomConstraints;
}
