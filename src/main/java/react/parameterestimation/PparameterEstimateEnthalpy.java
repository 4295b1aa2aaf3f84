/*
 * Declares an activation-energy estimate from three terminals, EaParam, Ea and relative, followed
 * by two species. Its only equation, installed by initProductionAttributeDefinitions, gives a
 * one-element defs list. That list holds a PestimateDef keyed by the Ea terminal's lexeme and
 * pointing at this decorated node, which PlookupEstimationParameter later finds. Children are kept
 * lazily and forced on first access.
 */
package react.parameterestimation;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.TerminalRecord;
import common.Util;
import common.exceptions.SilverInternalError;

import core.Pcons;
import core.Pnil;

/** Production react:parameterestimation:parameterEstimateEnthalpy: an Ea estimate named Ea, relative to species SpecieA and SpecieB. */
public final class PparameterEstimateEnthalpy extends NParameterEstimate {
	/**
	 * Child positions; the constructor, getChild, getChildLazy and the factory all follow this
	 * order.
	 */
	public static final int i_EaParam = 0;
	public static final int i_Ea = 1;
	public static final int i_relative = 2;
	public static final int i_SpecieA = 3;
	public static final int i_SpecieB = 4;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	static {
		// Only the species children get inherited tables; NSpecies has no inherited attributes, so
		// both are empty, and the terminal slots stay null.
		childInheritedAttributes[i_SpecieA] = new Lazy[NSpecies.num_inh_attrs];
		childInheritedAttributes[i_SpecieB] = new Lazy[NSpecies.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_EaParam;
	private Object child_Ea;
	private Object child_relative;
	private Object child_SpecieA;
	private Object child_SpecieB;
	public PparameterEstimateEnthalpy(final Object c_EaParam, final Object c_Ea, final Object c_relative, final Object c_SpecieA, final Object c_SpecieB) {
		this.child_EaParam = c_EaParam;
		this.child_Ea = c_Ea;
		this.child_relative = c_relative;
		this.child_SpecieA = c_SpecieA;
		this.child_SpecieB = c_SpecieB;
	}
	/**
	 * Each getter forces its child once with Util.demand and stores the forced value back.
	 */
	public final TerminalRecord getChild_EaParam() { return (TerminalRecord) (child_EaParam = Util.demand(child_EaParam)); }
	public final TerminalRecord getChild_Ea() { return (TerminalRecord) (child_Ea = Util.demand(child_Ea)); }
	public final TerminalRecord getChild_relative() { return (TerminalRecord) (child_relative = Util.demand(child_relative)); }
	public final NSpecies getChild_SpecieA() { return (NSpecies) (child_SpecieA = Util.demand(child_SpecieA)); }
	public final NSpecies getChild_SpecieB() { return (NSpecies) (child_SpecieB = Util.demand(child_SpecieB)); }
	/**
	 * Forcing accessor by index; indices outside 0 to 4 give null.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_EaParam();
		case 1: return getChild_Ea();
		case 2: return getChild_relative();
		case 3: return getChild_SpecieA();
		case 4: return getChild_SpecieB();
		default: return null;
		}
	}
	/**
	 * Like getChild, but returns the stored, possibly unforced value.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_EaParam;
		case 1: return child_Ea;
		case 2: return child_relative;
		case 3: return child_SpecieA;
		case 4: return child_SpecieB;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 5; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	/**
	 * hasForward is false, so reaching this is an internal error.
	 */
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:parameterestimation:parameterEstimateEnthalpy erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:parameterestimation:parameterEstimateEnthalpy"; }
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.react_defs__ON__react_parameterestimation_ParameterEstimate] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// For a declaration whose Ea lexeme is "Ea1", the list holds one PestimateDef
				// named "Ea1" whose estimate is this very context, so a lookup of "Ea1" yields
				// this node with its attributes.
				return Pcons.invoke(new PestimateDef(((TerminalRecord) context.childAsIs(i_Ea)).lexeme, context), Pnil.invoke());
			}
		};
	}
	public static final NodeFactory<PparameterEstimateEnthalpy> factory = new Factory();
	public static final class Factory extends NodeFactory<PparameterEstimateEnthalpy> {
		public final PparameterEstimateEnthalpy invoke(final Object[] c, final Object[] a) {
			// c[0] to c[4] map to EaParam, Ea, relative, SpecieA and SpecieB; annotations are
			// ignored.
			return new PparameterEstimateEnthalpy(c[0], c[1], c[2], c[3], c[4]);
		}
	}
}
