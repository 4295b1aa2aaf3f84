/*
 * Entry function of the compiler. It wraps the argument list and an IO token as children, and its
 * result is the aio local. All of the work therefore happens in the Lazy that Init stores at that
 * local slot. The local arrays are sized from an Init count when this class is loaded.
 */
package react.bin;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.Util;
import common.exceptions.TraceException;

/** Function react:bin:main: compiles the files named in args; its locals are set up in react.bin.Init. */
public final class Pmain extends FunctionNode {
	public static final int i_args = 0;
	/**
	 * The second child is the incoming IO token, which is passed through so that IO steps run in
	 * order.
	 */
	public static final int i_ioin = 1;
	/**
	 * The local count comes from Init, so the arrays below have one slot per local defined there.
	 */
	public static final int num_local_attrs = Init.count_local__ON__react_bin_main;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_args;
	private Object child_ioin;
	public Pmain(final Object c_args, final Object c_ioin) {
		this.child_args = c_args;
		this.child_ioin = c_ioin;
	}
	public final ConsCell getChild_args() { return (ConsCell) (child_args = Util.demand(child_args)); }
	/**
	 * The IO token is kept as a plain Object because only its identity is threaded through IO
	 * calls.
	 */
	public final Object getChild_ioin() { return (Object) (child_ioin = Util.demand(child_ioin)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_args();
		case 1: return getChild_ioin();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_args;
		case 1: return child_ioin;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:bin:main"; }
	public static Object invoke(final Object c_args, final Object c_ioin) {
		try {
			final DecoratedNode context = new Pmain(c_args, c_ioin).decorate();
			// The local is returned as is, so this result is whatever value the aio definition
			// yields, and Main demands it to drive the IO.
			return context.localAsIs(Init.aio__ON__react_bin_main);
		} catch (final Throwable t) {
			// Any failure is rethrown wrapped with this function's name.
			throw new TraceException("Error while evaluating function react:bin:main", t);
		}
	}
	public static final NodeFactory<Object> factory = new Factory();
	public static final class Factory extends NodeFactory<Object> {
		public final Object invoke(final Object[] c, final Object[] a) {
			// c[0] is the argument list and c[1] is the IO token; the annotations are ignored.
			return Pmain.invoke(c[0], c[1]);
		}
	}
}
