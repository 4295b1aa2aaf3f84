package react.constraints.pathway;

import common.Node;

/** Nonterminal react:constraints:pathway:UnimolecularConstraint, a predicate on one molecule; constraintfn is its C++ text. */
public abstract class NUnimolecularConstraint extends Node {
	public static final int num_inh_attrs = 0;
	public static final int num_syn_attrs = Init.count_syn__ON__react_constraints_pathway_UnimolecularConstraint;
}
