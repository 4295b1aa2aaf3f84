/*
 * Wraps react:lookupBondOrder as a FunctionNode over three children: an environment node and two
 * label strings. invoke builds and decorates the node. It then passes the environment, the class
 * PbondDef and both labels, label1 before label2, to NEnv.lookup and returns that ConsCell. Any
 * Throwable is rethrown as a TraceException that names the function.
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

/** Function react:lookupBondOrder: the kinds of the bonds between the atoms labelled label1 and label2. */
public final class PlookupBondOrder extends FunctionNode {
	public static final int i_env = 0;
	public static final int i_label1 = 1;
	public static final int i_label2 = 2;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * There are three rows, one per child, and all are left null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_env;
	private Object child_label1;
	private Object child_label2;
	public PlookupBondOrder(final Object c_env, final Object c_label1, final Object c_label2) {
		this.child_env = c_env;
		this.child_label1 = c_label1;
		this.child_label2 = c_label2;
	}
	/**
	 * Each getter stores what Util.demand returns back into its field. The casts fix env as a
	 * DecoratedNode and both labels as StringCatter, so a child of another type throws
	 * ClassCastException.
	 */
	public final DecoratedNode getChild_env() { return (DecoratedNode) (child_env = Util.demand(child_env)); }
	public final StringCatter getChild_label1() { return (StringCatter) (child_label1 = Util.demand(child_label1)); }
	public final StringCatter getChild_label2() { return (StringCatter) (child_label2 = Util.demand(child_label2)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_env();
		case 1: return getChild_label1();
		case 2: return getChild_label2();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_env;
		case 1: return child_label1;
		case 2: return child_label2;
		default: return null;
		}
	}
	/**
	 * Must equal the number of child fields and the cases in getChild. Both switches return null
	 * for any index past 2.
	 */
	public final int getNumberOfChildren() { return 3; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:lookupBondOrder"; }
	public static ConsCell invoke(final Object c_env, final Object c_label1, final Object c_label2) {
		try {
			final DecoratedNode context = new PlookupBondOrder(c_env, c_label1, c_label2).decorate();
			// The labels reach NEnv.lookup in the order they were given, and this code does not
			// sort or swap them first. The environment is passed uncast, while each label is cast
			// to StringCatter.
			return NEnv.lookup(context.childAsIs(i_env), PbondDef.class, (StringCatter) context.childAsIs(i_label1), (StringCatter) context.childAsIs(i_label2));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function react:lookupBondOrder", t);
		}
	}
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		public final ConsCell invoke(final Object[] c, final Object[] a) {
			return PlookupBondOrder.invoke(c[0], c[1], c[2]);
		}
	}
}
