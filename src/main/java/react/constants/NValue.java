/*
 * Abstract base for number nodes, with one synthesized slot counted in Init.
 */
package react.constants;

import common.Node;

/** Nonterminal react:constants:Value, a number. */
public abstract class NValue extends Node {
	public static final int num_inh_attrs = 0;
	public static final int num_syn_attrs = Init.count_syn__ON__react_constants_Value;
}
