package react.atoms;

import common.Node;

/** Nonterminal react:atoms:Element, a chemical element or a declared composite atom. */
public abstract class NElement extends Node {
	public static final int num_inh_attrs = 0;
	public static final int num_syn_attrs = Init.count_syn__ON__react_atoms_Element;
}
