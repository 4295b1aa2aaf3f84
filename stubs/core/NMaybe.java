// Stand-in for the attribute-grammar standard library: nonterminal core:Maybe.
package core;

public abstract class NMaybe extends CoreNode {
	public static final int num_inh_attrs = 0;
	public static final int num_syn_attrs = Init.count_syn__ON__core_Maybe;

	protected NMaybe(final Object... children) {
		super(children);
	}
}
