// Stand-in for the attribute-grammar runtime: a broken invariant of the generated code or the runtime.
package common.exceptions;

public class SilverInternalError extends SilverError {
	public SilverInternalError(final String message) {
		super(message);
	}
}
