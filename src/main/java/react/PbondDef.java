/*
 * Represents one bond of a pattern as a tree node with three children: two labels and a decorated
 * bond prefix. The children are stored as given and are only read through Util.demand when first
 * asked for. The node defines no synthesized attributes of its own and never forwards.
 * bondTreeCons builds one of these for each branch it lists in its defs.
 */
package react;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.Util;
import common.exceptions.SilverInternalError;

/** Production react:bondDef: a bond of a pattern between two labelled atoms, and its kind. */
public final class PbondDef extends NDef {
	/**
	 * Child positions; getChild, getChildLazy and the factory's argument array all use this order.
	 */
	public static final int i_label1 = 0;
	public static final int i_label2 = 1;
	public static final int i_bp = 2;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Shared by every instance; no entry is assigned in this class, so each slot stays null unless
	 * set elsewhere.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One slot per child, none allocated here, so getChildInheritedAttributes returns null for
	 * each key.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_label1;
	private Object child_label2;
	private Object child_bp;
	public PbondDef(final Object c_label1, final Object c_label2, final Object c_bp) {
		this.child_label1 = c_label1;
		this.child_label2 = c_label2;
		this.child_bp = c_bp;
	}
	/**
	 * The field is overwritten with what Util.demand returns, so later calls, and getChildLazy,
	 * see that value rather than the original argument.
	 */
	public final StringCatter getChild_label1() { return (StringCatter) (child_label1 = Util.demand(child_label1)); }
	public final StringCatter getChild_label2() { return (StringCatter) (child_label2 = Util.demand(child_label2)); }
	public final DecoratedNode getChild_bp() { return (DecoratedNode) (child_bp = Util.demand(child_bp)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_label1();
		case 1: return getChild_label2();
		case 2: return getChild_bp();
		// Any index outside 0..2 yields null rather than an exception.
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_label1;
		case 1: return child_label2;
		case 2: return child_bp;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 3; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	/**
	 * Reached only if something calls it despite hasForward returning false; it always throws.
	 */
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:bondDef erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:bondDef"; }
	public static final NodeFactory<PbondDef> factory = new Factory();
	public static final class Factory extends NodeFactory<PbondDef> {
		public final PbondDef invoke(final Object[] c, final Object[] a) {
			// Takes the first three entries of c in label1, label2, bp order; the annotation array
			// a is unused.
			return new PbondDef(c[0], c[1], c[2]);
		}
	}
}
