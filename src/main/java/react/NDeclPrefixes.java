package react;

import common.Node;

/** Nonterminal react:DeclPrefixes, what is written before a reactant declaration. */
public abstract class NDeclPrefixes extends Node {
	public static final int num_inh_attrs = 0;
	public static final int num_syn_attrs = 0;
}
