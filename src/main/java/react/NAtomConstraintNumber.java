package react;

import common.Node;

/** Nonterminal react:AtomConstraintNumber, how many matches a constraint asks for. */
public abstract class NAtomConstraintNumber extends Node {
	public static final int num_inh_attrs = 0;
	public static final int num_syn_attrs = Init.count_syn__ON__react_AtomConstraintNumber;
}
