/*
 * Builds the constraints of a clause from a single expression child, e. The two synthesized
 * attributes, constraintExprs and errors, are copied unchanged from the decorated child, and the
 * child inherits a molecule context. The attribute tables are static arrays shared by every
 * instance, and they stay empty until initProductionAttributeDefinitions fills them. That call
 * must therefore come before any instance is decorated.
 */
package react.constraints.molecule;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Util;
import common.exceptions.SilverInternalError;

import react.constraints.NExpr;
import react.constraints.PmoleculeContext;

/** Production react:constraints:molecule:constraints: the constraint e of a clause. */
public final class Pconstraints extends NConstraints {
	public static final int i_e = 0;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		// The row for child e is sized to NExpr's inherited-attribute count, so the context
		// definition below can be stored at the expression's constraintContext index.
		childInheritedAttributes[i_e] = new Lazy[NExpr.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_e;
	public Pconstraints(final Object c_e) {
		this.child_e = c_e;
	}
	/**
	 * The demanded child replaces the stored argument, so later calls reuse it.
	 */
	public final NExpr getChild_e() { return (NExpr) (child_e = Util.demand(child_e)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_e();
		default: return null;
		}
	}
	/**
	 * Returns the stored child without demanding it, unlike getChild.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_e;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	/**
	 * hasForward returns false, so this is reached only if called anyway, and it then throws.
	 */
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:constraints:molecule:constraints erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:constraints:molecule:constraints"; }
	static void initProductionAttributeDefinitions() {
		// Both synthesized attributes are plain copies, so a constraint has exactly the
		// expressions and the errors of e.
		synthesizedAttributes[Init.react_constraints_constraintExprs__ON__react_constraints_molecule_Constraints] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_e).synthesized(react.constraints.Init.react_constraints_constraintExprs__ON__react_constraints_Expr);
			}
		};
		synthesizedAttributes[Init.react_errors__ON__react_constraints_molecule_Constraints] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_e).synthesized(react.constraints.Init.react_errors__ON__react_constraints_Expr);
			}
		};
		// The constraints of a clause constrain molecules.
		childInheritedAttributes[i_e][react.constraints.Init.react_constraints_constraintContext__ON__react_constraints_Expr] = new Lazy() {
			// Each evaluation creates a fresh PmoleculeContext instead of passing on a context
			// from the parent. As a result, e is checked as a molecule constraint whatever
			// surrounds this node.
			public final Object eval(final DecoratedNode context) {
				return new PmoleculeContext();
			}
		};
	}
	/**
	 * The factory builds the node from its first child argument and ignores the annotation array.
	 */
	public static final NodeFactory<Pconstraints> factory = new Factory();
	public static final class Factory extends NodeFactory<Pconstraints> {
		public final Pconstraints invoke(final Object[] c, final Object[] a) {
			return new Pconstraints(c[0]);
		}
	}
}
