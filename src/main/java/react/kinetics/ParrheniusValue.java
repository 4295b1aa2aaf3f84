/*
 * Builds the kinetic-value node for an Arrhenius form with three value children a, n and b. Its
 * translation decorates each child, reads that child's constant translation and emits three
 * assignment lines in the fixed order a, n, b. Its errors attribute is the empty list. The
 * equations live in static Lazy tables filled once by initProductionAttributeDefinitions and
 * shared by every instance, and the node never forwards.
 */
package react.kinetics;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.Util;
import common.exceptions.SilverInternalError;

import core.Pnil;

import react.constants.NValue;

/** Production react:kinetics:arrheniusValue: the parameters a, n and b. */
public final class ParrheniusValue extends NKineticValue {
	public static final int i_a = 0;
	public static final int i_n = 1;
	public static final int i_b = 2;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Three rows, at i_a, i_n and i_b, each sized to the inherited attributes of a constants
	 * value.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[i_a] = new Lazy[NValue.num_inh_attrs];
		childInheritedAttributes[i_n] = new Lazy[NValue.num_inh_attrs];
		childInheritedAttributes[i_b] = new Lazy[NValue.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_a;
	private Object child_n;
	private Object child_b;
	public ParrheniusValue(final Object c_a, final Object c_n, final Object c_b) {
		this.child_a = c_a;
		this.child_n = c_n;
		this.child_b = c_b;
	}
	/**
	 * Each getter demands its child on first use and stores the result back in the field.
	 */
	public final NValue getChild_a() { return (NValue) (child_a = Util.demand(child_a)); }
	public final NValue getChild_n() { return (NValue) (child_n = Util.demand(child_n)); }
	public final NValue getChild_b() { return (NValue) (child_b = Util.demand(child_b)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_a();
		case 1: return getChild_n();
		case 2: return getChild_b();
		default: return null;
		}
	}
	/**
	 * Returns children as stored, without demanding them; any index other than 0, 1 or 2 gives
	 * null.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_a;
		case 1: return child_n;
		case 2: return child_b;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 3; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:kinetics:arrheniusValue erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:kinetics:arrheniusValue"; }
	/**
	 * Until this runs every synthesizedAttributes slot is null, so getSynthesized returns null for
	 * any index.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.react_errors__ON__react_kinetics_KineticValue] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Pnil.invoke();
			}
		};
		synthesizedAttributes[Init.react_translation__ON__react_kinetics_KineticValue] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Example: children translating to "1.0", "0" and "2.5" give "   a = 1.0;\n   n =
				// 0;\n   b = 2.5;\n"; each child's translation is cast to StringCatter, so any
				// other type throws ClassCastException.
				return new StringCatter(new StringCatter("   a = "), new StringCatter((StringCatter) context.childDecorated(i_a).synthesized(react.constants.Init.react_translation__ON__react_constants_Value), new StringCatter(new StringCatter(";\n   n = "), new StringCatter((StringCatter) context.childDecorated(i_n).synthesized(react.constants.Init.react_translation__ON__react_constants_Value), new StringCatter(new StringCatter(";\n   b = "), new StringCatter((StringCatter) context.childDecorated(i_b).synthesized(react.constants.Init.react_translation__ON__react_constants_Value), new StringCatter(";\n")))))));
			}
		};
	}
	public static final NodeFactory<ParrheniusValue> factory = new Factory();
	public static final class Factory extends NodeFactory<ParrheniusValue> {
		public final ParrheniusValue invoke(final Object[] c, final Object[] a) {
			// Children are taken by position as a, n and b from c; the annotation array is unused.
			return new ParrheniusValue(c[0], c[1], c[2]);
		}
	}
}
