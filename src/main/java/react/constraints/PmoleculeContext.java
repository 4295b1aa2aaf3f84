/*
 * Context node with no children and no annotation, whose one attribute, inMolContext, is true. Its
 * constructor stores nothing, so all instances behave alike. Lookups go to static arrays filled
 * once by initProductionAttributeDefinitions, which Init calls.
 */
package react.constraints;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.exceptions.SilverInternalError;

/** Production react:constraints:moleculeContext: the constraints of a clause, which constrain molecules. */
public final class PmoleculeContext extends NConstraintContext {
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Zero slots because there are no children, so getChildInheritedAttributes throws
	 * ArrayIndexOutOfBoundsException for every key.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public PmoleculeContext() {
	}
	/**
	 * Only a default branch, so null comes back for every index, as it does from getChildLazy.
	 */
	public Object getChild(final int index) {
		switch (index) {
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 0; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	/**
	 * Unconditionally throws, in line with hasForward returning false.
	 */
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:constraints:moleculeContext erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:constraints:moleculeContext"; }
	static void initProductionAttributeDefinitions() {
		// The index must be within num_syn_attrs from NConstraintContext, or this store throws.
		synthesizedAttributes[Init.react_constraints_inMolContext__ON__react_constraints_ConstraintContext] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Autoboxed through Boolean.valueOf, so each evaluation yields Boolean.TRUE.
				return true;
			}
		};
	}
	public static final NodeFactory<PmoleculeContext> factory = new Factory();
	public static final class Factory extends NodeFactory<PmoleculeContext> {
		/**
		 * Both arrays are ignored, so empty or null ones are accepted and no location is recorded.
		 */
		public final PmoleculeContext invoke(final Object[] c, final Object[] a) {
			return new PmoleculeContext();
		}
	}
}
