package react.constraints;

/** Attribute indices of package react.constraints. */
public class Init {
	public static void initAllStatics() {
	}

	public static void init() {
	}

	public static void postInit() {
	}

	public static int count_syn__ON__react_constraints_Expr = 0;
	public static int count_local__ON__react_constraints_exprConcatList = 0;

	public static final int react_constraints_constraintExpr__ON__react_constraints_Expr = count_syn__ON__react_constraints_Expr++;
}
