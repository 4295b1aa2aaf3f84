package react;

import common.Node;

/** Nonterminal react:GroupAssignments, the renamed labels of a duplicated reactant. */
public abstract class NGroupAssignments extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__react_GroupAssignments;
	public static final int num_syn_attrs = Init.count_syn__ON__react_GroupAssignments;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public String[] getOccursInh() { return occurs_inh; }
}
