// Stand-in for the attribute-grammar runtime: an immutable list cell whose head and tail may be delayed.
package common;

import common.exceptions.SilverError;

public final class ConsCell {
	public static final ConsCell NIL = new ConsCell(null, null);
	private Object head;
	private Object tail;

	public ConsCell(final Object head, final Object tail) {
		this.head = head;
		this.tail = tail;
	}

	public boolean nil() {
		return this == NIL;
	}

	public Object head() {
		if (nil()) {
			throw new SilverError("head of an empty list");
		}
		return head = Util.demand(head);
	}

	public ConsCell tail() {
		if (nil()) {
			throw new SilverError("tail of an empty list");
		}
		return (ConsCell) (tail = Util.demand(tail));
	}
}
