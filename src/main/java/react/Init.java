package react;

import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;

import core.Pnil;

import react.constants.NMoleUnits;
import react.constants.NTimeUnits;
import react.constants.NVolumeUnits;

/**
 * Attribute and local indices of package react, the names of its inherited attributes, and the start-up
 * step that registers every equation of its productions.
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

	private static void setupInheritedAttributes() {
		NCompleteProgram.occurs_inh[react_otherFiles__ON__react_CompleteProgram] = "react:otherFiles";
		NCompleteProgram.occurs_inh[react_programName__ON__react_CompleteProgram] = "react:programName";
		NProgram.occurs_inh[react_hasThermoChem__ON__react_Program] = "react:hasThermoChem";
		NProgram.occurs_inh[react_preferredUnits__ON__react_Program] = "react:preferredUnits";
		NProgram.occurs_inh[react_rulePositionNumber__ON__react_Program] = "react:rulePositionNumber";
		NProgram.occurs_inh[react_totalNumOfRules__ON__react_Program] = "react:totalNumOfRules";
		NProgram.occurs_inh[react_env__ON__react_Program] = "react:env";
		NProgram.occurs_inh[react_isMainFile__ON__react_Program] = "react:isMainFile";
		NCompositeDcl.occurs_inh[react_env__ON__react_CompositeDcl] = "react:env";
		NLumpStrat.occurs_inh[react_isMainFile__ON__react_LumpStrat] = "react:isMainFile";

		PfullProgram.occurs_local[tus__ON__react_fullProgram] = "react:fullProgram:local:tus";
		PfullProgram.occurs_local[tu__ON__react_fullProgram] = "react:fullProgram:local:tu";
		PfullProgram.localInheritedAttributes[tu__ON__react_fullProgram] = new Lazy[NTimeUnits.num_inh_attrs];
		PfullProgram.occurs_local[vus__ON__react_fullProgram] = "react:fullProgram:local:vus";
		PfullProgram.occurs_local[vu__ON__react_fullProgram] = "react:fullProgram:local:vu";
		PfullProgram.localInheritedAttributes[vu__ON__react_fullProgram] = new Lazy[NVolumeUnits.num_inh_attrs];
		PfullProgram.occurs_local[mus__ON__react_fullProgram] = "react:fullProgram:local:mus";
		PfullProgram.occurs_local[mu__ON__react_fullProgram] = "react:fullProgram:local:mu";
		PfullProgram.localInheritedAttributes[mu__ON__react_fullProgram] = new Lazy[NMoleUnits.num_inh_attrs];
		PatomComposite.occurs_local[redefCheck__ON__react_atomComposite] = "react:atomComposite:local:redefCheck";
	}

	private static void initProductionAttributeDefinitions() {
		PfullProgram.initProductionAttributeDefinitions();
		PreactantDefn.initProductionAttributeDefinitions();
		PatomComposite.initProductionAttributeDefinitions();
		PlumpStratDefinitionNone.initProductionAttributeDefinitions();
		PconsDcl.initProductionAttributeDefinitions();
		PconsComposite.initProductionAttributeDefinitions();
		PconsUnits.initProductionAttributeDefinitions();
		PnilProgram.initProductionAttributeDefinitions();
		PappendProgram.initProductionAttributeDefinitions();
		PunitsTime.initProductionAttributeDefinitions();
		PunitsVolume.initProductionAttributeDefinitions();
		PunitsMole.initProductionAttributeDefinitions();
		PunitsNil.initProductionAttributeDefinitions();
		for (final Lazy[] program : new Lazy[][] {PconsDcl.synthesizedAttributes, PconsComposite.synthesizedAttributes, PconsUnits.synthesizedAttributes, PnilProgram.synthesizedAttributes, PappendProgram.synthesizedAttributes}) {
			neutralProgramAttributes(program);
		}
		// The whole program sees the defs of all its files, and its first file is the main file.
		PfullProgram.childInheritedAttributes[PfullProgram.i_p][react_env__ON__react_Program] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PaddEnv.invoke(context.childDecoratedSynthesizedLazy(PfullProgram.i_p, react_defs__ON__react_Program), new PemptyEnv().decorate());
			}
		};
		PfullProgram.childInheritedAttributes[PfullProgram.i_p][react_isMainFile__ON__react_Program] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return true;
			}
		};
	}

	/** Program attributes that no construct of the language feeds: the same value on every Program production. */
	private static void neutralProgramAttributes(final Lazy[] synthesizedAttributes) {
		synthesizedAttributes[react_allFiles__ON__react_Program] = constant(Pnil.invoke());
		synthesizedAttributes[react_allGlobalConstraints__ON__react_Program] = constant(Pnil.invoke());
		synthesizedAttributes[react_transPreGen__ON__react_Program] = constant(new StringCatter(""));
		synthesizedAttributes[react_getNetworkTrans__ON__react_Program] = constant(new StringCatter(""));
		synthesizedAttributes[react_transPostGen__ON__react_Program] = constant(new StringCatter(""));
		synthesizedAttributes[react_storeNetworkTrans__ON__react_Program] = constant(new StringCatter(""));
		synthesizedAttributes[react_transPostProcess__ON__react_Program] = constant(new StringCatter(""));
		synthesizedAttributes[react_takeNetwork__ON__react_Program] = constant(false);
		synthesizedAttributes[react_ruleCountReconstructed__ON__react_Program] = constant(0);
	}

	static Lazy constant(final Object value) {
		return new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return value;
			}
		};
	}

	public static int count_inh__ON__react_CompleteProgram = 0;
	public static int count_syn__ON__react_CompleteProgram = 0;
	public static int count_inh__ON__react_Program = 0;
	public static int count_syn__ON__react_Program = 0;
	public static int count_syn__ON__react_Dcl = 0;
	public static int count_inh__ON__react_CompositeDcl = 0;
	public static int count_syn__ON__react_CompositeDcl = 0;
	public static int count_inh__ON__react_LumpStrat = 0;
	public static int count_syn__ON__react_LumpStrat = 0;
	public static int count_syn__ON__react_UnitsList = 0;
	public static int count_local__ON__react_fullProgram = 0;
	public static int count_local__ON__react_reactantDefn = 0;
	public static int count_local__ON__react_atomComposite = 0;
	public static int count_local__ON__react_lumpStratDefinitionNone = 0;

	public static final int react_allFiles__ON__react_CompleteProgram = count_syn__ON__react_CompleteProgram++;
	public static final int react_errors__ON__react_CompleteProgram = count_syn__ON__react_CompleteProgram++;
	public static final int react_translation__ON__react_CompleteProgram = count_syn__ON__react_CompleteProgram++;
	public static final int react_otherFiles__ON__react_CompleteProgram = count_inh__ON__react_CompleteProgram++;
	public static final int react_programName__ON__react_CompleteProgram = count_inh__ON__react_CompleteProgram++;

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
	public static final int react_defs__ON__react_Program = count_syn__ON__react_Program++;
	public static final int react_hasThermoChem__ON__react_Program = count_inh__ON__react_Program++;
	public static final int react_preferredUnits__ON__react_Program = count_inh__ON__react_Program++;
	public static final int react_rulePositionNumber__ON__react_Program = count_inh__ON__react_Program++;
	public static final int react_totalNumOfRules__ON__react_Program = count_inh__ON__react_Program++;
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

	public static final int tus__ON__react_fullProgram = count_local__ON__react_fullProgram++;
	public static final int tu__ON__react_fullProgram = count_local__ON__react_fullProgram++;
	public static final int vus__ON__react_fullProgram = count_local__ON__react_fullProgram++;
	public static final int vu__ON__react_fullProgram = count_local__ON__react_fullProgram++;
	public static final int mus__ON__react_fullProgram = count_local__ON__react_fullProgram++;
	public static final int mu__ON__react_fullProgram = count_local__ON__react_fullProgram++;
	public static final int redefCheck__ON__react_atomComposite = count_local__ON__react_atomComposite++;
}
