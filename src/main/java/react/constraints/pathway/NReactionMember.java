package react.constraints.pathway;

import common.Node;

/** Nonterminal react:constraints:pathway:ReactionMember, the part of a reaction a molecule takes. */
public abstract class NReactionMember extends Node {
	public static final int num_inh_attrs = 0;
	public static final int num_syn_attrs = 0;
}
