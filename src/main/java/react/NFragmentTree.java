package react;

import common.Node;

/** Nonterminal react:FragmentTree, a pattern: an atom with its label, its branches and its ring bonds. */
public abstract class NFragmentTree extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__react_FragmentTree;
	public static final int num_syn_attrs = Init.count_syn__ON__react_FragmentTree;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public String[] getOccursInh() { return occurs_inh; }
}
