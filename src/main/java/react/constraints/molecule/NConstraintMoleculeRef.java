/*
 * Abstract base for molecule references in constraints. It holds the source location annotation
 * that subclasses such as PmoleculeRef pass to its constructor and use when they report errors.
 */
package react.constraints.molecule;

import common.Node;
import common.Util;

import core.NLocation;

/** Nonterminal react:constraints:molecule:ConstraintMoleculeRef, a molecule named in a constraint. */
public abstract class NConstraintMoleculeRef extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__react_constraints_molecule_ConstraintMoleculeRef;
	public static final int num_syn_attrs = Init.count_syn__ON__react_constraints_molecule_ConstraintMoleculeRef;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	private Object anno_core_location;
	protected NConstraintMoleculeRef(final Object a_core_location) {
		anno_core_location = a_core_location;
	}
	/**
	 * The value from Util.demand is stored back into the field, so later calls pass it the stored
	 * value instead of the original argument.
	 */
	public final NLocation getAnno_core_location() { return (NLocation) (anno_core_location = Util.demand(anno_core_location)); }
	public String[] getOccursInh() { return occurs_inh; }
}
