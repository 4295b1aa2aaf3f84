/*
 * Node for the Celsius temperature unit, holding one terminal child and no location annotation.
 * Init.init sets its one synthesized slot, the translation, to the text " + 273.15". Written after
 * a value's text such as 25, that reads 25 + 273.15, which is 298.15 kelvin.
 */
package react.constants;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.TerminalRecord;
import common.Util;
import common.exceptions.SilverInternalError;

/** Production react:constants:tempC, the temperature unit C. */
public final class PtempC extends NTempUnits {
	public static final int i_t = 0;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Has length 1 because NTempUnits.num_syn_attrs counts only the translation, whose index is 0.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Has one row for the terminal child; nothing in this class fills it, so the lookup yields
	 * null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_t;
	public PtempC(final Object c_t) {
		this.child_t = c_t;
	}
	/**
	 * Util.demand's result replaces the stored child, so later calls, and getChildLazy, see the
	 * demanded object.
	 */
	public final TerminalRecord getChild_t() { return (TerminalRecord) (child_t = Util.demand(child_t)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_t();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_t;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:constants:tempC erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:constants:tempC"; }
	/**
	 * Runs from Init.init; before that, getSynthesized(0) returns null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.react_translation__ON__react_constants_TempUnits] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// A new StringCatter is built each time this Lazy is evaluated.
				return new StringCatter(" + 273.15");
			}
		};
	}
	public static final NodeFactory<PtempC> factory = new Factory();
	public static final class Factory extends NodeFactory<PtempC> {
		/**
		 * Only c[0] is read; the annotation array is ignored because this production carries no
		 * location.
		 */
		public final PtempC invoke(final Object[] c, final Object[] a) {
			return new PtempC(c[0]);
		}
	}
}
