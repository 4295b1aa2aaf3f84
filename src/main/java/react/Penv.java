/*
 * Holds an environment node made of a list of defs and an enclosing environment. The defs are kept
 * as a ConsCell and the enclosing environment as an already decorated node, so the outer scope is
 * passed along with its attributes. Both children are forced on first access and cached. The class
 * defines no attribute equations, and no child-inherited arrays are created, so its tables hold
 * only nulls.
 */
package react;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Util;
import common.exceptions.SilverInternalError;

/** Production react:env: the defs of a scope in front of the env outside it. */
public final class Penv extends NEnv {
	/**
	 * Child slot indices: 0 is the defs list and 1 is the enclosing environment.
	 */
	public static final int i_defs = 0;
	public static final int i_up = 1;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Only the outer array is built, so getChildInheritedAttributes returns null for key 0 or 1.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_defs;
	private Object child_up;
	public Penv(final Object c_defs, final Object c_up) {
		this.child_defs = c_defs;
		this.child_up = c_up;
	}
	/**
	 * Forces and caches the defs; the cast throws ClassCastException if the value is not a
	 * ConsCell.
	 */
	public final ConsCell getChild_defs() { return (ConsCell) (child_defs = Util.demand(child_defs)); }
	/**
	 * The enclosing environment is stored as a DecoratedNode, not a plain node, so it is not
	 * decorated again here.
	 */
	public final DecoratedNode getChild_up() { return (DecoratedNode) (child_up = Util.demand(child_up)); }
	/**
	 * Returns null for any index other than 0 or 1; getChildLazy returns the stored value without
	 * forcing it.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_defs();
		case 1: return getChild_up();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_defs;
		case 1: return child_up;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:env erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:env"; }
	public static final NodeFactory<Penv> factory = new Factory();
	public static final class Factory extends NodeFactory<Penv> {
		public final Penv invoke(final Object[] c, final Object[] a) {
			// Takes c[0] as the defs and c[1] as the enclosing environment; the array a is not
			// read.
			return new Penv(c[0], c[1]);
		}
	}
}
