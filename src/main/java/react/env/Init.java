package react.env;

import common.DecoratedNode;
import common.Lazy;
import common.StringCatter;

import core.Ploc;

/**
 * Attribute indices of react.env, and its equation on core's locations: printout, the "file:line:column"
 * that messages start with.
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
		Ploc.synthesizedAttributes[react_env_printout__ON__core_Location] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter((StringCatter) context.childAsIs(0), new StringCatter(":" + context.childAsIs(1) + ":" + context.childAsIs(2)));
			}
		};
	}

	public static void postInit() {
	}

	public static final int react_env_printout__ON__core_Location = core.Init.count_syn__ON__core_Location++;
}
