/*
 * Wraps a parsed atom type so the concrete tree can hand back the abstract one. Its only
 * synthesized attribute, ast, returns the wrapped NAtomType child undecorated. The location
 * annotation goes to NAtomType_c, and the single child is forced lazily on first access.
 */
package react.atoms;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Util;
import common.exceptions.SilverInternalError;

/** Production react:atoms:atomTypeConcrete: an atom type as written in a transformation. */
public final class PatomTypeConcrete extends NAtomType_c {
	public static final int i_at = 0;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row for the single child, sized to NAtomType's inherited count, which is 1 for env.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	static {
		childInheritedAttributes[i_at] = new Lazy[NAtomType.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_at;
	public PatomTypeConcrete(final Object c_at, final Object a_core_location) {
		super(a_core_location);
		this.child_at = c_at;
	}
	/**
	 * Forces the child thunk and caches the node back in the field.
	 */
	public final NAtomType getChild_at() { return (NAtomType) (child_at = Util.demand(child_at)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_at();
		default: return null;
		}
	}
	/**
	 * Returns child_at unforced; any index other than 0 gives null.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_at;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:atoms:atomTypeConcrete erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:atoms:atomTypeConcrete"; }
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.react_atoms_ast__ON__react_atoms_AtomType_c] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// childAsIs returns the child without decorating it. Any env the atom type needs
				// therefore comes from whoever decorates the returned node, and none of its
				// attributes are evaluated here.
				return context.childAsIs(i_at);
			}
		};
	}
	public static final NodeFactory<PatomTypeConcrete> factory = new Factory();
	public static final class Factory extends NodeFactory<PatomTypeConcrete> {
		public final PatomTypeConcrete invoke(final Object[] c, final Object[] a) {
			// c[0] is the atom type and a[0] the location annotation; any other entries are
			// ignored.
			return new PatomTypeConcrete(c[0], a[0]);
		}
	}
}
