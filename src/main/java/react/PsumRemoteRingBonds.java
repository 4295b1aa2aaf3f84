/*
 * Adds up the valency bond orders of the entries of a list that are selected by 1-based positions.
 * invoke walks all with a position counter and, for each entry, scans found for that position.
 * Every match decorates the entry, a pair whose second half is again a pair, and adds the
 * valencyBondOrder of the bond prefix in that inner second half. With an empty all or an empty
 * found the sum is 0.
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

/** Function react:sumRemoteRingBonds: the bonds the ring bonds at the given positions of all count on the atom they close on. */
public final class PsumRemoteRingBonds extends FunctionNode {
	public static final int i_found = 0;
	public static final int i_all = 1;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_found;
	private Object child_all;
	public PsumRemoteRingBonds(final Object c_found, final Object c_all) {
		this.child_found = c_found;
		this.child_all = c_all;
	}
	public final ConsCell getChild_found() { return (ConsCell) (child_found = Util.demand(child_found)); }
	public final ConsCell getChild_all() { return (ConsCell) (child_all = Util.demand(child_all)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_found();
		case 1: return getChild_all();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_found;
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
	public final String getName() { return "react:sumRemoteRingBonds"; }
	public static Integer invoke(final Object c_found, final Object c_all) {
		try {
			final DecoratedNode context = new PsumRemoteRingBonds(c_found, c_all).decorate();
			int sum = 0;
			// Positions start at 1, so the first entry of all matches a found value of 1; a found
			// value of 0 or one past the end of all matches nothing.
			int i = 1;
			for (ConsCell l = (ConsCell) context.childAsIs(i_all); !l.nil(); l = l.tail(), i++) {
				// found is read from its start for every entry, so the work grows with the product
				// of the two lengths, and a position listed twice in found is counted twice.
				for (ConsCell found = (ConsCell) context.childAsIs(i_found); !found.nil(); found = found.tail()) {
					// i is boxed to an Integer, so equals matches only Integer heads of the same
					// value.
					if (found.head().equals(i)) {
						final NPair ownerAndBond = (NPair) ((NPair) l.head()).decorate(context, (Lazy[]) null).synthesized(core.Init.core_snd__ON__core_Pair);
						final NBondPrefix bp = (NBondPrefix) ownerAndBond.decorate(context, (Lazy[]) null).synthesized(core.Init.core_snd__ON__core_Pair);
						// Example: with a single bond at position 1 and a triple bond at position
						// 3 of all, found = [3, 1] gives 3 + 1 = 4.
						sum += (Integer) bp.decorate(context, (Lazy[]) null).synthesized(Init.react_valencyBondOrder__ON__react_BondPrefix);
					}
				}
			}
			return sum;
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function react:sumRemoteRingBonds", t);
		}
	}
	public static final NodeFactory<Integer> factory = new Factory();
	public static final class Factory extends NodeFactory<Integer> {
		public final Integer invoke(final Object[] c, final Object[] a) {
			// c[0] is the found positions and c[1] the full list.
			return PsumRemoteRingBonds.invoke(c[0], c[1]);
		}
	}
}
