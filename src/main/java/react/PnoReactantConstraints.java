/*
 * Handles a rule written without reactant constraints by forwarding. The node has no children and
 * no equations of its own. evalForward builds an equivalent full reactantConstraints node whose
 * three terminals have empty lexemes and whose constraint list is the empty expression, all tagged
 * with this node's location. Attribute requests are answered by that constructed tree, so its
 * checks of what declarations require apply here too.
 */
package react;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.TerminalRecord;

import react.constraints.PemptyExpr;
import react.constraints.molecule.Pconstraints;

/** Production react:noReactantConstraints: a rule without reactant constraints, which still checks what its declarations require. */
public final class PnoReactantConstraints extends NReactantConstraints {
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Inherited equations supplied to the forward tree, one slot per inherited attribute; none are
	 * assigned in this class, so each slot is null.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	/**
	 * Never written here; synthesized values come from the forward.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public PnoReactantConstraints(final Object a_core_location) {
		super(a_core_location);
	}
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
	public final boolean hasForward() { return true; }
	public final Node evalForward(final DecoratedNode context) {
		// A new tree is built on every call and nothing is cached. Each empty StringCatter stands
		// in for a terminal that was not written, and getAnno_core_location is read for every part
		// so the whole tree shares this node's location.
		return new PreactantConstraints(new TerminalRecord(new StringCatter(""), getAnno_core_location()), new TerminalRecord(new StringCatter(""), getAnno_core_location()), new Pconstraints(new PemptyExpr(getAnno_core_location())), new TerminalRecord(new StringCatter(""), getAnno_core_location()), getAnno_core_location());
	}
	public final Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:noReactantConstraints"; }
	public static final NodeFactory<PnoReactantConstraints> factory = new Factory();
	public static final class Factory extends NodeFactory<PnoReactantConstraints> {
		public final PnoReactantConstraints invoke(final Object[] c, final Object[] a) {
			// a[0] must be the location; c is unused.
			return new PnoReactantConstraints(a[0]);
		}
	}
}
