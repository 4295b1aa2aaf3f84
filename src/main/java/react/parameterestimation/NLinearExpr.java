/*
 * Abstract base for temperature-linear expression nodes, holding the location annotation, which is
 * forced and cached on first access.
 */
package react.parameterestimation;

import common.Node;
import common.Util;

import core.NLocation;

/** Nonterminal react:parameterestimation:LinearExpr, an expression linear in the temperature. */
public abstract class NLinearExpr extends Node {
	/**
	 * Zero inherited attributes, so a parent such as PfactorOperation gives this child an empty
	 * inherited-equation table.
	 */
	public static final int num_inh_attrs = 0;
	public static final int num_syn_attrs = Init.count_syn__ON__react_parameterestimation_LinearExpr;
	private Object anno_core_location;
	protected NLinearExpr(final Object a_core_location) {
		anno_core_location = a_core_location;
	}
	public final NLocation getAnno_core_location() { return (NLocation) (anno_core_location = Util.demand(anno_core_location)); }
}
