/*
 * Represents one kinetics declaration in the parsed tree: four terminal children, a name, and a
 * body of rule kinetics at index i_add. The declaration's attributes are lazy definitions held in
 * static tables that initProductionAttributeDefinitions fills, and a DecoratedNode evaluates them
 * through the getters here. The local ref looks up the named rule in the inherited environment.
 * Error checks, the emitted function text, the registration line, the definitions list and the
 * inherited attributes passed to the body are all derived from ref and from the body's own
 * attributes.
 */
package react.kinetics;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.PatternLazy;
import common.StringCatter;
import common.TerminalRecord;
import common.Thunk;
import common.Util;
import common.exceptions.SilverInternalError;

import core.Pappend;
import core.Pcons;
import core.Phead;
import core.PlistLength;
import core.Pnil;
import core.Pnull;

import react.CAerrors;
import react.PaddEnv;
import react.PlookupRule;
import react.env.Perr;

/**
 * Does not forward. Every attribute is defined directly in the tables below, and those tables are
 * shared by all instances.
 */
public final class PkineticsDcl extends NKineticsDcl {
	/**
	 * Child positions. getChild, getChildLazy, childTypes and the Factory all rely on this order,
	 * so any change must be made in all of them.
	 */
	public static final int i__G_4 = 0;
	public static final int i_name = 1;
	public static final int i__G_2 = 2;
	public static final int i_add = 3;
	public static final int i__G_0 = 4;
	/**
	 * Runtime class of each child, in index order. Only the body at index 3 is a nonterminal.
	 */
	public static final Class<?>[] childTypes = {
		TerminalRecord.class, TerminalRecord.class, TerminalRecord.class, NRuleKinetics.class, TerminalRecord.class, 
	};

	/**
	 * The local-attribute count and its slot keys come from Init. occurs_local is sized to match
	 * but is not filled here.
	 */
	public static final int num_local_attrs = Init.count_local__ON__react_kinetics_kineticsDcl;
	public static final String[] occurs_local = new String[num_local_attrs];

	public static final Lazy[] forwardInheritedAttributes = new Lazy[NKineticsDcl.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NKineticsDcl.num_syn_attrs];
	/**
	 * Only the body child's row is allocated, because the terminals receive no inherited
	 * attributes. getChildInheritedAttributes returns null for the other four indexes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	static {
		childInheritedAttributes[i_add] = new Lazy[NRuleKinetics.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	/**
	 * Each child may be held as an unevaluated value until its getter first forces it.
	 */
	private Object child__G_4;
	private Object child_name;
	private Object child__G_2;
	private Object child_add;
	private Object child__G_0;

	/**
	 * The annotation a_core_location is handed to the superclass. The error messages below read it
	 * back through getAnno_core_location.
	 */
	public PkineticsDcl(final Object c__G_4, final Object c_name, final Object c__G_2, final Object c_add, final Object c__G_0, final Object a_core_location) {
		super(a_core_location);
		this.child__G_4 = c__G_4;
		this.child_name = c_name;
		this.child__G_2 = c__G_2;
		this.child_add = c_add;
		this.child__G_0 = c__G_0;
	}

	/**
	 * Util.demand's result is written back into the field, so later calls reuse the forced value.
	 */
	public final TerminalRecord getChild__G_4() {
		return (TerminalRecord) (this.child__G_4 = Util.demand(this.child__G_4));
	}

	public final TerminalRecord getChild_name() {
		return (TerminalRecord) (this.child_name = Util.demand(this.child_name));
	}

	public final TerminalRecord getChild__G_2() {
		return (TerminalRecord) (this.child__G_2 = Util.demand(this.child__G_2));
	}

	public final NRuleKinetics getChild_add() {
		return (NRuleKinetics) (this.child_add = Util.demand(this.child_add));
	}

	public final TerminalRecord getChild__G_0() {
		return (TerminalRecord) (this.child__G_0 = Util.demand(this.child__G_0));
	}

	/**
	 * Forces the child at the given index. An index outside 0 to 4 yields null and does not throw.
	 */
	@Override
	public Object getChild(final int index) {
		switch (index) {
			case i__G_4: return this.getChild__G_4();
			case i_name: return this.getChild_name();
			case i__G_2: return this.getChild__G_2();
			case i_add: return this.getChild_add();
			case i__G_0: return this.getChild__G_0();
			default: return null;
		}
	}

