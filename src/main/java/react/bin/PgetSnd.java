/*
 * Returns the second component of a pair by decorating the pair under this function's node and
 * reading core's snd synthesized attribute.
 */
package react.bin;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.Util;
import common.exceptions.TraceException;

import core.NPair;

/** Function react:bin:getSnd: the second component of a pair. */
public final class PgetSnd extends FunctionNode {
	public static final int i_pair = 0;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		// The pair child receives an inherited-attribute array sized for Pair with no entries set,
		// which is enough because snd needs no inherited attributes here.
		childInheritedAttributes[i_pair] = new Lazy[NPair.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_pair;
	public PgetSnd(final Object c_pair) {
		this.child_pair = c_pair;
	}
	/**
	 * Forces the lazy pair once and caches the forced node in the field.
	 */
	public final NPair getChild_pair() { return (NPair) (child_pair = Util.demand(child_pair)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_pair();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_pair;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:bin:getSnd"; }
	public static Object invoke(final Object c_pair) {
		try {
			final DecoratedNode context = new PgetSnd(c_pair).decorate();
			// The pair must be decorated before snd can be read; the value is returned as an
			// Object, so callers cast it to the type they expect.
			return context.childDecorated(i_pair).synthesized(core.Init.core_snd__ON__core_Pair);
		} catch (final Throwable t) {
			// Any failure, such as a child that is not a Pair, is rethrown wrapped with this
			// function's name.
			throw new TraceException("Error while evaluating function react:bin:getSnd", t);
		}
	}
	public static final NodeFactory<Object> factory = new Factory();
	public static final class Factory extends NodeFactory<Object> {
		public final Object invoke(final Object[] c, final Object[] a) {
			// Uses c[0] as the pair and ignores the annotations.
			return PgetSnd.invoke(c[0]);
		}
	}
}
