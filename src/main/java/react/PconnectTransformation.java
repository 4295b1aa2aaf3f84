/*
 * Models one connect-transformation node with eight children: seven tokens and a bond prefix. It
 * computes its attributes lazily, using definitions kept in static tables shared by all instances.
 * The constructor or factory stores the children, the typed getters force each child on first use,
 * and attribute evaluation reads the tables that initProductionAttributeDefinitions fills. From
 * the two atom-label lexemes it looks up atoms and any existing bond order in the inherited env.
 * It then yields a translation line, an errors list, zero charge and unpaired-electron deltas, and
 * a valency delta for each of the two atoms.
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
 * The node neither forwards nor stores attribute values per instance; every definition comes from
 * the static arrays below, so each instance's behaviour depends on them being filled.
 */
public final class PconnectTransformation extends NTransformation {

	/**
	 * Child positions, used in the same order by getChild, getChildLazy, childTypes and the
	 * factory's children array; n1 and n2 hold the two atom labels and bp the bond prefix.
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
	 * Expected runtime class of each child, indexed by the position constants above.
	 */
	public  static  final  Class<?>[]  childTypes = {TerminalRecord.class, NBondPrefix.class, TerminalRecord.class, TerminalRecord.class,
						TerminalRecord.class, TerminalRecord.class, TerminalRecord.class, TerminalRecord.class};
	/**
	 * Each table is sized from counts held in Init and indexed by the Init keys used in
	 * initProductionAttributeDefinitions.
	 */
	public static final int num_local_attrs = Init.count_local__ON__react_connectTransformation;
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NTransformation.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NTransformation.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
	public static final Lazy[] localAttributes = new Lazy[PconnectTransformation.num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[PconnectTransformation.num_local_attrs][];

	static {
		// Only the bond prefix child is a nonterminal that takes inherited attributes.
		childInheritedAttributes[i_bp] = new Lazy[NBondPrefix.num_inh_attrs];
	}

	/**
	 * Each child field holds either a finished value or something still to be demanded; the
	 * getters overwrite it with the demanded result, so later calls reuse it.
	 */
	private Object child__G_7;
	private Object child_bp;
	private Object child__G_5;
	private Object child__G_4;
	private Object child_n1;
	private Object child__G_2;
	private Object child_n2;
	private Object child__G_0;

	public PconnectTransformation(final Object c__G_7,final Object c_bp,final Object c__G_5,final Object c__G_4,final Object c_n1,final Object c__G_2,final Object c_n2,final Object c__G_0, final Object location) {
		super(location);
		this.child__G_7 = c__G_7;
		this.child_bp = c_bp;
		this.child__G_5 = c__G_5;
		this.child__G_4 = c__G_4;
		this.child_n1 = c_n1;
		this.child__G_2 = c__G_2;
		this.child_n2 = c_n2;
		this.child__G_0 = c__G_0;
	}

	public final TerminalRecord getChild__G_7() {
		// Assigning the demanded value back into the field caches it, so the child is forced at
		// most once through this getter.
		return (TerminalRecord) (child__G_7 = Util.demand(child__G_7));
	}
	public final NBondPrefix getChild_bp() {
		return (NBondPrefix) (child_bp = Util.demand(child_bp));
	}
	public final TerminalRecord getChild__G_5() {
		return (TerminalRecord) (child__G_5 = Util.demand(child__G_5));
	}
	public final TerminalRecord getChild__G_4() {
		return (TerminalRecord) (child__G_4 = Util.demand(child__G_4));
	}
	public final TerminalRecord getChild_n1() {
		return (TerminalRecord) (child_n1 = Util.demand(child_n1));
	}
	public final TerminalRecord getChild__G_2() {
		return (TerminalRecord) (child__G_2 = Util.demand(child__G_2));
	}
	public final TerminalRecord getChild_n2() {
		return (TerminalRecord) (child_n2 = Util.demand(child_n2));
	}
	public final TerminalRecord getChild__G_0() {
		return (TerminalRecord) (child__G_0 = Util.demand(child__G_0));
	}

	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i__G_7 : return getChild__G_7();
			case i_bp : return getChild_bp();
			case i__G_5 : return getChild__G_5();
			case i__G_4 : return getChild__G_4();
			case i_n1 : return getChild_n1();
			case i__G_2 : return getChild__G_2();
			case i_n2 : return getChild_n2();
			case i__G_0 : return getChild__G_0();
			// An index outside 0 to 7 yields null rather than throwing.
			default: return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			// Returns the stored field without demanding it, so it may still be an unevaluated
			// value.
			case i__G_7 : return child__G_7;
			case i_bp : return child_bp;
			case i__G_5 : return child__G_5;
			case i__G_4 : return child__G_4;
			case i_n1 : return child_n1;
			case i__G_2 : return child__G_2;
			case i_n2 : return child_n2;
			case i__G_0 : return child__G_0;
			default: return null;
		}
	}
	@Override
	public final int getNumberOfChildren() { return 8; }

	@Override
	public Lazy getSynthesized(final int index) {
		// Entries stay null until initProductionAttributeDefinitions assigns them.
		return synthesizedAttributes[index];
	}

	@Override
	public Lazy[] getLocalInheritedAttributes(int key) { return PconnectTransformation.localInheritedAttributes[key]; }
	@Override
	public Lazy[] getChildInheritedAttributes(int key) { return PconnectTransformation.childInheritedAttributes[key]; }
	@Override
	public boolean hasForward() { return false; }
	@Override
	public Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:connectTransformation erroneously claimed to forward"); }
	@Override
	public Lazy getForwardInheritedAttributes(int key) { return PconnectTransformation.forwardInheritedAttributes[key]; }
	@Override
	public Lazy getLocal(int key) {
		return PconnectTransformation.localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return PconnectTransformation.num_local_attrs;
	}
	/**
	 * Holds local attribute names for getNameOfLocalAttr; any slot not assigned returns null.
	 */
	public final static String[] occurs_local = new String[PconnectTransformation.num_local_attrs];
	@Override
	public final String getNameOfLocalAttr(int i) { return occurs_local[i]; }

	@Override
	public String getName() { return "react:connectTransformation"; }

	/**
	 * Registers every attribute definition in the static tables. Until it runs, lookups through
	 * getSynthesized and getLocal return null.
	 */
	static void initProductionAttributeDefinitions() {
		synthesizedAttributes[Init.react_translation__ON__react_Transformation] = 
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					// Emits the reaction's connect_bond call using the translated labels of the
					// first atom found for each label, and adds an increaseBO line when the bond
					// order is not 1. For example, with reactionType "r", labels "a" and "b" and
					// order 2 it gives "   r.connect_bond(a,b);\n   r.increaseBO(a,b,1);\n"; with
					// order 1 the second part is the empty string.
					return new StringCatter(new StringCatter("   "), new StringCatter(((StringCatter) (context.inherited(Init.react_reactionType__ON__react_Transformation))), new StringCatter(new StringCatter(".connect_bond("), new StringCatter(((StringCatter) (((DecoratedNode) (Phead.invoke(context.localAsIsLazy(Init.atype1__ON__react_connectTransformation)))).synthesized(Init.react_translatedLabel__ON__react_FragmentTree))), new StringCatter(new StringCatter(","), new StringCatter(((StringCatter) (((DecoratedNode) (Phead.invoke(context.localAsIsLazy(Init.atype2__ON__react_connectTransformation)))).synthesized(Init.react_translatedLabel__ON__react_FragmentTree))), new StringCatter(new StringCatter(");\n"), ((!((Integer) (context.childDecorated(i_bp).synthesized(Init.react_bondOrderNum__ON__react_BondPrefix))).equals(Integer.valueOf(1))) ? (new StringCatter(new StringCatter("   "), new StringCatter(((StringCatter) (context.inherited(Init.react_reactionType__ON__react_Transformation))), new StringCatter(new StringCatter(".increaseBO("), new StringCatter(((StringCatter) (((DecoratedNode) (Phead.invoke(context.localAsIsLazy(Init.atype1__ON__react_connectTransformation)))).synthesized(Init.react_translatedLabel__ON__react_FragmentTree))), new StringCatter(new StringCatter(","), new StringCatter(((StringCatter) (((DecoratedNode) (Phead.invoke(context.localAsIsLazy(Init.atype2__ON__react_connectTransformation)))).synthesized(Init.react_translatedLabel__ON__react_FragmentTree))), new StringCatter(new StringCatter(","), new StringCatter(new StringCatter(String.valueOf(Integer.valueOf(((Integer) (context.childDecorated(i_bp).synthesized(Init.react_bondOrderNum__ON__react_BondPrefix))).intValue() - 1))), new StringCatter(");\n")))))))))) : (new StringCatter(""))))))))));
				}
			};
		localAttributes[Init.atype1__ON__react_connectTransformation] = 
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					// Looks up the first label's lexeme in the env inherited by the
					// transformation; the result is treated as a list, tested with Pnull and read
					// with Phead.
					return PlookupAtom.invoke(context.contextInheritedLazy(Init.react_env__ON__react_Transformation), ((TerminalRecord)context.childAsIs(i_n1)).lexeme);
				}
			};
		localAttributes[Init.atype2__ON__react_connectTransformation] = 
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return PlookupAtom.invoke(context.contextInheritedLazy(Init.react_env__ON__react_Transformation), ((TerminalRecord)context.childAsIs(i_n2)).lexeme);
				}
			};
		localAttributes[Init.bOrder__ON__react_connectTransformation] = 
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					// Looks up any bond already recorded between the two labels; an empty result
					// means the atoms are not yet bonded.
					return PlookupBondOrder.invoke(context.contextInheritedLazy(Init.react_env__ON__react_Transformation), ((TerminalRecord)context.childAsIs(i_n1)).lexeme, ((TerminalRecord)context.childAsIs(i_n2)).lexeme);
				}
			};
		// Creates the errors collection only if it is absent, so addPiece and setBase below act on
		// the same collection object whichever runs first.
		if (PconnectTransformation.synthesizedAttributes[Init.react_errors__ON__react_Transformation] == null) {
			PconnectTransformation.synthesizedAttributes[Init.react_errors__ON__react_Transformation] = new CAerrors(Init.react_errors__ON__react_Transformation);
		}
		((CollectionAttribute) PconnectTransformation.synthesizedAttributes[Init.react_errors__ON__react_Transformation]).addPiece(
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					// Adds the bond prefix's own bond-modifying errors as one piece of this node's
					// errors.
					return (ConsCell) (context.childDecorated(i_bp).synthesized(Init.react_errorsModifyingBonds__ON__react_BondPrefix));
				}
			});
		if (PconnectTransformation.synthesizedAttributes[Init.react_errors__ON__react_Transformation] == null) {
			PconnectTransformation.synthesizedAttributes[Init.react_errors__ON__react_Transformation] = new CAerrors(Init.react_errors__ON__react_Transformation);
		}
		((CollectionAttribute) PconnectTransformation.synthesizedAttributes[Init.react_errors__ON__react_Transformation]).setBase(
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					// Checks run in order and report only the first failure: an unknown first
					// label, then an unknown second label, then an existing bond. If both labels
					// are unknown, only n1 gets an error. When both atoms are found and no bond
					// order is found, the base is empty.
					return Pnull.invoke(context.localAsIsLazy(Init.atype1__ON__react_connectTransformation)).booleanValue() ? Pcons.invoke(new Thunk<Object>(context) {
					public final Object doEval() {
						// The error is placed at the n1 token's location, and its message is built
						// only when demanded.
						return new Perr(((TerminalRecord)this.context.childAsIs(i_n1)).location, new Thunk<Object>(this.context) {
							public final Object doEval() {
								return new StringCatter(((TerminalRecord)this.context.childAsIs(i_n1)).lexeme, new StringCatter(" doesn't refer to defined label."));
							}
						});
					}
				}, new Thunk<Object>(context) {
					public final Object doEval() {
						return Pnil.invoke();
					}
				}) : Pnull.invoke(context.localAsIsLazy(Init.atype2__ON__react_connectTransformation)).booleanValue() ? Pcons.invoke(new Thunk<Object>(context) {
					public final Object doEval() {
						return new Perr(((TerminalRecord)this.context.childAsIs(i_n2)).location, new Thunk<Object>(this.context) {
							public final Object doEval() {
								return new StringCatter(((TerminalRecord)this.context.childAsIs(i_n2)).lexeme, new StringCatter(" doesn't refer to defined label."));
							}
						});
					}
				}, new Thunk<Object>(context) {
					public final Object doEval() {
						return Pnil.invoke();
					}
				}) : Pnull.invoke(context.localAsIsLazy(Init.bOrder__ON__react_connectTransformation)).booleanValue() ? Pnil.invoke() : Pcons.invoke(new Thunk<Object>(context) {
					public final Object doEval() {
						return new Perr(((TerminalRecord)this.context.childAsIs(i_n1)).location, new Thunk<Object>(this.context) {
							public final Object doEval() {
								return new StringCatter(new StringCatter("the bond ("), new StringCatter(((TerminalRecord)this.context.childAsIs(i_n1)).lexeme, new StringCatter(new StringCatter(", "), new StringCatter(((TerminalRecord)this.context.childAsIs(i_n2)).lexeme, new StringCatter(") already exists and needn't be connected again!")))));
							}
						});
					}
				}, new Thunk<Object>(context) {
					public final Object doEval() {
						return Pnil.invoke();
					}
				});
				}
			});
		synthesizedAttributes[Init.react_chargeDelta__ON__react_Transformation] = 
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					// Connecting a bond never changes charge, so the delta is a constant 0.
					return 0;
				}
			};
		synthesizedAttributes[Init.react_unpairedElectronDelta__ON__react_Transformation] = 
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return 0;
				}
			};
		localAttributes[Init.boDelta__ON__react_connectTransformation] = 
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					// An order of 5 counts as no valency change; any other order is used as is.
					// For example, 5 gives 0 and 2 gives 2.
					return ((Integer) (context.childDecorated(i_bp).synthesized(Init.react_bondOrderNum__ON__react_BondPrefix))).equals(Integer.valueOf(5)) ? Integer.valueOf(0) : (Integer) (context.childDecorated(i_bp).synthesized(Init.react_bondOrderNum__ON__react_BondPrefix));
				}
			};
		synthesizedAttributes[Init.react_valencyDeltas__ON__react_Transformation] = 
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					// Builds a two-element list pairing each label lexeme with the same lazily
					// computed boDelta, so both atoms change by the same amount, for example
					// [(a,2),(b,2)] for a double bond.
					return Pcons.invoke(new Thunk<Object>(context) {
					public final Object doEval() {
						return new Ppair(((TerminalRecord)this.context.childAsIs(i_n1)).lexeme, this.context.localAsIsLazy(Init.boDelta__ON__react_connectTransformation));
					}
				}, new Thunk<Object>(context) {
					public final Object doEval() {
						return Pcons.invoke(new Thunk<Object>(this.context) {
						public final Object doEval() {
							return new Ppair(((TerminalRecord)this.context.childAsIs(i_n2)).lexeme, this.context.localAsIsLazy(Init.boDelta__ON__react_connectTransformation));
						}
					}, new Thunk<Object>(this.context) {
						public final Object doEval() {
							return Pnil.invoke();
						}
					});
					}
				});
				}
			};
	}
	/**
	 * Shared factory that builds nodes from child and annotation arrays.
	 */
	public static final NodeFactory<PconnectTransformation> factory = new Factory();

	public static final class Factory extends NodeFactory<PconnectTransformation> {
		public Factory() {}
		@Override
		public PconnectTransformation invoke(final Object[] children, final Object[] annotations) {
			// Children must come in the position-constant order; annotations[0] becomes the node's
			// location.
			return new PconnectTransformation(children[0], children[1],children[2],children[3],children[4],children[5],children[6],children[7], annotations[0]);
		}
	}
}
