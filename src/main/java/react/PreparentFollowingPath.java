/*
 * Re-roots a fragment tree at the atom reached by following a path of branch positions from the
 * root. invoke decorates a node holding the two arguments and returns the tree unchanged when the
 * path is empty or the tree is not built by PfragmentTree. Otherwise it passes the root's bond
 * tree, the first position and the rest of the path to PreparentBondsFollowingPath. With them goes
 * a new PfragmentTree holding the old root's atom, i_l, i_ac and ring-bond children, whose
 * branches are read lazily from that call's own pair result. The pair's first half is the new
 * tree.
 */
package react;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import core.NPair;
import core.Phead;
import core.Pnull;
import core.Ptail;

/** Function react:reparentFollowingPath: the tree re-rooted at the atom that path leads to, a list of branch positions from the root. */
public final class PreparentFollowingPath extends FunctionNode {
	public static final int i_ft = 0;
	public static final int i_path = 1;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Two slots, one per child, but only the i_ft slot gets an array; the path child takes no
	 * inherited attributes and its slot stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[i_ft] = new Lazy[NFragmentTree.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_ft;
	private Object child_path;
	public PreparentFollowingPath(final Object c_ft, final Object c_path) {
		this.child_ft = c_ft;
		this.child_path = c_path;
	}
	/**
	 * Forces the lazy child on the first call and stores the forced value back in the field, so
	 * later calls and getChildLazy see the evaluated tree.
	 */
	public final NFragmentTree getChild_ft() { return (NFragmentTree) (child_ft = Util.demand(child_ft)); }
	public final ConsCell getChild_path() { return (ConsCell) (child_path = Util.demand(child_path)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_ft();
		case 1: return getChild_path();
		default: return null;
		}
	}
	/**
	 * Returns the field as it is, which may still be unevaluated if getChild has not been called.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_ft;
		case 1: return child_path;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:reparentFollowingPath"; }
	public static NFragmentTree invoke(final Object c_ft, final Object c_path) {
		try {
			final DecoratedNode context = new PreparentFollowingPath(c_ft, c_path).decorate();
			final DecoratedNode tree = context.childDecorated(i_ft);
			// An empty path means the root is already the target; a tree not built by
			// PfragmentTree has no bond children to follow, so it is returned as is.
			if (Pnull.invoke(context.childAsIsLazy(i_path)) || !(tree.undecorate() instanceof PfragmentTree)) {
				return (NFragmentTree) tree.undecorate();
			}
			// The old root, without the branch followed, becomes a branch of the new root; its branches are the
			// second half of the result, which is read only after the result exists.
			final NPair[] result = new NPair[1];
			result[0] = PreparentBondsFollowingPath.invoke(Thunk.transformUndecorate(tree.childDecoratedLazy(PfragmentTree.i_fb)), Phead.invoke(context.childAsIsLazy(i_path)), new PfragmentTree(Thunk.transformUndecorate(tree.childDecoratedLazy(PfragmentTree.i_at)), tree.childAsIsLazy(PfragmentTree.i_l), tree.childAsIsLazy(PfragmentTree.i_ac), new Thunk<Object>(context) {
				public final Object doEval() {
					// Decorates the pair with no inherited attributes and reads its second half.
					return result[0].decorate(this.context, (Lazy[]) null).synthesized(core.Init.core_snd__ON__core_Pair);
				}
			}, Thunk.transformUndecorate(tree.childDecoratedLazy(PfragmentTree.i_ringbonds))), Ptail.invoke(context.childAsIsLazy(i_path)));
			// The first half of the same pair is the re-rooted tree.
			return (NFragmentTree) result[0].decorate(context, (Lazy[]) null).synthesized(core.Init.core_fst__ON__core_Pair);
		} catch (final Throwable t) {
			// Any failure, including a failed cast of an unexpected node, is rethrown wrapped in a
			// TraceException naming this function.
			throw new TraceException("Error while evaluating function react:reparentFollowingPath", t);
		}
	}
	public static final NodeFactory<NFragmentTree> factory = new Factory();
	/**
	 * Adapts the array-based factory call to invoke: c[0] is the tree and c[1] the path; the
	 * annotation array a is ignored.
	 */
	public static final class Factory extends NodeFactory<NFragmentTree> {
		public final NFragmentTree invoke(final Object[] c, final Object[] a) {
			return PreparentFollowingPath.invoke(c[0], c[1]);
		}
	}
}
