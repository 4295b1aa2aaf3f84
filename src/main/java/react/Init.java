/*
 * Assigns each attribute of package react a slot index, separately per nonterminal and per kind,
 * and fills the static equation tables of the N- and P-prefixed classes once at start-up. The
 * index constants are handed out during class initialization by post-incrementing one counter per
 * nonterminal and kind, so an index only means something together with the nonterminal named after
 * its __ON__. init() runs once. It first records the names of inherited attributes and locals and
 * creates the inherited rows of decorated locals. It then runs every production's own equation
 * setup, and only after that installs the equations written here, so these replace or extend what
 * the productions set. All shared state lives in static arrays owned by other classes, and nothing
 * here resets it.
 */
package react;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;
import common.Thunk;

import core.NPair;
import core.Pappend;
import core.Pcons;
import core.Pnil;
import core.Ppair;

import react.constants.NMoleUnits;
import react.constants.NTimeUnits;
import react.constants.NVolumeUnits;

/**
 * Attribute and local indices of package react, the names of its inherited attributes, and the start-up
 * step that registers every equation of its productions.
 */
public class Init {
	/**
	 * Set before any setup work, so a second call to init() returns at once instead of registering
	 * equations twice, even if it is made while the setup is still running. Once true, it stays
	 * true for the life of the class.
	 */
	private static boolean init = false;

	public static void initAllStatics() {
	}

	/**
	 * Only the first call does anything. Later calls see the flag and return, so the tables are
	 * never filled twice and the errors collection of abstractDeclaration never receives the same
	 * piece twice.
	 */
	public static void init() {
		if (init) {
			return;
		}
		// The flag is set before the two steps, so an exception thrown by either of them leaves it
		// true, and a later call does not retry.
		init = true;
		setupInheritedAttributes();
		// Production equations come second. Within this step, the equations written in this class
		// itself are installed last, after every production's own setup.
		initProductionAttributeDefinitions();
	}

	public static void postInit() {
	}

