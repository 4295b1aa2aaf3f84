// Stand-in for the attribute-grammar runtime: a production or function as a value.
package common;

public abstract class NodeFactory<T> {
	public abstract T invoke(Object[] children, Object[] annotations);
}
