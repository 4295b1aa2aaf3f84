/*
 * Assigns the attribute and local slot numbers of the parameter-estimation productions and runs
 * their one-time setup. Static counters start at zero, and each index field takes the current
 * counter value and then increments it, so indices come out 0, 1, 2 per nonterminal or production
 * and the counter ends at the total. init runs once: it names the inherited attributes and locals
 * in the shared occurs arrays, then asks each production to install its equations. initAllStatics
 * and postInit do nothing.
 */
package react.parameterestimation;

import common.Lazy;

import core.NPair;

/**
 * Attribute and local indices of package react.parameterestimation: parameter estimates and their use
 * in kinetic values.
 */
public class Init {
	/**
	 * Set before the setup steps run, so a nested call made during setup returns at once instead
	 * of repeating it.
	 */
	private static boolean init = false;

	public static void initAllStatics() {
	}

	/**
	 * Only the first call does work; later calls return at the guard.
	 */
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

	/** Names of the inherited attributes, for copying unset ones down, and rows of the decorated locals. */
	private static void setupInheritedAttributes() {
		// Each name is written at its slot index, so every occurs array must already be longer
		// than the largest index used, or this throws ArrayIndexOutOfBoundsException.
		NParameterEstimate.occurs_inh[react_parameterestimation_parameterIndex__ON__react_parameterestimation_ParameterEstimate] = "react:parameterestimation:parameterIndex";
		NEstimateActivation.occurs_inh[react_env__ON__react_parameterestimation_EstimateActivation] = "react:env";
		NEstimatePreExp.occurs_inh[react_env__ON__react_parameterestimation_EstimatePreExp] = "react:env";
		NEstimatePreExp.occurs_inh[react_kinetics_preExpRuleMolecularity__ON__react_parameterestimation_EstimatePreExp] = "react:kinetics:preExpRuleMolecularity";
		PparameterActivation.occurs_local[ref__ON__react_parameterestimation_parameterActivation] = "react:parameterestimation:parameterActivation:local:ref";
		PparameterPreExp.occurs_local[ref__ON__react_parameterestimation_parameterPreExp] = "react:parameterestimation:parameterPreExp:local:ref";
		PparameterPreExp.occurs_local[refInfo__ON__react_parameterestimation_parameterPreExp] = "react:parameterestimation:parameterPreExp:local:refInfo";
		// Only refInfo gets an inherited-attribute row, sized by NPair's inherited count; the ref
		// locals get none.
		PparameterPreExp.localInheritedAttributes[refInfo__ON__react_parameterestimation_parameterPreExp] = new Lazy[NPair.num_inh_attrs];
	}

	private static void initProductionAttributeDefinitions() {
		// Runs after setupInheritedAttributes, so the names and the local row exist before any
		// equations are installed.
		PparameterEstimateEnthalpy.initProductionAttributeDefinitions();
		PparameterEstimatePreExp.initProductionAttributeDefinitions();
		PconstLinearExpr.initProductionAttributeDefinitions();
		PtemperatureLinearExpr.initProductionAttributeDefinitions();
		PdivLinearExpr.initProductionAttributeDefinitions();
		PnoFactorOperation.initProductionAttributeDefinitions();
		PfactorOperation.initProductionAttributeDefinitions();
		PnoTermOperations.initProductionAttributeDefinitions();
		PtermOperations.initProductionAttributeDefinitions();
		PparameterActivation.initProductionAttributeDefinitions();
		PparameterPreExp.initProductionAttributeDefinitions();
	}

	/**
	 * These counters must stay declared above the index fields: Java runs static initializers in
	 * text order, and a counter declared later would be reset to zero after the increments.
	 */
	public static int count_syn__ON__react_parameterestimation_ParameterEstimate = 0;
	public static int count_inh__ON__react_parameterestimation_ParameterEstimate = 0;
	public static int count_syn__ON__react_parameterestimation_EstimateActivation = 0;
	public static int count_inh__ON__react_parameterestimation_EstimateActivation = 0;
	public static int count_syn__ON__react_parameterestimation_EstimatePreExp = 0;
	public static int count_inh__ON__react_parameterestimation_EstimatePreExp = 0;
	public static int count_syn__ON__react_parameterestimation_LinearExpr = 0;
	public static int count_syn__ON__react_parameterestimation_MaybeFactorOperation = 0;
	public static int count_syn__ON__react_parameterestimation_MaybeTermOperations = 0;
	/**
	 * divLinearExpr's local counter gains no index here, so it stays at 0.
	 */
	public static int count_local__ON__react_parameterestimation_divLinearExpr = 0;
	public static int count_local__ON__react_parameterestimation_parameterActivation = 0;
	public static int count_local__ON__react_parameterestimation_parameterPreExp = 0;

