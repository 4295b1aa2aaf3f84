// Stand-in for the attribute-grammar standard library: nonterminal core:ParseResult.
package core;

public abstract class NParseResult extends CoreNode {
	public static final int num_inh_attrs = 0;
	public static final int num_syn_attrs = Init.count_syn__ON__core_ParseResult;

	protected NParseResult(final Object... children) {
		super(children);
	}
}
