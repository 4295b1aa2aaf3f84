/*
 * Builds the kinetic-value node whose parameters come from two estimates: a pre-exponential child
 * k and an activation child ea. Its errors list appends the two children's errors, k's first, and
 * its translation concatenates k's translation and then ea's. The equations sit in static Lazy
 * tables filled once by initProductionAttributeDefinitions and shared by all instances, and the
 * node never forwards.
 */
package react.kinetics;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.Util;
import common.exceptions.SilverInternalError;

import core.Pappend;

import react.parameterestimation.NEstimateActivation;
import react.parameterestimation.NEstimatePreExp;

/** Production react:kinetics:estimatedValue: the pre-exponential factor and the activation energy taken from estimates. */
public final class PestimatedValue extends NKineticValue {
	public static final int i_k = 0;
	public static final int i_ea = 1;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Two rows with different sizes, since k and ea are different nonterminals, each with its own
	 * inherited-attribute count.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[i_k] = new Lazy[NEstimatePreExp.num_inh_attrs];
		childInheritedAttributes[i_ea] = new Lazy[NEstimateActivation.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_k;
	private Object child_ea;
	public PestimatedValue(final Object c_k, final Object c_ea) {
		this.child_k = c_k;
		this.child_ea = c_ea;
	}
	/**
	 * Both getters demand their child on first use and store the result back in the field.
	 */
	public final NEstimatePreExp getChild_k() { return (NEstimatePreExp) (child_k = Util.demand(child_k)); }
	public final NEstimateActivation getChild_ea() { return (NEstimateActivation) (child_ea = Util.demand(child_ea)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_k();
		case 1: return getChild_ea();
		default: return null;
		}
	}
	/**
	 * Returns children as stored; indices other than 0 and 1 give null.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_k;
		case 1: return child_ea;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:kinetics:estimatedValue erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:kinetics:estimatedValue"; }
	/**
	 * Until this runs every synthesizedAttributes slot is null, so getSynthesized returns null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.react_errors__ON__react_kinetics_KineticValue] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The child errors are passed as lazy values rather than evaluated here, so each
				// is computed only when Pappend needs it.
				return Pappend.invoke(context.childDecoratedSynthesizedLazy(i_k, react.parameterestimation.Init.react_errors__ON__react_parameterestimation_EstimatePreExp), context.childDecoratedSynthesizedLazy(i_ea, react.parameterestimation.Init.react_errors__ON__react_parameterestimation_EstimateActivation));
			}
		};
		synthesizedAttributes[Init.react_translation__ON__react_kinetics_KineticValue] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Order matters: the pre-exponential text comes before the activation text, so
				// with k giving "X" and ea giving "Y" the result is "XY".
				return new StringCatter((StringCatter) context.childDecorated(i_k).synthesized(react.parameterestimation.Init.react_translation__ON__react_parameterestimation_EstimatePreExp), (StringCatter) context.childDecorated(i_ea).synthesized(react.parameterestimation.Init.react_translation__ON__react_parameterestimation_EstimateActivation));
			}
		};
	}
	public static final NodeFactory<PestimatedValue> factory = new Factory();
	public static final class Factory extends NodeFactory<PestimatedValue> {
		public final PestimatedValue invoke(final Object[] c, final Object[] a) {
			// c[0] becomes k and c[1] becomes ea; annotations are ignored.
			return new PestimatedValue(c[0], c[1]);
		}
	}
}
