package react;

import common.CollectionAttribute;
import common.Thunk;

import core.Pappend;

/** Collection attribute react:errors: the lists of messages of the base and every piece, appended. */
public class CAerrors extends CollectionAttribute {
	public CAerrors(final int index) {
		super(index);
	}

	protected Object combine(final Object value, final Thunk<Object> piece) {
		return Pappend.invoke(value, piece);
	}
}
