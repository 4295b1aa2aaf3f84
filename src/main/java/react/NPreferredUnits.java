package react;

import common.Node;

/** Nonterminal react:PreferredUnits, the time, volume and mole units the program uses. */
public abstract class NPreferredUnits extends Node {
	public static final int num_inh_attrs = 0;
	public static final int num_syn_attrs = 0;
}
