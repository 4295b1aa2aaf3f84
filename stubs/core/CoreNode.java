// Stand-in for the attribute-grammar standard library: the shared shape of its productions, which hold
// their children as given and have no locals, inherited attributes or forwards.
package core;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.Util;
import common.exceptions.SilverInternalError;

public abstract class CoreNode extends Node {
	private final Object[] children;

	protected CoreNode(final Object... children) {
		this.children = children;
	}

	public Object getChild(final int index) {
		return children[index] = Util.demand(children[index]);
	}

	public Object getChildLazy(final int index) {
		return children[index];
	}

	public int getNumberOfChildren() {
		return children.length;
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return null;
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return null;
	}

	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + getName() + " does not forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return null;
	}

	public Lazy getLocal(final int key) {
		return null;
	}

	public int getNumberOfLocalAttrs() {
		return 0;
	}

	public String getNameOfLocalAttr(final int index) {
		return null;
	}
}
