/*
 * Builds one link of the program list, with a parameter estimate at the head and the rest of the
 * program as the tail. Of the synthesized attributes, only defs uses the head, placing the
 * estimate's defs before the tail's. Errors, both translations, ruleCount, needKinetics and
 * setPreferredUnits pass up from the tail unchanged. Going down, the head gets a parameterIndex
 * found by scanning the env's PestimateDef entries for its own decorated node.
 * initProductionAttributeDefinitions has to run before any of these attributes are demanded.
 */
package react;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Util;
import common.exceptions.SilverInternalError;

import core.Pappend;

import react.parameterestimation.NParameterEstimate;
import react.parameterestimation.PestimateDef;

/** Production react:consEstimate: a parameter estimate, then the rest of the file. */
public final class PconsEstimate extends NProgram {
	/**
	 * Child slots: 0 is the estimate and 1 is the rest of the program.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		// The head row is sized for NParameterEstimate, whose Init in the parameterestimation
		// package also supplies the indices used for defs and parameterIndex.
		childInheritedAttributes[i_h] = new Lazy[NParameterEstimate.num_inh_attrs];
		childInheritedAttributes[i_t] = new Lazy[NProgram.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_h;
	private Object child_t;
	public PconsEstimate(final Object c_h, final Object c_t) {
		this.child_h = c_h;
		this.child_t = c_t;
	}
	/**
	 * Stores back the demanded value, so later calls reuse it.
	 */
	public final NParameterEstimate getChild_h() { return (NParameterEstimate) (child_h = Util.demand(child_h)); }
	public final NProgram getChild_t() { return (NProgram) (child_t = Util.demand(child_t)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_h();
		case 1: return getChild_t();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_h;
		case 1: return child_t;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:consEstimate erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:consEstimate"; }
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.react_errors__ON__react_Program] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The estimate adds no errors at this link; the tail's list is returned as it is.
				return context.childDecorated(i_t).synthesized(Init.react_errors__ON__react_Program);
			}
		};
		synthesizedAttributes[Init.react_transdcls__ON__react_Program] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_t).synthesized(Init.react_transdcls__ON__react_Program);
			}
		};
		synthesizedAttributes[Init.react_translation__ON__react_Program] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_t).synthesized(Init.react_translation__ON__react_Program);
			}
		};
		synthesizedAttributes[Init.react_defs__ON__react_Program] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The head's attribute index comes from react.parameterestimation.Init and the
				// tail's from this package's Init, because the two children belong to different
				// nonterminals.
				return Pappend.invoke(context.childDecoratedSynthesizedLazy(i_h, react.parameterestimation.Init.react_defs__ON__react_parameterestimation_ParameterEstimate), context.childDecoratedSynthesizedLazy(i_t, Init.react_defs__ON__react_Program));
			}
		};
		synthesizedAttributes[Init.react_ruleCount__ON__react_Program] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_t).synthesized(Init.react_ruleCount__ON__react_Program);
			}
		};
		synthesizedAttributes[Init.react_needKinetics__ON__react_Program] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_t).synthesized(Init.react_needKinetics__ON__react_Program);
			}
		};
		synthesizedAttributes[Init.react_setPreferredUnits__ON__react_Program] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_t).synthesized(Init.react_setPreferredUnits__ON__react_Program);
			}
		};

		// The estimates are numbered from 0 in program order, which is the order of their defs in the global env.
		childInheritedAttributes[i_h][react.parameterestimation.Init.react_parameterestimation_parameterIndex__ON__react_parameterestimation_ParameterEstimate] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Counts the entries of the list that NEnv.lookup returns for PestimateDef, taken
				// from the Program's inherited env, that come before the head's entry.
				int i = 0;
				// The match is by reference (!=), against the decorated head child. The loop stops
				// only on a match, so the head's node must appear in the list. For example, if it
				// is the third entry, the result is 2.
				for (ConsCell l = NEnv.lookup(context.contextInheritedLazy(Init.react_env__ON__react_Program), PestimateDef.class); Util.demand(l.head()) != context.childDecorated(i_h); l = l.tail()) {
					i++;
				}
				return i;
			}
		};
	}
	public static final NodeFactory<PconsEstimate> factory = new Factory();
	public static final class Factory extends NodeFactory<PconsEstimate> {
		/**
		 * c[0] becomes the head and c[1] the tail, while a is ignored.
		 */
		public final PconsEstimate invoke(final Object[] c, final Object[] a) {
			return new PconsEstimate(c[0], c[1]);
		}
	}
}
