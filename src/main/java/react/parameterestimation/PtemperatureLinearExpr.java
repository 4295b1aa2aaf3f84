/*
 * Models the temperature variable inside a linear expression: one terminal child plus a location
 * annotation handed to the superclass. Its synthesized attributes live in a static array shared by
 * every instance. initProductionAttributeDefinitions fills that array once, and it must run before
 * any attribute is demanded, or getSynthesized returns null. The definitions report no errors and
 * translate to the fixed text temperature. They list the terminal's lexeme as the only term
 * parameter and give the constant 1 as the derivative.
 */
package react.parameterestimation;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.TerminalRecord;
import common.Util;
import common.exceptions.SilverInternalError;

import core.Pcons;
import core.Pnil;

import react.env.PbogusLocation;

/** Production react:parameterestimation:temperatureLinearExpr: the temperature the kinetics are computed at. */
public final class PtemperatureLinearExpr extends NLinearExpr {
	public static final int i_t = 0;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_t;
	public PtemperatureLinearExpr(final Object c_t, final Object a_core_location) {
		// The superclass holds the location annotation; the derivative attribute reads it back
		// through getAnno_core_location.
		super(a_core_location);
		this.child_t = c_t;
	}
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
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:parameterestimation:temperatureLinearExpr erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:parameterestimation:temperatureLinearExpr"; }
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.react_errors__ON__react_parameterestimation_LinearExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// No check is made, so every occurrence yields an empty error list.
				return Pnil.invoke();
			}
		};
		synthesizedAttributes[Init.react_translation__ON__react_parameterestimation_LinearExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The text is fixed and ignores the lexeme, so the generated code always says
				// temperature whatever was written.
				return new StringCatter("temperature");
			}
		};
		synthesizedAttributes[Init.react_parameterestimation_termParam__ON__react_parameterestimation_LinearExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The terminal is read undecorated through childAsIs, and its lexeme becomes a
				// one-element list; for example, source text temperature gives a list holding just
				// temperature.
				return Pcons.invoke(((TerminalRecord) context.childAsIs(i_t)).lexeme, Pnil.invoke());
			}
		};
		synthesizedAttributes[Init.react_parameterestimation_derivative__ON__react_parameterestimation_LinearExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Builds a fresh constLinearExpr whose terminal text is 1 and whose terminal
				// location comes from bogusLocation. The node's own location annotation is copied
				// from this temperature node.
				return new PconstLinearExpr(new TerminalRecord(new StringCatter("1"), PbogusLocation.invoke()), ((NLinearExpr) context.undecorate()).getAnno_core_location());
			}
		};
	}
	public static final NodeFactory<PtemperatureLinearExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<PtemperatureLinearExpr> {
		public final PtemperatureLinearExpr invoke(final Object[] c, final Object[] a) {
			// c[0] is the terminal and a[0] is the location annotation.
			return new PtemperatureLinearExpr(c[0], a[0]);
		}
	}
}
