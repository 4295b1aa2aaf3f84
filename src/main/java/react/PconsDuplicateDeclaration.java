/*
 * Builds one link of a rule's reactant list, with a DuplicateDeclaration at the head and the
 * remaining Declarations as the tail. It mirrors the plain declaration link but treats the head
 * differently for each attribute. Errors, defs, the text translations and pp take the head into
 * account, and molecularityInclDups adds one for it. containsComposite, molecularity and
 * baseLabels come from the tail alone. allLabels puts the duplicate's newLabels before the tail's,
 * the tail's reactantPosition is this node's plus one, and initProductionAttributeDefinitions must
 * fill the static tables first.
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

/** Production react:consDuplicateDeclaration: a duplicated reactant, then the other reactants of the rule. */
public final class PconsDuplicateDeclaration extends NDeclarations {
	/**
	 * Child slots: 0 is the duplicated reactant and 1 is the remaining Declarations.
	 */
	public static final int i_h = 0;
	public static final int i_t = 1;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		// The head row is sized for NDuplicateDeclaration, not NDeclaration. Only the tail row
		// gets an entry in this file.
		childInheritedAttributes[i_h] = new Lazy[NDuplicateDeclaration.num_inh_attrs];
		childInheritedAttributes[i_t] = new Lazy[NDeclarations.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_h;
	private Object child_t;
	public PconsDuplicateDeclaration(final Object c_h, final Object c_t) {
		this.child_h = c_h;
		this.child_t = c_t;
	}
	/**
	 * Stores back the value Util.demand gives, so later calls reuse it.
	 */
	public final NDuplicateDeclaration getChild_h() { return (NDuplicateDeclaration) (child_h = Util.demand(child_h)); }
	public final NDeclarations getChild_t() { return (NDeclarations) (child_t = Util.demand(child_t)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_h();
		case 1: return getChild_t();
		default: return null;
		}
	}
	/**
	 * Returns the stored child without demanding it. Indices other than 0 and 1 give null.
	 */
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
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:consDuplicateDeclaration erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:consDuplicateDeclaration"; }
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.react_errors__ON__react_Declarations] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The duplicate's errors are placed before the tail's, and both sides are passed
				// lazily.
				return Pappend.invoke(context.childDecoratedSynthesizedLazy(i_h, Init.react_errors__ON__react_DuplicateDeclaration), context.childDecoratedSynthesizedLazy(i_t, Init.react_errors__ON__react_Declarations));
			}
		};
		synthesizedAttributes[Init.react_defs__ON__react_Declarations] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Pappend.invoke(context.childDecoratedSynthesizedLazy(i_h, Init.react_defs__ON__react_DuplicateDeclaration), context.childDecoratedSynthesizedLazy(i_t, Init.react_defs__ON__react_Declarations));
			}
		};
		synthesizedAttributes[Init.react_containsComposite__ON__react_Declarations] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The duplicate's own flag is not consulted; the result is whatever the tail
				// reports.
				return context.childDecorated(i_t).synthesized(Init.react_containsComposite__ON__react_Declarations);
			}
		};
		// A duplicate is the same molecule as its original.
		synthesizedAttributes[Init.react_molecularity__ON__react_Declarations] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_t).synthesized(Init.react_molecularity__ON__react_Declarations);
			}
		};
		synthesizedAttributes[Init.react_molecularityInclDups__ON__react_Declarations] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// This count includes the duplicate. For example, one consDeclaration, then this
				// link, over an end reporting 0 gives molecularityInclDups 2 but molecularity 1.
				return 1 + (Integer) context.childDecorated(i_t).synthesized(Init.react_molecularityInclDups__ON__react_Declarations);
			}
		};
		synthesizedAttributes[Init.react_transdcls__ON__react_Declarations] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter((StringCatter) context.childDecorated(i_h).synthesized(Init.react_transdcls__ON__react_DuplicateDeclaration), (StringCatter) context.childDecorated(i_t).synthesized(Init.react_transdcls__ON__react_Declarations));
			}
		};
		synthesizedAttributes[Init.react_translation__ON__react_Declarations] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter((StringCatter) context.childDecorated(i_h).synthesized(Init.react_translation__ON__react_DuplicateDeclaration), (StringCatter) context.childDecorated(i_t).synthesized(Init.react_translation__ON__react_Declarations));
			}
		};
		synthesizedAttributes[Init.react_pp__ON__react_Declarations] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Unlike the plain declaration link, pp here concatenates the head's text before
				// the tail's.
				return new StringCatter((StringCatter) context.childDecorated(i_h).synthesized(Init.react_pp__ON__react_DuplicateDeclaration), (StringCatter) context.childDecorated(i_t).synthesized(Init.react_pp__ON__react_Declarations));
			}
		};
		synthesizedAttributes[Init.react_baseLabels__ON__react_Declarations] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// This link contributes no labels to baseLabels, so only the tail's list passes
				// up.
				return context.childDecorated(i_t).synthesized(Init.react_baseLabels__ON__react_Declarations);
			}
		};
		// The new labels of the duplicate are numbered like those of the patterns.
		synthesizedAttributes[Init.react_allLabels__ON__react_Declarations] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The head is read lazily as the newLabels of the DuplicateDeclaration itself,
				// with no fragment tree being decorated as in the plain link.
				return Pappend.invoke(context.childDecoratedSynthesizedLazy(i_h, Init.react_newLabels__ON__react_DuplicateDeclaration), context.childDecoratedSynthesizedLazy(i_t, Init.react_allLabels__ON__react_Declarations));
			}
		};
		// The next reactant takes the next position.
		childInheritedAttributes[i_t][Init.react_reactantPosition__ON__react_Declarations] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The position still advances past a duplicate, so a duplicate at position 1 gives
				// the next reactant 2.
				return (Integer) context.inherited(Init.react_reactantPosition__ON__react_Declarations) + 1;
			}
		};
	}
	public static final NodeFactory<PconsDuplicateDeclaration> factory = new Factory();
	public static final class Factory extends NodeFactory<PconsDuplicateDeclaration> {
		/**
		 * c[0] becomes the head and c[1] the tail, while a is ignored.
		 */
		public final PconsDuplicateDeclaration invoke(final Object[] c, final Object[] a) {
			return new PconsDuplicateDeclaration(c[0], c[1]);
		}
	}
}
