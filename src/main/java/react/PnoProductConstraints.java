/*
 * A production with no children that stands for an absent product constraint.
 * initProductionAttributeDefinitions fills its shared static tables. Local pcname joins the
 * inherited reactionType with "prodcons". That name is used both in a generated constraint
 * function that always returns true and in the registration line of the translation. Errors and pp
 * are both empty.
 */
package react;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.exceptions.SilverInternalError;

import core.Pnil;

public final class PnoProductConstraints extends NProductConstraints {
	public static final Class<?> [] childTypes = {
	};
	
	/**
	 * The local tables are static, sized by Init's count, and stay null until
	 * initProductionAttributeDefinitions runs.
	 */
	public static final int num_local_attrs = Init.count_local__ON__react_noProductConstraints;
	public static final String[] occurs_local = new String [num_local_attrs];
	public static final Lazy[]	localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	
	public PnoProductConstraints(final Object location) {
		super(location);
	}
	/**
	 * There are no children, so every index returns null.
	 */
	public Object getChild(int index) {
		switch(index) {
			default:
				return null;
			}
	}
	@Override public Object getChildLazy(int index) {
		switch(index) {
			default:
				return null;
		}
	}
	@Override public final int getNumberOfChildren() { return 0; }
	
	public static final NodeFactory<PnoProductConstraints> factory = new Factory();
	public static final class Factory extends NodeFactory<PnoProductConstraints> {
		public Factory() {}
		@Override public final PnoProductConstraints invoke(final Object[] children, final Object[] annotations) {
			// Ignores the children array and uses only annotations[0] as the location.
			return new PnoProductConstraints(annotations[0]);
		}	
	}
	
	public static final Lazy[] forwardInheritedAttributes = new Lazy [num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy [num_syn_attrs];
	/**
	 * Zero-length because the production has no child slots.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy [0][];
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	public boolean hasForward() { return false; }
	/**
	 * hasForward is false, so this always throws.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production react:noProductConstraints erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	public Lazy getLocal(int index) {
		return localAttributes [index];
	}
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public String getName() { return "react:noProductConstraints"; }
	static void initProductionAttributeDefinitions() {
		// For example, reactionType r gives pcname "rprodcons".
		localAttributes[Init.pcname__ON__react_noProductConstraints] =
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return new StringCatter((StringCatter)context.inherited(Init.react_reactionType__ON__react_ProductConstraints),new StringCatter("prodcons"));
				}
			};
		// Creates the errors collection only when absent, then sets its base to the empty list.
		// Any pieces added elsewhere still share this object.
		if (synthesizedAttributes[Init.react_errors__ON__react_ProductConstraints] == null) {
			synthesizedAttributes[Init.react_errors__ON__react_ProductConstraints] =
				new CAerrors(Init.react_errors__ON__react_ProductConstraints);
		}
		((CollectionAttribute)synthesizedAttributes[Init.react_errors__ON__react_ProductConstraints]).setBase(
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return Pnil.invoke();
				}
			}
		);
		synthesizedAttributes[Init.react_pp__ON__react_ProductConstraints] =
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					// The pretty-print output is the empty string.
					return new common.StringCatter("");
				}
			};
		synthesizedAttributes[Init.react_transdcls__ON__react_ProductConstraints] =
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					// Declares `bool <pcname>(const Molecule& m0)`, whose body returns true for
					// any molecule.
					return new common.StringCatter(new common.StringCatter("bool "),new common.StringCatter(((StringCatter)context.localAsIs(Init.pcname__ON__react_noProductConstraints)),new common.StringCatter("(const Molecule& m0) {\n  return true;\n}\n")));
				}
			};
		synthesizedAttributes[Init.react_translation__ON__react_ProductConstraints] =
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					// Registers the function above by address. For example, pcname rprodcons with
					// reactionType r gives `  r.add_productconstraint(&rprodcons);` followed by a
					// newline.
					return new common.StringCatter(new common.StringCatter("  "),new common.StringCatter(((StringCatter)context.inherited(Init.react_reactionType__ON__react_ProductConstraints)),new common.StringCatter(new common.StringCatter(".add_productconstraint(&"),new common.StringCatter(((StringCatter)context.localAsIs(Init.pcname__ON__react_noProductConstraints)),new common.StringCatter(");\n")))));
				}
			};
	}
}
