/*
 * Merges neighbouring (label, amount) pairs that share a label, summing their amounts, and leaves
 * other pairs in order. Only adjacent pairs are compared, so every label collapses to one entry
 * only when the input is already grouped by label. The work is done by the static invoke, which
 * recurses over the list.
 */
package react;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.Util;
import common.exceptions.TraceException;

import core.NPair;
import core.Pcons;
import core.Ppair;

/** Function react:collectDeltas: the changes of a list sorted by label, summed per label. */
public final class PcollectDeltas extends FunctionNode {
	public static final int i_sorted = 0;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_sorted;
	public PcollectDeltas(final Object c_sorted) {
		this.child_sorted = c_sorted;
	}
	public final ConsCell getChild_sorted() { return (ConsCell) (child_sorted = Util.demand(child_sorted)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_sorted();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_sorted;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:collectDeltas"; }
	/**
	 * Recursion depth grows with the list length, one level per merge or kept pair.
	 */
	public static ConsCell invoke(final Object c_sorted) {
		try {
			// The node is decorated only to read the list back through childAsIs.
			final DecoratedNode context = new PcollectDeltas(c_sorted).decorate();
			final ConsCell l = (ConsCell) context.childAsIs(i_sorted);
			// An empty or one-element list has nothing to merge and is returned as is.
			if (l.nil() || l.tail().nil()) {
				return l;
			}
			// Pairs are decorated with no inherited attributes so fst and snd can be read.
			final DecoratedNode first = ((NPair) l.head()).decorate(context, (Lazy[]) null);
			final DecoratedNode second = ((NPair) l.tail().head()).decorate(context, (Lazy[]) null);
			// Labels are compared with equals, so equal labels that are different objects still
			// merge.
			if (!first.synthesized(core.Init.core_fst__ON__core_Pair).equals(second.synthesized(core.Init.core_fst__ON__core_Pair))) {
				return Pcons.invoke(l.head(), invoke(l.tail()));
			}
			// The merged pair goes back into the recursion, so a run of equal labels keeps
			// folding: [(a,1),(a,2),(b,5)] becomes [(a,3),(b,5)].
			return invoke(Pcons.invoke(new Ppair(first.synthesized(core.Init.core_fst__ON__core_Pair), (Integer) first.synthesized(core.Init.core_snd__ON__core_Pair) + (Integer) second.synthesized(core.Init.core_snd__ON__core_Pair)), l.tail().tail()));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function react:collectDeltas", t);
		}
	}
	public static final NodeFactory<ConsCell> factory = new Factory();
	public static final class Factory extends NodeFactory<ConsCell> {
		public final ConsCell invoke(final Object[] c, final Object[] a) {
			// Only c[0] is used; a is ignored.
			return PcollectDeltas.invoke(c[0]);
		}
	}
}
