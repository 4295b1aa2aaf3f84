/*
 * Builds one link in a list of ring bonds hanging off a fragment tree. Child l is the label the
 * bond closes on, bp is the bond prefix, and rest is the remaining list. Every synthesized
 * attribute does one of three things: it joins this bond's data with rest's value (SMARTS text,
 * valency sum, remoteBonds, defs), passes rest's value through unchanged, or rebuilds this node
 * around rest's rewritten tree. The owning tree is found through the topTreeLabel of the inherited
 * labelBondingTo node. The helpers position and newLabel read the inherited allRemoteBonds and
 * labelTranslations lists.
 */
package react;

import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.TerminalRecord;
import common.Thunk;
import common.Util;
import common.exceptions.SilverInternalError;

import core.NPair;
import core.Pcons;
import core.Pnil;
import core.Ppair;

import react.env.PlookupList;

/** Production react:remoteBondTreeCons: a ring bond to the atom labelled l, then the other ring bonds. */
public final class PremoteBondTreeCons extends NFragmentBondTree {
	public static final int i_l = 0;
	public static final int i_bp = 1;
	public static final int i_rest = 2;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * Row i_l stays null because a terminal takes no inherited attributes; the other two rows are
	 * sized for their nonterminals.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	static {
		childInheritedAttributes[i_bp] = new Lazy[NBondPrefix.num_inh_attrs];
		childInheritedAttributes[i_rest] = new Lazy[NFragmentBondTree.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_l;
	private Object child_bp;
	private Object child_rest;
	public PremoteBondTreeCons(final Object c_l, final Object c_bp, final Object c_rest) {
		this.child_l = c_l;
		this.child_bp = c_bp;
		this.child_rest = c_rest;
	}
	/**
	 * The typed getters force a thunk with Util.demand and keep the result in the field, so each
	 * child is evaluated once; a mistyped child fails with ClassCastException.
	 */
	public final TerminalRecord getChild_l() { return (TerminalRecord) (child_l = Util.demand(child_l)); }
	public final NBondPrefix getChild_bp() { return (NBondPrefix) (child_bp = Util.demand(child_bp)); }
	public final NFragmentBondTree getChild_rest() { return (NFragmentBondTree) (child_rest = Util.demand(child_rest)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_l();
		case 1: return getChild_bp();
		case 2: return getChild_rest();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_l;
		case 1: return child_bp;
		case 2: return child_rest;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 3; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:remoteBondTreeCons erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:remoteBondTreeCons"; }
	/**
	 * Runs once to fill the static table shared by all instances; getSynthesized returns null for
	 * any slot before this.
	 */
	static void initProductionAttributeDefinitions() {
		// This end of the ring bond carries the bond; both ends carry the mark of its position in allRemoteBonds.
		synthesizedAttributes[Init.react_smartsString__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// position(context) is wrapped in a one-element list and passed, together with
				// allRemoteBonds unevaluated, to PmapTRB; the bond symbol comes first and rest's
				// SMARTS text last.
				return new StringCatter((StringCatter) context.childDecorated(i_bp).synthesized(Init.react_bondSymbol__ON__react_BondPrefix), new StringCatter(PmapTRB.invoke(Pcons.invoke(position(context), Pnil.invoke()), context.contextInheritedLazy(Init.react_allRemoteBonds__ON__react_FragmentBondTree)), (StringCatter) context.childDecorated(i_rest).synthesized(Init.react_smartsString__ON__react_FragmentBondTree)));
			}
		};
		synthesizedAttributes[Init.react_sumBondValency__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Adds this bond's order to rest's total; for example, a bond order of 2 over a
				// rest of 3 gives 5. Both values are unboxed, so a null from either child throws
				// NullPointerException.
				return (Integer) context.childDecorated(i_bp).synthesized(Init.react_valencyBondOrder__ON__react_BondPrefix) + (Integer) context.childDecorated(i_rest).synthesized(Init.react_sumBondValency__ON__react_FragmentBondTree);
			}
		};
		synthesizedAttributes[Init.react_remoteBonds__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Each entry has the shape (label lexeme, (owner's topTreeLabel, undecorated bp)),
				// the same shape position searches for. Rest's list is attached lazily, so it is
				// only computed when reached.
				return Pcons.invoke(new Ppair(((TerminalRecord) context.childAsIs(i_l)).lexeme, new Ppair(((DecoratedNode) context.inherited(Init.react_labelBondingTo__ON__react_FragmentBondTree)).synthesized(Init.react_topTreeLabel__ON__react_FragmentTree), Thunk.transformUndecorate(context.childDecoratedLazy(i_bp)))), context.childDecoratedSynthesizedLazy(i_rest, Init.react_remoteBonds__ON__react_FragmentBondTree));
			}
		};
		synthesizedAttributes[Init.react_defs__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The PbondDef is made inside a Thunk, so the owner lookup and node construction
				// wait until the list element is demanded.
				return Pcons.invoke(new Thunk<Object>(context) {
			public final Object doEval() {
				return new PbondDef(((DecoratedNode) context.inherited(Init.react_labelBondingTo__ON__react_FragmentBondTree)).synthesized(Init.react_topTreeLabel__ON__react_FragmentTree), ((TerminalRecord) context.childAsIs(i_l)).lexeme, context.childDecoratedLazy(i_bp));
			}
		}, context.childDecoratedSynthesizedLazy(i_rest, Init.react_defs__ON__react_FragmentBondTree));
			}
		};
		// This attribute and the six after it add nothing for a ring bond and take rest's value
		// unchanged.
		synthesizedAttributes[Init.react_newLabels__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_rest).synthesized(Init.react_newLabels__ON__react_FragmentBondTree);
			}
		};
		synthesizedAttributes[Init.react_queryAtomType__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_rest).synthesized(Init.react_queryAtomType__ON__react_FragmentBondTree);
			}
		};
		synthesizedAttributes[Init.react_containsComposite__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_rest).synthesized(Init.react_containsComposite__ON__react_FragmentBondTree);
			}
		};
		synthesizedAttributes[Init.react_containsAtomConstraints__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_rest).synthesized(Init.react_containsAtomConstraints__ON__react_FragmentBondTree);
			}
		};
		synthesizedAttributes[Init.react_valencyErrors__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_rest).synthesized(Init.react_valencyErrors__ON__react_FragmentBondTree);
			}
		};
		synthesizedAttributes[Init.react_errors__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_rest).synthesized(Init.react_errors__ON__react_FragmentBondTree);
			}
		};
		synthesizedAttributes[Init.react_minimumCostElement__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return context.childDecorated(i_rest).synthesized(Init.react_minimumCostElement__ON__react_FragmentBondTree);
			}
		};
		synthesizedAttributes[Init.react_translateLabels__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Only the label is renamed; bp is copied undecorated, and rest supplies its own
				// translated list.
				return new PremoteBondTreeCons(newLabel(context), Thunk.transformUndecorate(context.childDecoratedLazy(i_bp)), context.childDecoratedSynthesizedLazy(i_rest, Init.react_translateLabels__ON__react_FragmentBondTree));
			}
		};
		synthesizedAttributes[Init.react_addToTree__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// addToTree, addRingToTree and optimizeFragmentTree all keep l and bp as they are
				// and change only rest, so these three rebuilds differ solely in which attribute
				// of rest they take.
				return new PremoteBondTreeCons(context.childAsIsLazy(i_l), Thunk.transformUndecorate(context.childDecoratedLazy(i_bp)), context.childDecoratedSynthesizedLazy(i_rest, Init.react_addToTree__ON__react_FragmentBondTree));
			}
		};
		synthesizedAttributes[Init.react_addRingToTree__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new PremoteBondTreeCons(context.childAsIsLazy(i_l), Thunk.transformUndecorate(context.childDecoratedLazy(i_bp)), context.childDecoratedSynthesizedLazy(i_rest, Init.react_addRingToTree__ON__react_FragmentBondTree));
			}
		};
		synthesizedAttributes[Init.react_optimizeFragmentTree__ON__react_FragmentBondTree] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new PremoteBondTreeCons(context.childAsIsLazy(i_l), Thunk.transformUndecorate(context.childDecoratedLazy(i_bp)), context.childDecoratedSynthesizedLazy(i_rest, Init.react_optimizeFragmentTree__ON__react_FragmentBondTree));
			}
		};
	}
	/** The position, from 1, of this ring bond in allRemoteBonds. */
	private static Integer position(final DecoratedNode context) {
		// A match needs both the label and the owning tree, so equal labels closing rings in
		// different trees are kept apart.
		final Object owner = ((DecoratedNode) context.inherited(Init.react_labelBondingTo__ON__react_FragmentBondTree)).synthesized(Init.react_topTreeLabel__ON__react_FragmentTree);
		int i = 1;
		// Counts from 1 while stepping down the list. Example: for [("1",(A,…)), ("2",(A,…)),
		// ("1",(B,…))] and label "1" in tree B, the first entry fails on the owner, the second
		// fails on the label, and 3 is returned.
		for (ConsCell l = (ConsCell) context.inherited(Init.react_allRemoteBonds__ON__react_FragmentBondTree); ; l = l.tail(), i++) {
			// Each pair is decorated against this context with no inherited attributes, just to
			// read its fst and snd.
			final DecoratedNode entry = ((NPair) l.head()).decorate(context, (Lazy[]) null);
			if (entry.synthesized(core.Init.core_fst__ON__core_Pair).equals(((TerminalRecord) context.childAsIs(i_l)).lexeme) && ((NPair) entry.synthesized(core.Init.core_snd__ON__core_Pair)).decorate(context, (Lazy[]) null).synthesized(core.Init.core_fst__ON__core_Pair).equals(owner)) {
				return i;
			}
		}
	}

	/** The label the ring bond closes on, renamed as labelTranslations says. */
	private static TerminalRecord newLabel(final DecoratedNode context) {
		// The lookup yields a list of entries for the lexeme, which may be empty.
		final ConsCell labels = PlookupList.invoke(((TerminalRecord) context.childAsIs(i_l)).lexeme, context.contextInheritedLazy(Init.react_labelTranslations__ON__react_FragmentBondTree));
		// An empty list keeps the original terminal; otherwise the head of the list becomes the
		// new lexeme, at the original location. For example, a lookup giving ["5", "7"] turns
		// label "1" into "5".
		return labels.nil() ? (TerminalRecord) context.childAsIs(i_l) : new TerminalRecord((StringCatter) labels.head(), ((TerminalRecord) context.childAsIs(i_l)).location);
	}
	public static final NodeFactory<PremoteBondTreeCons> factory = new Factory();
	public static final class Factory extends NodeFactory<PremoteBondTreeCons> {
		public final PremoteBondTreeCons invoke(final Object[] c, final Object[] a) {
			// c holds l, bp and rest in that order; a is unused.
			return new PremoteBondTreeCons(c[0], c[1], c[2]);
		}
	}
}
