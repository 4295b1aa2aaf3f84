/*
 * Holds an operator terminal and a linear expression, and turns them into text. Errors come only
 * from the linear expression, read through its decorated child; the operator lexeme is never
 * checked. The translation starts with 0 so the operator has a left operand: + with an expression
 * that translates to 1.5 gives 0 + 1.5. As in the other productions, the attribute definitions sit
 * in static arrays that initProductionAttributeDefinitions must fill before use.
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

/** Production react:parameterestimation:termOperations: e added to (+) or taken from (-) the Ea estimate. */
public final class PtermOperations extends NMaybeTermOperations {
	public static final int i_op = 0;
	public static final int i_e = 1;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		// Only the linear-expression child gets an inherited-attribute table, sized by
		// NLinearExpr.num_inh_attrs. The operator terminal at index 0 keeps a null slot.
		childInheritedAttributes[i_e] = new Lazy[NLinearExpr.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_op;
	private Object child_e;
	public PtermOperations(final Object c_op, final Object c_e) {
		this.child_op = c_op;
		this.child_e = c_e;
	}
	public final TerminalRecord getChild_op() { return (TerminalRecord) (child_op = Util.demand(child_op)); }
	/**
	 * Like the operator, this child is demanded on first use, and the evaluated node replaces the
	 * stored value so later calls pass it directly.
	 */
	public final NLinearExpr getChild_e() { return (NLinearExpr) (child_e = Util.demand(child_e)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_op();
		case 1: return getChild_e();
		default: return null;
		}
	}
	/**
	 * Returns the fields as stored, which may not have been demanded yet.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_op;
		case 1: return child_e;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:parameterestimation:termOperations erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:parameterestimation:termOperations"; }
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.react_errors__ON__react_parameterestimation_MaybeTermOperations] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The errors of e are passed up unchanged, with nothing added for the operator.
				return context.childDecorated(i_e).synthesized(Init.react_errors__ON__react_parameterestimation_LinearExpr);
			}
		};
		synthesizedAttributes[Init.react_translation__ON__react_parameterestimation_MaybeTermOperations] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Joins 0 and a space, the operator lexeme, another space, then the translation of
				// e. With - and a child translating to (temperature / 10), the result is 0 -
				// (temperature / 10), the text KineticsTest expects for EaRelative.
				return new StringCatter(new StringCatter("0 "), new StringCatter(((TerminalRecord) context.childAsIs(i_op)).lexeme, new StringCatter(new StringCatter(" "), (StringCatter) context.childDecorated(i_e).synthesized(Init.react_translation__ON__react_parameterestimation_LinearExpr))));
			}
		};
	}
	public static final NodeFactory<PtermOperations> factory = new Factory();
	public static final class Factory extends NodeFactory<PtermOperations> {
		public final PtermOperations invoke(final Object[] c, final Object[] a) {
			// Both entries of c are children; this production has no annotations, so a is ignored.
			return new PtermOperations(c[0], c[1]);
		}
	}
}
