/*
 * Pairs an atom's label with a node that is already decorated, as one definition entry. It has no
 * location annotation, and this class assigns no attribute definitions, so its tables stay as
 * allocated with null entries. Children are stored as given and demanded on each typed access,
 * with the result written back.
 */
package react;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.Util;
import common.exceptions.SilverInternalError;

/** Production react:atomDef: a labelled atom of a pattern and its node. */
public final class PatomDef extends NDef {
	public static final int i_label = 0;
	public static final int i_ft = 1;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Two rows, one per child, each left null here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_label;
	private Object child_ft;
	public PatomDef(final Object c_label, final Object c_ft) {
		this.child_label = c_label;
		this.child_ft = c_ft;
	}
	/**
	 * The label is demanded and cast to StringCatter; the field then holds the result.
	 */
	public final StringCatter getChild_label() { return (StringCatter) (child_label = Util.demand(child_label)); }
	/**
	 * This child is expected already decorated, so it is cast to DecoratedNode rather than to a
	 * nonterminal type.
	 */
	public final DecoratedNode getChild_ft() { return (DecoratedNode) (child_ft = Util.demand(child_ft)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_label();
		case 1: return getChild_ft();
		default: return null;
		}
	}
	/**
	 * Returns the children without demanding them.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_label;
		case 1: return child_ft;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:atomDef erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:atomDef"; }
	public static final NodeFactory<PatomDef> factory = new Factory();
	public static final class Factory extends NodeFactory<PatomDef> {
		public final PatomDef invoke(final Object[] c, final Object[] a) {
			// Children come from c as label then node; a is ignored.
			return new PatomDef(c[0], c[1]);
		}
	}
}
