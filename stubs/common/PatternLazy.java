// Stand-in for the attribute-grammar runtime: the body of a pattern match, run at once on its scrutinee.
package common;

public abstract class PatternLazy<S, R> {
	public abstract R eval(DecoratedNode context, S scrutinee);
}
