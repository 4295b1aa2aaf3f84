/*
 * Abstract base for group-assignment nodes that holds a source location passed in by subclasses;
 * counts read from Init size its attribute tables.
 */
package react;

import common.Node;
import common.Util;

import core.NLocation;

/** Nonterminal react:GroupAssignment, one label of a duplicated reactant and its new name. */
public abstract class NGroupAssignment extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__react_GroupAssignment;
	public static final int num_syn_attrs = Init.count_syn__ON__react_GroupAssignment;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	private Object anno_core_location;
	protected NGroupAssignment(final Object a_core_location) {
		anno_core_location = a_core_location;
	}
	/**
	 * The demanded value replaces the stored one, so later calls cast that result directly.
	 */
	public final NLocation getAnno_core_location() { return (NLocation) (anno_core_location = Util.demand(anno_core_location)); }
	public String[] getOccursInh() { return occurs_inh; }
}
