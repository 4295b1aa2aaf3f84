/*
 * Expresses an exact match count for an atom constraint in two forms: a text fragment comparing
 * with the literal count, and a factory that, given an integer expression, builds a
 * between-expression whose lower and upper bounds are both that count. The search-limit value is
 * "0", where the no-count production gives "1". No location is stored; built expressions take
 * theirs from the expression they wrap.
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

import core.NLocation;
import core.Pnil;

import react.constraints.NExpr;
import react.constraints.NIntExpr;
import react.constraints.PbetweenExpr;
import react.constraints.PconstantIntExpr;

/** Production react:atomConstraintNumberCount: exactly n matches. */
public final class PatomConstraintNumberCount extends NAtomConstraintNumber {
	public static final int i_n = 0;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_n;
	public PatomConstraintNumberCount(final Object c_n) {
		this.child_n = c_n;
	}
	/**
	 * Demanding replaces the stored terminal, so the lexeme is read from the evaluated record.
	 */
	public final TerminalRecord getChild_n() { return (TerminalRecord) (child_n = Util.demand(child_n)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_n();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_n;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:atomConstraintNumberCount erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:atomConstraintNumberCount"; }
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.react_acnConstraint__ON__react_AtomConstraintNumber] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The count child is passed unevaluated into the new factory, which captures it
				// for later invocations.
				return exactly(context.childAsIsLazy(i_n));
			}
		};
		synthesizedAttributes[Init.react_stopSearchingAtOne__ON__react_AtomConstraintNumber] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter("0");
			}
		};
		synthesizedAttributes[Init.react_translatedConstraint__ON__react_AtomConstraintNumber] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Uses the raw lexeme, e.g. a count written 3 yields " == 3".
				return new StringCatter(" == " + ((TerminalRecord) context.childAsIs(i_n)).lexeme);
			}
		};
		synthesizedAttributes[Init.react_errors__ON__react_AtomConstraintNumber] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Pnil.invoke();
			}
		};
	}
	/** n <= ie <= n. */
	private static NodeFactory<NExpr> exactly(final Object n) {
		// A new factory is made on each call; its invoke expects c[0] to hold an NIntExpr and
		// fails with a ClassCastException otherwise.
		return new NodeFactory<NExpr>() {
			public final NExpr invoke(final Object[] c, final Object[] a) {
				final NIntExpr ie = (NIntExpr) Util.demand(c[0]);
				// The constants and the operator terminal reuse ie's location, so the built
				// expression reports at the constrained expression.
				final NLocation loc = ie.getAnno_core_location();
				// One terminal record fills both operator positions of the between-expression.
				final TerminalRecord none = new TerminalRecord(new StringCatter(""), loc);
				// Two separate PconstantIntExpr nodes are built from the same n, so the lower and
				// upper limits are equal; e.g. n = 2 accepts only a value of 2.
				return new PbetweenExpr(ie, none, new PconstantIntExpr(n, loc), none, new PconstantIntExpr(n, loc), loc);
			}
		};
	}
	public static final NodeFactory<PatomConstraintNumberCount> factory = new Factory();
	public static final class Factory extends NodeFactory<PatomConstraintNumberCount> {
		public final PatomConstraintNumberCount invoke(final Object[] c, final Object[] a) {
			// Only c[0] is used; a is ignored since no location is stored.
			return new PatomConstraintNumberCount(c[0]);
		}
	}
}
