package react.parameterestimation;

import common.Node;

/** Nonterminal react:parameterestimation:Species, a species given as SMILES. */
public abstract class NSpecies extends Node {
	public static final int num_inh_attrs = 0;
	public static final int num_syn_attrs = 0;
}
