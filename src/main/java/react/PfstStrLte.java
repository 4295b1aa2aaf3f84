/*
 * Decides whether the first component of pair a sorts no later than the first component of pair b,
 * comparing the two as strings. invoke decorates a node of this class holding both pairs, reads
 * each pair's first component through childDecorated, and compares their toString forms. Any
 * failure is rethrown as a TraceException that names the function.
 */
package react;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.Util;
import common.exceptions.TraceException;

import core.NPair;

/** Function react:fstStrLte: whether the first component of a comes no later than that of b, as text. */
public final class PfstStrLte extends FunctionNode {
	public static final int i_a = 0;
	public static final int i_b = 1;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per child; both are filled in the static block below so each pair can be decorated
	 * as a child of this node.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		// The arrays are sized to NPair's inherited-attribute count and left empty, because the
		// first component does not depend on anything inherited.
		childInheritedAttributes[i_a] = new Lazy[NPair.num_inh_attrs];
		childInheritedAttributes[i_b] = new Lazy[NPair.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_a;
	private Object child_b;
	public PfstStrLte(final Object c_a, final Object c_b) {
		this.child_a = c_a;
		this.child_b = c_b;
	}
	/**
	 * The cast means each child must evaluate to an NPair, or a ClassCastException follows, which
	 * invoke turns into a TraceException.
	 */
	public final NPair getChild_a() { return (NPair) (child_a = Util.demand(child_a)); }
	public final NPair getChild_b() { return (NPair) (child_b = Util.demand(child_b)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_a();
		case 1: return getChild_b();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_a;
		case 1: return child_b;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:fstStrLte"; }
	public static Boolean invoke(final Object c_a, final Object c_b) {
		try {
			final DecoratedNode context = new PfstStrLte(c_a, c_b).decorate();
			// String.compareTo orders by UTF-16 code units and is case-sensitive, and equal
			// strings give true. For example, "C" against "Cl" gives a negative result, so true,
			// while "b" against "a" gives false.
			return context.childDecorated(i_a).synthesized(core.Init.core_fst__ON__core_Pair).toString().compareTo(context.childDecorated(i_b).synthesized(core.Init.core_fst__ON__core_Pair).toString()) <= 0;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function react:fstStrLte", t);
		}
	}
	/**
	 * Factory used by generic callers; it ignores annotations and passes c[0] and c[1] on as a and
	 * b.
	 */
	public static final NodeFactory<Boolean> factory = new Factory();
	public static final class Factory extends NodeFactory<Boolean> {
		public final Boolean invoke(final Object[] c, final Object[] a) {
			return PfstStrLte.invoke(c[0], c[1]);
		}
	}
}
