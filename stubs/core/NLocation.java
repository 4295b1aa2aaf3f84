// Stand-in for the attribute-grammar standard library: nonterminal core:Location.
package core;

public abstract class NLocation extends CoreNode {
	public static final int num_inh_attrs = 0;
	public static final int num_syn_attrs = Init.count_syn__ON__core_Location;

	protected NLocation(final Object... children) {
		super(children);
	}
}
