/*
 * Models one disconnect step in a reaction transformation as a tree node with eight children; all
 * but the bond-prefix child (index 1) are terminal tokens. initProductionAttributeDefinitions
 * fills the shared static attribute tables once, and every instance reads them through the
 * getters. Locals look up the two atom labels and the bond order between them in the inherited
 * env. Those lookups feed three outputs: the emitted translation line, the error list, and the
 * valency deltas. The charge and unpaired-electron deltas are fixed at zero.
 */
package react;

import common.CollectionAttribute;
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

import core.Pcons;
import core.Phead;
import core.Pnil;
import core.Pnull;
import core.Ppair;

import react.env.Perr;

/**
 * Has no forward, so every attribute it reports comes from the tables defined here or from its
 * children.
 */
public final class PdisconnectTransformation extends NTransformation  {
	/**
	 * Positions of the children in constructor, factory and getChild order; n1 and n2 hold the two
	 * atom labels and bp holds the bond prefix.
	 */
	public static final int i__G_7 = 0;
	public static final int i_bp = 1;
	public static final int i__G_5 = 2;
	public static final int i__G_4 = 3;
	public static final int i_n1 = 4;
	public static final int i__G_2 = 5;
	public static final int i_n2 = 6;
	public static final int i__G_0 = 7;
	/**
	 * Element types per child index, in the same order as the index constants.
	 */
	public static final Class<?> [] childTypes = {TerminalRecord.class,NBondPrefix.class,TerminalRecord.class,TerminalRecord.class,TerminalRecord.class,TerminalRecord.class,TerminalRecord.class,TerminalRecord.class};
	/**
	 * The local-attribute count comes from Init, so the local tables below are sized to match the
	 * slots Init assigns to this node's locals.
	 */
	public static final int num_local_attrs = Init.count_local__ON__react_disconnectTransformation;
	public static final String[] occurs_local = new String [num_local_attrs];
	/**
	 * These tables are static, so one set of attribute definitions serves every instance of this
	 * node.
	 */
	public static final Lazy[] forwardInheritedAttributes = new Lazy [NTransformation.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NTransformation.num_syn_attrs];
	/**
	 * Eight slots, one per child; only the bond-prefix slot gets an array, because the other
	 * children are terminals with no inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[i_bp] = new Lazy[NBondPrefix.num_inh_attrs];
	}

	/**
	 * Each child field holds either a pending thunk or its forced value; the typed getters replace
	 * the thunk with the result on first use.
	 */
	private Object child__G_7;
	private Object child_bp;
	private Object child__G_5;
	private Object child__G_4;
	private Object child_n1;
	private Object child__G_2;
	private Object child_n2;
	private Object child__G_0;
	public PdisconnectTransformation(final Object c__G_7, final Object c_bp, final Object c__G_5, final Object c__G_4, final Object c_n1, final Object c__G_2, final Object c_n2, final Object c__G_0, final Object a_core_location) {
		super(a_core_location);
		this.child__G_7= c__G_7;
		this.child_bp= c_bp;
		this.child__G_5= c__G_5;
		this.child__G_4= c__G_4;
		this.child_n1= c_n1;
		this.child__G_2= c__G_2;
		this.child_n2= c_n2;
		this.child__G_0= c__G_0;
	}
	/**
	 * Util.demand forces a pending child and the result is stored back, so later calls skip the
	 * evaluation and return the same object.
	 */
	public final TerminalRecord getChild__G_7() {
		child__G_7 = Util.demand(child__G_7);
		return (TerminalRecord) child__G_7;
	}
	public final NBondPrefix getChild_bp() {
		child_bp = Util.demand(child_bp);
		return (NBondPrefix) child_bp;
	}
	public final TerminalRecord getChild__G_5() {
		child__G_5 = Util.demand(child__G_5);
		return (TerminalRecord) child__G_5;
	}
	public final TerminalRecord getChild__G_4() {
		child__G_4 = Util.demand(child__G_4);
		return (TerminalRecord) child__G_4;
	}
	public final TerminalRecord getChild_n1() {
		child_n1 = Util.demand(child_n1);
		return (TerminalRecord) child_n1;
	}
	public final TerminalRecord getChild__G_2() {
		child__G_2 = Util.demand(child__G_2);
		return (TerminalRecord) child__G_2;
	}
	public final TerminalRecord getChild_n2() {
		child_n2 = Util.demand(child_n2);
		return (TerminalRecord) child_n2;
	}
	public final TerminalRecord getChild__G_0() {
		child__G_0 = Util.demand(child__G_0);
		return (TerminalRecord) child__G_0;
	}
	/**
	 * Returns forced children; any index outside 0 to 7 yields null rather than throwing.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case i__G_7:
			return this.getChild__G_7();
		case i_bp:
			return this.getChild_bp();
		case i__G_5:
			return this.getChild__G_5();
		case i__G_4:
			return this.getChild__G_4();
		case i_n1:
			return this.getChild_n1();
		case i__G_2:
			return this.getChild__G_2();
		case i_n2:
			return this.getChild_n2();
		case i__G_0:
			return this.getChild__G_0();
		default:
			return null;
		}

	}

	/**
	 * Unlike getChild, returns the stored field as is, which may still be an unevaluated thunk.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
		case i__G_7:
			return child__G_7;
		case i_bp:
			return child_bp;
		case i__G_5:
			return child__G_5;
		case i__G_4:
			return child__G_4;
		case i_n1:
			return child_n1;
		case i__G_2:
			return child__G_2;
		case i_n2:
			return child_n2;
		case i__G_0:
			return child__G_0;
	default:
		return null;
	}
	}

	@Override
	public final int getNumberOfChildren() {
		return 8;
	}

	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public boolean hasForward() {
		return false;
	}

	/**
	 * Unreachable in normal use because hasForward is false; reaching it means the evaluator
	 * called a forward on a node without one.
	 */
	@Override
	public Node evalForward(final DecoratedNode dn) {
		throw new SilverInternalError("Production react:disconnectTransformation erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	@Override
	public final String getNameOfLocalAttr(final int key) {
		return occurs_local[key];
	}
	@Override
	public String getName() {
		return "react:disconnectTransformation";
	}
	/**
	 * Fills the shared static tables; until this runs, getSynthesized and getLocal return null for
	 * these slots.
	 */
	static void initProductionAttributeDefinitions() {
		// Builds "   <reactionType>.disconnect_bond(<label1>,<label2>);\n" from the
		// translatedLabel of the first entry in each atom lookup list; the error attribute is
		// where empty lookups are reported.
		synthesizedAttributes[Init.react_translation__ON__react_Transformation] = new Lazy() {
			public final Object eval(final DecoratedNode context
) {
				return new StringCatter(new StringCatter("   "),new StringCatter((StringCatter)context.inherited(Init.react_reactionType__ON__react_Transformation),new StringCatter(new StringCatter(".disconnect_bond("),new StringCatter((StringCatter)((DecoratedNode)Phead.invoke(context.localAsIsLazy(Init.atype1__ON__react_disconnectTransformation))).synthesized(Init.react_translatedLabel__ON__react_FragmentTree),new StringCatter(new StringCatter(","),new StringCatter((StringCatter)((DecoratedNode)Phead.invoke(context.localAsIsLazy(Init.atype2__ON__react_disconnectTransformation))).synthesized(Init.react_translatedLabel__ON__react_FragmentTree),new StringCatter(");\n")))))));
			}};
		// Looks up the atom for the n1 label in the inherited env; an empty result means the label
		// is undefined.
		localAttributes[Init.atype1__ON__react_disconnectTransformation] = new Lazy() {
			public final Object eval(final DecoratedNode context
) {
				return PlookupAtom.invoke(context.contextInheritedLazy(Init.react_env__ON__react_Transformation),((TerminalRecord)context.childAsIs(i_n1)).lexeme);
			}};
		localAttributes[Init.atype2__ON__react_disconnectTransformation] = new Lazy() {
			public final Object eval(final DecoratedNode context
) {
				return PlookupAtom.invoke(context.contextInheritedLazy(Init.react_env__ON__react_Transformation),((TerminalRecord)context.childAsIs(i_n2)).lexeme);
			}};
		// Looks up the existing bond between the two labels; its first entry supplies the current
		// bond order used for checking.
		localAttributes[Init.bOrder__ON__react_disconnectTransformation] = new Lazy() {
			public final Object eval(final DecoratedNode context
) {
				return PlookupBondOrder.invoke(context.contextInheritedLazy(Init.react_env__ON__react_Transformation),((TerminalRecord)context.childAsIs(i_n1)).lexeme,((TerminalRecord)context.childAsIs(i_n2)).lexeme);
			}};
		// Creates the errors collection only if no other definition has yet, so both addPiece and
		// setBase land on one shared collection.
		if (synthesizedAttributes[Init.react_errors__ON__react_Transformation] == null) {
			synthesizedAttributes[Init.react_errors__ON__react_Transformation] = new CAerrors(Init.react_errors__ON__react_Transformation);
		}

		((CollectionAttribute)synthesizedAttributes[Init.react_errors__ON__react_Transformation]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context
) {
				// Contributes the bond prefix's own errorsModifyingBonds list to this node's
				// errors.
				return (ConsCell)context.childDecorated(i_bp).synthesized(Init.react_errorsModifyingBonds__ON__react_BondPrefix);
			}});
		// Same guard before setting the base value, so this step also works on its own, whatever
		// the order of definition.
		if (synthesizedAttributes[Init.react_errors__ON__react_Transformation] == null) {
			synthesizedAttributes[Init.react_errors__ON__react_Transformation] = new CAerrors(Init.react_errors__ON__react_Transformation);
		}

		((CollectionAttribute)synthesizedAttributes[Init.react_errors__ON__react_Transformation]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context
) {
				// Checks run in order and report only the first failure: undefined n1, then
				// undefined n2, then a missing bond, then an order mismatch. For example, if the
				// env has the bond as order 1 but bp states 2, the result is "the bond order of
				// (a, b) is (1) and not the expected (2)", located at n1.
				return (Pnull.invoke(context.localAsIsLazy(Init.atype1__ON__react_disconnectTransformation)).booleanValue() ? Pcons.invoke(new Thunk<Object>(context
) {
				public final Object doEval() {
				return new Perr(((TerminalRecord)context.childAsIs(i_n1)).location, new Thunk<Object>(context
) {
				public final Object doEval() {
				// Error text is the label's lexeme followed by a fixed suffix, placed at the n1
				// token's location.
				return new StringCatter(((TerminalRecord)context.childAsIs(i_n1)).lexeme,new StringCatter(" doesn't refer to defined label."));
			}});
			}}, new Thunk<Object>(context
) {
				public final Object doEval() {
				return Pnil.invoke();
			}}) : (Pnull.invoke(context.localAsIsLazy(Init.atype2__ON__react_disconnectTransformation)).booleanValue() ? Pcons.invoke(new Thunk<Object>(context
) {
				public final Object doEval() {
				return new Perr(((TerminalRecord)context.childAsIs(i_n2)).location, new Thunk<Object>(context
) {
				public final Object doEval() {
				return new StringCatter(((TerminalRecord)context.childAsIs(i_n2)).lexeme,new StringCatter(" doesn't refer to defined label."));
			}});
			}}, new Thunk<Object>(context
) {
				public final Object doEval() {
				return Pnil.invoke();
			}}) : (Pnull.invoke(context.localAsIsLazy(Init.bOrder__ON__react_disconnectTransformation)).booleanValue() ? Pcons.invoke(new Thunk<Object>(context
) {
				public final Object doEval() {
				return new Perr(((TerminalRecord)context.childAsIs(i_n1)).location, new Thunk<Object>(context
) {
				public final Object doEval() {
				return new StringCatter(new StringCatter("the bond ("),new StringCatter(((TerminalRecord)context.childAsIs(i_n1)).lexeme,new StringCatter(new StringCatter(", "),new StringCatter(((TerminalRecord)context.childAsIs(i_n2)).lexeme,new StringCatter(") does not exist and cannot be broken!")))));
			}});
			}}, new Thunk<Object>(context
) {
				// In this final branch, the first bond-lookup entry is known to exist, so Phead
				// has an element to read.
				public final Object doEval() {
				return Pnil.invoke();
			}}) : (((Integer)((DecoratedNode)Phead.invoke(context.localAsIsLazy(Init.bOrder__ON__react_disconnectTransformation))).synthesized(Init.react_bondOrderNum__ON__react_BondPrefix)).equals((Integer)context.childDecorated(i_bp).synthesized(Init.react_bondOrderNum__ON__react_BondPrefix)) ? Pnil.invoke() : Pcons.invoke(new Thunk<Object>(context
) {
				public final Object doEval() {
				return new Perr(((TerminalRecord)context.childAsIs(i_n1)).location, new Thunk<Object>(context
) {
				public final Object doEval() {
				return new StringCatter(new StringCatter("the bond order of ("),new StringCatter(((TerminalRecord)context.childAsIs(i_n1)).lexeme,new StringCatter(new StringCatter(", "),new StringCatter(((TerminalRecord)context.childAsIs(i_n2)).lexeme,new StringCatter(new StringCatter(") is ("),new StringCatter(new StringCatter(String.valueOf((Integer)((DecoratedNode)Phead.invoke(context.localAsIsLazy(Init.bOrder__ON__react_disconnectTransformation))).synthesized(Init.react_bondOrderNum__ON__react_BondPrefix))),new StringCatter(new StringCatter(") and not the expected ("),new StringCatter(new StringCatter(String.valueOf((Integer)context.childDecorated(i_bp).synthesized(Init.react_bondOrderNum__ON__react_BondPrefix))),new StringCatter(")")))))))));
			}});
			}}, new Thunk<Object>(context
) {
				public final Object doEval() {
				return Pnil.invoke();
			}})))));
			}});
		// A disconnect contributes no charge change.
		synthesizedAttributes[Init.react_chargeDelta__ON__react_Transformation] = new Lazy() {
			public final Object eval(final DecoratedNode context
) {
				return 0;
			}};
		synthesizedAttributes[Init.react_unpairedElectronDelta__ON__react_Transformation] = new Lazy() {
			public final Object eval(final DecoratedNode context
) {
				return 0;
			}};
		// Valency change applied to each atom: the negated bond order from bp, except that order
		// value 5 yields 0. For example, bp order 2 gives -2, and 5 gives 0.
		localAttributes[Init.boDelta__ON__react_disconnectTransformation] = new Lazy() {
			public final Object eval(final DecoratedNode context
) {
				return (((Integer)context.childDecorated(i_bp).synthesized(Init.react_bondOrderNum__ON__react_BondPrefix)).equals(Integer.valueOf(5)) ? Integer.valueOf(0) : Integer.valueOf(-( (Integer)context.childDecorated(i_bp).synthesized(Init.react_bondOrderNum__ON__react_BondPrefix))));
			}};
		// Yields a two-element list pairing each atom label with the same lazily computed boDelta,
		// n1 first and then n2.
		synthesizedAttributes[Init.react_valencyDeltas__ON__react_Transformation] = new Lazy() {
			public final Object eval(final DecoratedNode context
) {
				return Pcons.invoke(new Thunk<Object>(context
) {
				public final Object doEval() {
				// The delta is passed as the lazy local itself rather than a forced Integer, so it
				// is computed only when a consumer reads it.
				return new Ppair(((TerminalRecord)context.childAsIs(i_n1)).lexeme,context.localAsIsLazy(Init.boDelta__ON__react_disconnectTransformation));
			}}, new Thunk<Object>(context
) {
				public final Object doEval() {
				return Pcons.invoke(new Thunk<Object>(context
) {
				public final Object doEval() {
				return new Ppair(((TerminalRecord)context.childAsIs(i_n2)).lexeme,context.localAsIsLazy(Init.boDelta__ON__react_disconnectTransformation));
			}}, new Thunk<Object>(context
) {
				public final Object doEval() {
				return Pnil.invoke();
			}});
			}});
			}};
	}
/**
 * Builds nodes from generic arrays for the runtime; array positions must match the child index
 * constants.
 */
public static final class Factory extends NodeFactory<PdisconnectTransformation> {
	public Factory() {}
	@Override
	public PdisconnectTransformation invoke(final Object[] children, final Object[] annotations) {
		// children[0] through children[7] map to _G_7, bp, _G_5, _G_4, n1, _G_2, n2 and _G_0, and
		// annotations[0] is the location.
		return new PdisconnectTransformation(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
	}
}public static final NodeFactory<PdisconnectTransformation> factory = new Factory();
}
