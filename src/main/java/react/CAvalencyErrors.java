package react;

/** Collection attribute react:valencyErrors: the valency errors of the base and every piece, appended. */
public class CAvalencyErrors extends CAerrors {
	public CAvalencyErrors(final int index) {
		super(index);
	}
}
