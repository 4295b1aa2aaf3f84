/*
 * Builds the tree node for a pre-exponential estimate that names an estimation parameter through
 * its id terminal, with an op child for an optional factor. The node looks up the id's lexeme in
 * the inherited env to get the local list ref, and derives refInfo from the first entry in that
 * list. The errors collection gets entries from op and from checks on ref and refInfo, and
 * translation renders kParam, kRefTemp, kRelative and TempExp assignment lines. All attribute
 * tables are static arrays indexed by Init constants and filled by
 * initProductionAttributeDefinitions. Each instance stores only its two children, which may be
 * thunks that are forced on first access.
 */
package react.parameterestimation;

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

import core.NPair;

public final class PparameterPreExp extends NEstimatePreExp {

	/**
	 * Child positions used by getChild, getChildLazy, childAsIs, childDecorated and
	 * childInheritedAttributes; they must match the argument order of the constructor and Factory.
	 */
	public static final int i_id = 0;
	public static final int i_op = 1;
	/**
	 * Runtime types of the children in index order, so id is a terminal and op a decorable node.
	 */
	public static final Class<?> [] childTypes = {TerminalRecord.class, NMaybeFactorOperation.class};
	
	/**
	 * The local attribute count comes from Init, and occurs_local, localAttributes and
	 * localInheritedAttributes are all sized by it.
	 */
	public static final int num_local_attrs = Init.count_local__ON__react_parameterestimation_parameterPreExp;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NEstimatePreExp.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NEstimatePreExp.num_syn_attrs];
	/**
	 * One row per child, but only op gets an inherited-attribute array; id is a terminal, so its
	 * row stays null and getChildInheritedAttributes(i_id) returns null.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		childInheritedAttributes[i_op] = new Lazy[NMaybeFactorOperation.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	/**
	 * The children may arrive as unevaluated thunks; the location annotation is handed to the
	 * superclass constructor.
	 */
	public PparameterPreExp(final Object c_id, final Object c_op, final Object a_core_location) {
		super(a_core_location);
		this.child_id = c_id;
		this.child_op = c_op;
	}
	
	public final TerminalRecord getChild_id() {
		// Util.demand evaluates a pending thunk, and the result is written back into the field so
		// later calls skip the evaluation.
		child_id = Util.demand(child_id);
		return (TerminalRecord) child_id;
	}

	public final NMaybeFactorOperation getChild_op() {
		child_op = Util.demand(child_op);
		return (NMaybeFactorOperation) child_op;
	}

	/**
	 * Forces the child, whereas getChildLazy returns whatever is stored, possibly still a thunk;
	 * any index other than 0 or 1 yields null in both.
	 */
	public Object getChild(final int index) {
		switch(index) {
		case 0: return this.getChild_id();
		case 1: return this.getChild_op();
		default: return null;
		}
	}

	public Object getChildLazy(final int index) {
		switch(index) {
		case 0: return this.child_id;
		case 1: return this.child_op;
		default: return null;
		}
	}

	public final int getNumberOfChildren() {
		return 2;
	}
	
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
	 * Because this returns false, evalForward is never meant to be reached and only throws.
	 */
	public boolean hasForward() {
		return false;
	}
	
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production react:parameterestimation:parameterPreExp erroneously claimed to forward");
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
		return "react:parameterestimation:parameterPreExp";
	}

	/**
	 * Each field holds either the child value or a thunk until the matching getter demands it.
	 */
	private Object child_id;
	private Object child_op;
	public static final NodeFactory<PparameterPreExp> factory = new Factory();
	/**
	 * Fills the shared static tables once for all instances; until it runs, getLocal and
	 * getSynthesized return null for these slots.
	 */
	static void initProductionAttributeDefinitions() {
		localAttributes[react.parameterestimation.Init.ref__ON__react_parameterestimation_parameterPreExp] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				// ref is whatever PlookupEstimationParameter returns for the env and the id's
				// lexeme, and the later code treats it as a list of matching declarations.
				return react.parameterestimation.PlookupEstimationParameter.invoke(context.contextInheritedLazy(react.parameterestimation.Init.react_env__ON__react_parameterestimation_EstimatePreExp), ((TerminalRecord) context.childAsIs(i_id)).lexeme);
			}
		};
		// The errors collection slot may already have been created elsewhere, so it is created
		// only when still null; the same guard precedes each contribution below.
		if (synthesizedAttributes[react.parameterestimation.Init.react_errors__ON__react_parameterestimation_EstimatePreExp] == null) {
			synthesizedAttributes[react.parameterestimation.Init.react_errors__ON__react_parameterestimation_EstimatePreExp] = new react.CAerrors(react.parameterestimation.Init.react_errors__ON__react_parameterestimation_EstimatePreExp);
		}
		((CollectionAttribute) synthesizedAttributes[react.parameterestimation.Init.react_errors__ON__react_parameterestimation_EstimatePreExp]).setBase(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (ConsCell) context.childDecorated(i_op).synthesized(react.parameterestimation.Init.react_errors__ON__react_parameterestimation_MaybeFactorOperation);
			}
		});
		if (synthesizedAttributes[react.parameterestimation.Init.react_errors__ON__react_parameterestimation_EstimatePreExp] == null) {
			synthesizedAttributes[react.parameterestimation.Init.react_errors__ON__react_parameterestimation_EstimatePreExp] = new react.CAerrors(react.parameterestimation.Init.react_errors__ON__react_parameterestimation_EstimatePreExp);
		}
		((CollectionAttribute) synthesizedAttributes[react.parameterestimation.Init.react_errors__ON__react_parameterestimation_EstimatePreExp]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return core.Pnull.invoke(context.localAsIsLazy(react.parameterestimation.Init.ref__ON__react_parameterestimation_parameterPreExp)).booleanValue() ?
					core.Pcons.invoke(new Thunk<Object>(context) {
						public final Object doEval() {
							return new react.env.Perr(((TerminalRecord) this.context.childAsIs(i_id)).location, new Thunk<Object>(this.context) {
								public final Object doEval() {
									return new common.StringCatter(((TerminalRecord) this.context.childAsIs(i_id)).lexeme, new common.StringCatter(" is not a declared estimation parameter."));
								}
							});
						}
					}, new Thunk<Object>(context) {
						public final Object doEval() {
							return core.Pnil.invoke();
						}
					})
				:
					core.PlistLength.invoke(context.localAsIsLazy(react.parameterestimation.Init.ref__ON__react_parameterestimation_parameterPreExp)).intValue() > 1 ?
					core.Pcons.invoke(new Thunk<Object>(context) {
						public final Object doEval() {
							return new react.env.Perr(((TerminalRecord) this.context.childAsIs(i_id)).location, new Thunk<Object>(this.context) {
								public final Object doEval() {
									return new StringCatter(new StringCatter("Multiple definitions of estimation parameter "), ((TerminalRecord) this.context.childAsIs(i_id)).lexeme);
								}
							});
						}
					}, new Thunk<Object>(context) {
						public final Object doEval() {
							return core.Pnil.invoke();
						}
					})
				:
					core.Pnil.invoke();
			}
		});
		// Pair of the referenced estimate's units and its reference temperature; "bogus" when the reference is not a parameter estimate
		localAttributes[react.parameterestimation.Init.refInfo__ON__react_parameterestimation_parameterPreExp] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (NPair) new Thunk<Object>(context) {
					public final Object doEval() {
						// A fallback pair whose snd is the marker "bogus" and whose fst raises an
						// error if it is ever forced, so readers must test snd before touching
						// fst.
						final Thunk<Object> failResult = new Thunk<Object>(this.context) {
							public final Object doEval() {
								return new core.Ppair(new common.Thunk<Object>(this.context) {
									public final Object doEval() {
										return (DecoratedNode) core.Perror.invoke(new common.StringCatter("don't access if bogus"));
									}
								}, new common.StringCatter("bogus"));
							}
						};
						return new PatternLazy<ConsCell, NPair>() {
							public final NPair eval(final DecoratedNode context, final ConsCell scrutineeIter) {
								final ConsCell scrutinee = scrutineeIter;
								// An empty ref has no first element to inspect, so it goes
								// straight to the fallback.
								if(scrutineeIter.nil()) {
									return (NPair)failResult.eval();
								} else {
									final Thunk<Object> firstElement = new Thunk<Object>(context) {
										public final Object doEval() {
											return scrutinee.head();
										}
									};
									// Matches on the first declaration in ref; only that head
									// decides refInfo, even when ref holds duplicates.
									return new PatternLazy<DecoratedNode, NPair>() {
										public final NPair eval(final DecoratedNode context, final DecoratedNode scrutineeIter) {
											final DecoratedNode scrutinee = scrutineeIter;
											final Node scrutineeNode = scrutineeIter.undecorate();
											// Children of a parameter estimate by position: 4 is
											// its units, 6 the reference temperature value and 7
											// its temperature units.
											if(scrutineeNode instanceof PparameterEstimatePreExp) {
												// These thunks delay reading the children until a
												// pair component is actually demanded.
												final Thunk<Object> au = new Thunk<Object>(context) {
													public final Object doEval() {
														return scrutinee.childDecorated(4);
													}
												};
												final Thunk<Object> tv = new Thunk<Object>(context) {
													public final Object doEval() {
														return scrutinee.childDecorated(6);
													}
												};
												final Thunk<Object> tu = new Thunk<Object>(context) {
													public final Object doEval() {
														return scrutinee.childDecorated(7);
													}
												};
												return (NPair) new Thunk<Object>(context) {
													public final Object doEval() {
														return (NPair) new Thunk<Object>(this.context) {
															public final Object doEval() {
																return new core.Ppair(new Thunk<Object>(this.context) {
																	public final Object doEval() {
																		return (DecoratedNode) au.eval();
																	}
																}, new Thunk<Object>(this.context) {
																	public final Object doEval() {
																		// The snd text is the Value's translation followed
																		// directly by the TempUnits translation.
																		return new StringCatter(((StringCatter) ((DecoratedNode) tv.eval()).synthesized(react.constants.Init.react_translation__ON__react_constants_Value)), ((StringCatter) ((DecoratedNode) tu.eval()).synthesized(react.constants.Init.react_translation__ON__react_constants_TempUnits)));
																	}
																});
															}
														}.eval();
													}
												}.eval();
											}
											// A node of another production is retried on its
											// forward tree, repeating until a parameter estimate
											// is found or a node does not forward, which falls
											// back to the bogus pair.
											if(scrutineeIter.undecorate().hasForward()) {
												return this.eval(context, scrutineeIter.forward());
											} else {
												return (NPair)failResult.eval();
											}
										}
									}.eval(context, (DecoratedNode)firstElement.eval());
								}
							}
						}.eval(this.context, (ConsCell)this.context.localAsIs(react.parameterestimation.Init.ref__ON__react_parameterestimation_parameterPreExp));
					}
				}.eval();
			}
		};
		// A refInfo whose snd is not "bogus" means a parameter estimate was found, and its units'
		// unitMolecularity must equal the inherited preExpRuleMolecularity. For example, 1 against
		// 2 adds "<id> has the wrong molecularity." A bogus refInfo adds "does not refer to a 'k'
		// parameter estimate.", which also happens when ref is empty, alongside the undeclared
		// error.
		if (synthesizedAttributes[react.parameterestimation.Init.react_errors__ON__react_parameterestimation_EstimatePreExp] == null) {
			synthesizedAttributes[react.parameterestimation.Init.react_errors__ON__react_parameterestimation_EstimatePreExp] = new react.CAerrors(react.parameterestimation.Init.react_errors__ON__react_parameterestimation_EstimatePreExp);
		}
		((CollectionAttribute) synthesizedAttributes[react.parameterestimation.Init.react_errors__ON__react_parameterestimation_EstimatePreExp]).addPiece(new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return (!((StringCatter) context.localDecorated(react.parameterestimation.Init.refInfo__ON__react_parameterestimation_parameterPreExp).synthesized(core.Init.core_snd__ON__core_Pair)).equals(new StringCatter("bogus"))) ?
					(((Integer) ((DecoratedNode) context.localDecorated(react.parameterestimation.Init.refInfo__ON__react_parameterestimation_parameterPreExp).synthesized(core.Init.core_fst__ON__core_Pair)).synthesized(react.constants.Init.react_constants_unitMolecularity__ON__react_constants_PreExpUnits)).equals(((Integer) context.inherited(react.parameterestimation.Init.react_kinetics_preExpRuleMolecularity__ON__react_parameterestimation_EstimatePreExp)))) ?
						core.Pnil.invoke()
					:
						core.Pcons.invoke(new Thunk<Object>(context) {
							public final Object doEval() {
								return new react.env.Perr(((TerminalRecord) this.context.childAsIs(i_id)).location, new Thunk<Object>(this.context) {
									public final Object doEval() {
										return new StringCatter(((TerminalRecord) this.context.childAsIs(i_id)).lexeme, new StringCatter(" has the wrong molecularity."));
									}
								});
							}
						}, new Thunk<Object>(context) {
							public final Object doEval() {
								return core.Pnil.invoke();
							}
						})
				:
					core.Pcons.invoke(new Thunk<Object>(context) {
						public final Object doEval() {
							return new react.env.Perr(((TerminalRecord) this.context.childAsIs(i_id)).location, new Thunk<Object>(this.context) {
								public final Object doEval() {
									return new StringCatter(((TerminalRecord) this.context.childAsIs(i_id)).lexeme, new StringCatter(" does not refer to a 'k' parameter estimate."));
								}
							});
						}
					}, new Thunk<Object>(context) {
						public final Object doEval() {
							return core.Pnil.invoke();
						}
					});
			}
		});
		// Emits four assignment lines. kParam is the parameterIndex inherited by the head of ref,
		// so this needs ref to be non-empty; kRefTemp is refInfo's snd; kRelative is "1.0 "
		// followed by op's translation; and TempExp is incremented by the units'
		// temperatureExponent with ".0" appended. For example, index 3 and exponent 2 give "
		// result.kParam = 3;" and "   result.TempExp += 2.0;".
		synthesizedAttributes[react.parameterestimation.Init.react_translation__ON__react_parameterestimation_EstimatePreExp] = new Lazy() {
			public final Object eval(final DecoratedNode context) {
				return new StringCatter(new StringCatter("   result.kParam = "), new StringCatter(new StringCatter(String.valueOf(((Integer) ((DecoratedNode) core.Phead.invoke(context.localAsIsLazy(react.parameterestimation.Init.ref__ON__react_parameterestimation_parameterPreExp))).inherited(react.parameterestimation.Init.react_parameterestimation_parameterIndex__ON__react_parameterestimation_ParameterEstimate)))), new StringCatter(new StringCatter(";\n"), new StringCatter(new StringCatter("   result.kRefTemp = "), new StringCatter(((StringCatter) context.localDecorated(react.parameterestimation.Init.refInfo__ON__react_parameterestimation_parameterPreExp).synthesized(core.Init.core_snd__ON__core_Pair)), new StringCatter(new StringCatter(";\n"), new StringCatter(new StringCatter("   result.kRelative = 1.0 "), new StringCatter(((StringCatter) context.childDecorated(i_op).synthesized(react.parameterestimation.Init.react_translation__ON__react_parameterestimation_MaybeFactorOperation)), new StringCatter(new StringCatter(";\n"), new StringCatter(new StringCatter("   result.TempExp += "), new StringCatter(new StringCatter(String.valueOf(((Integer) ((DecoratedNode) context.localDecorated(react.parameterestimation.Init.refInfo__ON__react_parameterestimation_parameterPreExp).synthesized(core.Init.core_fst__ON__core_Pair)).synthesized(react.constants.Init.react_constants_temperatureExponent__ON__react_constants_PreExpUnits)))), new StringCatter(".0;\n"))))))))))));
			}
		};
	}
/**
 * Builds a node from a children array in index order (id, then op) and takes the first annotation
 * as the location.
 */
public static final class Factory extends NodeFactory<PparameterPreExp> {
public final PparameterPreExp invoke(final Object[] children, final Object[] annotations) {
	return new PparameterPreExp(children[0], children[1], annotations[0]);
}
}
}
