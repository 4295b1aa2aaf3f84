/*
 * A definition node of kind NDef that holds a list of defs as its only child. It declares no
 * forward and no locals. Its attribute values come from the static synthesizedAttributes table
 * that this class shares across all its instances, read by index through getSynthesized. The
 * factory builds it from one child and no annotations.
 */
package react;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Util;
import common.exceptions.SilverInternalError;

/** Production react:ignoreAllButAtomsAndBonds: the defs of a duplicated pattern, which only atom and bond lookups see. */
public final class PignoreAllButAtomsAndBonds extends NDef {
	public static final int i_defs = 0;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per synthesized attribute of NDef, shared by every instance. getSynthesized returns
	 * whatever is stored at the index, null for a slot that holds nothing.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * The single slot stays null, so the defs list gets no inherited attributes from this node.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_defs;
	public PignoreAllButAtomsAndBonds(final Object c_defs) {
		this.child_defs = c_defs;
	}
	/**
	 * The cast requires the child to evaluate to a ConsCell. The forced value replaces the field,
	 * so it is evaluated once.
	 */
	public final ConsCell getChild_defs() { return (ConsCell) (child_defs = Util.demand(child_defs)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_defs();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_defs;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	/**
	 * The node never forwards, so evalForward must not be reached. It throws SilverInternalError
	 * if a caller ignores hasForward.
	 */
	public final boolean hasForward() { return false; }
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:ignoreAllButAtomsAndBonds erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:ignoreAllButAtomsAndBonds"; }
	/**
	 * Factory that builds the node from c[0] and ignores the annotation array.
	 */
	public static final NodeFactory<PignoreAllButAtomsAndBonds> factory = new Factory();
	public static final class Factory extends NodeFactory<PignoreAllButAtomsAndBonds> {
		public final PignoreAllButAtomsAndBonds invoke(final Object[] c, final Object[] a) {
			return new PignoreAllButAtomsAndBonds(c[0]);
		}
	}
}
