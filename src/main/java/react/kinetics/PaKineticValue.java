/*
 * Builds the rule-kinetic node that wraps one kinetic value and ends the kinetics by returning
 * true. Its equations, installed once by initProductionAttributeDefinitions into static Lazy
 * tables shared by all instances, take errors and translation from the decorated child and append
 * a trailing return of true. It declares no defs or extra declarations and reports that it always
 * provides a value. It never forwards, and the Factory builds it from the first child slot alone.
 */
package react.kinetics;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.Util;
import common.exceptions.SilverInternalError;

import core.Pnil;

/** Production react:kinetics:aKineticValue: a kinetic value, which the kinetics function returns. */
public final class PaKineticValue extends NRuleKinetic {
	public static final int i_kv = 0;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, indexed by i_kv; the row for the single child is sized to the inherited
	 * attributes of a kinetic value.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		childInheritedAttributes[i_kv] = new Lazy[NKineticValue.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_kv;
	public PaKineticValue(final Object c_kv) {
		this.child_kv = c_kv;
	}
	/**
	 * child_kv may hold an unevaluated value; it is demanded on first access and the result stored
	 * back.
	 */
	public final NKineticValue getChild_kv() { return (NKineticValue) (child_kv = Util.demand(child_kv)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_kv();
		default: return null;
		}
	}
	/**
	 * Returns the stored child without demanding it, unlike getChild.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_kv;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:kinetics:aKineticValue erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:kinetics:aKineticValue"; }
	/**
	 * Until this runs every synthesizedAttributes slot is null, so getSynthesized returns null for
	 * any index.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.react_defs__ON__react_kinetics_RuleKinetic] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Pnil.invoke();
			}
		};
		synthesizedAttributes[Init.react_transdcls__ON__react_kinetics_RuleKinetic] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter("");
			}
		};
		// True here, while the empty rule list answers false.
		synthesizedAttributes[Init.react_kinetics_alwaysProvidesValue__ON__react_kinetics_RuleKinetic] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return true;
			}
		};
		synthesizedAttributes[Init.react_errors__ON__react_kinetics_RuleKinetic] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_kv).synthesized(Init.react_errors__ON__react_kinetics_KineticValue);
			}
		};
		synthesizedAttributes[Init.react_translation__ON__react_kinetics_RuleKinetic] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Example: a child translation of "   a = 1;\n" gives "   a = 1;\n   return
				// true;\n".
				return new StringCatter((StringCatter) context.childDecorated(i_kv).synthesized(Init.react_translation__ON__react_kinetics_KineticValue), new StringCatter("   return true;\n"));
			}
		};
	}
	public static final NodeFactory<PaKineticValue> factory = new Factory();
	public static final class Factory extends NodeFactory<PaKineticValue> {
		/**
		 * Only the children array is read; annotations in a are ignored.
		 */
		public final PaKineticValue invoke(final Object[] c, final Object[] a) {
			return new PaKineticValue(c[0]);
		}
	}
}
