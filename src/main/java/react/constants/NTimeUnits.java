/*
 * Abstract base for time-unit nodes, which carry a location annotation but no attributes.
 */
package react.constants;

import common.Node;
import common.Util;

import core.NLocation;

/** Nonterminal react:constants:TimeUnits. */
public abstract class NTimeUnits extends Node {
	public static final int num_inh_attrs = 0;
	public static final int num_syn_attrs = 0;
	private Object anno_core_location;
	protected NTimeUnits(final Object a_core_location) {
		anno_core_location = a_core_location;
	}
	/**
	 * The field is overwritten with Util.demand's result, so later calls start from that result.
	 */
	public final NLocation getAnno_core_location() { return (NLocation) (anno_core_location = Util.demand(anno_core_location)); }
}
