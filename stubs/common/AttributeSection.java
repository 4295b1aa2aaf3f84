// Stand-in for the attribute-grammar runtime: an attribute section (.attr) as a function value.
package common;

public final class AttributeSection {
	private AttributeSection() {}

	/** Reads a synthesized attribute of an undecorated node, decorated with no inherited attributes. */
	public static final class Undecorated<T> extends NodeFactory<T> {
		private final int attrIndex;

		public Undecorated(final int attrIndex) {
			this.attrIndex = attrIndex;
		}

		@SuppressWarnings("unchecked")
		public T invoke(final Object[] children, final Object[] annotations) {
			return (T) ((Node) Util.demand(children[0])).decorate().synthesized(attrIndex);
		}
	}
}
