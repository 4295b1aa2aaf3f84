/*
 * Produces the pattern string for a fragment tree in four steps: optimize the tree, find its
 * minimum-cost element, re-root the optimized tree along the path held in that element's second
 * half, and read smartsString from the re-rooted tree. The optimized and the re-rooted trees are
 * decorated with the same inherited attribute table as the input child. That table, set in the
 * second static block, gives the root no incoming bond. It takes allRemoteBonds from the
 * remoteBonds of the input tree as given, not from the optimized one.
 */
package react;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

import core.NPair;
import core.Pnothing;

/** Function react:smartsTranslation: the pattern text of a tree, written from its cheapest atom with the cheaper branches first. */
public final class PsmartsTranslation extends FunctionNode {
	public static final int i_ft = 0;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot for the single child; the array allocated below is filled by the later static
	 * block, and Java runs static initializers in textual order, so the allocation must stay
	 * first.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		childInheritedAttributes[i_ft] = new Lazy[NFragmentTree.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_ft;
	public PsmartsTranslation(final Object c_ft) {
		this.child_ft = c_ft;
	}
	public final NFragmentTree getChild_ft() { return (NFragmentTree) (child_ft = Util.demand(child_ft)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_ft();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_ft;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:smartsTranslation"; }
	public static StringCatter invoke(final Object c_ft) {
		try {
			final DecoratedNode context = new PsmartsTranslation(c_ft).decorate();
			final NFragmentTree opt = (NFragmentTree) context.childDecorated(i_ft).synthesized(Init.react_optimizeFragmentTree__ON__react_FragmentTree);
			// Reusing childInheritedAttributes[i_ft] gives opt the same incomingBond and
			// allRemoteBonds definitions as the input tree.
			final NPair cheapest = (NPair) opt.decorate(context, childInheritedAttributes[i_ft]).synthesized(Init.react_minimumCostElement__ON__react_FragmentTree);
			// The second half of the pair is the branch-position path that reparentFollowingPath
			// follows.
			final NFragmentTree rerooted = PreparentFollowingPath.invoke(opt, cheapest.decorate(context, (Lazy[]) null).synthesized(core.Init.core_snd__ON__core_Pair));
			// The re-rooted tree is decorated with the shared table again before its smartsString
			// is read.
			return (StringCatter) rerooted.decorate(context, childInheritedAttributes[i_ft]).synthesized(Init.react_smartsString__ON__react_FragmentTree);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function react:smartsTranslation", t);
		}
	}
	static {
		childInheritedAttributes[i_ft][Init.react_incomingBond__ON__react_FragmentTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The top of the tree has no incoming bond, so this is always nothing.
				return new Pnothing();
			}
		};
		childInheritedAttributes[i_ft][Init.react_allRemoteBonds__ON__react_FragmentTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Evaluated against this function's node, so it reads remoteBonds from the
				// original input child even when the table decorates opt or the re-rooted tree.
				return context.childDecorated(i_ft).synthesized(Init.react_remoteBonds__ON__react_FragmentTree);
			}
		};
	}
	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		public final StringCatter invoke(final Object[] c, final Object[] a) {
			// c[0] is the tree; annotations are ignored.
			return PsmartsTranslation.invoke(c[0]);
		}
	}
}
