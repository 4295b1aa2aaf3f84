// Stand-in for the attribute-grammar runtime: the node a function call decorates to reach its arguments.
package common;

import common.exceptions.SilverInternalError;

public abstract class FunctionNode extends Node {
	public FunctionNode() {
		super();
	}

	public Lazy getSynthesized(final int index) {
		return null;
	}

	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Function " + getName() + " does not forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		throw new SilverInternalError("Function " + getName() + " does not forward");
	}
}
