/*
 * A production node with seven children that builds one atom-type modification step, and its
 * attribute rules live in shared static tables. Children are stored unevaluated and forced on
 * first access. initProductionAttributeDefinitions fills the tables with rules for two locals.
 * Local a decorates child a_c's ast with the inherited env. Local atype is the list that
 * PlookupAtom returns for the lexeme of child n1. Translation, errors and the charge,
 * unpaired-electron and valency deltas all read these two locals. Each of them takes the first
 * entry of atype as the atom type being replaced.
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

import core.Pappend;
import core.Pcons;
import core.Phead;
import core.Pnil;
import core.Pnull;
import core.Ppair;

import react.atoms.NAtomType;
import react.atoms.NAtomType_c;
import react.atoms.NElement;
import react.atoms.PcomputeValency;
import react.atoms.PtranslateAtom;
import react.env.Perr;

public final class PmodifyTypeTransformation extends NTransformation {
	/**
	 * Child slot indices follow the constructor's argument order and match childTypes and both
	 * getChild switches. Slot i_a_c (5) is the only slot that is not a terminal.
	 */
	public static final int i__G_6 = 0;
	public static final int i__G_5 = 1;
	public static final int i__G_4 = 2;
	public static final int i_n1 = 3;
	public static final int i__G_2 = 4;
	public static final int i_a_c = 5;
	public static final int i__G_0 = 6;
	/**
	 * Runtime types of the seven children, in slot order, so entry 5 is NAtomType_c and every
	 * other entry is TerminalRecord.
	 */
	public static final Class<?> [] childTypes = {
		TerminalRecord.class,
		TerminalRecord.class,
		TerminalRecord.class,
		TerminalRecord.class,
		TerminalRecord.class,
		NAtomType_c.class,
		TerminalRecord.class
	};
	
	/**
	 * The local attribute tables are static and sized from Init's count, so every instance shares
	 * one set of rules. Each entry stays null until initProductionAttributeDefinitions sets it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__react_modifyTypeTransformation;
	public static final String[] occurs_local = new String [num_local_attrs];
	public static final Lazy[]	localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Each child field holds either a value or a pending thunk. The getter runs Util.demand and
	 * writes the result back, so later calls reuse the first result.
	 */
	private Object child__G_6;
	public final TerminalRecord getChild__G_6() {
		return (TerminalRecord) (child__G_6 = Util.demand(child__G_6));
	}
	private Object child__G_5;
	public final TerminalRecord getChild__G_5() {
		return (TerminalRecord) (child__G_5 = Util.demand(child__G_5));
	}
	private Object child__G_4;
	public final TerminalRecord getChild__G_4() {
		return (TerminalRecord) (child__G_4 = Util.demand(child__G_4));
	}
	private Object child_n1;
	public final TerminalRecord getChild_n1() {
		return (TerminalRecord) (child_n1 = Util.demand(child_n1));
	}
	private Object child__G_2;
	public final TerminalRecord getChild__G_2() {
		return (TerminalRecord) (child__G_2 = Util.demand(child__G_2));
	}
	private Object child_a_c;
	public final NAtomType_c getChild_a_c() {
		return (NAtomType_c) (child_a_c = Util.demand(child_a_c));
	}
	private Object child__G_0;
	public final TerminalRecord getChild__G_0() {
		return (TerminalRecord) (child__G_0 = Util.demand(child__G_0));
	}
	
	/**
	 * Children are stored exactly as passed, possibly still unevaluated, and the location goes to
	 * NTransformation.
	 */
	public PmodifyTypeTransformation(final Object c__G_6, final Object c__G_5, final Object c__G_4, final Object c_n1, final Object c__G_2, final Object c_a_c, final Object c__G_0, final Object location) {
		super(location);
		child__G_6 = c__G_6;
		child__G_5 = c__G_5;
		child__G_4 = c__G_4;
		child_n1 = c_n1;
		child__G_2 = c__G_2;
		child_a_c = c_a_c;
		child__G_0 = c__G_0;
	}
	/**
	 * Forces the requested child through its getter. An index outside 0–6 yields null instead of
	 * throwing.
	 */
	public Object getChild(int index) {
		switch(index) {
			case 0:return getChild__G_6();
			case 1:return getChild__G_5();
			case 2:return getChild__G_4();
			case 3:return getChild_n1();
			case 4:return getChild__G_2();
			case 5:return getChild_a_c();
			case 6:return getChild__G_0();
			default:
				return null;
			}
	}
	/**
	 * Returns the stored child without forcing it, which may give a thunk that has not been
	 * evaluated yet.
	 */
	@Override public Object getChildLazy(int index) {
		switch(index) {
			case 0:return child__G_6;
			case 1:return child__G_5;
			case 2:return child__G_4;
			case 3:return child_n1;
			case 4:return child__G_2;
			case 5:return child_a_c;
			case 6:return child__G_0;
			default:
				return null;
		}
	}
	@Override public final int getNumberOfChildren() { return 7; }
	
	public static final NodeFactory<PmodifyTypeTransformation> factory = new Factory();
	public static final class Factory extends NodeFactory<PmodifyTypeTransformation> {
		public Factory() {}
		/**
		 * Reads children[0] through children[6] in slot order and uses annotations[0] as the
		 * location. The arrays must hold at least seven children and one annotation, or indexing
		 * throws.
		 */
		@Override public final PmodifyTypeTransformation invoke(final Object[] children, final Object[] annotations) {
			return new PmodifyTypeTransformation(children[0],children[1],children[2],children[3],children[4],children[5],children[6],annotations[0]);
		}	
	}
	
	public static final Lazy[] forwardInheritedAttributes = new Lazy [num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy [num_syn_attrs];
	/**
	 * Only slot i_a_c receives an inherited-attribute array, sized by NAtomType_c.num_inh_attrs.
	 * The terminal slots stay null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy [7][];
	static {
		childInheritedAttributes[i_a_c] = new Lazy[NAtomType_c.num_inh_attrs];
	}
	public Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public Lazy[] getLocalInheritedAttributes(final int index) { return localInheritedAttributes[index]; }
	public Lazy[] getChildInheritedAttributes(final int index) { return childInheritedAttributes[index]; }
	public boolean hasForward() { return false; }
	/**
	 * hasForward returns false, so a call to evalForward always throws.
	 */
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production react:modifyTypeTransformation erroneously claimed to forward");
	}
	public Lazy getForwardInheritedAttributes(final int index) { return forwardInheritedAttributes[index]; }
	public Lazy getLocal(int index) {
		return localAttributes [index];
	}
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public String getName() { return "react:modifyTypeTransformation"; }
	/**
	 * Must run before any attribute of this production is demanded, because until then the static
	 * tables hold only nulls.
	 */
	static void initProductionAttributeDefinitions() {
		// Local a is the ast synthesized by decorated child a_c.
		localAttributes[Init.a__ON__react_modifyTypeTransformation] =
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return (NAtomType)context.childDecorated(i_a_c).synthesized(react.atoms.Init.react_atoms_ast__ON__react_atoms_AtomType_c);
				}
			};
		// Hands the inherited env from this node down to local a as its env.
		localInheritedAttributes[Init.a__ON__react_modifyTypeTransformation][react.atoms.Init.react_env__ON__react_atoms_AtomType] =
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return (DecoratedNode)context.inherited(Init.react_env__ON__react_Transformation);
				}
			};
		synthesizedAttributes[Init.react_translation__ON__react_Transformation] =
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					// Emits one line of the form indent, reactionType, ".add_mod_atomtype(", the
					// translated label of atype's head, a comma, and the quoted PtranslateAtom
					// output of a. For example, reactionType r, label L and atom text X give `
					// r.add_mod_atomtype(L,"X");` followed by a newline.
					return new common.StringCatter(new common.StringCatter("  "),new common.StringCatter(((StringCatter)context.inherited(Init.react_reactionType__ON__react_Transformation)),new common.StringCatter(new common.StringCatter(".add_mod_atomtype("),new common.StringCatter(((StringCatter)((DecoratedNode)core.Phead.invoke(context.localAsIsLazy(Init.atype__ON__react_modifyTypeTransformation))).synthesized(Init.react_translatedLabel__ON__react_FragmentTree)),new common.StringCatter(new common.StringCatter(","),new common.StringCatter(new common.StringCatter("\""),new common.StringCatter(PtranslateAtom.invoke(common.Thunk.transformUndecorate(context.localDecoratedLazy(Init.a__ON__react_modifyTypeTransformation))),new common.StringCatter(new common.StringCatter("\""),new common.StringCatter(");\n")))))))));
				}
			};
		localAttributes[Init.atype__ON__react_modifyTypeTransformation] =
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					// Takes the env lazily and pairs it with the raw lexeme of child n1. An empty
					// result means no match and drives the error and delta branches below.
					return PlookupAtom.invoke(context.contextInheritedLazy(Init.react_env__ON__react_Transformation), ((TerminalRecord)context.childAsIs(i_n1)).lexeme);
				}
			};
		// The errors attribute is created only when absent. This lets the piece added here and the
		// base set below attach to the same CAerrors object in either order.
		if (synthesizedAttributes[Init.react_errors__ON__react_Transformation] == null) {
			synthesizedAttributes[Init.react_errors__ON__react_Transformation] =
				new CAerrors(Init.react_errors__ON__react_Transformation);
		}
		((CollectionAttribute)synthesizedAttributes[Init.react_errors__ON__react_Transformation]).addPiece(
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return (ConsCell)context.localDecorated(Init.a__ON__react_modifyTypeTransformation).synthesized(react.atoms.Init.react_atoms_errorsModifyingAtomType__ON__react_atoms_AtomType);
				}
			}
		);
		if (synthesizedAttributes[Init.react_errors__ON__react_Transformation] == null) {
			synthesizedAttributes[Init.react_errors__ON__react_Transformation] =
				new CAerrors(Init.react_errors__ON__react_Transformation);
		}
		((CollectionAttribute)synthesizedAttributes[Init.react_errors__ON__react_Transformation]).setBase(
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					// The base is a's own errors followed by the label checks. Both parts are
					// thunks, so neither is computed until the list is walked.
					return Pappend.invoke(
						new Thunk < Object > (context) {
							public final Object doEval() {
								return (ConsCell)this.context.localDecorated(Init.a__ON__react_modifyTypeTransformation).synthesized(react.atoms.Init.react_errors__ON__react_atoms_AtomType);
							}
						},
						new Thunk < Object > (context) {
							public final Object doEval() {
								// If atype is empty, the result is a single error at n1's location
								// saying the lexeme doesn't refer to a defined label. Otherwise
								// the code compares the elementSymbol of the looked-up type's
								// baseElement with that of a's baseElement. Equal symbols add no
								// error, and different ones add the error built below. Both
								// elements are decorated fresh with this node as context and no
								// inherited attributes.
								return (Pnull.invoke(this.context.localAsIsLazy(Init.atype__ON__react_modifyTypeTransformation)) ?
									Pcons.invoke(new Thunk < Object > (this.context) {
										public final Object doEval() {
											return new Perr(((TerminalRecord)this.context.childAsIs(i_n1)).location,new Thunk < Object > (this.context) {
												public final Object doEval() {
													return new common.StringCatter(((TerminalRecord)this.context.childAsIs(i_n1)).lexeme,new common.StringCatter(" doesn't refer to defined label."));
												}
											});
										}
									},new Thunk < Object > (this.context) {
										public final Object doEval() {
											return Pnil.invoke();
										}
									}) :
									(((StringCatter)((NElement)((DecoratedNode)((DecoratedNode)core.Phead.invoke(this.context.localAsIsLazy(Init.atype__ON__react_modifyTypeTransformation))).synthesized(Init.react_atomType__ON__react_FragmentTree)).synthesized(react.atoms.Init.react_atoms_baseElement__ON__react_atoms_AtomType)).decorate(this.context, (Lazy[])null).synthesized(react.atoms.Init.react_atoms_elementSymbol__ON__react_atoms_Element)).equals(
										((StringCatter)((NElement)this.context.localDecorated(Init.a__ON__react_modifyTypeTransformation).synthesized(react.atoms.Init.react_atoms_baseElement__ON__react_atoms_AtomType)).decorate(this.context, (Lazy[])null).synthesized(react.atoms.Init.react_atoms_elementSymbol__ON__react_atoms_Element))
									) ?
										Pnil.invoke() :
										Pcons.invoke(new Thunk < Object > (this.context) {
											// Error text for a symbol mismatch. For example, if
											// lexeme x looks up a type whose base symbol is C
											// while a's base symbol is N, the text is "x is a C
											// and cannot be changed into N".
											public final Object doEval() {
												return new Perr(((TerminalRecord)this.context.childAsIs(i_n1)).location,new Thunk < Object > (this.context) {
													public final Object doEval() {
														return new StringCatter(((TerminalRecord)this.context.childAsIs(i_n1)).lexeme,new StringCatter(new StringCatter(" is a "),new StringCatter(((StringCatter)((NElement)((DecoratedNode)((DecoratedNode)core.Phead.invoke(this.context.localAsIsLazy(Init.atype__ON__react_modifyTypeTransformation))).synthesized(Init.react_atomType__ON__react_FragmentTree)).synthesized(react.atoms.Init.react_atoms_baseElement__ON__react_atoms_AtomType)).decorate(this.context, (Lazy[])null).synthesized(react.atoms.Init.react_atoms_elementSymbol__ON__react_atoms_Element)),new StringCatter(new StringCatter(" and cannot be changed into "),((StringCatter)((NElement)this.context.localDecorated(Init.a__ON__react_modifyTypeTransformation).synthesized(react.atoms.Init.react_atoms_baseElement__ON__react_atoms_AtomType)).decorate(this.context, (Lazy[])null).synthesized(react.atoms.Init.react_atoms_elementSymbol__ON__react_atoms_Element))))));
													}
												});
											}
										},new Thunk < Object > (this.context) {
											public final Object doEval() {
												return Pnil.invoke();
											}
										})
									)
								);
							}
						}
					);
				}
			}
		);
		// An empty atype yields 0. Otherwise the result is a's atomCharge minus the looked-up
		// type's atomCharge, so 1 minus 0 gives 1.
		synthesizedAttributes[Init.react_chargeDelta__ON__react_Transformation] =
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return (Pnull.invoke(context.localAsIsLazy(Init.atype__ON__react_modifyTypeTransformation)) ?
						Integer.valueOf(0) :
						Integer.valueOf(
							((Integer)context.localDecorated(Init.a__ON__react_modifyTypeTransformation).synthesized(react.atoms.Init.react_atoms_atomCharge__ON__react_atoms_AtomType)).intValue()
							- ((Integer)((DecoratedNode)((DecoratedNode)core.Phead.invoke(context.localAsIsLazy(Init.atype__ON__react_modifyTypeTransformation))).synthesized(Init.react_atomType__ON__react_FragmentTree)).synthesized(react.atoms.Init.react_atoms_atomCharge__ON__react_atoms_AtomType)).intValue()
						)
					);
				}
			};
		// Uses the same scheme as the charge: 0 when atype is empty, otherwise a's
		// unpairedElectronCount minus the looked-up count, so 2 minus 1 gives 1.
		synthesizedAttributes[Init.react_unpairedElectronDelta__ON__react_Transformation] =
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return (Pnull.invoke(context.localAsIsLazy(Init.atype__ON__react_modifyTypeTransformation)) ?
						Integer.valueOf(0) :
						Integer.valueOf(
							((Integer)context.localDecorated(Init.a__ON__react_modifyTypeTransformation).synthesized(react.atoms.Init.react_atoms_unpairedElectronCount__ON__react_atoms_AtomType)).intValue()
							- ((Integer)((DecoratedNode)((DecoratedNode)core.Phead.invoke(context.localAsIsLazy(Init.atype__ON__react_modifyTypeTransformation))).synthesized(Init.react_atomType__ON__react_FragmentTree)).synthesized(react.atoms.Init.react_atoms_unpairedElectronCount__ON__react_atoms_AtomType)).intValue()
						)
					);
				}
			};
		// Gives an empty list when atype is empty, and otherwise a single pair keyed by n1's
		// lexeme. Here the subtraction runs the other way from the two deltas above.
		synthesizedAttributes[Init.react_valencyDeltas__ON__react_Transformation] =
			new Lazy() {
				public final Object eval(final DecoratedNode context) {
					return (Pnull.invoke(context.localAsIsLazy(Init.atype__ON__react_modifyTypeTransformation)) ?
						Pnil.invoke() :
						Pcons.invoke(
							new Thunk < Object > (context) {
								public final Object doEval() {
									return new Ppair(((TerminalRecord)this.context.childAsIs(i_n1)).lexeme,new Thunk < Object > (this.context) {
										public final Object doEval() {
											// Looked-up valency minus a's valency, both from
											// PcomputeValency on undecorated types. For example, 4
											// minus 3 yields the pair (lexeme, 1).
											return Integer.valueOf(
												PcomputeValency.invoke(new Thunk < Object > (this.context) {
													public final Object doEval() {
														return (NAtomType)((DecoratedNode)((DecoratedNode)core.Phead.invoke(this.context.localAsIsLazy(Init.atype__ON__react_modifyTypeTransformation))).synthesized(Init.react_atomType__ON__react_FragmentTree)).undecorate();
													}
												}).intValue()
												- PcomputeValency.invoke(common.Thunk.transformUndecorate(this.context.localDecoratedLazy(Init.a__ON__react_modifyTypeTransformation))).intValue()
											);
										}
									});
								}
							},new Thunk < Object > (context) {
								public final Object doEval() {
									return Pnil.invoke();
								}
							}
						)
					);
				}
			};
	}
}
