// Stand-in for the attribute-grammar runtime: a collection attribute, its base combined with every piece
// in the order they were added.
package common;

import java.util.ArrayList;

public abstract class CollectionAttribute implements Lazy {
	private final int index;
	private Lazy base;
	private final ArrayList<Lazy> pieces = new ArrayList<>();

	public CollectionAttribute(final int index) {
		this.index = index;
	}

	public void setBase(final Lazy base) {
		this.base = base;
	}

	public void addPiece(final Lazy piece) {
		pieces.add(piece);
	}

	/** Combines the value so far with a delayed piece. */
	protected abstract Object combine(Object value, Thunk<Object> piece);

	/** With no base, a forwarding production starts from its forward's value. */
	public Object eval(final DecoratedNode context) {
		Object value = base != null ? base.eval(context) : context.forward().synthesized(index);
		for (final Lazy piece : pieces) {
			value = combine(value, new Thunk<Object>(context) {
				public final Object doEval() {
					return piece.eval(context);
				}
			});
		}
		return value;
	}
}
