package react;

import common.Node;

/** Nonterminal react:Program, the items of one file, or of several files joined. */
public abstract class NProgram extends Node {
	public static final int num_inh_attrs = Init.count_inh__ON__react_Program;
	public static final int num_syn_attrs = Init.count_syn__ON__react_Program;
	public static final String[] occurs_inh = new String[num_inh_attrs];
	public String[] getOccursInh() { return occurs_inh; }
}
