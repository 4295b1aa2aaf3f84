/*
 * Holds a leaf fragment-tree node with no children that stands in the pattern slot when there is
 * no real pattern. It contributes nothing to the environment: its defs and newLabels are both the
 * empty list. translateLabels returns the node itself, undecorated, so translation leaves it
 * unchanged. initProductionAttributeDefinitions fills the shared static table and must run before
 * evaluation.
 */
package react;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.exceptions.SilverInternalError;

import core.Pnil;

/** Production react:errorFragmentTree: the pattern of a molecule that has none, such as the product that product constraints name. */
public final class PerrorFragmentTree extends NFragmentTree {
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by NFragmentTree's synthesized-attribute count; only the three slots assigned below
	 * are filled.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public PerrorFragmentTree() {
	}
	/**
	 * With no children, every index gives null.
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
	public final boolean hasForward() { return false; }
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:errorFragmentTree erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:errorFragmentTree"; }
	/** It defines no atoms or labels, such as for a duplicate of an undeclared reactant. */
	static void initProductionAttributeDefinitions() {
		// The empty list is built once, when this table is filled, and Init.constant wraps it, so
		// no new list is made on each demand.
		synthesizedAttributes[Init.react_defs__ON__react_FragmentTree] = Init.constant(Pnil.invoke());
		synthesizedAttributes[Init.react_newLabels__ON__react_FragmentTree] = Init.constant(Pnil.invoke());
		synthesizedAttributes[Init.react_translateLabels__ON__react_FragmentTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Takes the plain node back out of its decoration, so label translation gives back
				// this same error node.
				return context.undecorate();
			}
		};
	}
	public static final NodeFactory<PerrorFragmentTree> factory = new Factory();
	public static final class Factory extends NodeFactory<PerrorFragmentTree> {
		public final PerrorFragmentTree invoke(final Object[] c, final Object[] a) {
			// Both arrays are ignored, since the node has no children or annotations.
			return new PerrorFragmentTree();
		}
	}
}
