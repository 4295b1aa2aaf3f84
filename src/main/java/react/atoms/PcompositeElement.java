/*
 * Represents an element named by a declared composite. Its symbol is the name child itself, its
 * valency is fixed at 1, and it always reports itself as composite. That makes PatomType give it
 * pattern cost 1 and check the name against the env. Its equations sit in a static table filled by
 * initProductionAttributeDefinitions.
 */
package react.atoms;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.Util;
import common.exceptions.SilverInternalError;

/** Production react:atoms:compositeElement: a declared composite atom, written {name}. */
public final class PcompositeElement extends NElement {
	public static final int i_name = 0;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One row for the name child; no static block allocates it, since a StringCatter child is read
	 * as-is and takes no inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_name;
	/**
	 * No location annotation is taken, as NElement declares none; an error about this element
	 * carries the enclosing atom type's location.
	 */
	public PcompositeElement(final Object c_name) {
		this.child_name = c_name;
	}
	/**
	 * Forces the name thunk once via Util.demand and caches it in the field.
	 */
	public final StringCatter getChild_name() { return (StringCatter) (child_name = Util.demand(child_name)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_name();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_name;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:atoms:compositeElement erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:atoms:compositeElement"; }
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.react_atoms_elementSymbol__ON__react_atoms_Element] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The name is returned undecorated as a StringCatter, the type PatomType casts to
				// when it builds its error message.
				return context.childAsIs(i_name);
			}
		};
		synthesizedAttributes[Init.react_atoms_valency__ON__react_atoms_Element] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Fixed at 1 for every composite, whatever the name.
				return 1;
			}
		};
		synthesizedAttributes[Init.react_atoms_isComposite__ON__react_atoms_Element] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return true;
			}
		};
	}
	public static final NodeFactory<PcompositeElement> factory = new Factory();
	public static final class Factory extends NodeFactory<PcompositeElement> {
		public final PcompositeElement invoke(final Object[] c, final Object[] a) {
			return new PcompositeElement(c[0]);
		}
	}
}
