/*
 * Builds the results of a constraint on one molecule and the environment its constraint list is
 * checked in. The constraintfn equation wraps the expressions that cs synthesizes in C++ lambda
 * text over m0. Errors are passed up from cs unchanged, and transdcls is empty. The local decl
 * declares mid at reactant position 0. The env given to cs binds mid's lexeme to that decl over an
 * empty environment. Every equation table starts with null entries, so
 * initProductionAttributeDefinitions must run before any instance is decorated.
 */
package react.constraints.pathway;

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

import react.PabstractDeclaration;
import react.PaddEnv;
import react.PemptyEnv;
import react.PerrorFragmentTree;
import react.PmoleculeDef;
import react.constraints.molecule.NConstraints;
import react.constraints.molecule.PgetExprsAll;

/** Production react:constraints:pathway:unimolecularConstraint: the constraints cs on the one molecule mid, as a C++ lambda on m0. */
public final class PunimolecularConstraint extends NUnimolecularConstraint {
	/**
	 * Child positions; getChild, getChildLazy and the equations below all address children by
	 * these numbers.
	 */
	public static final int i_mid = 0;
	public static final int i_cs = 1;
	/**
	 * Sized by the package Init's counter of locals on this production, so the local tables get
	 * one slot per local.
	 */
	public static final int num_local_attrs = Init.count_local__ON__react_constraints_pathway_unimolecularConstraint;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child. Only cs gets a row in the static block, because the terminal mid has no
	 * inherited attributes and its row stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		// Sized to NConstraints' inherited count, so the env equation can be stored at its index.
		childInheritedAttributes[i_cs] = new Lazy[NConstraints.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * Each child field holds either the value or an unforced thunk until a typed getter demands
	 * it.
	 */
	private Object child_mid;
	private Object child_cs;
	public PunimolecularConstraint(final Object c_mid, final Object c_cs) {
		this.child_mid = c_mid;
		this.child_cs = c_cs;
	}
	/**
	 * The demanded value is written back into the field, so later calls read it directly.
	 */
	public final TerminalRecord getChild_mid() { return (TerminalRecord) (child_mid = Util.demand(child_mid)); }
	public final NConstraints getChild_cs() { return (NConstraints) (child_cs = Util.demand(child_cs)); }
	/**
	 * Forces the child; getChildLazy returns the stored object as is. Either method returns null
	 * for any index other than 0 or 1.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_mid();
		case 1: return getChild_cs();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_mid;
		case 1: return child_cs;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	/**
	 * No forwarding, so evalForward only throws.
	 */
	public final boolean hasForward() { return false; }
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:constraints:pathway:unimolecularConstraint erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:constraints:pathway:unimolecularConstraint"; }
	static void initProductionAttributeDefinitions() {
		// Example: if getExprsAll turns cs's constraintExprs into X, the result is "[](const
		// Molecule& m0) { return X; }".
		synthesizedAttributes[Init.react_constraints_pathway_constraintfn__ON__react_constraints_pathway_UnimolecularConstraint] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter(new StringCatter("[](const Molecule& m0) { return "), new StringCatter(PgetExprsAll.invoke(context.childDecoratedSynthesizedLazy(i_cs, react.constraints.molecule.Init.react_constraints_constraintExprs__ON__react_constraints_molecule_Constraints)), new StringCatter("; }")));
			}
		};
		synthesizedAttributes[Init.react_errors__ON__react_constraints_pathway_UnimolecularConstraint] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Decorating cs supplies the env equation below, so its errors are computed in
				// that environment.
				return context.childDecorated(i_cs).synthesized(react.constraints.molecule.Init.react_errors__ON__react_constraints_molecule_Constraints);
			}
		};
		synthesizedAttributes[Init.react_transdcls__ON__react_constraints_pathway_UnimolecularConstraint] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter("");
			}
		};
		// The molecule mid, the only one cs sees, at position 0.
		localAttributes[Init.decl__ON__react_constraints_pathway_unimolecularConstraint] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// mid goes into the declaration unforced, while its location is read by forcing
				// it.
				return new PabstractDeclaration(context.childAsIsLazy(i_mid), new PerrorFragmentTree(), Pnil.invoke(), false, ((TerminalRecord) context.childAsIs(i_mid)).location);
			}
		};
		localInheritedAttributes[Init.decl__ON__react_constraints_pathway_unimolecularConstraint][react.Init.react_reactantPosition__ON__react_Declaration] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// 0 matches the m0 parameter of the generated lambda.
				return 0;
			}
		};
		childInheritedAttributes[i_cs][react.constraints.molecule.Init.react_env__ON__react_constraints_molecule_Constraints] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// A one-element list pairs mid's lexeme with the decorated decl local, so cs can
				// resolve only that molecule name.
				return PaddEnv.invoke(Pcons.invoke(new PmoleculeDef(((TerminalRecord) context.childAsIs(i_mid)).lexeme, context.localDecoratedLazy(Init.decl__ON__react_constraints_pathway_unimolecularConstraint)), Pnil.invoke()), new PemptyEnv().decorate());
			}
		};
	}
	public static final NodeFactory<PunimolecularConstraint> factory = new Factory();
	public static final class Factory extends NodeFactory<PunimolecularConstraint> {
		public final PunimolecularConstraint invoke(final Object[] c, final Object[] a) {
			// Children come from c in order mid, cs. The annotation array a is ignored.
			return new PunimolecularConstraint(c[0], c[1]);
		}
	}
}
