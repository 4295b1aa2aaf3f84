package react.constraints;

import common.Node;
import common.Util;

import core.NLocation;

/** Nonterminal react:constraints:IntExpr, an integer in a constraint; translation is its C++ text. */
public abstract class NIntExpr extends Node {
	public static final int num_inh_attrs = 0;
	public static final int num_syn_attrs = Init.count_syn__ON__react_constraints_IntExpr;
	private Object anno_core_location;
	protected NIntExpr(final Object a_core_location) {
		anno_core_location = a_core_location;
	}
	public final NLocation getAnno_core_location() { return (NLocation) (anno_core_location = Util.demand(anno_core_location)); }
}
