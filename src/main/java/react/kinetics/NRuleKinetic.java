/*
 * Abstract base for single kinetic-rule nodes; array sizes are fixed from Init's counters at class
 * load and occurs_inh is shared by all instances.
 */
package react.kinetics;

import common.Node;

/** Nonterminal react:kinetics:RuleKinetic, a kinetic rule. */
public abstract class NRuleKinetic extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__react_kinetics_RuleKinetic;
	public static final int num_syn_attrs = Init.count_syn__ON__react_kinetics_RuleKinetic;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public String[] getOccursInh() { return occurs_inh; }
}
