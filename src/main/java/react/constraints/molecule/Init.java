package react.constraints.molecule;

import common.DecoratedNode;
import common.Lazy;

import core.Pnil;

import react.constraints.PemptyExpr;

/**
 * Attribute indices of package react.constraints.molecule: the constraints on molecules and what the
 * expressions tell of the molecules they reference.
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
		NConstraints.occurs_inh[react_env__ON__react_constraints_molecule_Constraints] = "react:env";
		NConstraints.occurs_inh[react_constraints_molecule_moleculeEnv__ON__react_constraints_molecule_Constraints] = "react:constraints:molecule:moleculeEnv";
	}

	private static void initProductionAttributeDefinitions() {
		Pconstraints.initProductionAttributeDefinitions();
		// The empty expression references no molecule and costs nothing to check.
		PemptyExpr.synthesizedAttributes[react_constraints_molecule_moleculeReferences__ON__react_constraints_Expr] = constant(Pnil.invoke());
		PemptyExpr.synthesizedAttributes[react_constraints_molecule_prefixEquivGroups__ON__react_constraints_Expr] = constant(Pnil.invoke());
		PemptyExpr.synthesizedAttributes[react_constraints_molecule_constraintCheckCost__ON__react_constraints_Expr] = constant(0);
	}

	private static Lazy constant(final Object value) {
		return new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return value;
			}
		};
	}

	public static int count_syn__ON__react_constraints_molecule_Constraints = 0;
	public static int count_inh__ON__react_constraints_molecule_Constraints = 0;

	public static final int react_constraints_molecule_constraintCheckCost__ON__react_constraints_Expr = react.constraints.Init.count_syn__ON__react_constraints_Expr++;
	public static final int react_constraints_molecule_moleculeReferences__ON__react_constraints_Expr = react.constraints.Init.count_syn__ON__react_constraints_Expr++;
	public static final int react_constraints_molecule_prefixEquivGroups__ON__react_constraints_Expr = react.constraints.Init.count_syn__ON__react_constraints_Expr++;
	public static final int react_constraints_constraintExprs__ON__react_constraints_molecule_Constraints = count_syn__ON__react_constraints_molecule_Constraints++;
	public static final int react_errors__ON__react_constraints_molecule_Constraints = count_syn__ON__react_constraints_molecule_Constraints++;
	public static final int react_env__ON__react_constraints_molecule_Constraints = count_inh__ON__react_constraints_molecule_Constraints++;
	public static final int react_constraints_molecule_moleculeEnv__ON__react_constraints_molecule_Constraints = count_inh__ON__react_constraints_molecule_Constraints++;
}
