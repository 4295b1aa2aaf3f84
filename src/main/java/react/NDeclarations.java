/*
 * Abstract base for declaration-list nodes, with attribute counts from Init and no location.
 */
package react;

import common.Node;

/** Nonterminal react:Declarations, the reactants of a rule. */
public abstract class NDeclarations extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__react_Declarations;
	public static final int num_syn_attrs = Init.count_syn__ON__react_Declarations;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	/**
	 * Returns the class-wide array, not a copy.
	 */
	public String[] getOccursInh() { return occurs_inh; }
}
