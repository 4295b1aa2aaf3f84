/*
 * Concatenates the reactant-constraint lists of a list of declarations into one list, keeping
 * their order. invoke takes the head declaration's reactantConstraint list and appends to it a
 * Thunk that calls invoke again on the tail. Each further declaration is therefore reached only
 * when the result is walked that far.
 */
package react;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import core.Pappend;

/** Function react:getMolExprs: the constraints that the declarations mols require of their reactants, in order. */
public final class PgetMolExprs extends FunctionNode {
	public static final int i_mols = 0;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The single slot stays null: the list is read as-is and never decorated as a child.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_mols;
	public PgetMolExprs(final Object c_mols) {
		this.child_mols = c_mols;
	}
	public final ConsCell getChild_mols() { return (ConsCell) (child_mols = Util.demand(child_mols)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_mols();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_mols;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:getMolExprs"; }
	public static ConsCell invoke(final Object c_mols) {
		try {
			final DecoratedNode context = new PgetMolExprs(c_mols).decorate();
			final ConsCell mols = (ConsCell) context.childAsIs(i_mols);
			// Each element must already be a DecoratedNode, because its attribute is read without
			// decorating it here. For example, declarations with constraints [c1] and [c2, c3]
			// give [c1, c2, c3]. An empty list returns that same nil cell. The thunk captures the
			// local mols, not the context.
			return mols.nil() ? mols : Pappend.invoke(((DecoratedNode) mols.head()).synthesized(Init.react_reactantConstraint__ON__react_Declaration), new Thunk<Object>(context) {
				public final Object doEval() {
					return PgetMolExprs.invoke(mols.tail());
				}
			});
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function react:getMolExprs", t);
		}
	}
	/**
	 * Factory used by generic callers; only c[0] is read, as the list of declarations.
	 */
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		public final ConsCell invoke(final Object[] c, final Object[] a) {
			return PgetMolExprs.invoke(c[0]);
		}
	}
}
