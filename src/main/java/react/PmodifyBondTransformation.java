/*
 * Defines the tree node for a transformation that changes the order of an existing bond between
 * two labelled atoms, together with the attribute rules that evaluate it. The node has nine
 * children. The rules read only n1 and n2 (the atom label terminals) and bp (the requested bond
 * order). Lookups in the inherited environment give each label's atom and the current bond order.
 * From those three local values the rules build the emitted increaseBO/decreaseBO line, the error
 * list and the per-atom valency deltas. All instances share the static attribute tables, and
 * initProductionAttributeDefinitions must fill them before any attribute is demanded.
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

public final class PmodifyBondTransformation extends NTransformation {
	/**
	 * Child positions, which match the order of the constructor arguments and of the factory's c
	 * array. childTypes gives the expected type at each position, and only bp at 7 is not a
	 * terminal.
	 */
	public static final int i__G_8      = 0;
	public static final int i__G_7      = 1;
	public static final int i__G_6      = 2;
	public static final int i_n1        = 3;
	public static final int i__G_4      = 4;
	public static final int i_n2        = 5;
	public static final int i__G_2      = 6;
	public static final int i_bp        = 7;
	public static final int i__G_0      = 8;
	public static final Class<?>[] childTypes = { TerminalRecord.class, TerminalRecord.class, TerminalRecord.class, TerminalRecord.class, TerminalRecord.class, TerminalRecord.class, TerminalRecord.class, NBondPrefix.class, TerminalRecord.class };
	/**
	 * The count comes from Init and sizes occurs_local, localAttributes and
	 * localInheritedAttributes, so the Init indices used below must stay within it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__react_modifyBondTransformation;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	/**
	 * One inherited-attribute table per child, but only bp's slot is allocated, in the static
	 * block below; the terminal children keep null entries.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[9][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[i_bp] = new Lazy[NBondPrefix.num_inh_attrs];
	}
	/**
	 * Each child field holds either a not-yet-forced value or, after its getter has run once, the
	 * forced result.
	 */
	private Object child__G_8;
	private Object child__G_7;
	private Object child__G_6;
	private Object child_n1;
	private Object child__G_4;
	private Object child_n2;
	private Object child__G_2;
	private Object child_bp;
	private Object child__G_0;
	public PmodifyBondTransformation(final Object c__G_8, final Object c__G_7, final Object c__G_6, final Object c_n1, final Object c__G_4, final Object c_n2, final Object c__G_2, final Object c_bp, final Object c__G_0, final Object a_location) {
		super(a_location);
		child__G_8 = c__G_8;
		child__G_7 = c__G_7;
		child__G_6 = c__G_6;
		child_n1 = c_n1;
		child__G_4 = c__G_4;
		child_n2 = c_n2;
		child__G_2 = c__G_2;
		child_bp = c_bp;
		child__G_0 = c__G_0;
	}
	public static final NodeFactory<PmodifyBondTransformation> factory = new Factory();
	public static final class Factory extends NodeFactory<PmodifyBondTransformation> {
		@Override
		public PmodifyBondTransformation invoke(final Object[] c, final Object[] a) {
			// Children are taken positionally from c[0..8] in index-constant order, and the single
			// annotation a[0] is the location passed to the superclass.
			return new PmodifyBondTransformation(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], a[0]);
		}
	}
	public final TerminalRecord getChild__G_8() {
		// Util.demand forces the stored value and the result is written back to the field, so
		// later calls reuse it instead of evaluating again; the same pattern holds for every
		// getter below.
		return (TerminalRecord) (child__G_8 = Util.demand(child__G_8));
	}
	public final TerminalRecord getChild__G_7() {
		return (TerminalRecord) (child__G_7 = Util.demand(child__G_7));
	}
	public final TerminalRecord getChild__G_6() {
		return (TerminalRecord) (child__G_6 = Util.demand(child__G_6));
	}
	public final TerminalRecord getChild_n1() {
		return (TerminalRecord) (child_n1 = Util.demand(child_n1));
	}
	public final TerminalRecord getChild__G_4() {
		return (TerminalRecord) (child__G_4 = Util.demand(child__G_4));
	}
	public final TerminalRecord getChild_n2() {
		return (TerminalRecord) (child_n2 = Util.demand(child_n2));
	}
	public final TerminalRecord getChild__G_2() {
		return (TerminalRecord) (child__G_2 = Util.demand(child__G_2));
	}
	public final NBondPrefix getChild_bp() {
		return (NBondPrefix) (child_bp = Util.demand(child_bp));
	}
	public final TerminalRecord getChild__G_0() {
		return (TerminalRecord) (child__G_0 = Util.demand(child__G_0));
	}
	@Override
	public Object getChild(final int i) {
		// Forces the child at index i through its typed getter; an index outside 0..8 yields null
		// rather than an exception.
		switch (i) {
			case i__G_8:
				return getChild__G_8();
			case i__G_7:
				return getChild__G_7();
			case i__G_6:
				return getChild__G_6();
			case i_n1:
				return getChild_n1();
			case i__G_4:
				return getChild__G_4();
			case i_n2:
				return getChild_n2();
			case i__G_2:
				return getChild__G_2();
			case i_bp:
				return getChild_bp();
			case i__G_0:
				return getChild__G_0();
			default:
				return null;
		}
	}
	@Override
	public Object getChildLazy(final int i) {
		// Returns the stored child as it is, without forcing it, so a pending value stays pending.
		switch (i) {
			case i__G_8:
				return child__G_8;
			case i__G_7:
				return child__G_7;
			case i__G_6:
				return child__G_6;
			case i_n1:
				return child_n1;
			case i__G_4:
				return child__G_4;
			case i_n2:
				return child_n2;
			case i__G_2:
				return child__G_2;
			case i_bp:
				return child_bp;
			case i__G_0:
				return child__G_0;
			default:
				return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 9;
	}
	@Override
	public Lazy getSynthesized(final int i) {
		// These accessors index the shared static tables; an entry is null when no rule for that
		// attribute was installed here.
		return synthesizedAttributes[i];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int i) {
		return localInheritedAttributes[i];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int i) {
		return childInheritedAttributes[i];
	}
	@Override
	public boolean hasForward() {
		// Returns false because the node defines its own attributes instead of forwarding, which
		// is why evalForward below only throws.
		return false;
	}
	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production " + getName() + " erroneously claimed to forward");
	}
	@Override
	public Lazy getForwardInheritedAttributes(final int i) {
		return forwardInheritedAttributes[i];
	}
	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	@Override
	public final String getNameOfLocalAttr(final int i) {
		return occurs_local[i];
	}
	@Override
	public String getName() {
		return "react:modifyBondTransformation";
	}
	static void initProductionAttributeDefinitions() {
		// bOrder is treated as a list: empty means the environment knows no bond between the
		// lexemes of n1 and n2, otherwise its head carries the current bondOrderNum.
		localAttributes[Init.bOrder__ON__react_modifyBondTransformation] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return PlookupBondOrder.invoke(context.contextInheritedLazy(Init.react_env__ON__react_Transformation), ((TerminalRecord)context.childAsIs(i_n1)).lexeme, ((TerminalRecord)context.childAsIs(i_n2)).lexeme);
			}
		};
		synthesizedAttributes[Init.react_translation__ON__react_Transformation] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// If the current order is below bp's order, this emits an increaseBO call with the
				// positive difference, otherwise a decreaseBO call with current minus requested.
				// For example, current 1 and requested 3 give three spaces, the reactionType text,
				// then ".increaseBO(" + label1 + "," + label2 + ",2);\n". Equal orders fall to
				// decreaseBO with 0. Labels are the translatedLabel of the heads of atype1 and
				// atype2, so this rule takes the head of bOrder, atype1 and atype2.
				return ((Integer)((DecoratedNode)Phead.invoke(context.localAsIsLazy(Init.bOrder__ON__react_modifyBondTransformation))).synthesized(Init.react_bondOrderNum__ON__react_BondPrefix)).intValue() < ((Integer)context.childDecorated(i_bp).synthesized(Init.react_bondOrderNum__ON__react_BondPrefix)).intValue() ? 
					new StringCatter(new StringCatter("   "), new StringCatter((StringCatter)context.inherited(Init.react_reactionType__ON__react_Transformation), new StringCatter(new StringCatter(".increaseBO("), new StringCatter((StringCatter)((DecoratedNode)Phead.invoke(context.localAsIsLazy(Init.atype1__ON__react_modifyBondTransformation))).synthesized(Init.react_translatedLabel__ON__react_FragmentTree), new StringCatter(new StringCatter(","), new StringCatter((StringCatter)((DecoratedNode)Phead.invoke(context.localAsIsLazy(Init.atype2__ON__react_modifyBondTransformation))).synthesized(Init.react_translatedLabel__ON__react_FragmentTree), new StringCatter(new StringCatter(","), new StringCatter(new StringCatter(String.valueOf(Integer.valueOf(((Integer)context.childDecorated(i_bp).synthesized(Init.react_bondOrderNum__ON__react_BondPrefix)).intValue()- ((Integer)((DecoratedNode)Phead.invoke(context.localAsIsLazy(Init.bOrder__ON__react_modifyBondTransformation))).synthesized(Init.react_bondOrderNum__ON__react_BondPrefix)).intValue()))), new StringCatter(");\n"))))))))) :
					new StringCatter(new StringCatter("   "), new StringCatter((StringCatter)context.inherited(Init.react_reactionType__ON__react_Transformation), new StringCatter(new StringCatter(".decreaseBO("), new StringCatter((StringCatter)((DecoratedNode)Phead.invoke(context.localAsIsLazy(Init.atype1__ON__react_modifyBondTransformation))).synthesized(Init.react_translatedLabel__ON__react_FragmentTree), new StringCatter(new StringCatter(","), new StringCatter((StringCatter)((DecoratedNode)Phead.invoke(context.localAsIsLazy(Init.atype2__ON__react_modifyBondTransformation))).synthesized(Init.react_translatedLabel__ON__react_FragmentTree), new StringCatter(new StringCatter(","), new StringCatter(new StringCatter(String.valueOf(Integer.valueOf(((Integer)((DecoratedNode)Phead.invoke(context.localAsIsLazy(Init.bOrder__ON__react_modifyBondTransformation))).synthesized(Init.react_bondOrderNum__ON__react_BondPrefix)).intValue()- ((Integer)context.childDecorated(i_bp).synthesized(Init.react_bondOrderNum__ON__react_BondPrefix)).intValue()))), new StringCatter(");\n")))))))));
			}
		};
		localAttributes[Init.atype1__ON__react_modifyBondTransformation] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// atype1 and atype2 are lists from PlookupAtom, and an empty result means the
				// label was never defined; the errors rule below tests for that case.
				return PlookupAtom.invoke(context.contextInheritedLazy(Init.react_env__ON__react_Transformation), ((TerminalRecord)context.childAsIs(i_n1)).lexeme);
			}
		};
		localAttributes[Init.atype2__ON__react_modifyBondTransformation] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return PlookupAtom.invoke(context.contextInheritedLazy(Init.react_env__ON__react_Transformation), ((TerminalRecord)context.childAsIs(i_n2)).lexeme);
			}
		};
		// The errors attribute is a collection that may already exist, so it is created only when
		// absent, and each contribution is then added to the same object.
		if (synthesizedAttributes[Init.react_errors__ON__react_Transformation] == null) {
			synthesizedAttributes[Init.react_errors__ON__react_Transformation] = new CAerrors(Init.react_errors__ON__react_Transformation);
		}
		((CollectionAttribute)synthesizedAttributes[Init.react_errors__ON__react_Transformation]).addPiece(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return (ConsCell)context.childDecorated(i_bp).synthesized(Init.react_errorsModifyingBonds__ON__react_BondPrefix);
			}
		});
		if (synthesizedAttributes[Init.react_errors__ON__react_Transformation] == null) {
			synthesizedAttributes[Init.react_errors__ON__react_Transformation] = new CAerrors(Init.react_errors__ON__react_Transformation);
		}
		((CollectionAttribute)synthesizedAttributes[Init.react_errors__ON__react_Transformation]).setBase(new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return Pnull.invoke(context.localAsIsLazy(Init.atype1__ON__react_modifyBondTransformation)).booleanValue() ? Pcons.invoke(new Thunk<Object>(context) {
					@Override
					public final Object doEval() {
						return new Perr(((TerminalRecord)context.childAsIs(i_n1)).location, new Thunk<Object>(context) {
							@Override
							public final Object doEval() {
								return new StringCatter(((TerminalRecord)context.childAsIs(i_n1)).lexeme, new StringCatter(" doesn't refer to defined label."));
							}
						});
					}
				}, new Thunk<Object>(context) {
			@Override
			public final Object doEval() {
				return Pnil.invoke();
							}
						}) : Pnull.invoke(context.localAsIsLazy(Init.atype2__ON__react_modifyBondTransformation)).booleanValue() ? Pcons.invoke(new Thunk<Object>(context) {
					@Override
					public final Object doEval() {
						return new Perr(((TerminalRecord)context.childAsIs(i_n2)).location, new Thunk<Object>(context) {
							@Override
							public final Object doEval() {
								return new StringCatter(((TerminalRecord)context.childAsIs(i_n2)).lexeme, new StringCatter(" doesn't refer to defined label."));
							}
						});
					}
				}, new Thunk<Object>(context) {
			@Override
			public final Object doEval() {
				return Pnil.invoke();
							}
						}) : Pnull.invoke(context.localAsIsLazy(Init.bOrder__ON__react_modifyBondTransformation)).booleanValue() ? Pcons.invoke(new Thunk<Object>(context) {
					@Override
					public final Object doEval() {
						return new Perr(new Thunk<Object>(context) {
							@Override
							public final Object doEval() {
								// Uses the location annotation of this node, because the missing
								// bond belongs to the pair rather than to either terminal.
								return ((NTransformation)context.undecorate()).getAnno_core_location();
							}
						}, new Thunk<Object>(context) {
							@Override
							public final Object doEval() {
								return new StringCatter(new StringCatter("the bond ("), new StringCatter(((TerminalRecord)context.childAsIs(i_n1)).lexeme, new StringCatter(new StringCatter(", "), new StringCatter(((TerminalRecord)context.childAsIs(i_n2)).lexeme, new StringCatter(") does not exist and cannot be modified.")))));
							}
						});
					}
				}, new Thunk<Object>(context) {
			@Override
			public final Object doEval() {
				return Pnil.invoke();
							}
						}) : Pnil.invoke();
			}
		});
		// Modifying a bond order leaves charge unchanged, so the delta is the constant 0; the same
		// holds for unpaired electrons below.
		synthesizedAttributes[Init.react_chargeDelta__ON__react_Transformation] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return Integer.valueOf(0);
			}
		};
		synthesizedAttributes[Init.react_unpairedElectronDelta__ON__react_Transformation] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return Integer.valueOf(0);
			}
		};
		// Bond order 5 is treated specially: moving to or from it uses the other order directly
		localAttributes[Init.boDelta__ON__react_modifyBondTransformation] = new Lazy() {
			// With no bond found the delta is 0. Requested 5 with current 2 gives -2. Current 5
			// with requested 3 gives 3. Otherwise it is requested minus current, so current 1 and
			// requested 2 give 1.
			@Override
			public final Object eval(final DecoratedNode context) {
				return Pnull.invoke(context.localAsIsLazy(Init.bOrder__ON__react_modifyBondTransformation)).booleanValue() ? Integer.valueOf(0) : ((Integer)context.childDecorated(i_bp).synthesized(Init.react_bondOrderNum__ON__react_BondPrefix)).equals(Integer.valueOf(5)) ? Integer.valueOf(- ((Integer)((DecoratedNode)Phead.invoke(context.localAsIsLazy(Init.bOrder__ON__react_modifyBondTransformation))).synthesized(Init.react_bondOrderNum__ON__react_BondPrefix)).intValue()) : ((Integer)((DecoratedNode)Phead.invoke(context.localAsIsLazy(Init.bOrder__ON__react_modifyBondTransformation))).synthesized(Init.react_bondOrderNum__ON__react_BondPrefix)).equals(Integer.valueOf(5)) ? ((Integer)context.childDecorated(i_bp).synthesized(Init.react_bondOrderNum__ON__react_BondPrefix)) : Integer.valueOf(((Integer)context.childDecorated(i_bp).synthesized(Init.react_bondOrderNum__ON__react_BondPrefix)).intValue()- ((Integer)((DecoratedNode)Phead.invoke(context.localAsIsLazy(Init.bOrder__ON__react_modifyBondTransformation))).synthesized(Init.react_bondOrderNum__ON__react_BondPrefix)).intValue());
			}
		};
		// Builds a two-element list, one pair for each atom label, and both pairs share the same
		// boDelta value, which is passed lazily rather than computed here.
		synthesizedAttributes[Init.react_valencyDeltas__ON__react_Transformation] = new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				return Pcons.invoke(new Thunk<Object>(context) {
					@Override
					public final Object doEval() {
						// The first element pairs n1's lexeme with boDelta, and the nested cons
						// below adds n2's pair and then the empty list.
						return new Ppair(((TerminalRecord)context.childAsIs(i_n1)).lexeme, context.localAsIsLazy(Init.boDelta__ON__react_modifyBondTransformation));
					}
				}, new Thunk<Object>(context) {
			@Override
			public final Object doEval() {
				return Pcons.invoke(new Thunk<Object>(context) {
					@Override
					public final Object doEval() {
						return new Ppair(((TerminalRecord)context.childAsIs(i_n2)).lexeme, context.localAsIsLazy(Init.boDelta__ON__react_modifyBondTransformation));
									}
								}, new Thunk<Object>(context) {
						@Override
						public final Object doEval() {
							return Pnil.invoke();
									}
								});
							}
						});
			}
		};
	}
}
