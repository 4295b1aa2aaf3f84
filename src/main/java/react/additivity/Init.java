package react.additivity;

import common.Lazy;

/** Attribute thermoChemPresent on Program: no construct declares thermochemistry, so it is false everywhere. */
public class Init {
	private static boolean init = false;

	public static void initAllStatics() {
	}

	public static void init() {
		if (init) {
			return;
		}
		init = true;
		for (final Lazy[] program : react.Init.programProductions()) {
			program[react_additivity_thermoChemPresent__ON__react_Program] = react.Init.constant(false);
		}
	}

	public static void postInit() {
	}

	public static final int react_additivity_thermoChemPresent__ON__react_Program = react.Init.count_syn__ON__react_Program++;
}
