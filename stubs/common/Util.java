// Stand-in for the attribute-grammar runtime: forcing of delayed values.
package common;

public final class Util {
	private Util() {}

	public static Object demand(Object o) {
		while (o instanceof Thunk) {
			o = ((Thunk<?>) o).eval();
		}
		return o;
	}
}
