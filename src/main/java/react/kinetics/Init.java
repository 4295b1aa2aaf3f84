/*
 * Assigns slot numbers for the kinetics attributes and locals, then, on the first init call, names
 * the inherited attributes and installs each production's equations. Each count field starts at 0,
 * and each index constant takes the current count and increments it. Indices are therefore dense
 * and follow declaration order within each nonterminal. Each count ends as the number of slots of
 * its kind.
 */
package react.kinetics;

/**
 * Attribute and local indices of package react.kinetics: kinetics declarations, their kinetic rules and values.
 */
public class Init {
	/**
	 * Set on the first init call, so repeated calls return without reinstalling anything.
	 */
	private static boolean init = false;

	public static void initAllStatics() {
	}

	public static void init() {
		if (init) {
			return;
		}
		init = true;
		// Names are filled in before the production equations are installed.
		setupInheritedAttributes();
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
	}

	/** Names of the inherited attributes, for copying unset ones down. */
	private static void setupInheritedAttributes() {
		// env occurs on all four nonterminals, preExpRuleMolecularity on RuleKinetics, RuleKinetic
		// and KineticValue, and thisRuleName only on RuleKinetics.
		NKineticsDcl.occurs_inh[react_env__ON__react_kinetics_KineticsDcl] = "react:env";
		NRuleKinetics.occurs_inh[react_env__ON__react_kinetics_RuleKinetics] = "react:env";
		NRuleKinetics.occurs_inh[react_kinetics_preExpRuleMolecularity__ON__react_kinetics_RuleKinetics] = "react:kinetics:preExpRuleMolecularity";
		NRuleKinetics.occurs_inh[react_kinetics_thisRuleName__ON__react_kinetics_RuleKinetics] = "react:kinetics:thisRuleName";
		NRuleKinetic.occurs_inh[react_env__ON__react_kinetics_RuleKinetic] = "react:env";
		NRuleKinetic.occurs_inh[react_kinetics_preExpRuleMolecularity__ON__react_kinetics_RuleKinetic] = "react:kinetics:preExpRuleMolecularity";
		NKineticValue.occurs_inh[react_env__ON__react_kinetics_KineticValue] = "react:env";
		NKineticValue.occurs_inh[react_kinetics_preExpRuleMolecularity__ON__react_kinetics_KineticValue] = "react:kinetics:preExpRuleMolecularity";
		// Local names use the full production path with a ":local:" segment.
		PkineticsDcl.occurs_local[ref__ON__react_kinetics_kineticsDcl] = "react:kinetics:kineticsDcl:local:ref";
		PkineticsDcl.occurs_local[fname__ON__react_kinetics_kineticsDcl] = "react:kinetics:kineticsDcl:local:fname";
	}

	private static void initProductionAttributeDefinitions() {
		// Each production stores its equations in its own static tables at the indices declared
		// below.
		PkineticsDcl.initProductionAttributeDefinitions();
		PconsRuleKinetics.initProductionAttributeDefinitions();
		PnilRuleKinetics.initProductionAttributeDefinitions();
		PaKineticValue.initProductionAttributeDefinitions();
		ParrheniusValue.initProductionAttributeDefinitions();
		PestimatedValue.initProductionAttributeDefinitions();
	}

	/**
	 * These counters are not final so the constants below can increment them. Java runs static
	 * initializers in textual order, so if they were moved below the constants, their "= 0" would
	 * reset the totals.
	 */
	public static int count_syn__ON__react_kinetics_KineticsDcl = 0;
	public static int count_inh__ON__react_kinetics_KineticsDcl = 0;
	public static int count_syn__ON__react_kinetics_RuleKinetics = 0;
	public static int count_inh__ON__react_kinetics_RuleKinetics = 0;
	public static int count_syn__ON__react_kinetics_RuleKinetic = 0;
	public static int count_inh__ON__react_kinetics_RuleKinetic = 0;
	public static int count_syn__ON__react_kinetics_KineticValue = 0;
	public static int count_inh__ON__react_kinetics_KineticValue = 0;
	public static int count_local__ON__react_kinetics_kineticsDcl = 0;
	/**
	 * No constant below increments this counter, so it stays 0.
	 */
	public static int count_local__ON__react_kinetics_consRuleKinetics = 0;

