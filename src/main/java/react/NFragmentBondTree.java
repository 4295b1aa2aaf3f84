package react;

import common.Node;

/** Nonterminal react:FragmentBondTree, the branches of an atom (bond and sub-pattern) or its ring bonds (bond and the label of the atom they close on). */
public abstract class NFragmentBondTree extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__react_FragmentBondTree;
	public static final int num_syn_attrs = Init.count_syn__ON__react_FragmentBondTree;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public String[] getOccursInh() { return occurs_inh; }
}
