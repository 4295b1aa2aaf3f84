/*
 * Wraps the one-argument function react:isIntOdd as a FunctionNode. invoke builds a node around
 * the argument, decorates it, and reads child n back as an Integer. It then tests that value's
 * remainder by 2, and any failure is rethrown as a TraceException that names the function.
 */
package react;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.Util;
import common.exceptions.TraceException;

/** Function react:isIntOdd: whether n is odd. */
public final class PisIntOdd extends FunctionNode {
	public static final int i_n = 0;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * There is one row per child, and the single row for n stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_n;
	public PisIntOdd(final Object c_n) {
		this.child_n = c_n;
	}
	/**
	 * Stores what Util.demand returns back into child_n, so later calls hand Util.demand the
	 * already demanded value. The cast throws ClassCastException if the child is not an Integer.
	 */
	public final Integer getChild_n() { return (Integer) (child_n = Util.demand(child_n)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_n();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_n;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:isIntOdd"; }
	public static Boolean invoke(final Object c_n) {
		try {
			final DecoratedNode context = new PisIntOdd(c_n).decorate();
			// Java's remainder keeps the sign of n, so -3 % 2 is -1. Testing != 0 rather than == 1
			// makes negative odd numbers come out true, while 4 gives 0 and false. A null child
			// fails on unboxing and is caught below.
			return (Integer) context.childAsIs(i_n) % 2 != 0;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function react:isIntOdd", t);
		}
	}
	public static final NodeFactory<Boolean> factory = new Factory();
	public static final class Factory extends NodeFactory<Boolean> {
		public final Boolean invoke(final Object[] c, final Object[] a) {
			return PisIntOdd.invoke(c[0]);
		}
	}
}