	/** Names of the inherited attributes, for copying unset ones down, and rows of the decorated locals. */
	private static void setupInheritedAttributes() {
		// Each occurs_inh array is indexed by the inherited-attribute index of its own nonterminal
		// and holds the full name, with the react: prefix. The same name gets a different index on
		// each nonterminal: react:env is slot 4 on Program but slot 0 on Rule. Each line must
		// therefore pair an array with an index of the same nonterminal.
		NCompleteProgram.occurs_inh[react_otherFiles__ON__react_CompleteProgram] = "react:otherFiles";
		NCompleteProgram.occurs_inh[react_programName__ON__react_CompleteProgram] = "react:programName";
		NProgram.occurs_inh[react_hasThermoChem__ON__react_Program] = "react:hasThermoChem";
		NProgram.occurs_inh[react_preferredUnits__ON__react_Program] = "react:preferredUnits";
		NProgram.occurs_inh[react_rulePositionNumber__ON__react_Program] = "react:rulePositionNumber";
		NProgram.occurs_inh[react_totalNumOfRules__ON__react_Program] = "react:totalNumOfRules";
		NProgram.occurs_inh[react_env__ON__react_Program] = "react:env";
		NProgram.occurs_inh[react_isMainFile__ON__react_Program] = "react:isMainFile";
		// CompositeDcl has a single inherited attribute, env, so its only slot is 0.
		NCompositeDcl.occurs_inh[react_env__ON__react_CompositeDcl] = "react:env";
		// LumpStrat likewise has only isMainFile, at slot 0.
		NLumpStrat.occurs_inh[react_isMainFile__ON__react_LumpStrat] = "react:isMainFile";
		NRule.occurs_inh[react_env__ON__react_Rule] = "react:env";
		NRule.occurs_inh[react_rulePositionNumber__ON__react_Rule] = "react:rulePositionNumber";
		// Declarations has five inherited slots, in the order env 0, reactionType 1,
		// reactantPosition 2, labelAssignments 3, ruleLabels 4. Declaration has four, in a
		// different order, so the two sets of indices cannot be swapped.
		NDeclarations.occurs_inh[react_env__ON__react_Declarations] = "react:env";
		NDeclarations.occurs_inh[react_reactionType__ON__react_Declarations] = "react:reactionType";
		NDeclarations.occurs_inh[react_reactantPosition__ON__react_Declarations] = "react:reactantPosition";
		NDeclarations.occurs_inh[react_labelAssignments__ON__react_Declarations] = "react:labelAssignments";
		NDeclarations.occurs_inh[react_ruleLabels__ON__react_Declarations] = "react:ruleLabels";
		NDeclaration.occurs_inh[react_labelAssignments__ON__react_Declaration] = "react:labelAssignments";
		NDeclaration.occurs_inh[react_reactantPosition__ON__react_Declaration] = "react:reactantPosition";
		NDeclaration.occurs_inh[react_reactionType__ON__react_Declaration] = "react:reactionType";
		NDeclaration.occurs_inh[react_env__ON__react_Declaration] = "react:env";
		// FragmentTree has ten inherited attributes and FragmentBondTree nine; incomingBond occurs
		// only on the tree. The order of these lines does not matter, since each writes its own
		// slot. labelBondingTo, for instance, is slot 6 on FragmentTree but slot 0 on
		// FragmentBondTree.
		NFragmentTree.occurs_inh[react_addBondPrefix__ON__react_FragmentTree] = "react:addBondPrefix";
		NFragmentTree.occurs_inh[react_addFragmentTree__ON__react_FragmentTree] = "react:addFragmentTree";
		NFragmentTree.occurs_inh[react_addRemoteLabel__ON__react_FragmentTree] = "react:addRemoteLabel";
		NFragmentTree.occurs_inh[react_addToLabel__ON__react_FragmentTree] = "react:addToLabel";
		NFragmentTree.occurs_inh[react_allRemoteBonds__ON__react_FragmentTree] = "react:allRemoteBonds";
		NFragmentTree.occurs_inh[react_incomingBond__ON__react_FragmentTree] = "react:incomingBond";
		NFragmentTree.occurs_inh[react_labelBondingTo__ON__react_FragmentTree] = "react:labelBondingTo";
		NFragmentTree.occurs_inh[react_labelTranslations__ON__react_FragmentTree] = "react:labelTranslations";
		NFragmentTree.occurs_inh[react_queryLabel__ON__react_FragmentTree] = "react:queryLabel";
		NFragmentTree.occurs_inh[react_env__ON__react_FragmentTree] = "react:env";
		NFragmentBondTree.occurs_inh[react_labelBondingTo__ON__react_FragmentBondTree] = "react:labelBondingTo";
		NFragmentBondTree.occurs_inh[react_addBondPrefix__ON__react_FragmentBondTree] = "react:addBondPrefix";
		NFragmentBondTree.occurs_inh[react_addFragmentTree__ON__react_FragmentBondTree] = "react:addFragmentTree";
		NFragmentBondTree.occurs_inh[react_addRemoteLabel__ON__react_FragmentBondTree] = "react:addRemoteLabel";
		NFragmentBondTree.occurs_inh[react_addToLabel__ON__react_FragmentBondTree] = "react:addToLabel";
		NFragmentBondTree.occurs_inh[react_allRemoteBonds__ON__react_FragmentBondTree] = "react:allRemoteBonds";
		NFragmentBondTree.occurs_inh[react_labelTranslations__ON__react_FragmentBondTree] = "react:labelTranslations";
		NFragmentBondTree.occurs_inh[react_queryLabel__ON__react_FragmentBondTree] = "react:queryLabel";
		NFragmentBondTree.occurs_inh[react_env__ON__react_FragmentBondTree] = "react:env";
		// ReactantConstraints, ProductConstraints and AdditionalInformation take both env and
		// reactionType. RuleCost, RuleRank and MinKinetics take only reactionType, at slot 0.
		NReactantConstraints.occurs_inh[react_env__ON__react_ReactantConstraints] = "react:env";
		NReactantConstraints.occurs_inh[react_reactionType__ON__react_ReactantConstraints] = "react:reactionType";
		NProductConstraints.occurs_inh[react_env__ON__react_ProductConstraints] = "react:env";
		NProductConstraints.occurs_inh[react_reactionType__ON__react_ProductConstraints] = "react:reactionType";
		NAdditionalInformation.occurs_inh[react_env__ON__react_AdditionalInformation] = "react:env";
		NAdditionalInformation.occurs_inh[react_reactionType__ON__react_AdditionalInformation] = "react:reactionType";
		NRuleCost.occurs_inh[react_reactionType__ON__react_RuleCost] = "react:reactionType";
		NRuleRank.occurs_inh[react_reactionType__ON__react_RuleRank] = "react:reactionType";
		NMinKinetics.occurs_inh[react_reactionType__ON__react_MinKinetics] = "react:reactionType";
		NTransformation.occurs_inh[react_env__ON__react_Transformation] = "react:env";
		NTransformation.occurs_inh[react_reactionType__ON__react_Transformation] = "react:reactionType";
		NTransformations.occurs_inh[react_env__ON__react_Transformations] = "react:env";
		NTransformations.occurs_inh[react_reactionType__ON__react_Transformations] = "react:reactionType";
		// DuplicateDeclaration takes the same five names as Declarations, but in its own order:
		// env 0 through ruleLabels 4.
		NDuplicateDeclaration.occurs_inh[react_env__ON__react_DuplicateDeclaration] = "react:env";
		NDuplicateDeclaration.occurs_inh[react_labelAssignments__ON__react_DuplicateDeclaration] = "react:labelAssignments";
		NDuplicateDeclaration.occurs_inh[react_reactantPosition__ON__react_DuplicateDeclaration] = "react:reactantPosition";
		NDuplicateDeclaration.occurs_inh[react_reactionType__ON__react_DuplicateDeclaration] = "react:reactionType";
		NDuplicateDeclaration.occurs_inh[react_ruleLabels__ON__react_DuplicateDeclaration] = "react:ruleLabels";
		// GroupAssignments and GroupAssignment share the same four names in different orders, so
		// mapName is slot 0 on GroupAssignments but slot 1 on GroupAssignment.
		NGroupAssignments.occurs_inh[react_mapName__ON__react_GroupAssignments] = "react:mapName";
		NGroupAssignments.occurs_inh[react_renameableLabels__ON__react_GroupAssignments] = "react:renameableLabels";
		NGroupAssignments.occurs_inh[react_ruleLabels__ON__react_GroupAssignments] = "react:ruleLabels";
		NGroupAssignments.occurs_inh[react_labelAssignments__ON__react_GroupAssignments] = "react:labelAssignments";
		NGroupAssignment.occurs_inh[react_labelAssignments__ON__react_GroupAssignment] = "react:labelAssignments";
		NGroupAssignment.occurs_inh[react_mapName__ON__react_GroupAssignment] = "react:mapName";
		NGroupAssignment.occurs_inh[react_renameableLabels__ON__react_GroupAssignment] = "react:renameableLabels";
		NGroupAssignment.occurs_inh[react_ruleLabels__ON__react_GroupAssignment] = "react:ruleLabels";
		// occurs_local holds each local's name, in the form react:<production>:local:<name>, at
		// the index taken from that production's own local counter. On fullProgram, tus is 0 and
		// tu is 1.
		PfullProgram.occurs_local[tus__ON__react_fullProgram] = "react:fullProgram:local:tus";
		PfullProgram.occurs_local[tu__ON__react_fullProgram] = "react:fullProgram:local:tu";
		// Only locals that are themselves decorated get a localInheritedAttributes row: one Lazy
		// per inherited attribute of the local's nonterminal, here NTimeUnits. A new row has every
		// element null. tus, vus and mus get names but no row.
		PfullProgram.localInheritedAttributes[tu__ON__react_fullProgram] = new Lazy[NTimeUnits.num_inh_attrs];
		PfullProgram.occurs_local[vus__ON__react_fullProgram] = "react:fullProgram:local:vus";
		PfullProgram.occurs_local[vu__ON__react_fullProgram] = "react:fullProgram:local:vu";
		PfullProgram.localInheritedAttributes[vu__ON__react_fullProgram] = new Lazy[NVolumeUnits.num_inh_attrs];
		PfullProgram.occurs_local[mus__ON__react_fullProgram] = "react:fullProgram:local:mus";
		PfullProgram.occurs_local[mu__ON__react_fullProgram] = "react:fullProgram:local:mu";
		PfullProgram.localInheritedAttributes[mu__ON__react_fullProgram] = new Lazy[NMoleUnits.num_inh_attrs];
		// atomComposite has the single local redefCheck at index 0, with no row.
		PatomComposite.occurs_local[redefCheck__ON__react_atomComposite] = "react:atomComposite:local:redefCheck";
		// rule's two locals, id 0 and wrnorerr 1, are named only, with no row.
		Prule.occurs_local[id__ON__react_rule] = "react:rule:local:id";
		Prule.occurs_local[wrnorerr__ON__react_rule] = "react:rule:local:wrnorerr";
		// abstractDeclaration has valencyErrors at 0 and transft at 1, both without rows.
		PabstractDeclaration.occurs_local[valencyErrors__ON__react_abstractDeclaration] = "react:abstractDeclaration:local:valencyErrors";
		PabstractDeclaration.occurs_local[transft__ON__react_abstractDeclaration] = "react:abstractDeclaration:local:transft";
		// fragmentTree's three locals, labelLookup 0, newLabel 1 and computedBonds 2, take no
		// rows.
		PfragmentTree.occurs_local[labelLookup__ON__react_fragmentTree] = "react:fragmentTree:local:labelLookup";
		PfragmentTree.occurs_local[newLabel__ON__react_fragmentTree] = "react:fragmentTree:local:newLabel";
		PfragmentTree.occurs_local[computedBonds__ON__react_fragmentTree] = "react:fragmentTree:local:computedBonds";
		// reactantConstraints has seven locals, indices 0 to 6. Only prefix_equiv_groups (index 4)
		// is decorated, with a row sized by the Pair nonterminal NPair from package core.
		PreactantConstraints.occurs_local[cname__ON__react_reactantConstraints] = "react:reactantConstraints:local:cname";
		PreactantConstraints.occurs_local[allMols__ON__react_reactantConstraints] = "react:reactantConstraints:local:allMols";
		PreactantConstraints.occurs_local[number_of_declarations__ON__react_reactantConstraints] = "react:reactantConstraints:local:number_of_declarations";
		PreactantConstraints.occurs_local[prefix_constraints__ON__react_reactantConstraints] = "react:reactantConstraints:local:prefix_constraints";
		PreactantConstraints.occurs_local[prefix_equiv_groups__ON__react_reactantConstraints] = "react:reactantConstraints:local:prefix_equiv_groups";
		PreactantConstraints.localInheritedAttributes[prefix_equiv_groups__ON__react_reactantConstraints] = new Lazy[NPair.num_inh_attrs];
		PreactantConstraints.occurs_local[combined_constraints__ON__react_reactantConstraints] = "react:reactantConstraints:local:combined_constraints";
		PreactantConstraints.occurs_local[all_constraints__ON__react_reactantConstraints] = "react:reactantConstraints:local:all_constraints";
		// noProductConstraints and productConstraints each have a pcname local at index 0 of their
		// own production. These are separate constants that happen to be equal.
		PnoProductConstraints.occurs_local[pcname__ON__react_noProductConstraints] = "react:noProductConstraints:local:pcname";
		PproductConstraints.occurs_local[pcname__ON__react_productConstraints] = "react:productConstraints:local:pcname";
		PproductConstraints.occurs_local[constraintsMolecule__ON__react_productConstraints] = "react:productConstraints:local:constraintsMolecule";
		// constraintsMolecule (index 1) is decorated as a Declaration, so its row is sized by
		// NDeclaration.num_inh_attrs.
		PproductConstraints.localInheritedAttributes[constraintsMolecule__ON__react_productConstraints] = new Lazy[NDeclaration.num_inh_attrs];
		// connect, disconnect and modifyBond have four locals each; increasebond and decreasebond
		// have three, lacking boDelta. None gets a row.
		PconnectTransformation.occurs_local[atype1__ON__react_connectTransformation] = "react:connectTransformation:local:atype1";
		PconnectTransformation.occurs_local[atype2__ON__react_connectTransformation] = "react:connectTransformation:local:atype2";
		PconnectTransformation.occurs_local[bOrder__ON__react_connectTransformation] = "react:connectTransformation:local:bOrder";
		PconnectTransformation.occurs_local[boDelta__ON__react_connectTransformation] = "react:connectTransformation:local:boDelta";
		PdisconnectTransformation.occurs_local[atype1__ON__react_disconnectTransformation] = "react:disconnectTransformation:local:atype1";
		PdisconnectTransformation.occurs_local[atype2__ON__react_disconnectTransformation] = "react:disconnectTransformation:local:atype2";
		PdisconnectTransformation.occurs_local[bOrder__ON__react_disconnectTransformation] = "react:disconnectTransformation:local:bOrder";
		PdisconnectTransformation.occurs_local[boDelta__ON__react_disconnectTransformation] = "react:disconnectTransformation:local:boDelta";
		PincreasebondTransformation.occurs_local[atype1__ON__react_increasebondTransformation] = "react:increasebondTransformation:local:atype1";
		PincreasebondTransformation.occurs_local[atype2__ON__react_increasebondTransformation] = "react:increasebondTransformation:local:atype2";
		PincreasebondTransformation.occurs_local[bOrder__ON__react_increasebondTransformation] = "react:increasebondTransformation:local:bOrder";
		PdecreasebondTransformation.occurs_local[atype1__ON__react_decreasebondTransformation] = "react:decreasebondTransformation:local:atype1";
		PdecreasebondTransformation.occurs_local[atype2__ON__react_decreasebondTransformation] = "react:decreasebondTransformation:local:atype2";
		PdecreasebondTransformation.occurs_local[bOrder__ON__react_decreasebondTransformation] = "react:decreasebondTransformation:local:bOrder";
		PmodifyBondTransformation.occurs_local[bOrder__ON__react_modifyBondTransformation] = "react:modifyBondTransformation:local:bOrder";
		PmodifyBondTransformation.occurs_local[atype1__ON__react_modifyBondTransformation] = "react:modifyBondTransformation:local:atype1";
		PmodifyBondTransformation.occurs_local[atype2__ON__react_modifyBondTransformation] = "react:modifyBondTransformation:local:atype2";
		PmodifyBondTransformation.occurs_local[boDelta__ON__react_modifyBondTransformation] = "react:modifyBondTransformation:local:boDelta";
		PmodifyTypeTransformation.occurs_local[a__ON__react_modifyTypeTransformation] = "react:modifyTypeTransformation:local:a";
		// NAtomType is written with its package react.atoms because only the react.constants types
		// are imported. The local a (index 0) is the only decorated local of
		// modifyTypeTransformation.
		PmodifyTypeTransformation.localInheritedAttributes[a__ON__react_modifyTypeTransformation] = new Lazy[react.atoms.NAtomType.num_inh_attrs];
		PmodifyTypeTransformation.occurs_local[atype__ON__react_modifyTypeTransformation] = "react:modifyTypeTransformation:local:atype";
		// On duplicateReactant, mol_lookup (0) is plain. renamedFT (1) and fakedDcl (2) are
		// decorated, with rows sized for FragmentTree and Declaration.
		PduplicateReactant.occurs_local[mol_lookup__ON__react_duplicateReactant] = "react:duplicateReactant:local:mol_lookup";
		PduplicateReactant.occurs_local[renamedFT__ON__react_duplicateReactant] = "react:duplicateReactant:local:renamedFT";
		PduplicateReactant.localInheritedAttributes[renamedFT__ON__react_duplicateReactant] = new Lazy[NFragmentTree.num_inh_attrs];
		PduplicateReactant.occurs_local[fakedDcl__ON__react_duplicateReactant] = "react:duplicateReactant:local:fakedDcl";
		PduplicateReactant.localInheritedAttributes[fakedDcl__ON__react_duplicateReactant] = new Lazy[NDeclaration.num_inh_attrs];
		// grpAssign's two locals, transF 0 and transT 1, have no rows.
		PgrpAssign.occurs_local[transF__ON__react_grpAssign] = "react:grpAssign:local:transF";
		PgrpAssign.occurs_local[transT__ON__react_grpAssign] = "react:grpAssign:local:transT";
	}

