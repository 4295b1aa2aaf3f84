/*
 * Assigns attribute indices for the pathway package and installs its production definitions. The
 * static counters hand out indices in textual order. init runs once, guarded by a flag, and sets
 * up the rows for decorated locals before it installs the attribute definitions.
 */
package react.constraints.pathway;

import common.Lazy;

import react.NDeclaration;

/**
 * Attribute indices of package react.constraints.pathway: what a pathway makes overall, and the
 * predicates on one molecule that it counts.
 */
public class Init {
	private static boolean init = false;

	public static void initAllStatics() {
	}

	public static void init() {
		// A second call returns at once, so the definitions are not installed twice.
		if (init) {
			return;
		}
		init = true;
		setupInheritedAttributes();
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
	}

	/** Rows of the decorated locals. */
	private static void setupInheritedAttributes() {
		// Names the local decl at its index, 0, and gives it a row sized to NDeclaration's
		// inherited-attribute count, which holds decl's inherited-attribute definitions.
		PunimolecularConstraint.occurs_local[decl__ON__react_constraints_pathway_unimolecularConstraint] = "react:constraints:pathway:unimolecularConstraint:local:decl";
		PunimolecularConstraint.localInheritedAttributes[decl__ON__react_constraints_pathway_unimolecularConstraint] = new Lazy[NDeclaration.num_inh_attrs];
	}

	private static void initProductionAttributeDefinitions() {
		PpathExprContainsMoleculeOverallStoich.initProductionAttributeDefinitions();
		PoverallMoleculeOccurrencesPiexpr.initProductionAttributeDefinitions();
		PunimolecularConstraint.initProductionAttributeDefinitions();
	}

	public static int count_syn__ON__react_constraints_pathway_UnimolecularConstraint = 0;
	public static int count_local__ON__react_constraints_pathway_pathExprContainsMoleculeOverallStoich = 0;
	public static int count_local__ON__react_constraints_pathway_unimolecularConstraint = 0;

	/**
	 * Each index takes the counter's current value and then increments it. So constraintfn, errors
	 * and transdcls get 0, 1 and 2, and the count ends at 3, which NUnimolecularConstraint reads
	 * as its synthesized-attribute count.
	 */
	public static final int react_constraints_pathway_constraintfn__ON__react_constraints_pathway_UnimolecularConstraint = count_syn__ON__react_constraints_pathway_UnimolecularConstraint++;
	public static final int react_errors__ON__react_constraints_pathway_UnimolecularConstraint = count_syn__ON__react_constraints_pathway_UnimolecularConstraint++;
	public static final int react_transdcls__ON__react_constraints_pathway_UnimolecularConstraint = count_syn__ON__react_constraints_pathway_UnimolecularConstraint++;

	public static final int decl__ON__react_constraints_pathway_unimolecularConstraint = count_local__ON__react_constraints_pathway_unimolecularConstraint++;
}
