/*
 * Wraps a list of expressions in a function node and hands the list, still unevaluated, to
 * PexprConcatList, which produces the joined text. Any failure, errors as well as exceptions, is
 * rethrown as a TraceException that names this function and keeps the cause.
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

import react.constraints.PexprConcatList;

/** Function react:constraints:molecule:getExprsAll: every expression of es joined with &&; "true" when es is empty. */
public final class PgetExprsAll extends FunctionNode {
	public static final int i_es = 0;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_es;
	public PgetExprsAll(final Object c_es) {
		this.child_es = c_es;
	}
	/**
	 * The demanded value is cast to ConsCell, so es must be a list. The result is cached in the
	 * field.
	 */
	public final ConsCell getChild_es() { return (ConsCell) (child_es = Util.demand(child_es)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_es();
		default: return null;
		}
	}
	/**
	 * Returns the list argument as stored, without demanding it.
	 */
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
	public final String getName() { return "react:constraints:molecule:getExprsAll"; }
	public static StringCatter invoke(final Object c_es) {
		try {
			// Decorating the node gives access to the child by index. The list is passed through
			// childAsIsLazy, so it is not forced here.
			final DecoratedNode context = new PgetExprsAll(c_es).decorate();
			return PexprConcatList.invoke(context.childAsIsLazy(i_es));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function react:constraints:molecule:getExprsAll", t);
		}
	}
	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		/**
		 * c[0] is the list es, and the annotation array is unused.
		 */
		public final StringCatter invoke(final Object[] c, final Object[] a) {
			return PgetExprsAll.invoke(c[0]);
		}
	}
}
