package react.constants;

import common.Node;

/** Nonterminal react:constants:PreExpUnits, the unit of a pre-exponential factor, which tells the molecularity of the rules it fits. */
public abstract class NPreExpUnits extends Node {
	public static final int num_inh_attrs = 0;
	public static final int num_syn_attrs = Init.count_syn__ON__react_constants_PreExpUnits;
}
