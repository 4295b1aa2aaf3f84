/*
 * Hands out attribute indices for Expr, IntExpr and ConstraintContext from static counters, and
 * once registers inherited attribute names and each production's definitions. Each index is a
 * post-incremented counter value taken at class initialization, so the four synthesized Expr
 * attributes get 0 to 3 and the two inherited ones get 0 and 1. init must run before nodes are
 * evaluated, and it sets names before definitions.
 */
package react.constraints;

/**
 * Attribute indices of package react.constraints, the boolean constraint expressions.
 */
public class Init {
	private static boolean init = false;

	public static void initAllStatics() {
	}

	public static void init() {
		// The flag makes the second and later calls return at once, so definitions are installed
		// only the first time.
		if (init) {
			return;
		}
		init = true;
		setupInheritedAttributes();
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
	}

	/** Names of the inherited attributes, for copying unset ones down. */
	private static void setupInheritedAttributes() {
		// NExpr.occurs_inh has one slot per inherited counter value, two here, and these lines
		// fill indices 0 and 1.
		NExpr.occurs_inh[react_constraints_constraintContext__ON__react_constraints_Expr] = "react:constraints:constraintContext";
		NExpr.occurs_inh[react_env__ON__react_constraints_Expr] = "react:env";
	}

	private static void initProductionAttributeDefinitions() {
		PemptyExpr.initProductionAttributeDefinitions();
		PandExpr.initProductionAttributeDefinitions();
		PorExpr.initProductionAttributeDefinitions();
		PbetweenExpr.initProductionAttributeDefinitions();
		PgreaterthanEqExpr.initProductionAttributeDefinitions();
		PlessthanEqExpr.initProductionAttributeDefinitions();
		PconstantIntExpr.initProductionAttributeDefinitions();
		PmoleculeContext.initProductionAttributeDefinitions();
	}

	/**
	 * These counters must stay above the index fields. Statics initialize in textual order, so a
	 * later "= 0" would reset the counts after the indices were drawn, leaving arrays sized from
	 * them too short.
	 */
	public static int count_syn__ON__react_constraints_Expr = 0;
	public static int count_inh__ON__react_constraints_Expr = 0;
	public static int count_syn__ON__react_constraints_IntExpr = 0;
	public static int count_syn__ON__react_constraints_ConstraintContext = 0;
	public static int count_local__ON__react_constraints_emptyExpr = 0;
	public static int count_local__ON__react_constraints_exprConcatList = 0;
	public static int count_local__ON__react_constraints_andExpr = 0;
	public static int count_local__ON__react_constraints_orExpr = 0;
	public static int count_local__ON__react_constraints_betweenExpr = 0;

	public static final int react_constraints_constraintExpr__ON__react_constraints_Expr = count_syn__ON__react_constraints_Expr++;
	public static final int react_errors__ON__react_constraints_Expr = count_syn__ON__react_constraints_Expr++;
	public static final int react_constraints_constraintExprs__ON__react_constraints_Expr = count_syn__ON__react_constraints_Expr++;
	public static final int react_transdcls__ON__react_constraints_Expr = count_syn__ON__react_constraints_Expr++;
	public static final int react_constraints_constraintContext__ON__react_constraints_Expr = count_inh__ON__react_constraints_Expr++;
	public static final int react_env__ON__react_constraints_Expr = count_inh__ON__react_constraints_Expr++;
	public static final int react_translation__ON__react_constraints_IntExpr = count_syn__ON__react_constraints_IntExpr++;
	public static final int react_constraints_inMolContext__ON__react_constraints_ConstraintContext = count_syn__ON__react_constraints_ConstraintContext++;
}
