// Stand-in for the attribute-grammar runtime: the base of every error raised while evaluating.
package common.exceptions;

public class SilverError extends RuntimeException {
	public SilverError(final String message) {
		super(message);
	}

	public SilverError(final String message, final Throwable cause) {
		super(message, cause);
	}
}
