/*
 * Describes one pattern atom from its element and three integer children, and derives the
 * attributes the rest of the program reads: the raw properties, a pattern cost and an error list.
 * The property attributes hand back children undecorated. Cost and errors decorate the element
 * child to read its symbol and whether it is composite, and the error check also reads the
 * inherited env. All equations live in a static table filled once by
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

import core.Pcons;
import core.Pnil;
import core.Pnull;

import react.PlookupComposite;
import react.env.Perr;

/** Production react:atoms:atomType: an element, 1 when aromatic (else 0), the charge and the number of unpaired electrons. */
public final class PatomType extends NAtomType {
	public static final int i_element = 0;
	public static final int i_aromatic = 1;
	public static final int i_charge = 2;
	public static final int i_unpaired = 3;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Four rows for four children, but only the element row is allocated; the three Integer
	 * children are read as-is here.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
	static {
		childInheritedAttributes[i_element] = new Lazy[NElement.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_element;
	private Object child_aromatic;
	private Object child_charge;
	private Object child_unpaired;
	/**
	 * a_core_location goes to NAtomType and is forced only when getAnno_core_location is called;
	 * the children are kept as given and may be thunks.
	 */
	public PatomType(final Object c_element, final Object c_aromatic, final Object c_charge, final Object c_unpaired, final Object a_core_location) {
		super(a_core_location);
		this.child_element = c_element;
		this.child_aromatic = c_aromatic;
		this.child_charge = c_charge;
		this.child_unpaired = c_unpaired;
	}
	/**
	 * Each getter forces its thunk via Util.demand and stores the result back, so each value is
	 * computed once.
	 */
	public final NElement getChild_element() { return (NElement) (child_element = Util.demand(child_element)); }
	public final Integer getChild_aromatic() { return (Integer) (child_aromatic = Util.demand(child_aromatic)); }
	public final Integer getChild_charge() { return (Integer) (child_charge = Util.demand(child_charge)); }
	public final Integer getChild_unpaired() { return (Integer) (child_unpaired = Util.demand(child_unpaired)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_element();
		case 1: return getChild_aromatic();
		case 2: return getChild_charge();
		case 3: return getChild_unpaired();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_element;
		case 1: return child_aromatic;
		case 2: return child_charge;
		case 3: return child_unpaired;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 4; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:atoms:atomType erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:atoms:atomType"; }
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.react_atoms_baseElement__ON__react_atoms_AtomType] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Gives the element child undecorated, so a reader has to decorate it to reach its
				// attributes.
				return context.childAsIs(i_element);
			}
		};
		synthesizedAttributes[Init.react_atoms_aromaticity__ON__react_atoms_AtomType] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childAsIs(i_aromatic);
			}
		};
		synthesizedAttributes[Init.react_atoms_atomCharge__ON__react_atoms_AtomType] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childAsIs(i_charge);
			}
		};
		synthesizedAttributes[Init.react_atoms_unpairedElectronCount__ON__react_atoms_AtomType] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childAsIs(i_unpaired);
			}
		};
		// Rarer atoms cost less, so that a pattern is matched from its rarest atom.
		synthesizedAttributes[Init.react_atoms_patternCost__ON__react_atoms_AtomType] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// A composite element always costs 1. Otherwise the cost is the Pelement.COST
				// entry for the symbol's string form minus the aromatic flag: an entry of 5 with
				// aromatic 1 gives 4, and with aromatic 0 gives 5.
				return (Boolean) context.childDecorated(i_element).synthesized(Init.react_atoms_isComposite__ON__react_atoms_Element) ? 1 : Pelement.COST.get(context.childDecorated(i_element).synthesized(Init.react_atoms_elementSymbol__ON__react_atoms_Element).toString()) - (Integer) context.childAsIs(i_aromatic);
			}
		};
		synthesizedAttributes[Init.react_atoms_errorsModifyingAtomType__ON__react_atoms_AtomType] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// This production always gives an empty list here.
				return Pnil.invoke();
			}
		};
		// A composite atom must be declared.
		synthesizedAttributes[Init.react_errors__ON__react_atoms_AtomType] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The && short-circuits, so env is read and the composite lookup done only for
				// composite elements; a plain element yields an empty list without touching env.
				// When Pnull holds for the lookup result, the list holds one Perr at this node's
				// location, reached through undecorate, with text "Undeclared composite atom "
				// plus the symbol, so the name X gives "Undeclared composite atom X". The symbol
				// is cast to StringCatter, which a composite element's name child is.
				return (Boolean) context.childDecorated(i_element).synthesized(Init.react_atoms_isComposite__ON__react_atoms_Element) && Pnull.invoke(PlookupComposite.invoke(context.contextInheritedLazy(Init.react_env__ON__react_atoms_AtomType), context.childDecorated(i_element).synthesized(Init.react_atoms_elementSymbol__ON__react_atoms_Element))) ? Pcons.invoke(new Perr(((NAtomType) context.undecorate()).getAnno_core_location(), new StringCatter(new StringCatter("Undeclared composite atom "), (StringCatter) context.childDecorated(i_element).synthesized(Init.react_atoms_elementSymbol__ON__react_atoms_Element))), Pnil.invoke()) : Pnil.invoke();
			}
		};
	}
	public static final NodeFactory<PatomType> factory = new Factory();
	public static final class Factory extends NodeFactory<PatomType> {
		public final PatomType invoke(final Object[] c, final Object[] a) {
			// Children come from c in constructor order (element, aromatic, charge, unpaired), and
			// the location is the sole annotation a[0].
			return new PatomType(c[0], c[1], c[2], c[3], a[0]);
		}
	}
}
