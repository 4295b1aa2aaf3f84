/*
 * Abstract base for minimum-kinetics nodes, with attribute counts read from Init and no location.
 */
package react;

import common.Node;

/** Nonterminal react:MinKinetics, the kinetics a rule requires. */
public abstract class NMinKinetics extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__react_MinKinetics;
	public static final int num_syn_attrs = Init.count_syn__ON__react_MinKinetics;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	/**
	 * Returns the shared static array itself, not a copy.
	 */
	public String[] getOccursInh() { return occurs_inh; }
}
