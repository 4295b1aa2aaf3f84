// Stand-in for the attribute-grammar runtime: an immutable string built by concatenation, flattened once.
package common;

import java.util.ArrayDeque;

public final class StringCatter {
	private String flat;
	private StringCatter left;
	private StringCatter right;

	public StringCatter(final String s) {
		flat = s;
	}

	public StringCatter(final StringCatter left, final StringCatter right) {
		this.left = left;
		this.right = right;
	}

	public String toString() {
		if (flat == null) {
			final StringBuilder b = new StringBuilder();
			final ArrayDeque<StringCatter> todo = new ArrayDeque<>();
			todo.push(this);
			while (!todo.isEmpty()) {
				final StringCatter s = todo.pop();
				if (s.flat != null) {
					b.append(s.flat);
				} else {
					todo.push(s.right);
					todo.push(s.left);
				}
			}
			flat = b.toString();
			left = right = null;
		}
		return flat;
	}

	public boolean equals(final Object o) {
		return o instanceof StringCatter && toString().equals(o.toString());
	}

	public int hashCode() {
		return toString().hashCode();
	}
}
