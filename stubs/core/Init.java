// Stand-in for the attribute-grammar standard library: attribute indices of its nonterminals and the
// equations of its productions.
package core;

import common.DecoratedNode;
import common.Lazy;

public class Init {
	private static boolean init = false;

	public static void initAllStatics() {
	}

	public static void init() {
		if (init) {
			return;
		}
		init = true;
		Ppair.synthesizedAttributes[core_fst__ON__core_Pair] = child(0);
		Ppair.synthesizedAttributes[core_snd__ON__core_Pair] = child(1);
		Pjust.synthesizedAttributes[core_isJust__ON__core_Maybe] = constant(true);
		Pjust.synthesizedAttributes[core_fromJust__ON__core_Maybe] = child(0);
		Pnothing.synthesizedAttributes[core_isJust__ON__core_Maybe] = constant(false);
		Pnothing.synthesizedAttributes[core_fromJust__ON__core_Maybe] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Perror.invoke("fromJust of nothing");
			}
		};
		PioVal.synthesizedAttributes[core_io__ON__core_IOVal] = child(0);
		PioVal.synthesizedAttributes[core_iovalue__ON__core_IOVal] = child(1);
		PparseResult.synthesizedAttributes[core_parseSuccess__ON__core_ParseResult] = child(0);
		PparseResult.synthesizedAttributes[core_parseErrors__ON__core_ParseResult] = child(1);
		PparseResult.synthesizedAttributes[core_parseTree__ON__core_ParseResult] = child(2);
	}

	public static void postInit() {
	}

	private static Lazy child(final int i) {
		return new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childAsIs(i);
			}
		};
	}

	private static Lazy constant(final Object v) {
		return new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return v;
			}
		};
	}

	public static int count_syn__ON__core_Pair = 0;
	public static int count_syn__ON__core_Maybe = 0;
	public static int count_syn__ON__core_IOVal = 0;
	public static int count_syn__ON__core_ParseResult = 0;
	/** Other packages add their attributes on Location, so this counter is read when NLocation loads. */
	public static int count_syn__ON__core_Location = 0;
	public static final int core_fst__ON__core_Pair = count_syn__ON__core_Pair++;
	public static final int core_snd__ON__core_Pair = count_syn__ON__core_Pair++;
	public static final int core_isJust__ON__core_Maybe = count_syn__ON__core_Maybe++;
	public static final int core_fromJust__ON__core_Maybe = count_syn__ON__core_Maybe++;
	public static final int core_io__ON__core_IOVal = count_syn__ON__core_IOVal++;
	public static final int core_iovalue__ON__core_IOVal = count_syn__ON__core_IOVal++;
	public static final int core_parseSuccess__ON__core_ParseResult = count_syn__ON__core_ParseResult++;
	public static final int core_parseErrors__ON__core_ParseResult = count_syn__ON__core_ParseResult++;
	public static final int core_parseTree__ON__core_ParseResult = count_syn__ON__core_ParseResult++;
}
