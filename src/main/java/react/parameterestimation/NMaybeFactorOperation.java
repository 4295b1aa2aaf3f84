package react.parameterestimation;

import common.Node;

/** Nonterminal react:parameterestimation:MaybeFactorOperation, what a k estimate is multiplied or divided by, if anything. */
public abstract class NMaybeFactorOperation extends Node {
	public static final int num_inh_attrs = 0;
	public static final int num_syn_attrs = Init.count_syn__ON__react_parameterestimation_MaybeFactorOperation;
}
