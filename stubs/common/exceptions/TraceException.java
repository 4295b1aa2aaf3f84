// Stand-in for the attribute-grammar runtime: wraps an error with the function it passed through.
package common.exceptions;

public class TraceException extends SilverError {
	public TraceException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
