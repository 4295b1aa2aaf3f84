package react.analysis.mechanisms;

/** The start-up phases of package react.analysis.mechanisms, which has nothing of its own to set up yet. */
public class Init {
	public static void initAllStatics() {
	}

	public static void init() {
	}

	public static void postInit() {
	}
}
