package react;

import common.Node;

/** Nonterminal react:UnitsList, a list of preferred units. */
public abstract class NUnitsList extends Node {
	public static final int num_inh_attrs = 0;
	public static final int num_syn_attrs = Init.count_syn__ON__react_UnitsList;
}
