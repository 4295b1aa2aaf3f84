/*
 * Abstract base for transformation-list nodes, with attribute counts from Init and no location.
 */
package react;

import common.Node;

/** Nonterminal react:Transformations, the changes a rule makes. */
public abstract class NTransformations extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__react_Transformations;
	public static final int num_syn_attrs = Init.count_syn__ON__react_Transformations;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	/**
	 * Returns the shared static array itself, not a copy.
	 */
	public String[] getOccursInh() { return occurs_inh; }
}
