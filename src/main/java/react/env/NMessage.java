package react.env;

import common.Node;

/** Nonterminal react:env:Message, an error or a warning with its location. */
public abstract class NMessage extends Node {
	public static final int num_inh_attrs = 0;
	public static final int num_syn_attrs = 0;
}
