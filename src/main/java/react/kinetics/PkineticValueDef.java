/*
 * Builds the environment definition that records a name, a string s and an already decorated
 * kinetic value. Both strings and the decorated value are stored as given and demanded on first
 * access through their getters. The class installs no attribute equations of its own and never
 * forwards. It extends NDef, so it sits in the same definition lists as the rule kinetics
 * definitions.
 */
package react.kinetics;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.Util;
import common.exceptions.SilverInternalError;

import react.NDef;

/** Production react:kinetics:kineticValueDef: the one kinetic value of a rule's kinetics. */
public final class PkineticValueDef extends NDef {
	public static final int i_name = 0;
	public static final int i_s = 1;
	public static final int i_kv = 2;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Three child rows, none allocated here, because none of the children is an undecorated
	 * nonterminal.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_name;
	private Object child_s;
	private Object child_kv;
	public PkineticValueDef(final Object c_name, final Object c_s, final Object c_kv) {
		this.child_name = c_name;
		this.child_s = c_s;
		this.child_kv = c_kv;
	}
	/**
	 * Each getter demands its child when first needed and writes the result back, so later reads
	 * see the evaluated value.
	 */
	public final StringCatter getChild_name() { return (StringCatter) (child_name = Util.demand(child_name)); }
	public final StringCatter getChild_s() { return (StringCatter) (child_s = Util.demand(child_s)); }
	/**
	 * Cast to DecoratedNode: the kinetic value must arrive decorated, and anything else raises
	 * ClassCastException on first access.
	 */
	public final DecoratedNode getChild_kv() { return (DecoratedNode) (child_kv = Util.demand(child_kv)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_name();
		case 1: return getChild_s();
		case 2: return getChild_kv();
		default: return null;
		}
	}
	/**
	 * Returns stored children as they are; indices outside 0 to 2 give null.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_name;
		case 1: return child_s;
		case 2: return child_kv;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 3; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:kinetics:kineticValueDef erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:kinetics:kineticValueDef"; }
	public static final NodeFactory<PkineticValueDef> factory = new Factory();
	public static final class Factory extends NodeFactory<PkineticValueDef> {
		public final PkineticValueDef invoke(final Object[] c, final Object[] a) {
			// Children map by position to name, s and kv; annotations are not read.
			return new PkineticValueDef(c[0], c[1], c[2]);
		}
	}
}
