package react;

import common.Node;

/** Nonterminal react:Def, a name bound in an env; the lookups match on the production and read its children. */
public abstract class NDef extends Node {
	public static final int num_inh_attrs = 0;
	public static final int num_syn_attrs = 0;
}
