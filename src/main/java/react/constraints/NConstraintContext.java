package react.constraints;

import common.Node;

/** Nonterminal react:constraints:ConstraintContext, where a constraint stands: inMolContext tells whether it constrains molecules. */
public abstract class NConstraintContext extends Node {
	public static final int num_inh_attrs = 0;
	public static final int num_syn_attrs = Init.count_syn__ON__react_constraints_ConstraintContext;
}
