/*
 * Sorts the branches of a bond tree by cost. The tree is flattened into a list with
 * bondTreeToList, ordered with sortBy under a comparator built on cost, and rebuilt with
 * listToBondTree. cost multiplies the bond's pattern cost by 1000 before adding the first atom's,
 * so the bond kind decides the order and atom cost only separates branches with equally costed
 * bonds, as long as atom costs stay under 1000. Each comparison decorates its two elements afresh
 * with no inherited attributes.
 */
package react;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.Util;
import common.exceptions.TraceException;

import core.PsortBy;

/** Function react:sortBondTree: the branches ordered by the cost of their bond and then of their first atom, cheapest first. */
public final class PsortBondTree extends FunctionNode {
	public static final int i_bt = 0;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		// The child's inherited array is allocated but no entries are set.
		childInheritedAttributes[i_bt] = new Lazy[NFragmentBondTree.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_bt;
	public PsortBondTree(final Object c_bt) {
		this.child_bt = c_bt;
	}
	public final NFragmentBondTree getChild_bt() { return (NFragmentBondTree) (child_bt = Util.demand(child_bt)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_bt();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_bt;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:sortBondTree"; }
	public static NFragmentBondTree invoke(final Object c_bt) {
		try {
			final DecoratedNode context = new PsortBondTree(c_bt).decorate();
			return PlistToBondTree.invoke(PsortBy.invoke(new NodeFactory<Boolean>() {
				public final Boolean invoke(final Object[] c, final Object[] a) {
					// The comparator answers whether c[0] may come before c[1]; using <= treats
					// equal costs as already in order.
					return cost(context, c[0]) <= cost(context, c[1]);
				}
			}, PbondTreeToList.invoke(context.childAsIsLazy(i_bt))));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function react:sortBondTree", t);
		}
	}
	/** The cost of the first branch of a branch list. */
	private static int cost(final DecoratedNode context, final Object branches) {
		// Each list element is forced, decorated with no inherited attributes and read through the
		// i_bp and i_ft child positions of PbondTreeCons.
		final DecoratedNode branch = ((NFragmentBondTree) Util.demand(branches)).decorate(context, (Lazy[]) null);
		// Example: a triple bond (cost 1) to an atom of cost 5 gives 1000 + 5 = 1005, and a single
		// bond (cost 3) to an atom of cost 2 gives 3000 + 2 = 3002, so the triple-bond branch
		// sorts first.
		return 1000 * (Integer) branch.childDecorated(PbondTreeCons.i_bp).synthesized(Init.react_atoms_patternCost__ON__react_BondPrefix) + (Integer) ((DecoratedNode) branch.childDecorated(PbondTreeCons.i_ft).synthesized(Init.react_atomType__ON__react_FragmentTree)).synthesized(react.atoms.Init.react_atoms_patternCost__ON__react_atoms_AtomType);
	}
	public static final NodeFactory<NFragmentBondTree> factory = new Factory();
	public static final class Factory extends NodeFactory<NFragmentBondTree> {
		public final NFragmentBondTree invoke(final Object[] c, final Object[] a) {
			// c[0] is the bond tree; annotations are ignored.
			return PsortBondTree.invoke(c[0]);
		}
	}
}
