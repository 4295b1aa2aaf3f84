package react.parameterestimation;

import common.Node;

/** Nonterminal react:parameterestimation:MaybeTermOperations, what is added to or taken from an Ea estimate, if anything. */
public abstract class NMaybeTermOperations extends Node {
	public static final int num_inh_attrs = 0;
	public static final int num_syn_attrs = Init.count_syn__ON__react_parameterestimation_MaybeTermOperations;
}
