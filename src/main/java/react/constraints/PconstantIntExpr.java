/*
 * Integer literal node in a constraint, holding the literal terminal and a location. Its
 * translation attribute is the terminal's lexeme. initProductionAttributeDefinitions, called once
 * from Init, installs that definition into the static array all instances share. The comparison
 * productions read it from both operands to build their text.
 */
package react.constraints;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.TerminalRecord;
import common.Util;
import common.exceptions.SilverInternalError;

/** Production react:constraints:constantIntExpr: an integer literal. */
public final class PconstantIntExpr extends NIntExpr {
	public static final int i_t = 0;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized from NIntExpr's synthesized count, so translation's index must be below it for the
	 * store in initProductionAttributeDefinitions to succeed.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_t;
	public PconstantIntExpr(final Object c_t, final Object a_core_location) {
		super(a_core_location);
		this.child_t = c_t;
	}
	/**
	 * Replaces the field with what Util.demand returns, so getChildLazy gives the forced value
	 * after this has run once.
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
	/**
	 * Every call throws, matching hasForward reporting false.
	 */
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:constraints:constantIntExpr erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:constraints:constantIntExpr"; }
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[react.constraints.Init.react_translation__ON__react_constraints_IntExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Takes the child undecorated and returns its lexeme unchanged. For the literal 42
				// the translation is the text 42, which a comparison then places inside its
				// parentheses.
				return ((TerminalRecord) context.childAsIs(i_t)).lexeme;
			}
		};
	}
	public static final NodeFactory<PconstantIntExpr> factory = new Factory();
	public static final class Factory extends NodeFactory<PconstantIntExpr> {
		/**
		 * c[0] is the terminal and a[0] the location; shorter arrays throw
		 * ArrayIndexOutOfBoundsException.
		 */
		public final PconstantIntExpr invoke(final Object[] c, final Object[] a) {
			return new PconstantIntExpr(c[0], a[0]);
		}
	}
}