	/**
	 * Example: ParameterEstimate gets defs at synthesized slot 0 and parameterIndex at inherited
	 * slot 0, leaving both counters at 1.
	 */
	public static final int react_defs__ON__react_parameterestimation_ParameterEstimate = count_syn__ON__react_parameterestimation_ParameterEstimate++;
	public static final int react_parameterestimation_parameterIndex__ON__react_parameterestimation_ParameterEstimate = count_inh__ON__react_parameterestimation_ParameterEstimate++;
	public static final int react_errors__ON__react_parameterestimation_EstimateActivation = count_syn__ON__react_parameterestimation_EstimateActivation++;
	public static final int react_translation__ON__react_parameterestimation_EstimateActivation = count_syn__ON__react_parameterestimation_EstimateActivation++;
	public static final int react_env__ON__react_parameterestimation_EstimateActivation = count_inh__ON__react_parameterestimation_EstimateActivation++;
	public static final int react_errors__ON__react_parameterestimation_EstimatePreExp = count_syn__ON__react_parameterestimation_EstimatePreExp++;
	public static final int react_translation__ON__react_parameterestimation_EstimatePreExp = count_syn__ON__react_parameterestimation_EstimatePreExp++;
	/**
	 * EstimatePreExp inherits env at slot 0 and preExpRuleMolecularity at slot 1, so its inherited
	 * count ends at 2, matching the two names set in setupInheritedAttributes.
	 */
	public static final int react_env__ON__react_parameterestimation_EstimatePreExp = count_inh__ON__react_parameterestimation_EstimatePreExp++;
	public static final int react_kinetics_preExpRuleMolecularity__ON__react_parameterestimation_EstimatePreExp = count_inh__ON__react_parameterestimation_EstimatePreExp++;
	/**
	 * The four LinearExpr attributes take slots 0 to 3 in this order, leaving the LinearExpr
	 * synthesized count at 4; reordering these lines renumbers the slots.
	 */
	public static final int react_errors__ON__react_parameterestimation_LinearExpr = count_syn__ON__react_parameterestimation_LinearExpr++;
	public static final int react_translation__ON__react_parameterestimation_LinearExpr = count_syn__ON__react_parameterestimation_LinearExpr++;
	public static final int react_parameterestimation_derivative__ON__react_parameterestimation_LinearExpr = count_syn__ON__react_parameterestimation_LinearExpr++;
	public static final int react_parameterestimation_termParam__ON__react_parameterestimation_LinearExpr = count_syn__ON__react_parameterestimation_LinearExpr++;
	public static final int react_errors__ON__react_parameterestimation_MaybeFactorOperation = count_syn__ON__react_parameterestimation_MaybeFactorOperation++;
	public static final int react_translation__ON__react_parameterestimation_MaybeFactorOperation = count_syn__ON__react_parameterestimation_MaybeFactorOperation++;
	public static final int react_errors__ON__react_parameterestimation_MaybeTermOperations = count_syn__ON__react_parameterestimation_MaybeTermOperations++;
	public static final int react_translation__ON__react_parameterestimation_MaybeTermOperations = count_syn__ON__react_parameterestimation_MaybeTermOperations++;

	/**
	 * Locals are counted per production: parameterActivation's ref is 0, while parameterPreExp's
	 * ref is 0 and its refInfo is 1.
	 */
	public static final int ref__ON__react_parameterestimation_parameterActivation = count_local__ON__react_parameterestimation_parameterActivation++;
	public static final int ref__ON__react_parameterestimation_parameterPreExp = count_local__ON__react_parameterestimation_parameterPreExp++;
	public static final int refInfo__ON__react_parameterestimation_parameterPreExp = count_local__ON__react_parameterestimation_parameterPreExp++;
}
