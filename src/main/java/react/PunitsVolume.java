/*
 * Builds one cell of a units list whose head is a volume unit. Its children are thunks forced once
 * when first read. Its equations live in static tables shared by all instances and installed by
 * initProductionAttributeDefinitions, which has to run before evaluation. Only the volume list
 * takes this head; the time and mole lists come unchanged from the rest, so across the mole, time,
 * volume and nil cells each kind gathers its own units in source order.
 */
package react;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.Util;
import common.exceptions.SilverInternalError;

import core.Pcons;

import react.constants.NVolumeUnits;

/** Production react:unitsVolume: a volume unit, then the rest of the list. */
public final class PunitsVolume extends NUnitsList {
	public static final int i_u = 0;
	public static final int i_rest = 1;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row per child, each sized to the number of inherited attributes that child's nonterminal
	 * carries.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[i_u] = new Lazy[NVolumeUnits.num_inh_attrs];
		childInheritedAttributes[i_rest] = new Lazy[NUnitsList.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_u;
	private Object child_rest;
	public PunitsVolume(final Object c_u, final Object c_rest) {
		this.child_u = c_u;
		this.child_rest = c_rest;
	}
	/**
	 * Util.demand forces the thunk and the result replaces it in the field, so the child is
	 * evaluated once and later reads reuse the node.
	 */
	public final NVolumeUnits getChild_u() { return (NVolumeUnits) (child_u = Util.demand(child_u)); }
	public final NUnitsList getChild_rest() { return (NUnitsList) (child_rest = Util.demand(child_rest)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_u();
		case 1: return getChild_rest();
		default: return null;
		}
	}
	/**
	 * Gives the stored field without forcing it, which may still be a thunk; any index other than
	 * 0 or 1 gives null.
	 */
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_u;
		case 1: return child_rest;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:unitsVolume erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:unitsVolume"; }
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.react_setTimeUnit__ON__react_UnitsList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_rest).synthesized(Init.react_setTimeUnit__ON__react_UnitsList);
			}
		};
		// Prepends this unit, undecorated, to the rest's volume list; both arguments are lazy, so
		// nothing is forced until read. unitsVolume(v1, unitsMole(m1, unitsVolume(v2, unitsNil)))
		// gives [v1, v2] here and [m1] as the mole list.
		synthesizedAttributes[Init.react_setVolumeUnit__ON__react_UnitsList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return Pcons.invoke(context.childAsIsLazy(i_u), context.childDecoratedSynthesizedLazy(i_rest, Init.react_setVolumeUnit__ON__react_UnitsList));
			}
		};
		// The mole list is the rest's own, decorated on demand and passed through unchanged.
		synthesizedAttributes[Init.react_setMoleUnit__ON__react_UnitsList] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_rest).synthesized(Init.react_setMoleUnit__ON__react_UnitsList);
			}
		};
	}
	public static final NodeFactory<PunitsVolume> factory = new Factory();
	public static final class Factory extends NodeFactory<PunitsVolume> {
		public final PunitsVolume invoke(final Object[] c, final Object[] a) {
			return new PunitsVolume(c[0], c[1]);
		}
	}
}
