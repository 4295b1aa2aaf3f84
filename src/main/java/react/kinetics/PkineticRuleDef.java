/*
 * Builds the environment definition that records, under a name, the kinetics declaration of a
 * rule. The name is a string and the declaration is held as an already decorated node, and
 * lookupKineticsRule finds entries of this class by name. Both children are stored as given and
 * demanded on first access through their getters. The class installs no attribute equations of its
 * own and never forwards.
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

/** Production react:kinetics:kineticRuleDef: the kinetics declared for a rule. */
public final class PkineticRuleDef extends NDef {
	public static final int i_name = 0;
	public static final int i_dcl = 1;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * No row is allocated for either child, since neither is an undecorated nonterminal.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_name;
	private Object child_dcl;
	public PkineticRuleDef(final Object c_name, final Object c_dcl) {
		this.child_name = c_name;
		this.child_dcl = c_dcl;
	}
	public final StringCatter getChild_name() { return (StringCatter) (child_name = Util.demand(child_name)); }
	/**
	 * The declaration is cast to DecoratedNode, so the value passed in must be, or demand to, a
	 * decorated tree; anything else throws ClassCastException here.
	 */
	public final DecoratedNode getChild_dcl() { return (DecoratedNode) (child_dcl = Util.demand(child_dcl)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_name();
		case 1: return getChild_dcl();
		default: return null;
		}
	}
	/**
	 * Returns children without demanding them; other indices give null.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_name;
		case 1: return child_dcl;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:kinetics:kineticRuleDef erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:kinetics:kineticRuleDef"; }
	public static final NodeFactory<PkineticRuleDef> factory = new Factory();
	public static final class Factory extends NodeFactory<PkineticRuleDef> {
		public final PkineticRuleDef invoke(final Object[] c, final Object[] a) {
			// c[0] is the name and c[1] the decorated declaration; a is unused.
			return new PkineticRuleDef(c[0], c[1]);
		}
	}
}
