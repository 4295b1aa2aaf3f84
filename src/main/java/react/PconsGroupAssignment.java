/*
 * Builds one link of a list of group assignments, with a single GroupAssignment at the head and
 * the rest as the tail. It defines both the values passed up and those passed down. Errors,
 * labelTranslation and newLabels join head then tail through Pappend, and mapTranslation
 * concatenates the two texts. Going down, the tail receives this node's renameableLabels minus the
 * label the head renames, and this node's ruleLabels extended with the head's newLabels. As a
 * result, later assignments see the effect of earlier ones, and the private helper without does
 * the removal.
 */
package react;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.Util;
import common.exceptions.SilverInternalError;

import core.Pappend;
import core.Pcons;

/** Production react:consGroupAssignment: a renamed label, then the others. */
public final class PconsGroupAssignment extends NGroupAssignments {
	/**
	 * Child slots: 0 is this assignment and 1 is the remaining assignments.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		// Rows are sized by each child's inherited attribute count. This file sets two entries in
		// the tail row and none in the head row.
		childInheritedAttributes[i_h] = new Lazy[NGroupAssignment.num_inh_attrs];
		childInheritedAttributes[i_t] = new Lazy[NGroupAssignments.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_h;
	private Object child_t;
	public PconsGroupAssignment(final Object c_h, final Object c_t) {
		this.child_h = c_h;
		this.child_t = c_t;
	}
	/**
	 * Stores back the value Util.demand gives, so later calls reuse it.
	 */
	public final NGroupAssignment getChild_h() { return (NGroupAssignment) (child_h = Util.demand(child_h)); }
	public final NGroupAssignments getChild_t() { return (NGroupAssignments) (child_t = Util.demand(child_t)); }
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
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:consGroupAssignment erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:consGroupAssignment"; }
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.react_errors__ON__react_GroupAssignments] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Pappend.invoke(context.childDecoratedSynthesizedLazy(i_h, Init.react_errors__ON__react_GroupAssignment), context.childDecoratedSynthesizedLazy(i_t, Init.react_errors__ON__react_GroupAssignments));
			}
		};
		synthesizedAttributes[Init.react_labelTranslation__ON__react_GroupAssignments] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Pappend.invoke(context.childDecoratedSynthesizedLazy(i_h, Init.react_labelTranslation__ON__react_GroupAssignment), context.childDecoratedSynthesizedLazy(i_t, Init.react_labelTranslation__ON__react_GroupAssignments));
			}
		};
		synthesizedAttributes[Init.react_newLabels__ON__react_GroupAssignments] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Pappend.invoke(context.childDecoratedSynthesizedLazy(i_h, Init.react_newLabels__ON__react_GroupAssignment), context.childDecoratedSynthesizedLazy(i_t, Init.react_newLabels__ON__react_GroupAssignments));
			}
		};
		synthesizedAttributes[Init.react_mapTranslation__ON__react_GroupAssignments] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The head's mapping text goes first, so the combined text follows the order of
				// the assignments.
				return new StringCatter((StringCatter) context.childDecorated(i_h).synthesized(Init.react_mapTranslation__ON__react_GroupAssignment), (StringCatter) context.childDecorated(i_t).synthesized(Init.react_mapTranslation__ON__react_GroupAssignments));
			}
		};
		// A label renamed here cannot be renamed again.
		childInheritedAttributes[i_t][Init.react_renameableLabels__ON__react_GroupAssignments] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The inherited value is cast to ConsCell, while the head's renamedLabel is passed
				// uncast and compared inside without using equals.
				return without((ConsCell) context.inherited(Init.react_renameableLabels__ON__react_GroupAssignments), context.childDecorated(i_h).synthesized(Init.react_renamedLabel__ON__react_GroupAssignment));
			}
		};
		// A new label given here cannot be given again.
		childInheritedAttributes[i_t][Init.react_ruleLabels__ON__react_GroupAssignments] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Existing rule labels come first and the head's new ones after, both passed
				// lazily to Pappend.
				return Pappend.invoke(context.contextInheritedLazy(Init.react_ruleLabels__ON__react_GroupAssignments), context.childDecoratedSynthesizedLazy(i_h, Init.react_newLabels__ON__react_GroupAssignment));
			}
		};
	}
	/**
	 * Recursively rebuilds the list without any element equal to label, keeping the rest in order,
	 * and returns an empty list as it is. For example, [a, b, a] with label a gives [b]. The
	 * recursion uses one stack frame per element.
	 */
	private static ConsCell without(final ConsCell labels, final Object label) {
		return labels.nil() ? labels : labels.head().equals(label) ? without(labels.tail(), label) : Pcons.invoke(labels.head(), without(labels.tail(), label));
	}
	public static final NodeFactory<PconsGroupAssignment> factory = new Factory();
	public static final class Factory extends NodeFactory<PconsGroupAssignment> {
		/**
		 * c[0] becomes the head and c[1] the tail, while a is ignored.
		 */
		public final PconsGroupAssignment invoke(final Object[] c, final Object[] a) {
			return new PconsGroupAssignment(c[0], c[1]);
		}
	}
}
