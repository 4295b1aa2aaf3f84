/*
 * Additional-information node that marks a reaction rule as allowed to react within a single
 * molecule as well. It holds three terminal children and passes a location annotation to its
 * superclass. initProductionAttributeDefinitions fills two slots of the shared
 * synthesizedAttributes table. errors is always empty, and translation emits one line of output
 * built from the reactionType that the parent passes down. Until that method runs, getSynthesized
 * returns null for both attributes.
 */
package react;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.TerminalRecord;
import common.Util;
import common.exceptions.SilverInternalError;

import core.Pnil;

/** Production react:intraMolecularRxnAlso: the rule also reacts within one molecule. */
public final class PintraMolecularRxnAlso extends NAdditionalInformation {
	/**
	 * Index numbering runs opposite to the names: _G_2 is child 0 and _G_0 is child 2. getChild
	 * and getChildLazy follow this mapping.
	 */
	public static final int i__G_2 = 0;
	public static final int i__G_1 = 1;
	public static final int i__G_0 = 2;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child__G_2;
	private Object child__G_1;
	private Object child__G_0;
	/**
	 * The location annotation goes to the NAdditionalInformation constructor before any child is
	 * stored.
	 */
	public PintraMolecularRxnAlso(final Object c__G_2, final Object c__G_1, final Object c__G_0, final Object a_core_location) {
		super(a_core_location);
		this.child__G_2 = c__G_2;
		this.child__G_1 = c__G_1;
		this.child__G_0 = c__G_0;
	}
	/**
	 * The three children are terminal records. They are only forced and cast here, and no
	 * attribute reads them.
	 */
	public final TerminalRecord getChild__G_2() { return (TerminalRecord) (child__G_2 = Util.demand(child__G_2)); }
	public final TerminalRecord getChild__G_1() { return (TerminalRecord) (child__G_1 = Util.demand(child__G_1)); }
	public final TerminalRecord getChild__G_0() { return (TerminalRecord) (child__G_0 = Util.demand(child__G_0)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild__G_2();
		case 1: return getChild__G_1();
		case 2: return getChild__G_0();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child__G_2;
		case 1: return child__G_1;
		case 2: return child__G_0;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 3; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:intraMolecularRxnAlso erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:intraMolecularRxnAlso"; }
	/**
	 * Must run before any instance's errors or translation is read, because it is what stores the
	 * two Lazy definitions into the static table.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.react_errors__ON__react_AdditionalInformation] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// This clause can never be wrong, so it reports no errors.
				return Pnil.invoke();
			}
		};
		synthesizedAttributes[Init.react_translation__ON__react_AdditionalInformation] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// For example, reactionType "rxn" gives "   rxn.allow_intramolecular();\n",
				// indented by three spaces. The inherited value must be a StringCatter, or the
				// cast fails when translation is evaluated.
				return new StringCatter(new StringCatter("   "), new StringCatter((StringCatter) context.inherited(Init.react_reactionType__ON__react_AdditionalInformation), new StringCatter(".allow_intramolecular();\n")));
			}
		};
	}
	public static final NodeFactory<PintraMolecularRxnAlso> factory = new Factory();
	public static final class Factory extends NodeFactory<PintraMolecularRxnAlso> {
		public final PintraMolecularRxnAlso invoke(final Object[] c, final Object[] a) {
			// a[0] is the location annotation and c[0] to c[2] are the three terminals, in index
			// order.
			return new PintraMolecularRxnAlso(c[0], c[1], c[2], a[0]);
		}
	}
}
