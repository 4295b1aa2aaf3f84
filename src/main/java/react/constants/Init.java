package react.constants;

/** Local counts of the unit functions of package react.constants. */
public class Init {
	public static void initAllStatics() {
	}

	public static void init() {
	}

	public static void postInit() {
	}

	public static int count_local__ON__react_constants_equalTimeUnits = 0;
	public static int count_local__ON__react_constants_equalVolumeUnits = 0;
	public static int count_local__ON__react_constants_equalMoleUnits = 0;
}
