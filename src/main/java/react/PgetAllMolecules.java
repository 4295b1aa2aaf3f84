/*
 * Returns the declarations in an environment that were made by PmoleculeDef, by asking NEnv.lookup
 * to filter env's entries by that production's class. invoke wraps env in a node of this class,
 * decorates it, and performs the lookup. Any failure is rethrown as a TraceException naming the
 * function.
 */
package react;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.Util;
import common.exceptions.TraceException;

/** Function react:getAllMolecules: every reactant declaration in env. */
public final class PgetAllMolecules extends FunctionNode {
	public static final int i_env = 0;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * The single slot stays null: env is passed in already decorated, so this node supplies it no
	 * inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_env;
	public PgetAllMolecules(final Object c_env) {
		this.child_env = c_env;
	}
	/**
	 * The cast means the argument must evaluate to a DecoratedNode, not a bare node.
	 */
	public final DecoratedNode getChild_env() { return (DecoratedNode) (child_env = Util.demand(child_env)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_env();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_env;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:getAllMolecules"; }
	public static ConsCell invoke(final Object c_env) {
		try {
			final DecoratedNode context = new PgetAllMolecules(c_env).decorate();
			// childAsIs returns env as given, without decorating it again. The class literal
			// chooses which kind of entry the lookup keeps, so changing it changes which
			// declarations come back.
			return NEnv.lookup(context.childAsIs(i_env), PmoleculeDef.class);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function react:getAllMolecules", t);
		}
	}
	/**
	 * Factory used by generic callers; only c[0] is read, as env.
	 */
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		public final ConsCell invoke(final Object[] c, final Object[] a) {
			return PgetAllMolecules.invoke(c[0]);
		}
	}
}
