/*
 * Assigns the attribute slot numbers for the atoms nonterminals. On the first call to init it also
 * names the inherited attribute and installs each production's equations. Each index constant
 * bumps a counter during class initialization, so each nonterminal's slots are numbered densely
 * from 0, and the final counts size the tables that NAtomType and the productions allocate.
 */
package react.atoms;

/**
 * Attribute indices of package react.atoms: atom types, their elements, and the concrete atom types.
 */
public class Init {
	private static boolean init = false;

	public static void initAllStatics() {
	}

	public static void init() {
		// The flag makes repeat calls return at once, so the equations are installed a single
		// time.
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
		NAtomType.occurs_inh[react_env__ON__react_atoms_AtomType] = "react:env";
	}

	private static void initProductionAttributeDefinitions() {
		PatomType.initProductionAttributeDefinitions();
		Pelement.initProductionAttributeDefinitions();
		PcompositeElement.initProductionAttributeDefinitions();
		PatomTypeConcrete.initProductionAttributeDefinitions();
	}

	/**
	 * These must stay above the index constants: static fields initialize in textual order, so a
	 * counter declared after them would be reset to 0 after being bumped.
	 */
	public static int count_syn__ON__react_atoms_AtomType = 0;
	public static int count_inh__ON__react_atoms_AtomType = 0;
	public static int count_syn__ON__react_atoms_AtomType_c = 0;
	public static int count_syn__ON__react_atoms_Element = 0;

	/**
	 * Numbered 0 to 6 in declaration order, which leaves the AtomType synthesized count at 7. env
	 * takes inherited slot 0, ast takes slot 0 on AtomType_c, and elementSymbol, valency and
	 * isComposite take slots 0 to 2 on Element.
	 */
	public static final int react_atoms_aromaticity__ON__react_atoms_AtomType = count_syn__ON__react_atoms_AtomType++;
	public static final int react_atoms_atomCharge__ON__react_atoms_AtomType = count_syn__ON__react_atoms_AtomType++;
	public static final int react_atoms_baseElement__ON__react_atoms_AtomType = count_syn__ON__react_atoms_AtomType++;
	public static final int react_atoms_patternCost__ON__react_atoms_AtomType = count_syn__ON__react_atoms_AtomType++;
	public static final int react_atoms_unpairedElectronCount__ON__react_atoms_AtomType = count_syn__ON__react_atoms_AtomType++;
	public static final int react_atoms_errorsModifyingAtomType__ON__react_atoms_AtomType = count_syn__ON__react_atoms_AtomType++;
	public static final int react_errors__ON__react_atoms_AtomType = count_syn__ON__react_atoms_AtomType++;
	public static final int react_env__ON__react_atoms_AtomType = count_inh__ON__react_atoms_AtomType++;
	public static final int react_atoms_ast__ON__react_atoms_AtomType_c = count_syn__ON__react_atoms_AtomType_c++;
	public static final int react_atoms_elementSymbol__ON__react_atoms_Element = count_syn__ON__react_atoms_Element++;
	public static final int react_atoms_valency__ON__react_atoms_Element = count_syn__ON__react_atoms_Element++;
	public static final int react_atoms_isComposite__ON__react_atoms_Element = count_syn__ON__react_atoms_Element++;
}
