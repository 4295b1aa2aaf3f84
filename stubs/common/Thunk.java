// Stand-in for the attribute-grammar runtime: a delayed value, computed at most once and then cached.
package common;

public abstract class Thunk<T> implements Lazy {
	protected final DecoratedNode context;
	private boolean done;
	private T value;

	public Thunk(final DecoratedNode context) {
		this.context = context;
	}

	public abstract T doEval();

	public final T eval() {
		if (!done) {
			value = doEval();
			done = true;
		}
		return value;
	}

	public final Object eval(final DecoratedNode ignored) {
		return eval();
	}

	/** A new delayed value: the node that t's decorated node decorates. t is not forced here. */
	public static Thunk<Object> transformUndecorate(final Object t) {
		return new Thunk<Object>(null) {
			public final Object doEval() {
				return ((DecoratedNode) Util.demand(t)).undecorate();
			}
		};
	}
}
