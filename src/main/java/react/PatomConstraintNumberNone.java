/*
 * Represents an atom constraint with no count, meaning at least one match. It yields a text
 * fragment testing for more than zero, a search-limit value of "1", no errors, and one shared
 * factory that wraps an integer expression in a greater-or-equal test against the constant 1. The
 * node has no children and no location.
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
import react.constraints.PconstantIntExpr;
import react.constraints.PgreaterthanEqExpr;

/** Production react:atomConstraintNumberNone: no count given, so one match is enough. */
public final class PatomConstraintNumberNone extends NAtomConstraintNumber {
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public PatomConstraintNumberNone() {
	}
	/**
	 * There are no children, so every index yields null.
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
	/**
	 * No forwarding; evalForward only throws.
	 */
	public final boolean hasForward() { return false; }
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:atomConstraintNumberNone erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:atomConstraintNumberNone"; }
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.react_acnConstraint__ON__react_AtomConstraintNumber] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Every node returns the same static factory instance rather than building a new
				// one.
				return AT_LEAST_ONE;
			}
		};
		synthesizedAttributes[Init.react_stopSearchingAtOne__ON__react_AtomConstraintNumber] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter("1");
			}
		};
		synthesizedAttributes[Init.react_translatedConstraint__ON__react_AtomConstraintNumber] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// For integer counts " > 0" and ">= 1" accept the same values, so the text form
				// and the factory agree; e.g. a count of 1 passes both and 0 fails both.
				return new StringCatter(" > 0");
			}
		};
		synthesizedAttributes[Init.react_errors__ON__react_AtomConstraintNumber] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Pnil.invoke();
			}
		};
	}
	/** ie >= 1. */
	private static final NodeFactory<NExpr> AT_LEAST_ONE = new NodeFactory<NExpr>() {
		// c[0] is demanded and cast to NIntExpr, failing with a ClassCastException if it holds
		// anything else.
		public final NExpr invoke(final Object[] c, final Object[] a) {
			final NIntExpr ie = (NIntExpr) Util.demand(c[0]);
			final NLocation loc = ie.getAnno_core_location();
			// The bound is built from a fresh terminal with lexeme "1" at ie's location, so
			// messages about it point at the constrained expression.
			return new PgreaterthanEqExpr(ie, new TerminalRecord(new StringCatter(""), loc), new PconstantIntExpr(new TerminalRecord(new StringCatter("1"), loc), loc), loc);
		}
	};
	public static final NodeFactory<PatomConstraintNumberNone> factory = new Factory();
	public static final class Factory extends NodeFactory<PatomConstraintNumberNone> {
		public final PatomConstraintNumberNone invoke(final Object[] c, final Object[] a) {
			// Both c and a are ignored because the production takes no children.
			return new PatomConstraintNumberNone();
		}
	}
}
