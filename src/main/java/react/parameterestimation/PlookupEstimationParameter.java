/*
 * Finds the parameter estimate definitions bound to a given name in an environment. invoke wraps
 * its arguments in a function node and decorates it to reach the children. It then asks
 * NEnv.lookup for entries of class PestimateDef under that name. Since the estimate productions
 * all register PestimateDef entries, one lookup covers either kind. The result is a cons list, and
 * any failure along the way is rethrown as a TraceException naming this function.
 */
package react.parameterestimation;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

import react.NEnv;

/** Function react:parameterestimation:lookupEstimationParameter: the parameter estimates named name, of either kind. */
public final class PlookupEstimationParameter extends FunctionNode {
	/**
	 * Argument positions: the environment first, the name second.
	 */
	public static final int i_env = 0;
	public static final int i_name = 1;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_env;
	private Object child_name;
	public PlookupEstimationParameter(final Object c_env, final Object c_name) {
		this.child_env = c_env;
		this.child_name = c_name;
	}
	public final DecoratedNode getChild_env() { return (DecoratedNode) (child_env = Util.demand(child_env)); }
	public final StringCatter getChild_name() { return (StringCatter) (child_name = Util.demand(child_name)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_env();
		case 1: return getChild_name();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_env;
		case 1: return child_name;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:parameterestimation:lookupEstimationParameter"; }
	/**
	 * Entry point for direct callers and for the factory; the arguments may still be unforced.
	 */
	public static ConsCell invoke(final Object c_env, final Object c_name) {
		try {
			// Decorating this node makes the arguments reachable as children of a context.
			final DecoratedNode context = new PlookupEstimationParameter(c_env, c_name).decorate();
			// Passes PestimateDef.class so that the lookup asks for estimate definitions under
			// this name.
			return NEnv.lookup(context.childAsIs(i_env), PestimateDef.class, (StringCatter) context.childAsIs(i_name));
		} catch (final Throwable t) {
			// Any Throwable, including one raised while forcing an argument, is wrapped with this
			// function's name, so the trace shows where evaluation failed.
			throw new TraceException("Error while evaluating function react:parameterestimation:lookupEstimationParameter", t);
		}
	}
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		/**
		 * Positional form for generic callers: c[0] is the environment and c[1] the name;
		 * annotations are unused.
		 */
		public final ConsCell invoke(final Object[] c, final Object[] a) {
			return PlookupEstimationParameter.invoke(c[0], c[1]);
		}
	}
}
