package react.additivity;

import common.DecoratedNode;
import common.Lazy;

import react.PappendProgram;
import react.PconsComposite;
import react.PconsDcl;
import react.PconsEstimate;
import react.PconsKinetics;
import react.PconsRule;
import react.PconsUnits;
import react.PnilProgram;

/** Attribute thermoChemPresent on Program: no construct declares thermochemistry, so it is false everywhere. */
public class Init {
	private static boolean init = false;

	public static void initAllStatics() {
	}

	public static void init() {
		if (init) {
			return;
		}
		init = true;
		final Lazy absent = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		for (final Lazy[] program : new Lazy[][] {PconsDcl.synthesizedAttributes, PconsComposite.synthesizedAttributes, PconsUnits.synthesizedAttributes, PconsRule.synthesizedAttributes, PnilProgram.synthesizedAttributes, PappendProgram.synthesizedAttributes, PconsKinetics.synthesizedAttributes, PconsEstimate.synthesizedAttributes}) {
			program[react_additivity_thermoChemPresent__ON__react_Program] = absent;
		}
	}

	public static void postInit() {
	}

	public static final int react_additivity_thermoChemPresent__ON__react_Program = react.Init.count_syn__ON__react_Program++;
}
