/*
 * Integer expression whose translation is a call to overall_molecule_occurrences with the
 * predicate text fn as its argument. The child fn is already text, a StringCatter, so it is pasted
 * in as it is rather than translated. The location annotation goes to the NIntExpr base.
 * initProductionAttributeDefinitions defines only the translation attribute here, and it must run
 * before decoration.
 */
package react.constraints.pathway;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.Util;
import common.exceptions.SilverInternalError;

import react.constraints.NIntExpr;

/** Production react:constraints:pathway:overallMoleculeOccurrencesPiexpr: how many molecules that satisfy the predicate fn the pathway makes overall, less those it uses. */
public final class PoverallMoleculeOccurrencesPiexpr extends NIntExpr {
	public static final int i_fn = 0;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Sized by NIntExpr's synthesized-attribute count. Slots other than translation are left unset
	 * here.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_fn;
	public PoverallMoleculeOccurrencesPiexpr(final Object c_fn, final Object a_core_location) {
		super(a_core_location);
		this.child_fn = c_fn;
	}
	/**
	 * Once demanded, fn must be a StringCatter, or the cast fails.
	 */
	public final StringCatter getChild_fn() { return (StringCatter) (child_fn = Util.demand(child_fn)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_fn();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_fn;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	/**
	 * hasForward is false, so this throws only if called anyway.
	 */
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:constraints:pathway:overallMoleculeOccurrencesPiexpr erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:constraints:pathway:overallMoleculeOccurrencesPiexpr"; }
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[react.constraints.Init.react_translation__ON__react_constraints_IntExpr] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The text is built from three pieces. For fn equal to is_water, the result is
				// overall_molecule_occurrences(is_water).
				return new StringCatter(new StringCatter("overall_molecule_occurrences("), new StringCatter((StringCatter) context.childAsIs(i_fn), new StringCatter(")")));
			}
		};
	}
	public static final NodeFactory<PoverallMoleculeOccurrencesPiexpr> factory = new Factory();
	public static final class Factory extends NodeFactory<PoverallMoleculeOccurrencesPiexpr> {
		public final PoverallMoleculeOccurrencesPiexpr invoke(final Object[] c, final Object[] a) {
			// c[0] is fn, and a[0] is the location annotation passed through to the base class.
			return new PoverallMoleculeOccurrencesPiexpr(c[0], a[0]);
		}
	}
}
