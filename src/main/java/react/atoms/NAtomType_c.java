package react.atoms;

import common.Node;
import common.Util;

import core.NLocation;

/** Nonterminal react:atoms:AtomType_c, an atom type as written; ast is the atom type it stands for. */
public abstract class NAtomType_c extends Node {
	public static final int num_inh_attrs = 0;
	public static final int num_syn_attrs = Init.count_syn__ON__react_atoms_AtomType_c;
	private Object anno_core_location;
	protected NAtomType_c(final Object a_core_location) {
		anno_core_location = a_core_location;
	}
	public final NLocation getAnno_core_location() { return (NLocation) (anno_core_location = Util.demand(anno_core_location)); }
}
