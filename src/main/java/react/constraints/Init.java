package react.constraints;

/**
 * Attribute indices of package react.constraints, the boolean constraint expressions.
 */
public class Init {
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

	/** Names of the inherited attributes, for copying unset ones down, and rows of the decorated locals. */
	private static void setupInheritedAttributes() {
		NExpr.occurs_inh[react_constraints_constraintContext__ON__react_constraints_Expr] = "react:constraints:constraintContext";
	}

	private static void initProductionAttributeDefinitions() {
		PemptyExpr.initProductionAttributeDefinitions();
	}

	public static int count_syn__ON__react_constraints_Expr = 0;
	public static int count_inh__ON__react_constraints_Expr = 0;
	public static int count_local__ON__react_constraints_emptyExpr = 0;
	public static int count_local__ON__react_constraints_exprConcatList = 0;

	public static final int react_constraints_constraintExpr__ON__react_constraints_Expr = count_syn__ON__react_constraints_Expr++;
	public static final int react_errors__ON__react_constraints_Expr = count_syn__ON__react_constraints_Expr++;
	public static final int react_constraints_constraintExprs__ON__react_constraints_Expr = count_syn__ON__react_constraints_Expr++;
	public static final int react_transdcls__ON__react_constraints_Expr = count_syn__ON__react_constraints_Expr++;
	public static final int react_constraints_constraintContext__ON__react_constraints_Expr = count_inh__ON__react_constraints_Expr++;
}
