/*
 * Resolves a molecule named in a constraint. molLookup looks up the name's lexeme in the inherited
 * env through PlookupMolecule, and errors turns a failed lookup into one error at this node's
 * location. errors reads molLookup from the same decorated node, so
 * initProductionAttributeDefinitions must install both definitions before decoration.
 */
package react.constraints.molecule;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.TerminalRecord;
import common.Util;
import common.exceptions.SilverInternalError;

import core.Pcons;
import core.Pnil;
import core.Pnull;

import react.PlookupMolecule;
import react.env.Perr;

/** Production react:constraints:molecule:moleculeRef: a molecule by its name; a name that no molecule has is an error. */
public final class PmoleculeRef extends NConstraintMoleculeRef {
	public static final int i_name = 0;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_name;
	/**
	 * The location is handed to the base class, which stores it for getAnno_core_location.
	 */
	public PmoleculeRef(final Object c_name, final Object a_core_location) {
		super(a_core_location);
		this.child_name = c_name;
	}
	/**
	 * The name child is a terminal, and the attributes below read only its lexeme.
	 */
	public final TerminalRecord getChild_name() { return (TerminalRecord) (child_name = Util.demand(child_name)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_name();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_name;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	/**
	 * hasForward is false, so this throws only if called anyway.
	 */
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:constraints:molecule:moleculeRef erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:constraints:molecule:moleculeRef"; }
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.react_constraints_molecule_molLookup__ON__react_constraints_molecule_ConstraintMoleculeRef] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The environment is passed as a lazy value through contextInheritedLazy rather
				// than being forced here.
				return PlookupMolecule.invoke(context.contextInheritedLazy(Init.react_env__ON__react_constraints_molecule_ConstraintMoleculeRef), ((TerminalRecord) context.childAsIs(i_name)).lexeme);
			}
		};
		synthesizedAttributes[Init.react_errors__ON__react_constraints_molecule_ConstraintMoleculeRef] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// When Pnull is true for the lookup result, the list holds one Perr. That Perr is
				// built from the undecorated node's location and the text "Undeclared molecule "
				// followed by the name, so an unmatched name h2o gives "Undeclared molecule h2o".
				// Otherwise the list is empty.
				return Pnull.invoke(context.synthesized(Init.react_constraints_molecule_molLookup__ON__react_constraints_molecule_ConstraintMoleculeRef)) ? Pcons.invoke(new Perr(((NConstraintMoleculeRef) context.undecorate()).getAnno_core_location(), new StringCatter("Undeclared molecule " + ((TerminalRecord) context.childAsIs(i_name)).lexeme)), Pnil.invoke()) : Pnil.invoke();
			}
		};
	}
	public static final NodeFactory<PmoleculeRef> factory = new Factory();
	public static final class Factory extends NodeFactory<PmoleculeRef> {
		public final PmoleculeRef invoke(final Object[] c, final Object[] a) {
			// c[0] is the name terminal and a[0] is the location annotation.
			return new PmoleculeRef(c[0], a[0]);
		}
	}
}