	/**
	 * Returns the stored child without forcing it, so it may still be unevaluated.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch (index) {
			case i__G_4: return this.child__G_4;
			case i_name: return this.child_name;
			case i__G_2: return this.child__G_2;
			case i_add: return this.child_add;
			case i__G_0: return this.child__G_0;
			default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 5;
	}

	/**
	 * All lookups below read the static tables, so every instance shares the same definitions.
	 */
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}

	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}

	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	/**
	 * Because this returns false, evalForward is never expected to run. The pattern matching
	 * further down also uses hasForward to decide when to stop following forwards.
	 */
	public boolean hasForward() {
		return false;
	}

	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production react:kinetics:kineticsDcl erroneously claimed to forward");
	}

	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}

	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}

	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}

	public String getName() {
		return "react:kinetics:kineticsDcl";
	}

	/**
	 * Must run before any instance is decorated, or the table lookups return null.
	 */
	static void initProductionAttributeDefinitions() {
		// ref is the list of rules named by the name lexeme. The checks below treat an empty list
		// as undeclared and more than one entry as ambiguous, and everything that needs the rule
		// takes the head of the list.
		localAttributes[Init.ref__ON__react_kinetics_kineticsDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return PlookupRule.invoke(context.contextInheritedLazy(Init.react_env__ON__react_kinetics_KineticsDcl), ((TerminalRecord) context.childAsIs(PkineticsDcl.i_name)).lexeme);
			}
		};
		// Each errors definition first makes sure the shared CAerrors exists, so whichever
		// definition runs first creates it and the later ones reuse the same object.
		if (synthesizedAttributes[Init.react_errors__ON__react_kinetics_KineticsDcl] == null) synthesizedAttributes[Init.react_errors__ON__react_kinetics_KineticsDcl] = new CAerrors(Init.react_errors__ON__react_kinetics_KineticsDcl);
		((CollectionAttribute) synthesizedAttributes[Init.react_errors__ON__react_kinetics_KineticsDcl]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Base contribution: one "undeclared" error if ref is empty, otherwise nil. For
				// the name "foo" the message is "foo rule undeclared.".
				return Pnull.invoke(context.localAsIsLazy(Init.ref__ON__react_kinetics_kineticsDcl)).booleanValue() ? Pcons.invoke(new Thunk<Object>(context) {
					public final Object doEval(){
						return new Perr(new Thunk<Object>(this.context) {
							public final Object doEval(){
								return ((NKineticsDcl) this.context.undecorate()).getAnno_core_location();
							}
						}, new Thunk<Object>(this.context) {
							public final Object doEval(){
								return new StringCatter(((TerminalRecord) this.context.childAsIs(PkineticsDcl.i_name)).lexeme, new StringCatter(" rule undeclared."));
							}
						});
					}
				}, new Thunk<Object>(context) {
					public final Object doEval() {
						return Pnil.invoke();
					}
				}) : Pnil.invoke();
			}
		});
		if (synthesizedAttributes[Init.react_errors__ON__react_kinetics_KineticsDcl] == null) synthesizedAttributes[Init.react_errors__ON__react_kinetics_KineticsDcl] = new CAerrors(Init.react_errors__ON__react_kinetics_KineticsDcl);
		((CollectionAttribute) synthesizedAttributes[Init.react_errors__ON__react_kinetics_KineticsDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Adds an error only when two or more rules share the name, for example two
				// imported rules called "foo".
				return PlistLength.invoke(context.localAsIsLazy(Init.ref__ON__react_kinetics_kineticsDcl)).intValue() > 1 ? Pcons.invoke(new Thunk<Object>(context) {
					public final Object doEval(){
						return new Perr(new Thunk<Object>(this.context) {
							public final Object doEval(){
								return ((NKineticsDcl) this.context.undecorate()).getAnno_core_location();
							}
						}, new Thunk<Object>(this.context) {
							public final Object doEval(){
								return new StringCatter(((TerminalRecord) this.context.childAsIs(PkineticsDcl.i_name)).lexeme, new StringCatter(" rule is ambiguous. There are multiple imported rules of that name."));
							}
						});
					}
				}, new Thunk<Object>(context) {
					public final Object doEval() {
						return Pnil.invoke();
					}
				}) : Pnil.invoke();
			}
		});
		if (synthesizedAttributes[Init.react_errors__ON__react_kinetics_KineticsDcl] == null) synthesizedAttributes[Init.react_errors__ON__react_kinetics_KineticsDcl] = new CAerrors(Init.react_errors__ON__react_kinetics_KineticsDcl);
		((CollectionAttribute) synthesizedAttributes[Init.react_errors__ON__react_kinetics_KineticsDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Passes up the body's own errors unchanged.
				return (ConsCell) context.childDecorated(PkineticsDcl.i_add).synthesized(Init.react_errors__ON__react_kinetics_RuleKinetics);
			}
		});
		if (synthesizedAttributes[Init.react_errors__ON__react_kinetics_KineticsDcl] == null) synthesizedAttributes[Init.react_errors__ON__react_kinetics_KineticsDcl] = new CAerrors(Init.react_errors__ON__react_kinetics_KineticsDcl);
		((CollectionAttribute) synthesizedAttributes[Init.react_errors__ON__react_kinetics_KineticsDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Uses a second lookup, lookupKineticsRule, so it catches a second kinetics
				// declaration for the same rule rather than a duplicate rule.
				return PlistLength.invoke(new Thunk<Object>(context) {
					public final Object doEval() {
						return PlookupKineticsRule.invoke(this.context.contextInheritedLazy(Init.react_env__ON__react_kinetics_KineticsDcl), ((TerminalRecord) this.context.childAsIs(PkineticsDcl.i_name)).lexeme);
					}
				}).intValue() > 1 ? Pcons.invoke(new Thunk<Object>(context) {
					public final Object doEval(){
						return new Perr(new Thunk<Object>(this.context) {
							public final Object doEval(){
								return ((NKineticsDcl) this.context.undecorate()).getAnno_core_location();
							}
						}, new Thunk<Object>(this.context) {
							public final Object doEval(){
								return new StringCatter(new StringCatter("Redefinition of kinetics for rule "), ((TerminalRecord) this.context.childAsIs(PkineticsDcl.i_name)).lexeme);
							}
						});
					}
				}, new Thunk<Object>(context) {
					public final Object doEval() {
						return Pnil.invoke();
					}
				}) : Pnil.invoke();
			}
		});
		// The emitted function name is the name lexeme prefixed with "kineticsFor". For "foo" it
		// gives "kineticsForfoo".
		localAttributes[Init.fname__ON__react_kinetics_kineticsDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter(new StringCatter("kineticsFor"), ((TerminalRecord) context.childAsIs(PkineticsDcl.i_name)).lexeme);
			}
		};
		synthesizedAttributes[Init.react_transdcls__ON__react_kinetics_KineticsDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Emits the body's own declarations, then a bool function with the fixed parameter
				// list. It binds m0 to reactants[0] and adds m1 only when ref is non-empty and the
				// head rule's molecularity is above 1, for example 2. Then come the body's
				// translation and a closing "return false;". Checking null before Phead keeps an
				// undeclared rule from reaching head here.
				return new StringCatter((StringCatter) context.childDecorated(PkineticsDcl.i_add).synthesized(Init.react_transdcls__ON__react_kinetics_RuleKinetics), new StringCatter(new StringCatter("bool "), new StringCatter((StringCatter) context.localAsIs(Init.fname__ON__react_kinetics_kineticsDcl), new StringCatter(new StringCatter("(vector<Molecule> &reactants, vector<Molecule> &products, double &a, double &n, double &b, bool& reverse, bool& isBEP, bool& isLFER, double& bepa, double& bepb, bool& isStickingFactor, double temperature) {\n"), new StringCatter(new StringCatter("Molecule& m0 = reactants[0];\n"), new StringCatter(!Pnull.invoke(context.localAsIsLazy(Init.ref__ON__react_kinetics_kineticsDcl)).booleanValue() && ((Integer) ((DecoratedNode) Phead.invoke(context.localAsIsLazy(Init.ref__ON__react_kinetics_kineticsDcl))).synthesized(react.Init.react_molecularity__ON__react_Rule)).intValue() > 1 ? new StringCatter("Molecule& m1 = reactants[1];\n") : new StringCatter(""), new StringCatter((StringCatter) context.childDecorated(PkineticsDcl.i_add).synthesized(Init.react_translation__ON__react_kinetics_RuleKinetics), new StringCatter(new StringCatter("return false;\n"), new StringCatter("}\n")))))))));
			}
		};
		synthesizedAttributes[Init.react_translation__ON__react_kinetics_KineticsDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Registers the function in the table slot given by the head rule's inherited
				// rulePositionNumber. For position 3 and name "foo" it yields "   kineticFns[3] =
				// &kineticsForfoo;\n".
				return new StringCatter(new StringCatter("   kineticFns["), new StringCatter(new StringCatter(String.valueOf((Integer) ((DecoratedNode) Phead.invoke(context.localAsIsLazy(Init.ref__ON__react_kinetics_kineticsDcl))).inherited(react.Init.react_rulePositionNumber__ON__react_Rule))), new StringCatter(new StringCatter("] = &"), new StringCatter((StringCatter) context.localAsIs(Init.fname__ON__react_kinetics_kineticsDcl), new StringCatter(";\n")))));
			}
		};
		synthesizedAttributes[Init.react_defs__ON__react_kinetics_KineticsDcl] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// The result is a kineticRuleDef for this name followed by the body's own defs,
				// with a single-value definition appended when the pattern below matches, and
				// nothing appended otherwise.
				return Pappend.invoke(new Thunk<Object>(context) {
					public final Object doEval() {
						return Pcons.invoke(new Thunk<Object>(this.context) {
							public final Object doEval() {
								return new PkineticRuleDef(((TerminalRecord) this.context.childAsIs(PkineticsDcl.i_name)).lexeme, this.context);
							}
						}, this.context.childDecoratedSynthesizedLazy(PkineticsDcl.i_add, Init.react_defs__ON__react_kinetics_RuleKinetics));
					}
				}, new Thunk<Object>(context) {
					public final Object doEval() {
						// A kinetics body made of exactly one value also defines that value under the rule's name.
						Thunk<Object> fail = new Thunk<Object>(this.context) {
							public final Object doEval() {
								return Pnil.invoke();
							}
						};
						// Nested matches on the body require three things in turn: a cons cell, a
						// head that is aKineticValue, and a nil tail. Each level that fails to
						// match follows forwards until one matches or none remain, and then yields
						// fail's empty list.
						return new PatternLazy<DecoratedNode, ConsCell>() {
							public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
								while(true) {
									final DecoratedNode scrutinee = scrutineeIter;
									// Matching is done on the undecorated node, while the children
									// are read from the decorated scrutinee so their attributes
									// stay available.
									Node scrutineeNode = scrutinee.undecorate();
									if(scrutineeNode instanceof PconsRuleKinetics) {
										final Thunk<Object> headSource = new Thunk<Object>(context) {
											public final Object doEval() {
												return scrutinee.childDecorated(PconsRuleKinetics.i_h);
											}
										};
										final Thunk<Object> tailSource = new Thunk<Object>(context) {
											public final Object doEval() {
												return scrutinee.childDecorated(PconsRuleKinetics.i_t);
											}
										};
										return new PatternLazy<DecoratedNode, ConsCell>() {
											public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
												while(true) {
													final DecoratedNode scrutinee = scrutineeIter;
													Node scrutineeNode = scrutinee.undecorate();
													// The head cell must itself be a single kinetic
													// value. Any other kind of head, once its forwards
													// are exhausted, leaves the defs without the extra
													// entry.
													if(scrutineeNode instanceof PaKineticValue) {
														final Thunk<Object> kvSource = new Thunk<Object>(context) {
															public final Object doEval() {
																return scrutinee.childDecorated(PaKineticValue.i_kv);
															}
														};
														return new PatternLazy<DecoratedNode, ConsCell>() {
															public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																while(true) {
																	final DecoratedNode scrutinee = scrutineeIter;
																	Node scrutineeNode = scrutinee.undecorate();
																	// A tail that is anything but nil means the body has
																	// more than one entry, so no value definition is
																	// made.
																	if(scrutineeNode instanceof PnilRuleKinetics) {
																		return (ConsCell) new Thunk<Object>(context) {
																			public final Object doEval() {
																				final Thunk<Object> kv = new Thunk<Object>(this.context) {
																					public final Object doEval() {
																						return (DecoratedNode) kvSource.eval();
																					}
																				};
																				return Pcons.invoke(new Thunk<Object>(this.context) {
																					public final Object doEval() {
																						// Records the value under the rule's name with an
																						// empty string as the second argument. kv stays lazy
																						// until the definition uses it.
																						return new PkineticValueDef(((TerminalRecord) this.context.childAsIs(PkineticsDcl.i_name)).lexeme, new StringCatter(""), kv);
																					}
																				}, new Thunk<Object>(this.context) {
																					public final Object doEval() {
																						return Pnil.invoke();
																					}
																				});
																			}
																		}.eval();
																	}
																	// The forward check comes after the instanceof test,
																	// so a node whose own production matches is never
																	// forwarded.
																	if(!scrutineeIter.undecorate().hasForward()) return (ConsCell) fail.eval();
																	scrutineeIter = scrutineeIter.forward();
																}
															}
														}.eval(context, (DecoratedNode) tailSource.eval());
													}
													if(!scrutineeIter.undecorate().hasForward()) return (ConsCell) fail.eval();
													scrutineeIter = scrutineeIter.forward();
												}
											}
										}.eval(context, (DecoratedNode) headSource.eval());
									}
									if(!scrutineeIter.undecorate().hasForward()) return (ConsCell) fail.eval();
									scrutineeIter = scrutineeIter.forward();
								}
							}
						}.eval(this.context, this.context.childDecorated(PkineticsDcl.i_add));
					}
				});
			}
		};
		childInheritedAttributes[i_add][Init.react_kinetics_preExpRuleMolecularity__ON__react_kinetics_RuleKinetics] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// An undeclared rule falls back to molecularity 1, so the body still gets a value.
				// Otherwise the body gets the head rule's count including duplicates.
				return Pnull.invoke(context.localAsIsLazy(Init.ref__ON__react_kinetics_kineticsDcl)).booleanValue() ? Integer.valueOf(1) : ((Integer) ((DecoratedNode) Phead.invoke(context.localAsIsLazy(Init.ref__ON__react_kinetics_kineticsDcl))).synthesized(react.Init.react_molecularityInclDups__ON__react_Rule));
			}
		};
		childInheritedAttributes[i_add][Init.react_kinetics_thisRuleName__ON__react_kinetics_RuleKinetics] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Gives the body the name lexeme so its own definitions can refer to this rule.
				return ((TerminalRecord) context.childAsIs(PkineticsDcl.i_name)).lexeme;
			}
		};
		childInheritedAttributes[i_add][Init.react_env__ON__react_kinetics_RuleKinetics] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// When the rule is found, its reactant definitions are added on top of the
				// inherited environment, so the body can name the reactants. When it is not found,
				// the environment passes through unchanged.
				return Pnull.invoke(context.localAsIsLazy(Init.ref__ON__react_kinetics_kineticsDcl)).booleanValue() ? (DecoratedNode) context.inherited(Init.react_env__ON__react_kinetics_KineticsDcl) : PaddEnv.invoke(new Thunk<Object>(context) {
					public final Object doEval() {
						return (ConsCell) ((DecoratedNode) Phead.invoke(this.context.localAsIsLazy(Init.ref__ON__react_kinetics_kineticsDcl))).synthesized(react.Init.react_reactantDefs__ON__react_Rule);
					}
				}, context.contextInheritedLazy(Init.react_env__ON__react_kinetics_KineticsDcl));
			}
		};
		if (synthesizedAttributes[Init.react_errors__ON__react_kinetics_KineticsDcl] == null) synthesizedAttributes[Init.react_errors__ON__react_kinetics_KineticsDcl] = new CAerrors(Init.react_errors__ON__react_kinetics_KineticsDcl);
		((CollectionAttribute) synthesizedAttributes[Init.react_errors__ON__react_kinetics_KineticsDcl]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// Reports an error unless the body says it always produces a value. The message
				// for "foo" is "Kinetic rule for foo may not result in a value".
				return ((Boolean) context.childDecorated(PkineticsDcl.i_add).synthesized(Init.react_kinetics_alwaysProvidesValue__ON__react_kinetics_RuleKinetics)).booleanValue() ? Pnil.invoke() : Pcons.invoke(new Thunk<Object>(context) {
					public final Object doEval(){
						return new Perr(new Thunk<Object>(this.context) {
							public final Object doEval(){
								return ((NKineticsDcl) this.context.undecorate()).getAnno_core_location();
							}
						}, new Thunk<Object>(this.context) {
							public final Object doEval(){
								return new StringCatter(new StringCatter("Kinetic rule for "), new StringCatter(((TerminalRecord) this.context.childAsIs(PkineticsDcl.i_name)).lexeme, new StringCatter(" may not result in a value")));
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
	}

	public static final class Factory extends NodeFactory<PkineticsDcl> {
		public PkineticsDcl invoke(final Object[] children, final Object[] annotations) {
			// Reads children in the index order above and takes the location from annotations[0].
			return new PkineticsDcl(children[i__G_4], children[i_name], children[i__G_2], children[i_add], children[i__G_0], annotations[0]);
		}
	}

	/**
	 * Shared factory instance for building this declaration from child and annotation arrays.
	 */
	public static final NodeFactory<PkineticsDcl> factory = new Factory();
}
