/*
 * Keeps only the expressions of es whose moleculeReferences attribute names at least two distinct
 * reactants, then joins the survivors with PexprConcatList. The recursive helper kept does the
 * filtering. It keeps the list's order and expects every element to be a decorated expression
 * node. Failures are wrapped in a TraceException that names this function.
 */
package react.constraints.molecule;

import java.util.HashSet;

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

/** Function react:constraints:molecule:getExprsBoth: the expressions of es that reference two reactants or more, joined with &&. */
public final class PgetExprsBoth extends FunctionNode {
	public static final int i_es = 0;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_es;
	public PgetExprsBoth(final Object c_es) {
		this.child_es = c_es;
	}
	public final ConsCell getChild_es() { return (ConsCell) (child_es = Util.demand(child_es)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_es();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_es;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:constraints:molecule:getExprsBoth"; }
	public static StringCatter invoke(final Object c_es) {
		try {
			final DecoratedNode context = new PgetExprsBoth(c_es).decorate();
			// childAsIs forces the list here because kept must walk it, whereas getExprsAll passes
			// its list on lazily.
			return PexprConcatList.invoke(kept((ConsCell) context.childAsIs(i_es)));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function react:constraints:molecule:getExprsBoth", t);
		}
	}
	private static ConsCell kept(final ConsCell es) {
		// An empty list is returned as it is, which ends the recursion.
		if (es.nil()) {
			return es;
		}
		// The set removes duplicate references. An expression whose references are [1, 1] gives a
		// set of size 1 and is dropped, while [0, 1] gives size 2 and is kept.
		final HashSet<Object> refs = new HashSet<>();
		for (ConsCell l = (ConsCell) ((DecoratedNode) es.head()).synthesized(Init.react_constraints_molecule_moleculeReferences__ON__react_constraints_Expr); !l.nil(); l = l.tail()) {
			refs.add(l.head());
		}
		// Each kept expression is consed in front of the filtered tail, so the output keeps the
		// input order.
		return refs.size() >= 2 ? Pcons.invoke(es.head(), kept(es.tail())) : kept(es.tail());
	}
	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		public final StringCatter invoke(final Object[] c, final Object[] a) {
			return PgetExprsBoth.invoke(c[0]);
		}
	}
}
