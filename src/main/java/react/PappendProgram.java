/*
 * Joins two program trees into one by combining what each side synthesizes. Error, definition and
 * preferred-unit lists are appended with p1 first, translations are concatenated in the same
 * order, rule counts are summed and the kinetics flag is or-ed. Downward, p2 receives a rule
 * position offset by p1's rule count and is marked as not the main file. The attribute tables are
 * static and hold null until initProductionAttributeDefinitions fills them, so that call must come
 * before any attribute of this production is read.
 */
package react;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.Util;
import common.exceptions.SilverInternalError;

import core.Pappend;

/** Production react:appendProgram: two programs joined, the files given first on the left. */
public final class PappendProgram extends NProgram {
	public static final int i_p1 = 0;
	public static final int i_p2 = 1;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[i_p1] = new Lazy[NProgram.num_inh_attrs];
		childInheritedAttributes[i_p2] = new Lazy[NProgram.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_p1;
	private Object child_p2;
	public PappendProgram(final Object c_p1, final Object c_p2) {
		this.child_p1 = c_p1;
		this.child_p2 = c_p2;
	}
	/**
	 * Demanding replaces the stored child, so later calls return the evaluated program directly.
	 */
	public final NProgram getChild_p1() { return (NProgram) (child_p1 = Util.demand(child_p1)); }
	public final NProgram getChild_p2() { return (NProgram) (child_p2 = Util.demand(child_p2)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_p1();
		case 1: return getChild_p2();
		default: return null;
		}
	}
	/**
	 * Returns the children as stored, possibly not yet evaluated.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_p1;
		case 1: return child_p2;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	/**
	 * This production does not forward, so evalForward is reached only by a caller that ignores
	 * hasForward.
	 */
	public final boolean hasForward() { return false; }
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:appendProgram erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:appendProgram"; }
	static void initProductionAttributeDefinitions() {
		// The children's error lists are passed as lazy references to append rather than as
		// computed values.
		synthesizedAttributes[Init.react_errors__ON__react_Program] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Pappend.invoke(context.childDecoratedSynthesizedLazy(i_p1, Init.react_errors__ON__react_Program), context.childDecoratedSynthesizedLazy(i_p2, Init.react_errors__ON__react_Program));
			}
		};
		synthesizedAttributes[Init.react_transdcls__ON__react_Program] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Unlike the lists, both children are decorated and their text evaluated at once;
				// p1's text comes first.
				return new StringCatter((StringCatter) context.childDecorated(i_p1).synthesized(Init.react_transdcls__ON__react_Program), (StringCatter) context.childDecorated(i_p2).synthesized(Init.react_transdcls__ON__react_Program));
			}
		};
		synthesizedAttributes[Init.react_translation__ON__react_Program] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter((StringCatter) context.childDecorated(i_p1).synthesized(Init.react_translation__ON__react_Program), (StringCatter) context.childDecorated(i_p2).synthesized(Init.react_translation__ON__react_Program));
			}
		};
		synthesizedAttributes[Init.react_defs__ON__react_Program] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Pappend.invoke(context.childDecoratedSynthesizedLazy(i_p1, Init.react_defs__ON__react_Program), context.childDecoratedSynthesizedLazy(i_p2, Init.react_defs__ON__react_Program));
			}
		};
		synthesizedAttributes[Init.react_ruleCount__ON__react_Program] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Sum of both sides, e.g. 3 rules in p1 and 2 in p2 give 5; an int overflow would
				// wrap.
				return (Integer) context.childDecorated(i_p1).synthesized(Init.react_ruleCount__ON__react_Program) + (Integer) context.childDecorated(i_p2).synthesized(Init.react_ruleCount__ON__react_Program);
			}
		};
		synthesizedAttributes[Init.react_needKinetics__ON__react_Program] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Java's || skips p2 when p1 already needs kinetics, so p2's flag is then never
				// evaluated.
				return (Boolean) context.childDecorated(i_p1).synthesized(Init.react_needKinetics__ON__react_Program) || (Boolean) context.childDecorated(i_p2).synthesized(Init.react_needKinetics__ON__react_Program);
			}
		};
		synthesizedAttributes[Init.react_setPreferredUnits__ON__react_Program] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Pappend.invoke(context.childDecoratedSynthesizedLazy(i_p1, Init.react_setPreferredUnits__ON__react_Program), context.childDecoratedSynthesizedLazy(i_p2, Init.react_setPreferredUnits__ON__react_Program));
			}
		};
		// The rules of p2 are numbered after those of p1.
		childInheritedAttributes[i_p2][Init.react_rulePositionNumber__ON__react_Program] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Example: if this program starts at position 4 and p1 holds 3 rules, p2's rules
				// start at 7; reading p1's ruleCount here means p1 is decorated before p2 can
				// number its rules.
				return (Integer) context.inherited(Init.react_rulePositionNumber__ON__react_Program) + (Integer) context.childDecorated(i_p1).synthesized(Init.react_ruleCount__ON__react_Program);
			}
		};
		// Only the leftmost file is the main file.
		childInheritedAttributes[i_p2][Init.react_isMainFile__ON__react_Program] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return false;
			}
		};
	}
	public static final NodeFactory<PappendProgram> factory = new Factory();
	public static final class Factory extends NodeFactory<PappendProgram> {
		/**
		 * Children come from c in the order p1, p2; a is unused because this production has no
		 * location annotation.
		 */
		public final PappendProgram invoke(final Object[] c, final Object[] a) {
			return new PappendProgram(c[0], c[1]);
		}
	}
}
