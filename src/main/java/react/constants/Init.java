/*
 * Assigns slot indices to the synthesized attributes of this package's nonterminals. On the first
 * call, init installs the Lazy definitions that fill each production's static
 * synthesizedAttributes array, and before that those slots hold null.
 */
package react.constants;

/**
 * Attribute and local indices of package react.constants: units, values and the units of estimates.
 */
public class Init {
	/**
	 * Makes init run its setup only once; every later call returns at once.
	 */
	private static boolean init = false;

	public static void initAllStatics() {
	}

	public static void init() {
		if (init) {
			return;
		}
		init = true;
		setupInheritedAttributes();
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
	}

	/** The package has no inherited attributes and no decorated locals. */
	private static void setupInheritedAttributes() {
	}

	private static void initProductionAttributeDefinitions() {
		Pvalue.initProductionAttributeDefinitions();
		PtempK.initProductionAttributeDefinitions();
		PtempC.initProductionAttributeDefinitions();
		PunimolecularUnits.initProductionAttributeDefinitions();
		PbimolecularUnits.initProductionAttributeDefinitions();
	}

	/**
	 * These counters are declared before the index constants below, so each is 0 when those
	 * constants read and increment it. Value and TempUnits translation both get slot 0, and
	 * PreExpUnits gets 0 for unitMolecularity and 1 for temperatureExponent. That leaves counts of
	 * 1, 1 and 2, which the nonterminals use to size their arrays.
	 */
	public static int count_syn__ON__react_constants_Value = 0;
	public static int count_syn__ON__react_constants_TempUnits = 0;
	public static int count_syn__ON__react_constants_PreExpUnits = 0;
	public static int count_local__ON__react_constants_equalTimeUnits = 0;
	public static int count_local__ON__react_constants_equalVolumeUnits = 0;
	public static int count_local__ON__react_constants_equalMoleUnits = 0;

	public static final int react_translation__ON__react_constants_Value = count_syn__ON__react_constants_Value++;
	public static final int react_translation__ON__react_constants_TempUnits = count_syn__ON__react_constants_TempUnits++;
	public static final int react_constants_unitMolecularity__ON__react_constants_PreExpUnits = count_syn__ON__react_constants_PreExpUnits++;
	public static final int react_constants_temperatureExponent__ON__react_constants_PreExpUnits = count_syn__ON__react_constants_PreExpUnits++;
}
