/*
 * Computes an atom's allowed bond count from its decorated base element. A composite element's
 * valency is returned unchanged, while a plain element's valency is shifted by the atom's charge,
 * reduced by its unpaired electrons and floored at zero. The node exists only to hold the lazy
 * atom child so that invoke can decorate it, and the Factory lets generic callers reach invoke.
 */
package react.atoms;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.Util;
import common.exceptions.TraceException;

/** Function react:atoms:computeValency: how many bonds the atom may have. A charge takes bonds from carbon, silicon and hydrogen, gives one to boron per negative charge, and gives one to the other elements per positive charge; each unpaired electron takes one. */
public final class PcomputeValency extends FunctionNode {
	public static final int i_at = 0;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * There is one inherited-attribute array per child index. The at child's array is sized for
	 * AtomType, and none of its entries are set here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		childInheritedAttributes[i_at] = new Lazy[NAtomType.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_at;
	public PcomputeValency(final Object c_at) {
		this.child_at = c_at;
	}
	/**
	 * Forces the lazy child at most once and stores the forced value back in the field, so later
	 * calls skip the demand.
	 */
	public final NAtomType getChild_at() { return (NAtomType) (child_at = Util.demand(child_at)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_at();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_at;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:atoms:computeValency"; }
	public static Integer invoke(final Object c_at) {
		try {
			final DecoratedNode context = new PcomputeValency(c_at).decorate();
			final DecoratedNode at = context.childDecorated(i_at);
			// The base element is decorated under this function's context with no inherited
			// attributes, which is enough to read its synthesized symbol, valency and composite
			// flag.
			final DecoratedNode element = ((NElement) at.synthesized(Init.react_atoms_baseElement__ON__react_atoms_AtomType)).decorate(context, (Lazy[]) null);
			final int valency = (Integer) element.synthesized(Init.react_atoms_valency__ON__react_atoms_Element);
			// This check runs before charge and unpaired electrons are read, so for a composite
			// neither attribute is evaluated.
			if ((Boolean) element.synthesized(Init.react_atoms_isComposite__ON__react_atoms_Element)) {
				return valency;
			}
			final String symbol = element.synthesized(Init.react_atoms_elementSymbol__ON__react_atoms_Element).toString();
			final int charge = (Integer) at.synthesized(Init.react_atoms_atomCharge__ON__react_atoms_AtomType);
			final int unpaired = (Integer) at.synthesized(Init.react_atoms_unpairedElectronCount__ON__react_atoms_AtomType);
			// Worked examples: N with charge +1 gives 3 + 1 = 4; C with charge -1 gives 4 - 1 = 3;
			// B with charge -1 gives 3 + 1 = 4; O with charge -1 gives 2 - 1 = 1.
			final int byCharge = symbol.equals("C") || symbol.equals("Si") || symbol.equals("H") ? -Math.abs(charge) : symbol.equals("B") ? -charge : charge;
			// H with charge +1 and one unpaired electron would give 1 - 1 - 1 = -1, and the floor
			// returns 0 instead.
			return Math.max(0, valency + byCharge - unpaired);
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function react:atoms:computeValency", t);
		}
	}
	public static final NodeFactory<Integer> factory = new Factory();
	public static final class Factory extends NodeFactory<Integer> {
		/**
		 * Only the first child is used; the annotation array a is ignored.
		 */
		public final Integer invoke(final Object[] c, final Object[] a) {
			return PcomputeValency.invoke(c[0]);
		}
	}
}
