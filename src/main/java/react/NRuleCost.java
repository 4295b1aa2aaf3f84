/*
 * Abstract base for rule-cost nodes, with attribute counts from Init and no location.
 */
package react;

import common.Node;

/** Nonterminal react:RuleCost, the cost of a rule. */
public abstract class NRuleCost extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__react_RuleCost;
	public static final int num_syn_attrs = Init.count_syn__ON__react_RuleCost;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	/**
	 * Returns the shared static array itself.
	 */
	public String[] getOccursInh() { return occurs_inh; }
}
