/*
 * Filters es down to the expressions that do not reference reactant k, by delegating to
 * getExprsExcluding2 with k given as both excluded reactants. Excluding the pair (k, k) is the
 * same as excluding k alone, because an expression is dropped when any of its references equals
 * either one. Failures are rethrown as a TraceException that names this function.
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

/** Function react:constraints:molecule:getExprsExcluding: the expressions of es that do not reference reactant k, joined with &&. */
public final class PgetExprsExcluding extends FunctionNode {
	public static final int i_es = 0;
	public static final int i_k = 1;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_es;
	private Object child_k;
	public PgetExprsExcluding(final Object c_es, final Object c_k) {
		this.child_es = c_es;
		this.child_k = c_k;
	}
	public final ConsCell getChild_es() { return (ConsCell) (child_es = Util.demand(child_es)); }
	/**
	 * Once demanded, k must be an Integer, or the cast fails. The value is cached in the field.
	 */
	public final Integer getChild_k() { return (Integer) (child_k = Util.demand(child_k)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_es();
		case 1: return getChild_k();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_es;
		case 1: return child_k;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:constraints:molecule:getExprsExcluding"; }
	public static StringCatter invoke(final Object c_es, final Object c_k) {
		try {
			final DecoratedNode context = new PgetExprsExcluding(c_es, c_k).decorate();
			// All three arguments are passed lazily. For k = 2, both a and b are 2, so an
			// expression referencing [2, 3] is dropped and one referencing [0, 3] is kept.
			return PgetExprsExcluding2.invoke(context.childAsIsLazy(i_es), context.childAsIsLazy(i_k), context.childAsIsLazy(i_k));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function react:constraints:molecule:getExprsExcluding", t);
		}
	}
	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		public final StringCatter invoke(final Object[] c, final Object[] a) {
			// c[0] is es and c[1] is k; annotations are ignored.
			return PgetExprsExcluding.invoke(c[0], c[1]);
		}
	}
}
