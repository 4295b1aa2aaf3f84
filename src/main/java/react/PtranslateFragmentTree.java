/*
 * Renames the labels of a fragment tree using a list of translations. invoke decorates a node
 * holding the tree and the list and reads translateLabels from the tree child. The renaming
 * happens inside that attribute, which receives the list as the labelTranslations inherited
 * attribute defined in the static block at the end. Errors are rethrown as a TraceException naming
 * the function.
 */
package react;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.Util;
import common.exceptions.TraceException;

/** Function react:translateFragmentTree: the tree with its labels renamed as trans, a list of (old, new) pairs, says. */
public final class PtranslateFragmentTree extends FunctionNode {
	public static final int i_ft = 0;
	public static final int i_trans = 1;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Only the tree child takes inherited attributes; the trans slot stays null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		// This allocation must stay above the block that fills it, because Java runs static
		// initializers in textual order and that block stores into this array.
		childInheritedAttributes[i_ft] = new Lazy[NFragmentTree.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_ft;
	private Object child_trans;
	public PtranslateFragmentTree(final Object c_ft, final Object c_trans) {
		this.child_ft = c_ft;
		this.child_trans = c_trans;
	}
	public final NFragmentTree getChild_ft() { return (NFragmentTree) (child_ft = Util.demand(child_ft)); }
	public final ConsCell getChild_trans() { return (ConsCell) (child_trans = Util.demand(child_trans)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_ft();
		case 1: return getChild_trans();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_ft;
		case 1: return child_trans;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:translateFragmentTree"; }
	public static NFragmentTree invoke(final Object c_ft, final Object c_trans) {
		try {
			final DecoratedNode context = new PtranslateFragmentTree(c_ft, c_trans).decorate();
			// The decorated tree child takes its inherited attributes from
			// childInheritedAttributes[i_ft], so translateLabels sees trans through
			// labelTranslations.
			return (NFragmentTree) context.childDecorated(i_ft).synthesized(Init.react_translateLabels__ON__react_FragmentTree);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function react:translateFragmentTree", t);
		}
	}
	static {
		childInheritedAttributes[i_ft][Init.react_labelTranslations__ON__react_FragmentTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Evaluated against this function's node, so it hands the trans child to the tree
				// child as given.
				return context.childAsIs(i_trans);
			}
		};
	}
	public static final NodeFactory<NFragmentTree> factory = new Factory();
	public static final class Factory extends NodeFactory<NFragmentTree> {
		public final NFragmentTree invoke(final Object[] c, final Object[] a) {
			// c[0] is the tree and c[1] the translation list; annotations are ignored.
			return PtranslateFragmentTree.invoke(c[0], c[1]);
		}
	}
}
