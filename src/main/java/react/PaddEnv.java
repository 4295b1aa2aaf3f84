/*
 * Builds an environment with new definitions placed ahead of an existing one. invoke decorates a
 * PaddEnv node holding both arguments only to read them back lazily, then passes them unchanged to
 * a Penv node and returns that node decorated; the PaddEnv node itself is never returned.
 */
package react;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.Util;
import common.exceptions.TraceException;

/** Function react:addEnv: an env with defs in front of env. */
public final class PaddEnv extends FunctionNode {
	public static final int i_defs = 0;
	public static final int i_env = 1;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_defs;
	private Object child_env;
	public PaddEnv(final Object c_defs, final Object c_env) {
		this.child_defs = c_defs;
		this.child_env = c_env;
	}
	/**
	 * Each getter replaces the stored child with its demanded value, so later calls cast that
	 * result directly.
	 */
	public final ConsCell getChild_defs() { return (ConsCell) (child_defs = Util.demand(child_defs)); }
	public final DecoratedNode getChild_env() { return (DecoratedNode) (child_env = Util.demand(child_env)); }
	/**
	 * Indices other than 0 and 1 yield null rather than an error.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_defs();
		case 1: return getChild_env();
		default: return null;
		}
	}
	/**
	 * Returns the stored objects without demanding them, so arguments not yet evaluated stay that
	 * way.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_defs;
		case 1: return child_env;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	/**
	 * With no local attributes these arrays have length zero, so any key is out of range.
	 */
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:addEnv"; }
	public static DecoratedNode invoke(final Object c_defs, final Object c_env) {
		try {
			final DecoratedNode context = new PaddEnv(c_defs, c_env).decorate();
			return new Penv(context.childAsIsLazy(i_defs), context.childAsIsLazy(i_env)).decorate();
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function react:addEnv", t);
		}
	}
	public static final NodeFactory<DecoratedNode> factory = new Factory();
	public static final class Factory extends NodeFactory<DecoratedNode> {
		/**
		 * The array a is ignored; c must hold defs first and env second.
		 */
		public final DecoratedNode invoke(final Object[] c, final Object[] a) {
			return PaddEnv.invoke(c[0], c[1]);
		}
	}
}
