/*
 * Finds the positions, counted from 1, of every pair in a list whose first component equals a
 * given label, and returns them as a list in ascending order. invoke wraps both arguments in a
 * node of this class and decorates it. It then hands the label and list to positions, which walks
 * the list recursively. Any Throwable raised on the way is rethrown as a TraceException that names
 * the function. Factory lets generic callers reach invoke through an array of children.
 */
package react;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

import core.NPair;
import core.Pcons;

/** Function react:findMeInRemoteBonds: the positions, from 1, of the ring bonds in all that close on the atom labelled label. */
public final class PfindMeInRemoteBonds extends FunctionNode {
	public static final int i_label = 0;
	public static final int i_all = 1;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Both child slots stay null, so neither child is given inherited attributes: the label is a
	 * plain string, and the list holds pairs that positions decorates itself.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_label;
	private Object child_all;
	public PfindMeInRemoteBonds(final Object c_label, final Object c_all) {
		this.child_label = c_label;
		this.child_all = c_all;
	}
	/**
	 * Util.demand forces a possibly lazy child, and the forced value is written back to the field,
	 * so later calls skip the evaluation.
	 */
	public final StringCatter getChild_label() { return (StringCatter) (child_label = Util.demand(child_label)); }
	public final ConsCell getChild_all() { return (ConsCell) (child_all = Util.demand(child_all)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_label();
		case 1: return getChild_all();
		default: return null;
		}
	}
	/**
	 * Returns the stored child without forcing it, for callers that want to pass it on still lazy.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_label;
		case 1: return child_all;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:findMeInRemoteBonds"; }
	public static ConsCell invoke(final Object c_label, final Object c_all) {
		try {
			final DecoratedNode context = new PfindMeInRemoteBonds(c_label, c_all).decorate();
			// Counting starts at 1, so the first element of all has position 1.
			return positions((StringCatter) context.childAsIs(i_label), (ConsCell) context.childAsIs(i_all), 1, context);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function react:findMeInRemoteBonds", t);
		}
	}
	/**
	 * Recurses on the tail before testing the head, then puts i in front of the tail's result, so
	 * positions come out ascending. For example, label "a" and the pairs (a,_), (b,_), (a,_) give
	 * [1, 3]. An empty list is returned as it is, and the recursion depth equals the list length.
	 */
	private static ConsCell positions(final StringCatter label, final ConsCell all, final int i, final DecoratedNode context) {
		if (all.nil()) {
			return all;
		}
		final ConsCell rest = positions(label, all.tail(), i + 1, context);
		// Each pair is decorated with context as its parent and no inherited attributes, and only
		// its first component is compared. Comparing label against it with equals means a
		// non-matching type simply counts as no match.
		return label.equals(((NPair) all.head()).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fst__ON__core_Pair)) ? Pcons.invoke(i, rest) : rest;
	}
	/**
	 * Shared factory instance that generic callers use to apply the function to an array of
	 * children.
	 */
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		public final ConsCell invoke(final Object[] c, final Object[] a) {
			return PfindMeInRemoteBonds.invoke(c[0], c[1]);
		}
	}
}
