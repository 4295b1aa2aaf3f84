/*
 * Declares a pre-exponential (k) estimate from eight children: the terminals estDef, id, param and
 * op, plus a value with its units and a reference temperature value with its units. The single
 * equation registers a PestimateDef named by the id terminal's lexeme and pointing at this
 * decorated node, so PlookupEstimationParameter can find it under that name. The value and unit
 * children are nonterminals from react.constants, and each gets an inherited-equation table sized
 * from its own count. Children are forced lazily, once each.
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

import react.constants.NPreExpUnits;
import react.constants.NTempUnits;
import react.constants.NValue;

/** Production react:parameterestimation:parameterEstimatePreExp: a k estimate named id, its value and units, at the reference temperature tv tu. */
public final class PparameterEstimatePreExp extends NParameterEstimate {
	/**
	 * Child positions shared by the constructor, getChild, getChildLazy and the factory;
	 * reordering one requires reordering all of them.
	 */
	public static final int i_estDef = 0;
	public static final int i_id = 1;
	public static final int i_param = 2;
	public static final int i_estimate = 3;
	public static final int i_au = 4;
	public static final int i_op = 5;
	public static final int i_tv = 6;
	public static final int i_tu = 7;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	static {
		// Sized from each child type's inherited count, so equations can be stored per attribute
		// index; terminal positions 0, 1, 2 and 5 are never filled here.
		childInheritedAttributes[i_estimate] = new Lazy[NValue.num_inh_attrs];
		childInheritedAttributes[i_au] = new Lazy[NPreExpUnits.num_inh_attrs];
		childInheritedAttributes[i_tv] = new Lazy[NValue.num_inh_attrs];
		childInheritedAttributes[i_tu] = new Lazy[NTempUnits.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_estDef;
	private Object child_id;
	private Object child_param;
	private Object child_estimate;
	private Object child_au;
	private Object child_op;
	private Object child_tv;
	private Object child_tu;
	/**
	 * Arguments may be unforced; each is forced only when its getter first runs.
	 */
	public PparameterEstimatePreExp(final Object c_estDef, final Object c_id, final Object c_param, final Object c_estimate, final Object c_au, final Object c_op, final Object c_tv, final Object c_tu) {
		this.child_estDef = c_estDef;
		this.child_id = c_id;
		this.child_param = c_param;
		this.child_estimate = c_estimate;
		this.child_au = c_au;
		this.child_op = c_op;
		this.child_tv = c_tv;
		this.child_tu = c_tu;
	}
	public final TerminalRecord getChild_estDef() { return (TerminalRecord) (child_estDef = Util.demand(child_estDef)); }
	public final TerminalRecord getChild_id() { return (TerminalRecord) (child_id = Util.demand(child_id)); }
	public final TerminalRecord getChild_param() { return (TerminalRecord) (child_param = Util.demand(child_param)); }
	/**
	 * Forces and caches the estimate value child.
	 */
	public final NValue getChild_estimate() { return (NValue) (child_estimate = Util.demand(child_estimate)); }
	public final NPreExpUnits getChild_au() { return (NPreExpUnits) (child_au = Util.demand(child_au)); }
	public final TerminalRecord getChild_op() { return (TerminalRecord) (child_op = Util.demand(child_op)); }
	public final NValue getChild_tv() { return (NValue) (child_tv = Util.demand(child_tv)); }
	public final NTempUnits getChild_tu() { return (NTempUnits) (child_tu = Util.demand(child_tu)); }
	/**
	 * Forcing accessor by index; indices outside 0 to 7 give null.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_estDef();
		case 1: return getChild_id();
		case 2: return getChild_param();
		case 3: return getChild_estimate();
		case 4: return getChild_au();
		case 5: return getChild_op();
		case 6: return getChild_tv();
		case 7: return getChild_tu();
		default: return null;
		}
	}
	/**
	 * Returns children as stored, without forcing them.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_estDef;
		case 1: return child_id;
		case 2: return child_param;
		case 3: return child_estimate;
		case 4: return child_au;
		case 5: return child_op;
		case 6: return child_tv;
		case 7: return child_tu;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 8; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	/**
	 * Always throws, as hasForward reports no forward.
	 */
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:parameterestimation:parameterEstimatePreExp erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:parameterestimation:parameterEstimatePreExp"; }
	/**
	 * Must run before getSynthesized is used, or the defs slot reads null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.react_defs__ON__react_parameterestimation_ParameterEstimate] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The key is id's lexeme, not estDef's or param's; with id "k1" the defs list is
				// one PestimateDef named "k1" whose estimate is this context.
				return Pcons.invoke(new PestimateDef(((TerminalRecord) context.childAsIs(i_id)).lexeme, context), Pnil.invoke());
			}
		};
	}
	public static final NodeFactory<PparameterEstimatePreExp> factory = new Factory();
	public static final class Factory extends NodeFactory<PparameterEstimatePreExp> {
		public final PparameterEstimatePreExp invoke(final Object[] c, final Object[] a) {
			// c[0] through c[7] follow the index constants above; the annotation array is not
			// read.
			return new PparameterEstimatePreExp(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7]);
		}
	}
}
