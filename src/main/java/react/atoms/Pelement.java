/*
 * Defines the element production, whose one child is the symbol string. Its three synthesized
 * attributes are Lazy objects that initProductionAttributeDefinitions stores into a static array
 * shared by every instance, at slot indices taken from Init. Readers such as the valency and
 * translation functions fetch them by those indices. The static tables below hold per-symbol data,
 * and the production never forwards.
 */
package react.atoms;

import java.util.Map;
import java.util.Set;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.Util;
import common.exceptions.SilverInternalError;

/** Production react:atoms:element: a chemical element by its symbol, with its valency and pattern cost. */
public final class Pelement extends NElement {
	public static final int i_symbol = 0;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Shared by all instances and indexed by Init attribute ids. A slot stays null until
	 * initProductionAttributeDefinitions has run, so that method must run before any attribute is
	 * demanded.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_symbol;
	public Pelement(final Object c_symbol) {
		this.child_symbol = c_symbol;
	}
	/**
	 * Forces the lazy symbol once and caches the forced value in the field.
	 */
	public final StringCatter getChild_symbol() { return (StringCatter) (child_symbol = Util.demand(child_symbol)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_symbol();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_symbol;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	/**
	 * Because this returns false, evalForward should not be reached; if it is, it throws rather
	 * than producing a node.
	 */
	public final boolean hasForward() { return false; }
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:atoms:element erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:atoms:element"; }
	static void initProductionAttributeDefinitions() {
		// The symbol attribute returns the child as stored, with no conversion.
		synthesizedAttributes[Init.react_atoms_elementSymbol__ON__react_atoms_Element] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childAsIs(i_symbol);
			}
		};
		synthesizedAttributes[Init.react_atoms_valency__ON__react_atoms_Element] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Lookup is by exact, case-sensitive symbol, so "Cl" is found but "CL" is not. A
				// symbol missing from VALENCY yields null, and a caller that unboxes it, such as
				// the valency function, then throws.
				return VALENCY.get(context.childAsIs(i_symbol).toString());
			}
		};
		synthesizedAttributes[Init.react_atoms_isComposite__ON__react_atoms_Element] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// A plain element is never composite, so callers go on to apply charge and radical
				// rules.
				return false;
			}
		};
	}
	/** The bonds each element allows. */
	public static final Map<String, Integer> VALENCY = Map.ofEntries(Map.entry("H", 1), Map.entry("B", 3), Map.entry("C", 4), Map.entry("N", 3), Map.entry("O", 2), Map.entry("F", 1), Map.entry("Cl", 1), Map.entry("Br", 1), Map.entry("I", 1), Map.entry("Si", 4), Map.entry("P", 5), Map.entry("S", 6));
	/** How common each element is in molecules: a pattern is matched from its rarest atom. */
	public static final Map<String, Integer> COST = Map.ofEntries(Map.entry("H", 9), Map.entry("B", 2), Map.entry("C", 9), Map.entry("N", 4), Map.entry("O", 5), Map.entry("F", 2), Map.entry("Cl", 2), Map.entry("Br", 2), Map.entry("I", 2), Map.entry("Si", 2), Map.entry("P", 3), Map.entry("S", 3));
	/** The elements written without brackets when neutral. */
	public static final Set<String> ORGANIC = Set.of("B", "C", "N", "O", "P", "S", "F", "Cl", "Br", "I");
	/** The elements that may be aromatic, written in lower case. */
	public static final Set<String> AROMATIC = Set.of("B", "C", "N", "O", "P", "S");
	/**
	 * Shared factory that builds the production from a child array.
	 */
	public static final NodeFactory<Pelement> factory = new Factory();
	public static final class Factory extends NodeFactory<Pelement> {
		public final Pelement invoke(final Object[] c, final Object[] a) {
			// Only c[0], the symbol, is used; annotations in a are ignored.
			return new Pelement(c[0]);
		}
	}
}
