/*
 * Builds the empty end of a kinetic-rule list, carrying only a location annotation. Its equations
 * give empty defs and errors lists, empty strings for the declarations and the translation, and
 * false for always providing a value, so reaching it adds no code and no value. The equations sit
 * in static Lazy tables filled once by initProductionAttributeDefinitions and shared by every
 * instance, and the node never forwards.
 */
package react.kinetics;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.exceptions.SilverInternalError;

import core.Pnil;

/** Production react:kinetics:nilRuleKinetics: no more kinetic rules. */
public final class PnilRuleKinetics extends NRuleKinetics {
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Zero rows, so getChildInheritedAttributes throws ArrayIndexOutOfBoundsException for any key.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	/**
	 * The location goes to the base class, which demands it only when getAnno_core_location is
	 * called.
	 */
	public PnilRuleKinetics(final Object a_core_location) {
		super(a_core_location);
	}
	/**
	 * With no children, every index falls to the default case and yields null.
	 */
	public Object getChild(final int index) {
		switch (index) {
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 0; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:kinetics:nilRuleKinetics erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:kinetics:nilRuleKinetics"; }
	/**
	 * Until this runs every synthesizedAttributes slot is null, so getSynthesized returns null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.react_defs__ON__react_kinetics_RuleKinetics] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Pnil.invoke();
			}
		};
		synthesizedAttributes[Init.react_errors__ON__react_kinetics_RuleKinetics] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Pnil.invoke();
			}
		};
		synthesizedAttributes[Init.react_transdcls__ON__react_kinetics_RuleKinetics] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter("");
			}
		};
		synthesizedAttributes[Init.react_translation__ON__react_kinetics_RuleKinetics] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter("");
			}
		};
		// False here, unlike aKineticValue, which answers true.
		synthesizedAttributes[Init.react_kinetics_alwaysProvidesValue__ON__react_kinetics_RuleKinetics] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
	}
	public static final NodeFactory<PnilRuleKinetics> factory = new Factory();
	public static final class Factory extends NodeFactory<PnilRuleKinetics> {
		public final PnilRuleKinetics invoke(final Object[] c, final Object[] a) {
			// The node has no children, so this reads a[0] as the location and ignores c.
			return new PnilRuleKinetics(a[0]);
		}
	}
}
