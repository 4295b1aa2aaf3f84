/*
 * Draws indices for the Constraints and ConstraintMoleculeRef nonterminals, and adds three
 * molecule attributes to the constraint Expr nonterminal by advancing react.constraints.Init's
 * Expr counter. init, guarded by a flag, first names the inherited attributes and then installs
 * definitions. Those cover this package's productions, constants for the empty expression, and
 * definitions for and/or expressions that combine both operands. Expr indices share one counter,
 * so this class's static fields must run before NExpr sizes its arrays.
 */
package react.constraints.molecule;

import common.DecoratedNode;
import common.Lazy;

import core.Pappend;
import core.Pnil;

import react.constraints.PandExpr;
import react.constraints.PemptyExpr;
import react.constraints.PorExpr;

/**
 * Attribute indices of package react.constraints.molecule: the constraints on molecules and what the
 * expressions tell of the molecules they reference.
 */
public class Init {
	private static boolean init = false;

	public static void initAllStatics() {
	}

	public static void init() {
		// Later calls return at once, so the and/or definitions are neither rebuilt nor replaced a
		// second time.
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
		// Constraints has two inherited attributes at indices 0 and 1, and ConstraintMoleculeRef
		// has one at index 0, matching the counters below.
		NConstraints.occurs_inh[react_env__ON__react_constraints_molecule_Constraints] = "react:env";
		NConstraints.occurs_inh[react_constraints_molecule_moleculeEnv__ON__react_constraints_molecule_Constraints] = "react:constraints:molecule:moleculeEnv";
		NConstraintMoleculeRef.occurs_inh[react_env__ON__react_constraints_molecule_ConstraintMoleculeRef] = "react:env";
	}

	private static void initProductionAttributeDefinitions() {
		Pconstraints.initProductionAttributeDefinitions();
		PcontainsExprString.initProductionAttributeDefinitions();
		PsmilesConstraint.initProductionAttributeDefinitions();
		PmoleculeRef.initProductionAttributeDefinitions();
		// The empty expression references no molecule and costs nothing to check.
		PemptyExpr.synthesizedAttributes[react_constraints_molecule_moleculeReferences__ON__react_constraints_Expr] = react.Init.constant(Pnil.invoke());
		PemptyExpr.synthesizedAttributes[react_constraints_molecule_prefixEquivGroups__ON__react_constraints_Expr] = react.Init.constant(Pnil.invoke());
		PemptyExpr.synthesizedAttributes[react_constraints_molecule_constraintCheckCost__ON__react_constraints_Expr] = react.Init.constant(0);
		// And and or expressions reference the molecules of both operands, l and r, and cost what both cost.
		for (final Lazy[] binary : new Lazy[][] {PandExpr.synthesizedAttributes, PorExpr.synthesizedAttributes}) {
			binary[react_constraints_molecule_moleculeReferences__ON__react_constraints_Expr] = bothOperands(react_constraints_molecule_moleculeReferences__ON__react_constraints_Expr);
			binary[react_constraints_molecule_prefixEquivGroups__ON__react_constraints_Expr] = bothOperands(react_constraints_molecule_prefixEquivGroups__ON__react_constraints_Expr);
			binary[react_constraints_molecule_constraintCheckCost__ON__react_constraints_Expr] = new Lazy() {
				public final Object eval(final DecoratedNode context) {
					// Unboxes both operand costs and adds them. A comparison on each side, cost 1
					// each, gives 2; an empty expression on one side adds 0. A null cost would
					// throw NullPointerException on unboxing.
					return (Integer) context.childDecorated(PandExpr.i_l).synthesized(react_constraints_molecule_constraintCheckCost__ON__react_constraints_Expr) + (Integer) context.childDecorated(PandExpr.i_r).synthesized(react_constraints_molecule_constraintCheckCost__ON__react_constraints_Expr);
				}
			};
		}
	}

	/** The list attribute of the left operand, then that of the right. */
	private static Lazy bothOperands(final int attribute) {
		return new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Hands both operands' attribute values to Pappend, left first. If the left list
				// holds m1 and the right holds m2, the result holds m1 then m2.
				return Pappend.invoke(context.childDecoratedSynthesizedLazy(PandExpr.i_l, attribute), context.childDecoratedSynthesizedLazy(PandExpr.i_r, attribute));
			}
		};
	}

	public static int count_syn__ON__react_constraints_molecule_Constraints = 0;
	public static int count_inh__ON__react_constraints_molecule_Constraints = 0;
	public static int count_syn__ON__react_constraints_molecule_ConstraintMoleculeRef = 0;
	public static int count_inh__ON__react_constraints_molecule_ConstraintMoleculeRef = 0;
	public static int count_local__ON__react_constraints_molecule_containsExprString = 0;
	public static int count_local__ON__react_constraints_molecule_smilesConstraint = 0;

	/**
	 * Reading the other class's counter initializes react.constraints.Init first if needed, so its
	 * four Expr indices, 0 to 3, are taken before these. With no other class drawing from that
	 * counter, these three get 4, 5 and 6.
	 */
	public static final int react_constraints_molecule_constraintCheckCost__ON__react_constraints_Expr = react.constraints.Init.count_syn__ON__react_constraints_Expr++;
	public static final int react_constraints_molecule_moleculeReferences__ON__react_constraints_Expr = react.constraints.Init.count_syn__ON__react_constraints_Expr++;
	public static final int react_constraints_molecule_prefixEquivGroups__ON__react_constraints_Expr = react.constraints.Init.count_syn__ON__react_constraints_Expr++;
	public static final int react_constraints_constraintExprs__ON__react_constraints_molecule_Constraints = count_syn__ON__react_constraints_molecule_Constraints++;
	public static final int react_errors__ON__react_constraints_molecule_Constraints = count_syn__ON__react_constraints_molecule_Constraints++;
	public static final int react_env__ON__react_constraints_molecule_Constraints = count_inh__ON__react_constraints_molecule_Constraints++;
	public static final int react_constraints_molecule_moleculeEnv__ON__react_constraints_molecule_Constraints = count_inh__ON__react_constraints_molecule_Constraints++;
	public static final int react_constraints_molecule_molLookup__ON__react_constraints_molecule_ConstraintMoleculeRef = count_syn__ON__react_constraints_molecule_ConstraintMoleculeRef++;
	public static final int react_errors__ON__react_constraints_molecule_ConstraintMoleculeRef = count_syn__ON__react_constraints_molecule_ConstraintMoleculeRef++;
	public static final int react_env__ON__react_constraints_molecule_ConstraintMoleculeRef = count_inh__ON__react_constraints_molecule_ConstraintMoleculeRef++;
}