	/**
	 * Gives KineticsDcl defs 0, errors 1, transdcls 2 and translation 3, leaving its syn count at
	 * 4. Its env becomes inherited slot 0.
	 */
	public static final int react_defs__ON__react_kinetics_KineticsDcl = count_syn__ON__react_kinetics_KineticsDcl++;
	public static final int react_errors__ON__react_kinetics_KineticsDcl = count_syn__ON__react_kinetics_KineticsDcl++;
	public static final int react_transdcls__ON__react_kinetics_KineticsDcl = count_syn__ON__react_kinetics_KineticsDcl++;
	public static final int react_translation__ON__react_kinetics_KineticsDcl = count_syn__ON__react_kinetics_KineticsDcl++;
	public static final int react_env__ON__react_kinetics_KineticsDcl = count_inh__ON__react_kinetics_KineticsDcl++;
	/**
	 * RuleKinetics gets syn slots 0 to 4, with alwaysProvidesValue at 4, and inherited env 0,
	 * preExpRuleMolecularity 1, thisRuleName 2.
	 */
	public static final int react_defs__ON__react_kinetics_RuleKinetics = count_syn__ON__react_kinetics_RuleKinetics++;
	public static final int react_errors__ON__react_kinetics_RuleKinetics = count_syn__ON__react_kinetics_RuleKinetics++;
	public static final int react_transdcls__ON__react_kinetics_RuleKinetics = count_syn__ON__react_kinetics_RuleKinetics++;
	public static final int react_translation__ON__react_kinetics_RuleKinetics = count_syn__ON__react_kinetics_RuleKinetics++;
	public static final int react_kinetics_alwaysProvidesValue__ON__react_kinetics_RuleKinetics = count_syn__ON__react_kinetics_RuleKinetics++;
	public static final int react_env__ON__react_kinetics_RuleKinetics = count_inh__ON__react_kinetics_RuleKinetics++;
	public static final int react_kinetics_preExpRuleMolecularity__ON__react_kinetics_RuleKinetics = count_inh__ON__react_kinetics_RuleKinetics++;
	public static final int react_kinetics_thisRuleName__ON__react_kinetics_RuleKinetics = count_inh__ON__react_kinetics_RuleKinetics++;
	/**
	 * RuleKinetic repeats that syn layout but has only two inherited slots: env 0 and
	 * preExpRuleMolecularity 1.
	 */
	public static final int react_defs__ON__react_kinetics_RuleKinetic = count_syn__ON__react_kinetics_RuleKinetic++;
	public static final int react_errors__ON__react_kinetics_RuleKinetic = count_syn__ON__react_kinetics_RuleKinetic++;
	public static final int react_transdcls__ON__react_kinetics_RuleKinetic = count_syn__ON__react_kinetics_RuleKinetic++;
	public static final int react_translation__ON__react_kinetics_RuleKinetic = count_syn__ON__react_kinetics_RuleKinetic++;
	public static final int react_kinetics_alwaysProvidesValue__ON__react_kinetics_RuleKinetic = count_syn__ON__react_kinetics_RuleKinetic++;
	public static final int react_env__ON__react_kinetics_RuleKinetic = count_inh__ON__react_kinetics_RuleKinetic++;
	public static final int react_kinetics_preExpRuleMolecularity__ON__react_kinetics_RuleKinetic = count_inh__ON__react_kinetics_RuleKinetic++;
	/**
	 * KineticValue has errors 0 and translation 1, with the same two inherited slots.
	 */
	public static final int react_errors__ON__react_kinetics_KineticValue = count_syn__ON__react_kinetics_KineticValue++;
	public static final int react_translation__ON__react_kinetics_KineticValue = count_syn__ON__react_kinetics_KineticValue++;
	public static final int react_env__ON__react_kinetics_KineticValue = count_inh__ON__react_kinetics_KineticValue++;
	public static final int react_kinetics_preExpRuleMolecularity__ON__react_kinetics_KineticValue = count_inh__ON__react_kinetics_KineticValue++;

	/**
	 * kineticsDcl's locals are ref 0 and fname 1, leaving its local count at 2.
	 */
	public static final int ref__ON__react_kinetics_kineticsDcl = count_local__ON__react_kinetics_kineticsDcl++;
	public static final int fname__ON__react_kinetics_kineticsDcl = count_local__ON__react_kinetics_kineticsDcl++;
}
