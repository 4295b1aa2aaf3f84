package react.constants;

import common.Node;

/** Nonterminal react:constants:TempUnits, a temperature unit; its translation turns a value into kelvin. */
public abstract class NTempUnits extends Node {
	public static final int num_inh_attrs = 0;
	public static final int num_syn_attrs = Init.count_syn__ON__react_constants_TempUnits;
}
