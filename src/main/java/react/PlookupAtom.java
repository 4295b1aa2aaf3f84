/*
 * Wraps react:lookupAtom as a FunctionNode with two children, an environment node and a label
 * string. invoke builds and decorates the node, then reads both children back by index. It hands
 * them to NEnv.lookup together with the class PatomDef and returns the ConsCell it yields. Any
 * Throwable on the way is rethrown as a TraceException that names the function.
 */
package react;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

/** Function react:lookupAtom: the atoms labelled label. */
public final class PlookupAtom extends FunctionNode {
	public static final int i_env = 0;
	public static final int i_label = 1;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * There are two rows, one per child, and none is filled. So getChildInheritedAttributes
	 * returns null for keys 0 and 1, and throws ArrayIndexOutOfBoundsException for any other key.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_env;
	private Object child_label;
	public PlookupAtom(final Object c_env, final Object c_label) {
		this.child_env = c_env;
		this.child_label = c_label;
	}
	/**
	 * Each getter writes the result of Util.demand back into its field, so the cast is applied to
	 * that stored value on every later call.
	 */
	public final DecoratedNode getChild_env() { return (DecoratedNode) (child_env = Util.demand(child_env)); }
	public final StringCatter getChild_label() { return (StringCatter) (child_label = Util.demand(child_label)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_env();
		case 1: return getChild_label();
		default: return null;
		}
	}
	/**
	 * Returns the stored field without calling Util.demand. Until the matching getter has run,
	 * this is still the object passed to the constructor.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_env;
		case 1: return child_label;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:lookupAtom"; }
	public static ConsCell invoke(final Object c_env, final Object c_label) {
		try {
			final DecoratedNode context = new PlookupAtom(c_env, c_label).decorate();
			// The indexes i_env and i_label must follow the constructor's argument order, because
			// childAsIs picks each child by position.
			return NEnv.lookup(context.childAsIs(i_env), PatomDef.class, (StringCatter) context.childAsIs(i_label));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function react:lookupAtom", t);
		}
	}
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		public final ConsCell invoke(final Object[] c, final Object[] a) {
			return PlookupAtom.invoke(c[0], c[1]);
		}
	}
}
