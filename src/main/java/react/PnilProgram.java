/*
 * Defines react:nilProgram, the production that ends a Program and holds one child, a lumping
 * strategy node. Three of its synthesized attributes, errors, transdcls and translation, are
 * passed up unchanged from the decorated child. The rest are constants: empty lists, a rule count
 * of 0 and false. initProductionAttributeDefinitions must run before getSynthesized returns
 * anything but null, and the static block sizes the child's inherited-attribute row when the class
 * loads.
 */
package react;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Util;
import common.exceptions.SilverInternalError;

import core.Pnil;

/** Production react:nilProgram: the end of a file, which holds its lumping strategy. */
public final class PnilProgram extends NProgram {
	public static final int i_l = 0;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * There is one row, for child l, which the static block below fills.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		// Gives child l a row sized to NLumpStrat's inherited-attribute count, so inherited
		// definitions for that child can be stored by index. The block reads the array field, so
		// it has to stay below that declaration.
		childInheritedAttributes[i_l] = new Lazy[NLumpStrat.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_l;
	public PnilProgram(final Object c_l) {
		this.child_l = c_l;
	}
	/**
	 * Stores Util.demand's result back into child_l and casts it to NLumpStrat.
	 */
	public final NLumpStrat getChild_l() { return (NLumpStrat) (child_l = Util.demand(child_l)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_l();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_l;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:nilProgram erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:nilProgram"; }
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.react_errors__ON__react_Program] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Reads errors from the decorated form of child l that childDecorated returns, so
				// this production reports exactly the strategy's errors.
				return context.childDecorated(i_l).synthesized(Init.react_errors__ON__react_LumpStrat);
			}
		};
		synthesizedAttributes[Init.react_transdcls__ON__react_Program] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// transdcls is taken from the child in the same way, mapping the Program attribute
				// index to the matching LumpStrat index.
				return context.childDecorated(i_l).synthesized(Init.react_transdcls__ON__react_LumpStrat);
			}
		};
		synthesizedAttributes[Init.react_translation__ON__react_Program] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// translation follows the same pattern, so changing the strategy's translation
				// changes the program's output at this point.
				return context.childDecorated(i_l).synthesized(Init.react_translation__ON__react_LumpStrat);
			}
		};
		synthesizedAttributes[Init.react_defs__ON__react_Program] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Pnil.invoke();
			}
		};
		// ruleCount is the constant 0 here, and needKinetics below is false; neither reads the
		// child.
		synthesizedAttributes[Init.react_ruleCount__ON__react_Program] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return 0;
			}
		};
		synthesizedAttributes[Init.react_needKinetics__ON__react_Program] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
		// setPreferredUnits, like defs above, is the empty list from Pnil.invoke.
		synthesizedAttributes[Init.react_setPreferredUnits__ON__react_Program] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Pnil.invoke();
			}
		};
	}
	public static final NodeFactory<PnilProgram> factory = new Factory();
	public static final class Factory extends NodeFactory<PnilProgram> {
		public final PnilProgram invoke(final Object[] c, final Object[] a) {
			// Wraps c[0] as child l without demanding it.
			return new PnilProgram(c[0]);
		}
	}
}
