/*
 * Abstract base for the constraints of a clause, with Pconstraints as its production. Its
 * inherited-attribute count and its name array are sized from the counters in Init.
 */
package react.constraints.molecule;

import common.Node;

/** Nonterminal react:constraints:molecule:Constraints, the constraints of a clause. */
public abstract class NConstraints extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__react_constraints_molecule_Constraints;
	public static final int num_syn_attrs = Init.count_syn__ON__react_constraints_molecule_Constraints;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public String[] getOccursInh() { return occurs_inh; }
}