	private static void initProductionAttributeDefinitions() {
		// Every call in this list runs before the assignments that follow it, so anything written
		// after the list replaces what these calls put in the same slot.
		PfullProgram.initProductionAttributeDefinitions();
		PreactantDefn.initProductionAttributeDefinitions();
		PatomComposite.initProductionAttributeDefinitions();
		PlumpStratDefinitionNone.initProductionAttributeDefinitions();
		PconsDcl.initProductionAttributeDefinitions();
		PconsComposite.initProductionAttributeDefinitions();
		PconsUnits.initProductionAttributeDefinitions();
		PconsRule.initProductionAttributeDefinitions();
		PnilProgram.initProductionAttributeDefinitions();
		PappendProgram.initProductionAttributeDefinitions();
		PunitsTime.initProductionAttributeDefinitions();
		PunitsVolume.initProductionAttributeDefinitions();
		PunitsMole.initProductionAttributeDefinitions();
		PunitsNil.initProductionAttributeDefinitions();
		Prule.initProductionAttributeDefinitions();
		PconsDeclaration.initProductionAttributeDefinitions();
		PnilDeclarations.initProductionAttributeDefinitions();
		// abstractDeclaration's own setup runs here, before its errors slot is inspected further
		// down. If that setup already installed a collection there, the piece added below extends
		// it rather than replacing it.
		PabstractDeclaration.initProductionAttributeDefinitions();
		PfragmentTree.initProductionAttributeDefinitions();
		PbondTreeCons.initProductionAttributeDefinitions();
		PremoteBondTreeCons.initProductionAttributeDefinitions();
		PbondTreeNil.initProductionAttributeDefinitions();
		PsingleBond.initProductionAttributeDefinitions();
		PdoubleBond.initProductionAttributeDefinitions();
		PtripleBond.initProductionAttributeDefinitions();
		ParomaticBond.initProductionAttributeDefinitions();
		PatomConstraintsNone.initProductionAttributeDefinitions();
		PreactantConstraints.initProductionAttributeDefinitions();
		PproductConstraints.initProductionAttributeDefinitions();
		PnoProductConstraints.initProductionAttributeDefinitions();
		PatomConstraintNumberNone.initProductionAttributeDefinitions();
		PatomConstraintNumberCount.initProductionAttributeDefinitions();
		PnoAdditionalInformation.initProductionAttributeDefinitions();
		PintraMolecularRxnAlso.initProductionAttributeDefinitions();
		PintraMolecularRxnOnly.initProductionAttributeDefinitions();
		PnoRuleCost.initProductionAttributeDefinitions();
		PnoRuleRank.initProductionAttributeDefinitions();
		PnoMinKinetics.initProductionAttributeDefinitions();
		PconsTransformation.initProductionAttributeDefinitions();
		PnilTransformations.initProductionAttributeDefinitions();
		PconnectTransformation.initProductionAttributeDefinitions();
		PdisconnectTransformation.initProductionAttributeDefinitions();
		PincreasebondTransformation.initProductionAttributeDefinitions();
		PdecreasebondTransformation.initProductionAttributeDefinitions();
		PmodifyBondTransformation.initProductionAttributeDefinitions();
		PmodifyTypeTransformation.initProductionAttributeDefinitions();
		PconsDuplicateDeclaration.initProductionAttributeDefinitions();
		PduplicateReactant.initProductionAttributeDefinitions();
		PerrorFragmentTree.initProductionAttributeDefinitions();
		PconsGroupAssignment.initProductionAttributeDefinitions();
		PnilGroupAssignment.initProductionAttributeDefinitions();
		PgrpAssign.initProductionAttributeDefinitions();
		PconsKinetics.initProductionAttributeDefinitions();
		PconsEstimate.initProductionAttributeDefinitions();
		// The same nine constant equations go onto each of the eight Program productions. Because
		// this loop follows the production calls, it overrides any equation those calls wrote for
		// these slots.
		for (final Lazy[] program : programProductions()) {
			neutralProgramAttributes(program);
		}
		// The whole program sees the defs of all its files, and its first file is the main file.
		PfullProgram.childInheritedAttributes[PfullProgram.i_p][react_env__ON__react_Program] = new Lazy() {
			// Each evaluation starts from an empty environment and adds the defs synthesized by
			// child p, read at Program's defs index (15). The defs come through
			// childDecoratedSynthesizedLazy, the same accessor the fragment-tree errors equation
			// below passes to Pappend.
			public final Object eval(final DecoratedNode context) {
				// A new PemptyEnv node is built and decorated every time this equation is
				// evaluated, not once for all programs.
				return PaddEnv.invoke(context.childDecoratedSynthesizedLazy(PfullProgram.i_p, react_defs__ON__react_Program), new PemptyEnv().decorate());
			}
		};
		// Every fullProgram node hands its child the same Boolean, since constant ignores the
		// context.
		PfullProgram.childInheritedAttributes[PfullProgram.i_p][react_isMainFile__ON__react_Program] = constant(true);
		// The reactants of a rule are numbered from 0, and all their labels from 1 in declaration order.
		Prule.childInheritedAttributes[Prule.i_d][react_reactantPosition__ON__react_Declarations] = constant(0);
		// The labels come from the allLabels (index 8) of the same child d that receives the
		// result, so this Declarations node both produces the list and is handed its numbering.
		// Example: allLabels [x, y] gives [(x, "1"), (y, "2")].
		Prule.childInheritedAttributes[Prule.i_d][react_labelAssignments__ON__react_Declarations] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The cast requires allLabels to yield a ConsCell; any other value throws
				// ClassCastException. Counting starts at 1, so the first label is paired with "1",
				// not "0".
				return numbered((ConsCell) context.childDecorated(Prule.i_d).synthesized(react_allLabels__ON__react_Declarations), 1);
			}
		};
		// A duplicated reactant may not rename a label to one of the patterns' labels.
		Prule.childInheritedAttributes[Prule.i_d][react_ruleLabels__ON__react_Declarations] = new Lazy() {
			// ruleLabels is the same child's baseLabels (index 9), passed back down unchanged.
			// Unlike labelAssignments, it is not numbered.
			public final Object eval(final DecoratedNode context) {
				// The value is read with synthesized on the decorated child, like allLabels above.
				return context.childDecorated(Prule.i_d).synthesized(react_baseLabels__ON__react_Declarations);
			}
		};
		// The atoms of a pattern report their own errors, such as an undeclared composite atom.
		PfragmentTree.synthesizedAttributes[react_errors__ON__react_FragmentTree] = new Lazy() {
			// This assignment comes after fragmentTree's own setup call, so it replaces any errors
			// equation that call set. The result lists the errors of atom child i_at first, then
			// those of bond child i_fb, then those of i_ringbonds.
			public final Object eval(final DecoratedNode context) {
				// The atom child's index comes from react.atoms.Init, because that errors
				// attribute belongs to AtomType of package react.atoms, not to this package. The
				// other two lists sit inside a Thunk bound to this context, so they are computed
				// only if that Thunk is evaluated.
				return Pappend.invoke(context.childDecoratedSynthesizedLazy(PfragmentTree.i_at, react.atoms.Init.react_errors__ON__react_atoms_AtomType), new Thunk<Object>(context) {
					public final Object doEval() {
						// Both bond children are read at the FragmentBondTree errors index (14),
						// not the FragmentTree one (17); the errors of i_fb come before those of
						// i_ringbonds.
						return Pappend.invoke(context.childDecoratedSynthesizedLazy(PfragmentTree.i_fb, react_errors__ON__react_FragmentBondTree), context.childDecoratedSynthesizedLazy(PfragmentTree.i_ringbonds, react_errors__ON__react_FragmentBondTree));
					}
				});
			}
		};
		// The collection is created only if the slot is still empty, so an attribute already there
		// keeps its base and any earlier pieces. The cast that follows requires whatever occupies
		// the slot to be a CollectionAttribute.
		if (PabstractDeclaration.synthesizedAttributes[react_errors__ON__react_Declaration] == null) {
			// The CAerrors is given the index of the slot it lives in, 3 on Declaration. Its
			// combine appends each piece's list after the value gathered so far.
			PabstractDeclaration.synthesizedAttributes[react_errors__ON__react_Declaration] = new CAerrors(react_errors__ON__react_Declaration);
		}
		((CollectionAttribute) PabstractDeclaration.synthesizedAttributes[react_errors__ON__react_Declaration]).addPiece(new Lazy() {
			// Adds the errors of child ft to the declaration's errors. Because this runs after the
			// fragmentTree equation above, the piece includes the atom and bond errors gathered
			// there.
			public final Object eval(final DecoratedNode context) {
				// The value is read at FragmentTree's errors index (17) through synthesized on the
				// decorated child.
				return context.childDecorated(PabstractDeclaration.i_ft).synthesized(react_errors__ON__react_FragmentTree);
			}
		});
	}

	/** The equations of every Program production, for those that are the same on all of them. */
	public static Lazy[][] programProductions() {
		// Each call builds a new outer array, but its eight elements are the productions' own
		// synthesizedAttributes arrays, not copies, so writing into an element changes that
		// production's equations. A Program production missing from this list gets none of the
		// neutral equations.
		return new Lazy[][] {PconsDcl.synthesizedAttributes, PconsComposite.synthesizedAttributes, PconsUnits.synthesizedAttributes, PconsRule.synthesizedAttributes, PnilProgram.synthesizedAttributes, PappendProgram.synthesizedAttributes, PconsKinetics.synthesizedAttributes, PconsEstimate.synthesizedAttributes};
	}

	/** Program attributes that no construct of the language feeds: the same value on every Program production. */
	private static void neutralProgramAttributes(final Lazy[] synthesizedAttributes) {
		// Each call creates its own Lazy objects, so no two productions share one. Within one
		// production, every node gets the same returned object: empty lists via Pnil, empty
		// StringCatter texts, false and 0.
		synthesizedAttributes[react_allFiles__ON__react_Program] = constant(Pnil.invoke());
		synthesizedAttributes[react_allGlobalConstraints__ON__react_Program] = constant(Pnil.invoke());
		// A fresh empty StringCatter is made for each slot and each production; all nodes of that
		// production that read the slot share it.
		synthesizedAttributes[react_transPreGen__ON__react_Program] = constant(new StringCatter(""));
		synthesizedAttributes[react_getNetworkTrans__ON__react_Program] = constant(new StringCatter(""));
		synthesizedAttributes[react_transPostGen__ON__react_Program] = constant(new StringCatter(""));
		synthesizedAttributes[react_storeNetworkTrans__ON__react_Program] = constant(new StringCatter(""));
		synthesizedAttributes[react_transPostProcess__ON__react_Program] = constant(new StringCatter(""));
		// takeNetwork is index 9 and ruleCountReconstructed index 6; the boxed false and 0 are
		// shared the same way.
		synthesizedAttributes[react_takeNetwork__ON__react_Program] = constant(false);
		// Only nine of Program's sixteen synthesized attributes are set here. errors,
		// needKinetics, ruleCount, setPreferredUnits, transdcls, translation and defs are not
		// touched.
		synthesizedAttributes[react_ruleCountReconstructed__ON__react_Program] = constant(0);
	}

	/**
	 * Wraps one value in an equation that ignores its context and returns that very object on
	 * every evaluation, so every node using the equation shares it, and a mutable value would be
	 * shared too. Primitives such as 0 and true are boxed once, when constant is called.
	 */
	public static Lazy constant(final Object value) {
		return new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return value;
			}
		};
	}

	/** Each label paired with its number, counting from n. */
	private static ConsCell numbered(final ConsCell labels, final int n) {
		// Recurses once per label, so k labels mean k nested calls and k pairs. Numbers are made
		// with String.valueOf and wrapped in StringCatter, so 10 follows 9 as "10". An empty list
		// is returned as it is, which also ends the recursion. Example: [p, q] with n = 1 gives
		// cons((p,"1"), cons((q,"2"), the input's own empty tail)).
		return labels.nil() ? labels : Pcons.invoke(new Ppair(labels.head(), new StringCatter(String.valueOf(n))), numbered(labels.tail(), n + 1));
	}

	/**
	 * Each index initializer below reads its counter and then increments it, so indices run 0, 1,
	 * 2 in declaration order. The counters are declared first because static initializers run in
	 * textual order: every counter is 0 before any index takes from it. After class
	 * initialization, each counter equals the number of indices it gave out, e.g. 3 synthesized
	 * and 2 inherited for CompleteProgram. Later changes to these public fields do not alter
	 * indices already assigned.
	 */
	public static int count_syn__ON__react_CompleteProgram = 0;
	public static int count_inh__ON__react_CompleteProgram = 0;
	/**
	 * Program ends with 16 synthesized and 6 inherited indices.
	 */
	public static int count_syn__ON__react_Program = 0;
	public static int count_inh__ON__react_Program = 0;
	public static int count_syn__ON__react_Dcl = 0;
	public static int count_syn__ON__react_CompositeDcl = 0;
	public static int count_inh__ON__react_CompositeDcl = 0;
	public static int count_syn__ON__react_LumpStrat = 0;
	public static int count_inh__ON__react_LumpStrat = 0;
	public static int count_syn__ON__react_UnitsList = 0;
	/**
	 * Rule ends with 9 synthesized and 2 inherited indices.
	 */
	public static int count_syn__ON__react_Rule = 0;
	public static int count_inh__ON__react_Rule = 0;
	/**
	 * Declarations ends with 10 synthesized and 5 inherited; Declaration ends with 8 and 4.
	 */
	public static int count_syn__ON__react_Declarations = 0;
	public static int count_inh__ON__react_Declarations = 0;
	public static int count_syn__ON__react_Declaration = 0;
	public static int count_inh__ON__react_Declaration = 0;
	/**
	 * FragmentTree ends with 18 synthesized and 10 inherited; FragmentBondTree ends with 15 and 9.
	 */
	public static int count_syn__ON__react_FragmentTree = 0;
	public static int count_inh__ON__react_FragmentTree = 0;
	public static int count_syn__ON__react_FragmentBondTree = 0;
	public static int count_inh__ON__react_FragmentBondTree = 0;
	/**
	 * BondPrefix, AtomConstraints and AtomConstraintNumber have only synthesized counters, since
	 * none of them takes an inherited attribute here.
	 */
	public static int count_syn__ON__react_BondPrefix = 0;
	public static int count_syn__ON__react_AtomConstraints = 0;
	public static int count_syn__ON__react_AtomConstraintNumber = 0;
	public static int count_syn__ON__react_ReactantConstraints = 0;
	public static int count_inh__ON__react_ReactantConstraints = 0;
	public static int count_syn__ON__react_ProductConstraints = 0;
	public static int count_inh__ON__react_ProductConstraints = 0;
	public static int count_syn__ON__react_AdditionalInformation = 0;
	public static int count_inh__ON__react_AdditionalInformation = 0;
	public static int count_syn__ON__react_RuleCost = 0;
	public static int count_inh__ON__react_RuleCost = 0;
	public static int count_syn__ON__react_RuleRank = 0;
	public static int count_inh__ON__react_RuleRank = 0;
	public static int count_syn__ON__react_MinKinetics = 0;
	public static int count_inh__ON__react_MinKinetics = 0;
	public static int count_syn__ON__react_Transformation = 0;
	public static int count_inh__ON__react_Transformation = 0;
	public static int count_syn__ON__react_Transformations = 0;
	public static int count_inh__ON__react_Transformations = 0;
	public static int count_syn__ON__react_DuplicateDeclaration = 0;
	public static int count_inh__ON__react_DuplicateDeclaration = 0;
	public static int count_syn__ON__react_GroupAssignments = 0;
	public static int count_inh__ON__react_GroupAssignments = 0;
	public static int count_syn__ON__react_GroupAssignment = 0;
	public static int count_inh__ON__react_GroupAssignment = 0;
	/**
	 * Local counters are kept per production, not per nonterminal. fullProgram ends at 6 locals
	 * and reactantConstraints at 7.
	 */
	public static int count_local__ON__react_fullProgram = 0;
	public static int count_local__ON__react_atomComposite = 0;
	public static int count_local__ON__react_reactantDefn = 0;
	public static int count_local__ON__react_lumpStratDefinitionNone = 0;
	public static int count_local__ON__react_rule = 0;
	public static int count_local__ON__react_abstractDeclaration = 0;
	public static int count_local__ON__react_fragmentTree = 0;
	public static int count_local__ON__react_reactantConstraints = 0;
	public static int count_local__ON__react_noProductConstraints = 0;
	public static int count_local__ON__react_productConstraints = 0;
	public static int count_local__ON__react_bondTreeToList = 0;
	public static int count_local__ON__react_listToBondTree = 0;
	public static int count_local__ON__react_reparentBondsFollowingPath = 0;
	public static int count_local__ON__react_reparentFollowingPathInsert = 0;
	public static int count_local__ON__react_connectTransformation = 0;
	public static int count_local__ON__react_disconnectTransformation = 0;
	public static int count_local__ON__react_increasebondTransformation = 0;
	public static int count_local__ON__react_decreasebondTransformation = 0;
	public static int count_local__ON__react_modifyBondTransformation = 0;
	public static int count_local__ON__react_modifyTypeTransformation = 0;
	public static int count_local__ON__react_duplicateReactant = 0;
	public static int count_local__ON__react_grpAssign = 0;

	/**
	 * On CompleteProgram, allFiles is 0, errors 1 and translation 2. otherFiles and programName
	 * take 0 and 1 from the separate inherited counter, so a synthesized and an inherited
	 * attribute can share a number.
	 */
	public static final int react_allFiles__ON__react_CompleteProgram = count_syn__ON__react_CompleteProgram++;
	public static final int react_errors__ON__react_CompleteProgram = count_syn__ON__react_CompleteProgram++;
	public static final int react_translation__ON__react_CompleteProgram = count_syn__ON__react_CompleteProgram++;
	public static final int react_otherFiles__ON__react_CompleteProgram = count_inh__ON__react_CompleteProgram++;
	public static final int react_programName__ON__react_CompleteProgram = count_inh__ON__react_CompleteProgram++;
	/**
	 * Program's synthesized indices run from allFiles 0 to defs 15 in this order.
	 * neutralProgramAttributes writes slots 0, 1, 3, 6, 8, 9, 10, 11 and 12 of each listed
	 * production.
	 */
	public static final int react_allFiles__ON__react_Program = count_syn__ON__react_Program++;
	public static final int react_allGlobalConstraints__ON__react_Program = count_syn__ON__react_Program++;
	public static final int react_errors__ON__react_Program = count_syn__ON__react_Program++;
	public static final int react_getNetworkTrans__ON__react_Program = count_syn__ON__react_Program++;
	public static final int react_needKinetics__ON__react_Program = count_syn__ON__react_Program++;
	public static final int react_ruleCount__ON__react_Program = count_syn__ON__react_Program++;
	public static final int react_ruleCountReconstructed__ON__react_Program = count_syn__ON__react_Program++;
	public static final int react_setPreferredUnits__ON__react_Program = count_syn__ON__react_Program++;
	public static final int react_storeNetworkTrans__ON__react_Program = count_syn__ON__react_Program++;
	public static final int react_takeNetwork__ON__react_Program = count_syn__ON__react_Program++;
	public static final int react_transPostGen__ON__react_Program = count_syn__ON__react_Program++;
	public static final int react_transPostProcess__ON__react_Program = count_syn__ON__react_Program++;
	public static final int react_transPreGen__ON__react_Program = count_syn__ON__react_Program++;
	public static final int react_transdcls__ON__react_Program = count_syn__ON__react_Program++;
	public static final int react_translation__ON__react_Program = count_syn__ON__react_Program++;
	/**
	 * defs is last, at 15; fullProgram's env equation reads this slot from child p.
	 */
	public static final int react_defs__ON__react_Program = count_syn__ON__react_Program++;
	public static final int react_hasThermoChem__ON__react_Program = count_inh__ON__react_Program++;
	public static final int react_preferredUnits__ON__react_Program = count_inh__ON__react_Program++;
	public static final int react_rulePositionNumber__ON__react_Program = count_inh__ON__react_Program++;
	public static final int react_totalNumOfRules__ON__react_Program = count_inh__ON__react_Program++;
	/**
	 * env (4) and isMainFile (5) are the two Program inherited slots that fullProgram fills for
	 * its child p.
	 */
	public static final int react_env__ON__react_Program = count_inh__ON__react_Program++;
	public static final int react_isMainFile__ON__react_Program = count_inh__ON__react_Program++;
	public static final int react_defs__ON__react_Dcl = count_syn__ON__react_Dcl++;
	public static final int react_errors__ON__react_Dcl = count_syn__ON__react_Dcl++;
	public static final int react_transdcls__ON__react_Dcl = count_syn__ON__react_Dcl++;
	public static final int react_translation__ON__react_Dcl = count_syn__ON__react_Dcl++;
	public static final int react_defs__ON__react_CompositeDcl = count_syn__ON__react_CompositeDcl++;
	public static final int react_errors__ON__react_CompositeDcl = count_syn__ON__react_CompositeDcl++;
	public static final int react_isCompositeSite__ON__react_CompositeDcl = count_syn__ON__react_CompositeDcl++;
	public static final int react_pp__ON__react_CompositeDcl = count_syn__ON__react_CompositeDcl++;
	public static final int react_translation__ON__react_CompositeDcl = count_syn__ON__react_CompositeDcl++;
	public static final int react_env__ON__react_CompositeDcl = count_inh__ON__react_CompositeDcl++;
	public static final int react_errors__ON__react_LumpStrat = count_syn__ON__react_LumpStrat++;
	public static final int react_transdcls__ON__react_LumpStrat = count_syn__ON__react_LumpStrat++;
	public static final int react_translation__ON__react_LumpStrat = count_syn__ON__react_LumpStrat++;
	public static final int react_isMainFile__ON__react_LumpStrat = count_inh__ON__react_LumpStrat++;
	public static final int react_setTimeUnit__ON__react_UnitsList = count_syn__ON__react_UnitsList++;
	public static final int react_setVolumeUnit__ON__react_UnitsList = count_syn__ON__react_UnitsList++;
	public static final int react_setMoleUnit__ON__react_UnitsList = count_syn__ON__react_UnitsList++;
	public static final int react_defs__ON__react_Rule = count_syn__ON__react_Rule++;
	public static final int react_errors__ON__react_Rule = count_syn__ON__react_Rule++;
	public static final int react_molecularity__ON__react_Rule = count_syn__ON__react_Rule++;
	public static final int react_molecularityInclDups__ON__react_Rule = count_syn__ON__react_Rule++;
	public static final int react_needKinetics__ON__react_Rule = count_syn__ON__react_Rule++;
	public static final int react_pp__ON__react_Rule = count_syn__ON__react_Rule++;
	public static final int react_reactantDefs__ON__react_Rule = count_syn__ON__react_Rule++;
	public static final int react_transdcls__ON__react_Rule = count_syn__ON__react_Rule++;
	public static final int react_translation__ON__react_Rule = count_syn__ON__react_Rule++;
	/**
	 * Rule's inherited indices are env 0 and rulePositionNumber 1.
	 */
	public static final int react_env__ON__react_Rule = count_inh__ON__react_Rule++;
	public static final int react_rulePositionNumber__ON__react_Rule = count_inh__ON__react_Rule++;
	public static final int react_containsComposite__ON__react_Declarations = count_syn__ON__react_Declarations++;
	public static final int react_defs__ON__react_Declarations = count_syn__ON__react_Declarations++;
	public static final int react_errors__ON__react_Declarations = count_syn__ON__react_Declarations++;
	public static final int react_molecularity__ON__react_Declarations = count_syn__ON__react_Declarations++;
	public static final int react_molecularityInclDups__ON__react_Declarations = count_syn__ON__react_Declarations++;
	public static final int react_pp__ON__react_Declarations = count_syn__ON__react_Declarations++;
	public static final int react_transdcls__ON__react_Declarations = count_syn__ON__react_Declarations++;
	public static final int react_translation__ON__react_Declarations = count_syn__ON__react_Declarations++;
	/**
	 * allLabels (8) and baseLabels (9) are the two Declarations outputs that rule feeds back into
	 * the same child, as labelAssignments and ruleLabels.
	 */
	public static final int react_allLabels__ON__react_Declarations = count_syn__ON__react_Declarations++;
	public static final int react_baseLabels__ON__react_Declarations = count_syn__ON__react_Declarations++;
	/**
	 * rule fills reactantPosition (2), labelAssignments (3) and ruleLabels (4); env (0) and
	 * reactionType (1) are not set in this class.
	 */
	public static final int react_env__ON__react_Declarations = count_inh__ON__react_Declarations++;
	public static final int react_reactionType__ON__react_Declarations = count_inh__ON__react_Declarations++;
	public static final int react_reactantPosition__ON__react_Declarations = count_inh__ON__react_Declarations++;
	public static final int react_labelAssignments__ON__react_Declarations = count_inh__ON__react_Declarations++;
	public static final int react_ruleLabels__ON__react_Declarations = count_inh__ON__react_Declarations++;
	public static final int react_containsComposite__ON__react_Declaration = count_syn__ON__react_Declaration++;
	public static final int react_declarationFragmentTree__ON__react_Declaration = count_syn__ON__react_Declaration++;
	public static final int react_defs__ON__react_Declaration = count_syn__ON__react_Declaration++;
	public static final int react_errors__ON__react_Declaration = count_syn__ON__react_Declaration++;
	public static final int react_isDuplicate__ON__react_Declaration = count_syn__ON__react_Declaration++;
	public static final int react_reactantConstraint__ON__react_Declaration = count_syn__ON__react_Declaration++;
	public static final int react_transdcls__ON__react_Declaration = count_syn__ON__react_Declaration++;
	public static final int react_translation__ON__react_Declaration = count_syn__ON__react_Declaration++;
	/**
	 * Declaration orders its inherited attributes differently from Declarations: labelAssignments
	 * is 0 here but 3 there, and env is 3 here but 0 there.
	 */
	public static final int react_labelAssignments__ON__react_Declaration = count_inh__ON__react_Declaration++;
	public static final int react_reactantPosition__ON__react_Declaration = count_inh__ON__react_Declaration++;
	public static final int react_reactionType__ON__react_Declaration = count_inh__ON__react_Declaration++;
	public static final int react_env__ON__react_Declaration = count_inh__ON__react_Declaration++;
	public static final int react_addRingToTree__ON__react_FragmentTree = count_syn__ON__react_FragmentTree++;
	public static final int react_addToTree__ON__react_FragmentTree = count_syn__ON__react_FragmentTree++;
	public static final int react_atomType__ON__react_FragmentTree = count_syn__ON__react_FragmentTree++;
	public static final int react_atoms_patternCost__ON__react_FragmentTree = count_syn__ON__react_FragmentTree++;
	public static final int react_containsAtomConstraints__ON__react_FragmentTree = count_syn__ON__react_FragmentTree++;
	public static final int react_containsComposite__ON__react_FragmentTree = count_syn__ON__react_FragmentTree++;
	public static final int react_defs__ON__react_FragmentTree = count_syn__ON__react_FragmentTree++;
	public static final int react_minimumCostElement__ON__react_FragmentTree = count_syn__ON__react_FragmentTree++;
	public static final int react_newLabels__ON__react_FragmentTree = count_syn__ON__react_FragmentTree++;
	public static final int react_optimizeFragmentTree__ON__react_FragmentTree = count_syn__ON__react_FragmentTree++;
	public static final int react_queryAtomType__ON__react_FragmentTree = count_syn__ON__react_FragmentTree++;
	public static final int react_remoteBonds__ON__react_FragmentTree = count_syn__ON__react_FragmentTree++;
	public static final int react_smartsString__ON__react_FragmentTree = count_syn__ON__react_FragmentTree++;
	public static final int react_topTreeLabel__ON__react_FragmentTree = count_syn__ON__react_FragmentTree++;
	public static final int react_translateLabels__ON__react_FragmentTree = count_syn__ON__react_FragmentTree++;
	public static final int react_translatedLabel__ON__react_FragmentTree = count_syn__ON__react_FragmentTree++;
	public static final int react_valencyErrors__ON__react_FragmentTree = count_syn__ON__react_FragmentTree++;
	/**
	 * errors is FragmentTree's last synthesized index (17); it is the slot that the fragmentTree
	 * errors equation writes and that abstractDeclaration's piece reads.
	 */
	public static final int react_errors__ON__react_FragmentTree = count_syn__ON__react_FragmentTree++;
	/**
	 * FragmentTree's inherited indices start again at 0 with addBondPrefix and end with env at 9.
	 */
	public static final int react_addBondPrefix__ON__react_FragmentTree = count_inh__ON__react_FragmentTree++;
	public static final int react_addFragmentTree__ON__react_FragmentTree = count_inh__ON__react_FragmentTree++;
	public static final int react_addRemoteLabel__ON__react_FragmentTree = count_inh__ON__react_FragmentTree++;
	public static final int react_addToLabel__ON__react_FragmentTree = count_inh__ON__react_FragmentTree++;
	public static final int react_allRemoteBonds__ON__react_FragmentTree = count_inh__ON__react_FragmentTree++;
	public static final int react_incomingBond__ON__react_FragmentTree = count_inh__ON__react_FragmentTree++;
	public static final int react_labelBondingTo__ON__react_FragmentTree = count_inh__ON__react_FragmentTree++;
	public static final int react_labelTranslations__ON__react_FragmentTree = count_inh__ON__react_FragmentTree++;
	public static final int react_queryLabel__ON__react_FragmentTree = count_inh__ON__react_FragmentTree++;
	public static final int react_env__ON__react_FragmentTree = count_inh__ON__react_FragmentTree++;
	public static final int react_addRingToTree__ON__react_FragmentBondTree = count_syn__ON__react_FragmentBondTree++;
	public static final int react_addToTree__ON__react_FragmentBondTree = count_syn__ON__react_FragmentBondTree++;
	public static final int react_containsAtomConstraints__ON__react_FragmentBondTree = count_syn__ON__react_FragmentBondTree++;
	public static final int react_containsComposite__ON__react_FragmentBondTree = count_syn__ON__react_FragmentBondTree++;
	public static final int react_defs__ON__react_FragmentBondTree = count_syn__ON__react_FragmentBondTree++;
	public static final int react_minimumCostElement__ON__react_FragmentBondTree = count_syn__ON__react_FragmentBondTree++;
	public static final int react_newLabels__ON__react_FragmentBondTree = count_syn__ON__react_FragmentBondTree++;
	public static final int react_optimizeFragmentTree__ON__react_FragmentBondTree = count_syn__ON__react_FragmentBondTree++;
	public static final int react_queryAtomType__ON__react_FragmentBondTree = count_syn__ON__react_FragmentBondTree++;
	public static final int react_remoteBonds__ON__react_FragmentBondTree = count_syn__ON__react_FragmentBondTree++;
	public static final int react_smartsString__ON__react_FragmentBondTree = count_syn__ON__react_FragmentBondTree++;
	public static final int react_sumBondValency__ON__react_FragmentBondTree = count_syn__ON__react_FragmentBondTree++;
	public static final int react_translateLabels__ON__react_FragmentBondTree = count_syn__ON__react_FragmentBondTree++;
	public static final int react_valencyErrors__ON__react_FragmentBondTree = count_syn__ON__react_FragmentBondTree++;
	/**
	 * errors is FragmentBondTree's last synthesized index (14), read for both bond children of
	 * fragmentTree.
	 */
	public static final int react_errors__ON__react_FragmentBondTree = count_syn__ON__react_FragmentBondTree++;
	/**
	 * FragmentBondTree puts labelBondingTo first (0), unlike FragmentTree, and ends with env at 8.
	 */
	public static final int react_labelBondingTo__ON__react_FragmentBondTree = count_inh__ON__react_FragmentBondTree++;
	public static final int react_addBondPrefix__ON__react_FragmentBondTree = count_inh__ON__react_FragmentBondTree++;
	public static final int react_addFragmentTree__ON__react_FragmentBondTree = count_inh__ON__react_FragmentBondTree++;
	public static final int react_addRemoteLabel__ON__react_FragmentBondTree = count_inh__ON__react_FragmentBondTree++;
	public static final int react_addToLabel__ON__react_FragmentBondTree = count_inh__ON__react_FragmentBondTree++;
	public static final int react_allRemoteBonds__ON__react_FragmentBondTree = count_inh__ON__react_FragmentBondTree++;
	public static final int react_labelTranslations__ON__react_FragmentBondTree = count_inh__ON__react_FragmentBondTree++;
	public static final int react_queryLabel__ON__react_FragmentBondTree = count_inh__ON__react_FragmentBondTree++;
	public static final int react_env__ON__react_FragmentBondTree = count_inh__ON__react_FragmentBondTree++;
	/**
	 * BondPrefix has five synthesized indices, 0 to 4, and no inherited ones.
	 */
	public static final int react_atoms_patternCost__ON__react_BondPrefix = count_syn__ON__react_BondPrefix++;
	public static final int react_bondOrderNum__ON__react_BondPrefix = count_syn__ON__react_BondPrefix++;
	public static final int react_errorsModifyingBonds__ON__react_BondPrefix = count_syn__ON__react_BondPrefix++;
	public static final int react_valencyBondOrder__ON__react_BondPrefix = count_syn__ON__react_BondPrefix++;
	public static final int react_bondSymbol__ON__react_BondPrefix = count_syn__ON__react_BondPrefix++;
	/**
	 * AtomConstraints has a single index, 0; AtomConstraintNumber has four, with errors at 3.
	 */
	public static final int react_translatedConstraint__ON__react_AtomConstraints = count_syn__ON__react_AtomConstraints++;
	public static final int react_acnConstraint__ON__react_AtomConstraintNumber = count_syn__ON__react_AtomConstraintNumber++;
	public static final int react_stopSearchingAtOne__ON__react_AtomConstraintNumber = count_syn__ON__react_AtomConstraintNumber++;
	public static final int react_translatedConstraint__ON__react_AtomConstraintNumber = count_syn__ON__react_AtomConstraintNumber++;
	public static final int react_errors__ON__react_AtomConstraintNumber = count_syn__ON__react_AtomConstraintNumber++;
	/**
	 * ReactantConstraints: errors 0, transdcls 1 and translation 2, plus inherited env 0 and
	 * reactionType 1.
	 */
	public static final int react_errors__ON__react_ReactantConstraints = count_syn__ON__react_ReactantConstraints++;
	public static final int react_transdcls__ON__react_ReactantConstraints = count_syn__ON__react_ReactantConstraints++;
	public static final int react_translation__ON__react_ReactantConstraints = count_syn__ON__react_ReactantConstraints++;
	public static final int react_env__ON__react_ReactantConstraints = count_inh__ON__react_ReactantConstraints++;
	public static final int react_reactionType__ON__react_ReactantConstraints = count_inh__ON__react_ReactantConstraints++;
	/**
	 * ProductConstraints adds pp, so its indices shift: transdcls is 2 and translation 3.
	 */
	public static final int react_errors__ON__react_ProductConstraints = count_syn__ON__react_ProductConstraints++;
	public static final int react_pp__ON__react_ProductConstraints = count_syn__ON__react_ProductConstraints++;
	public static final int react_transdcls__ON__react_ProductConstraints = count_syn__ON__react_ProductConstraints++;
	public static final int react_translation__ON__react_ProductConstraints = count_syn__ON__react_ProductConstraints++;
	public static final int react_env__ON__react_ProductConstraints = count_inh__ON__react_ProductConstraints++;
	public static final int react_reactionType__ON__react_ProductConstraints = count_inh__ON__react_ProductConstraints++;
	public static final int react_errors__ON__react_AdditionalInformation = count_syn__ON__react_AdditionalInformation++;
	public static final int react_translation__ON__react_AdditionalInformation = count_syn__ON__react_AdditionalInformation++;
	public static final int react_env__ON__react_AdditionalInformation = count_inh__ON__react_AdditionalInformation++;
	public static final int react_reactionType__ON__react_AdditionalInformation = count_inh__ON__react_AdditionalInformation++;
	public static final int react_errors__ON__react_RuleCost = count_syn__ON__react_RuleCost++;
	public static final int react_translation__ON__react_RuleCost = count_syn__ON__react_RuleCost++;
	public static final int react_reactionType__ON__react_RuleCost = count_inh__ON__react_RuleCost++;
	public static final int react_errors__ON__react_RuleRank = count_syn__ON__react_RuleRank++;
	public static final int react_translation__ON__react_RuleRank = count_syn__ON__react_RuleRank++;
	public static final int react_reactionType__ON__react_RuleRank = count_inh__ON__react_RuleRank++;
	public static final int react_needKinetics__ON__react_MinKinetics = count_syn__ON__react_MinKinetics++;
	public static final int react_translation__ON__react_MinKinetics = count_syn__ON__react_MinKinetics++;
	public static final int react_reactionType__ON__react_MinKinetics = count_inh__ON__react_MinKinetics++;
	/**
	 * Transformation and Transformations use the same five synthesized and two inherited names in
	 * the same order, so their numbers coincide, but each pair of constants stays tied to its own
	 * nonterminal.
	 */
	public static final int react_chargeDelta__ON__react_Transformation = count_syn__ON__react_Transformation++;
	public static final int react_errors__ON__react_Transformation = count_syn__ON__react_Transformation++;
	public static final int react_translation__ON__react_Transformation = count_syn__ON__react_Transformation++;
	public static final int react_unpairedElectronDelta__ON__react_Transformation = count_syn__ON__react_Transformation++;
	public static final int react_valencyDeltas__ON__react_Transformation = count_syn__ON__react_Transformation++;
	public static final int react_env__ON__react_Transformation = count_inh__ON__react_Transformation++;
	public static final int react_reactionType__ON__react_Transformation = count_inh__ON__react_Transformation++;
	public static final int react_chargeDelta__ON__react_Transformations = count_syn__ON__react_Transformations++;
	public static final int react_errors__ON__react_Transformations = count_syn__ON__react_Transformations++;
	public static final int react_translation__ON__react_Transformations = count_syn__ON__react_Transformations++;
	public static final int react_unpairedElectronDelta__ON__react_Transformations = count_syn__ON__react_Transformations++;
	public static final int react_valencyDeltas__ON__react_Transformations = count_syn__ON__react_Transformations++;
	public static final int react_env__ON__react_Transformations = count_inh__ON__react_Transformations++;
	public static final int react_reactionType__ON__react_Transformations = count_inh__ON__react_Transformations++;
	/**
	 * DuplicateDeclaration has six synthesized indices; its inherited ones, env 0 through
	 * ruleLabels 4, match the names of Declarations.
	 */
	public static final int react_defs__ON__react_DuplicateDeclaration = count_syn__ON__react_DuplicateDeclaration++;
	public static final int react_errors__ON__react_DuplicateDeclaration = count_syn__ON__react_DuplicateDeclaration++;
	public static final int react_newLabels__ON__react_DuplicateDeclaration = count_syn__ON__react_DuplicateDeclaration++;
	public static final int react_pp__ON__react_DuplicateDeclaration = count_syn__ON__react_DuplicateDeclaration++;
	public static final int react_transdcls__ON__react_DuplicateDeclaration = count_syn__ON__react_DuplicateDeclaration++;
	public static final int react_translation__ON__react_DuplicateDeclaration = count_syn__ON__react_DuplicateDeclaration++;
	public static final int react_env__ON__react_DuplicateDeclaration = count_inh__ON__react_DuplicateDeclaration++;
	public static final int react_labelAssignments__ON__react_DuplicateDeclaration = count_inh__ON__react_DuplicateDeclaration++;
	public static final int react_reactantPosition__ON__react_DuplicateDeclaration = count_inh__ON__react_DuplicateDeclaration++;
	public static final int react_reactionType__ON__react_DuplicateDeclaration = count_inh__ON__react_DuplicateDeclaration++;
	public static final int react_ruleLabels__ON__react_DuplicateDeclaration = count_inh__ON__react_DuplicateDeclaration++;
	/**
	 * GroupAssignments has four synthesized indices; GroupAssignment below adds renamedLabel as a
	 * fifth (4).
	 */
	public static final int react_errors__ON__react_GroupAssignments = count_syn__ON__react_GroupAssignments++;
	public static final int react_labelTranslation__ON__react_GroupAssignments = count_syn__ON__react_GroupAssignments++;
	public static final int react_mapTranslation__ON__react_GroupAssignments = count_syn__ON__react_GroupAssignments++;
	public static final int react_newLabels__ON__react_GroupAssignments = count_syn__ON__react_GroupAssignments++;
	public static final int react_mapName__ON__react_GroupAssignments = count_inh__ON__react_GroupAssignments++;
	public static final int react_renameableLabels__ON__react_GroupAssignments = count_inh__ON__react_GroupAssignments++;
	public static final int react_ruleLabels__ON__react_GroupAssignments = count_inh__ON__react_GroupAssignments++;
	public static final int react_labelAssignments__ON__react_GroupAssignments = count_inh__ON__react_GroupAssignments++;
	public static final int react_errors__ON__react_GroupAssignment = count_syn__ON__react_GroupAssignment++;
	public static final int react_labelTranslation__ON__react_GroupAssignment = count_syn__ON__react_GroupAssignment++;
	public static final int react_mapTranslation__ON__react_GroupAssignment = count_syn__ON__react_GroupAssignment++;
	public static final int react_newLabels__ON__react_GroupAssignment = count_syn__ON__react_GroupAssignment++;
	public static final int react_renamedLabel__ON__react_GroupAssignment = count_syn__ON__react_GroupAssignment++;
	public static final int react_labelAssignments__ON__react_GroupAssignment = count_inh__ON__react_GroupAssignment++;
	public static final int react_mapName__ON__react_GroupAssignment = count_inh__ON__react_GroupAssignment++;
	public static final int react_renameableLabels__ON__react_GroupAssignment = count_inh__ON__react_GroupAssignment++;
	public static final int react_ruleLabels__ON__react_GroupAssignment = count_inh__ON__react_GroupAssignment++;

	/**
	 * fullProgram's locals alternate: tus 0, tu 1, vus 2, vu 3, mus 4, mu 5. Only the odd ones,
	 * tu, vu and mu, have rows.
	 */
	public static final int tus__ON__react_fullProgram = count_local__ON__react_fullProgram++;
	public static final int tu__ON__react_fullProgram = count_local__ON__react_fullProgram++;
	public static final int vus__ON__react_fullProgram = count_local__ON__react_fullProgram++;
	public static final int vu__ON__react_fullProgram = count_local__ON__react_fullProgram++;
	public static final int mus__ON__react_fullProgram = count_local__ON__react_fullProgram++;
	public static final int mu__ON__react_fullProgram = count_local__ON__react_fullProgram++;
	/**
	 * atomComposite's only local takes index 0.
	 */
	public static final int redefCheck__ON__react_atomComposite = count_local__ON__react_atomComposite++;
	/**
	 * rule's locals take 0 and 1 in declaration order.
	 */
	public static final int id__ON__react_rule = count_local__ON__react_rule++;
	public static final int wrnorerr__ON__react_rule = count_local__ON__react_rule++;
	/**
	 * valencyErrors 0 and transft 1 on abstractDeclaration; neither has a row.
	 */
	public static final int valencyErrors__ON__react_abstractDeclaration = count_local__ON__react_abstractDeclaration++;
	public static final int transft__ON__react_abstractDeclaration = count_local__ON__react_abstractDeclaration++;
	public static final int labelLookup__ON__react_fragmentTree = count_local__ON__react_fragmentTree++;
	public static final int newLabel__ON__react_fragmentTree = count_local__ON__react_fragmentTree++;
	public static final int computedBonds__ON__react_fragmentTree = count_local__ON__react_fragmentTree++;
	/**
	 * reactantConstraints counts from cname 0 to all_constraints 6; only index 4 has a row.
	 */
	public static final int cname__ON__react_reactantConstraints = count_local__ON__react_reactantConstraints++;
	public static final int allMols__ON__react_reactantConstraints = count_local__ON__react_reactantConstraints++;
	public static final int number_of_declarations__ON__react_reactantConstraints = count_local__ON__react_reactantConstraints++;
	public static final int prefix_constraints__ON__react_reactantConstraints = count_local__ON__react_reactantConstraints++;
	public static final int prefix_equiv_groups__ON__react_reactantConstraints = count_local__ON__react_reactantConstraints++;
	public static final int combined_constraints__ON__react_reactantConstraints = count_local__ON__react_reactantConstraints++;
	public static final int all_constraints__ON__react_reactantConstraints = count_local__ON__react_reactantConstraints++;
	/**
	 * The two pcname constants come from different counters, so each is 0.
	 */
	public static final int pcname__ON__react_noProductConstraints = count_local__ON__react_noProductConstraints++;
	public static final int pcname__ON__react_productConstraints = count_local__ON__react_productConstraints++;
	public static final int constraintsMolecule__ON__react_productConstraints = count_local__ON__react_productConstraints++;
	/**
	 * On connectTransformation, bOrder is 2 and boDelta 3; disconnect, increasebond and
	 * decreasebond keep the same order for the names they share.
	 */
	public static final int atype1__ON__react_connectTransformation = count_local__ON__react_connectTransformation++;
	public static final int atype2__ON__react_connectTransformation = count_local__ON__react_connectTransformation++;
	public static final int bOrder__ON__react_connectTransformation = count_local__ON__react_connectTransformation++;
	public static final int boDelta__ON__react_connectTransformation = count_local__ON__react_connectTransformation++;
	public static final int atype1__ON__react_disconnectTransformation = count_local__ON__react_disconnectTransformation++;
	public static final int atype2__ON__react_disconnectTransformation = count_local__ON__react_disconnectTransformation++;
	public static final int bOrder__ON__react_disconnectTransformation = count_local__ON__react_disconnectTransformation++;
	public static final int boDelta__ON__react_disconnectTransformation = count_local__ON__react_disconnectTransformation++;
	public static final int atype1__ON__react_increasebondTransformation = count_local__ON__react_increasebondTransformation++;
	public static final int atype2__ON__react_increasebondTransformation = count_local__ON__react_increasebondTransformation++;
	public static final int bOrder__ON__react_increasebondTransformation = count_local__ON__react_increasebondTransformation++;
	public static final int atype1__ON__react_decreasebondTransformation = count_local__ON__react_decreasebondTransformation++;
	public static final int atype2__ON__react_decreasebondTransformation = count_local__ON__react_decreasebondTransformation++;
	public static final int bOrder__ON__react_decreasebondTransformation = count_local__ON__react_decreasebondTransformation++;
	/**
	 * modifyBondTransformation declares bOrder first, so its bOrder is 0 while connect's is 2.
	 */
	public static final int bOrder__ON__react_modifyBondTransformation = count_local__ON__react_modifyBondTransformation++;
	public static final int atype1__ON__react_modifyBondTransformation = count_local__ON__react_modifyBondTransformation++;
	public static final int atype2__ON__react_modifyBondTransformation = count_local__ON__react_modifyBondTransformation++;
	public static final int boDelta__ON__react_modifyBondTransformation = count_local__ON__react_modifyBondTransformation++;
	/**
	 * a is 0, the only decorated local of modifyTypeTransformation; atype is 1.
	 */
	public static final int a__ON__react_modifyTypeTransformation = count_local__ON__react_modifyTypeTransformation++;
	public static final int atype__ON__react_modifyTypeTransformation = count_local__ON__react_modifyTypeTransformation++;
	/**
	 * duplicateReactant: mol_lookup 0, renamedFT 1 and fakedDcl 2; rows exist for 1 and 2 only.
	 */
	public static final int mol_lookup__ON__react_duplicateReactant = count_local__ON__react_duplicateReactant++;
	public static final int renamedFT__ON__react_duplicateReactant = count_local__ON__react_duplicateReactant++;
	public static final int fakedDcl__ON__react_duplicateReactant = count_local__ON__react_duplicateReactant++;
	/**
	 * grpAssign: transF 0 and transT 1, with no rows.
	 */
	public static final int transF__ON__react_grpAssign = count_local__ON__react_grpAssign++;
	public static final int transT__ON__react_grpAssign = count_local__ON__react_grpAssign++;
}
