/*
 * Groups the chosen time, volume and mole units as three children of a node with no forward and no
 * locals. Each child field starts as whatever the factory passed, possibly an unevaluated thunk.
 * The typed getters force it with Util.demand and store the result back, so a thunk is evaluated
 * at most once, while getChildLazy hands out the field as it stands. No synthesized equations are
 * set in this class, so its synthesized table holds only nulls.
 */
package react;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Util;
import common.exceptions.SilverInternalError;

import react.constants.NMoleUnits;
import react.constants.NTimeUnits;
import react.constants.NVolumeUnits;

/** Production react:preferredUnits: the chosen units. */
public final class PpreferredUnits extends NPreferredUnits {
	/**
	 * Child positions; getChild, getChildLazy and the childInheritedAttributes rows all follow
	 * this order.
	 */
	public static final int i_tu = 0;
	public static final int i_vu = 1;
	public static final int i_mu = 2;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, each sized by the inherited-attribute count of that child's nonterminal;
	 * the rows start empty.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[i_tu] = new Lazy[NTimeUnits.num_inh_attrs];
		childInheritedAttributes[i_vu] = new Lazy[NVolumeUnits.num_inh_attrs];
		childInheritedAttributes[i_mu] = new Lazy[NMoleUnits.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_tu;
	private Object child_vu;
	private Object child_mu;
	public PpreferredUnits(final Object c_tu, final Object c_vu, final Object c_mu) {
		this.child_tu = c_tu;
		this.child_vu = c_vu;
		this.child_mu = c_mu;
	}
	/**
	 * Overwrites the field with the demanded value, so later reads skip re-evaluation; a child of
	 * the wrong type fails here with ClassCastException.
	 */
	public final NTimeUnits getChild_tu() { return (NTimeUnits) (child_tu = Util.demand(child_tu)); }
	public final NVolumeUnits getChild_vu() { return (NVolumeUnits) (child_vu = Util.demand(child_vu)); }
	public final NMoleUnits getChild_mu() { return (NMoleUnits) (child_mu = Util.demand(child_mu)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_tu();
		case 1: return getChild_vu();
		case 2: return getChild_mu();
		default: return null;
		}
	}
	/**
	 * Returns the raw field, which is still a thunk only if the typed getter has not run yet.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_tu;
		case 1: return child_vu;
		case 2: return child_mu;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 3; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:preferredUnits erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:preferredUnits"; }
	public static final NodeFactory<PpreferredUnits> factory = new Factory();
	public static final class Factory extends NodeFactory<PpreferredUnits> {
		public final PpreferredUnits invoke(final Object[] c, final Object[] a) {
			// Children are taken from c in time, volume, mole order; a is unused.
			return new PpreferredUnits(c[0], c[1], c[2]);
		}
	}
}
