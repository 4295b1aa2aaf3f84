/*
 * Drops from es every expression that references reactant a or reactant b, and joins what remains
 * with PexprConcatList. The list is forced through childAsIs and then filtered by the recursive
 * helper kept. kept reads each element's moleculeReferences attribute, so every element must be a
 * decorated expression node. Input order is preserved, and any failure is rethrown as a
 * TraceException that names this function.
 */
package react.constraints.molecule;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

import core.Pcons;

import react.constraints.PexprConcatList;

/** Function react:constraints:molecule:getExprsExcluding2: the expressions of es that reference neither reactant a nor reactant b, joined with &&. */
public final class PgetExprsExcluding2 extends FunctionNode {
	public static final int i_es = 0;
	public static final int i_a = 1;
	public static final int i_b = 2;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_es;
	private Object child_a;
	private Object child_b;
	public PgetExprsExcluding2(final Object c_es, final Object c_a, final Object c_b) {
		this.child_es = c_es;
		this.child_a = c_a;
		this.child_b = c_b;
	}
	public final ConsCell getChild_es() { return (ConsCell) (child_es = Util.demand(child_es)); }
	/**
	 * After demand, a and b are cast to Integer. kept compares references to them with equals, so
	 * an Integer reference matches only an Integer of the same value.
	 */
	public final Integer getChild_a() { return (Integer) (child_a = Util.demand(child_a)); }
	public final Integer getChild_b() { return (Integer) (child_b = Util.demand(child_b)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_es();
		case 1: return getChild_a();
		case 2: return getChild_b();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_es;
		case 1: return child_a;
		case 2: return child_b;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 3; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:constraints:molecule:getExprsExcluding2"; }
	public static StringCatter invoke(final Object c_es, final Object c_a, final Object c_b) {
		try {
			final DecoratedNode context = new PgetExprsExcluding2(c_es, c_a, c_b).decorate();
			// Decorating first makes the children available by index. The list is forced here
			// because kept walks it.
			return PexprConcatList.invoke(kept((ConsCell) context.childAsIs(i_es), context.childAsIs(i_a), context.childAsIs(i_b)));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function react:constraints:molecule:getExprsExcluding2", t);
		}
	}
	private static ConsCell kept(final ConsCell es, final Object a, final Object b) {
		// The empty list ends the recursion and is returned unchanged.
		if (es.nil()) {
			return es;
		}
		// The loop stops at the first reference equal to a or b and skips that expression. With a
		// = 0 and b = 1, references [2, 1] are dropped at the second element, while [2, 3] run to
		// the end and the expression is kept.
		for (ConsCell refs = (ConsCell) ((DecoratedNode) es.head()).synthesized(Init.react_constraints_molecule_moleculeReferences__ON__react_constraints_Expr); !refs.nil(); refs = refs.tail()) {
			if (refs.head().equals(a) || refs.head().equals(b)) {
				return kept(es.tail(), a, b);
			}
		}
		// No reference matched, which includes an expression with no references at all, so the
		// expression is kept ahead of the filtered tail.
		return Pcons.invoke(es.head(), kept(es.tail(), a, b));
	}
	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		public final StringCatter invoke(final Object[] c, final Object[] a) {
			return PgetExprsExcluding2.invoke(c[0], c[1], c[2]);
		}
	}
}
