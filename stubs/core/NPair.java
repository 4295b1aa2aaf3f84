// Stand-in for the attribute-grammar standard library: nonterminal core:Pair.
package core;

public abstract class NPair extends CoreNode {
	public static final int num_inh_attrs = 0;
	public static final int num_syn_attrs = Init.count_syn__ON__core_Pair;

	protected NPair(final Object... children) {
		super(children);
	}
}
