/*
 * Represents a reaction member named by a single role terminal. NReactionMember has no attributes,
 * so the node only stores and exposes that terminal. Its attribute tables exist to fill the node
 * interface and are empty or unset.
 */
package react.constraints.pathway;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.TerminalRecord;
import common.Util;
import common.exceptions.SilverInternalError;

/** Production react:constraints:pathway:ReactionMemberRole: the reactants or the products of a reaction. */
public final class PReactionMemberRole extends NReactionMember {
	public static final int i_role = 0;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * This array is zero-length because num_syn_attrs is 0, so getSynthesized throws for any
	 * index.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * There is one row for the role child, left unset here because the nonterminal has no
	 * inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_role;
	public PReactionMemberRole(final Object c_role) {
		this.child_role = c_role;
	}
	/**
	 * The demanded terminal replaces the stored argument, so later calls reuse it.
	 */
	public final TerminalRecord getChild_role() { return (TerminalRecord) (child_role = Util.demand(child_role)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_role();
		default: return null;
		}
	}
	/**
	 * Returns the stored argument without demanding it, unlike getChild.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_role;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	/**
	 * hasForward is false, so evalForward throws only if called anyway.
	 */
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:constraints:pathway:ReactionMemberRole erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:constraints:pathway:ReactionMemberRole"; }
	public static final NodeFactory<PReactionMemberRole> factory = new Factory();
	public static final class Factory extends NodeFactory<PReactionMemberRole> {
		public final PReactionMemberRole invoke(final Object[] c, final Object[] a) {
			// c[0] is the role terminal, and the annotation array is unused.
			return new PReactionMemberRole(c[0]);
		}
	}
}
