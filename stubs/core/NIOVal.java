// Stand-in for the attribute-grammar standard library: nonterminal core:IOVal.
package core;

public abstract class NIOVal extends CoreNode {
	public static final int num_inh_attrs = 0;
	public static final int num_syn_attrs = Init.count_syn__ON__core_IOVal;

	protected NIOVal(final Object... children) {
		super(children);
	}
}
