// Stand-in for the attribute-grammar runtime: an undecorated tree node, a production or a function call.
package common;

public abstract class Node {
	private static final String[] NO_NAMES = {};

	public DecoratedNode decorate(final DecoratedNode parent, final Lazy[] inhs) {
		return new DecoratedNode(this, parent, inhs, null);
	}

	/** Decorates this node as a root: no parent and no inherited attributes. */
	public DecoratedNode decorate() {
		return decorate(null, null);
	}

	/** Names of the nonterminal's inherited attributes by index, for copying unset ones from the parent. */
	public String[] getOccursInh() {
		return NO_NAMES;
	}

	public abstract Object getChild(int index);
	public abstract Object getChildLazy(int index);
	public abstract int getNumberOfChildren();
	public abstract Lazy getSynthesized(int index);
	public abstract Lazy[] getLocalInheritedAttributes(int key);
	public abstract Lazy[] getChildInheritedAttributes(int key);
	public abstract boolean hasForward();
	public abstract Node evalForward(DecoratedNode context);
	public abstract Lazy getForwardInheritedAttributes(int index);
	public abstract Lazy getLocal(int key);
	public abstract int getNumberOfLocalAttrs();
	public abstract String getNameOfLocalAttr(int index);
	public abstract String getName();
}
