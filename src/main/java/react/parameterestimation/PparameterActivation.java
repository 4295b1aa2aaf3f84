/*
 * Defines the node that names an activation-energy estimation parameter, with an identifier
 * terminal and a term-operations child. A local ref holds the result of looking up the
 * identifier's lexeme in the inherited env. The error collection checks that ref has exactly one
 * entry and that its first entry, after following forwards, is a parameterEstimateEnthalpy; it
 * also adds the operations child's errors. The translation reads the parameterIndex of ref's first
 * entry and the operations child's translation, so it depends on ref being non-empty.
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

import core.Pcons;
import core.Phead;
import core.PlistLength;
import core.Pnil;
import core.Pnull;

import react.CAerrors;
import react.env.Perr;

public final class PparameterActivation extends NEstimateActivation {
	/**
	 * Child 0 is the identifier terminal and child 1 the operations node. Only child 1 is given an
	 * inherited-attribute table in the static block.
	 */
	public static final int i_id = 0;
	public static final int i_op = 1;
	public static final Class<?>[] childTypes = { TerminalRecord.class, NMaybeTermOperations.class };
	public static final int num_local_attrs = Init.count_local__ON__react_parameterestimation_parameterActivation;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NEstimateActivation.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NEstimateActivation.num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[i_op] = new Lazy[NMaybeTermOperations.num_inh_attrs];
	}

	// children
    private Object child_id;
    /**
     * Each child field may hold an unevaluated value until its typed accessor demands it and
     * stores the result back.
     */
    private Object child_op;

    public PparameterActivation(final Object c_id, final Object c_op, final Object a_core_location) {
    	// pass along the core_location
    	super(a_core_location);
    	// set the children accordingly
    	this.child_id = c_id;
    	this.child_op = c_op;
    }

    // child accessors
	public final TerminalRecord getChild_id() {
		// Storing the demanded value back means later calls read the stored value instead of
		// demanding again.
		child_id = Util.demand(child_id);
		return (TerminalRecord) child_id;
	}
	public final NMaybeTermOperations getChild_op() {
		child_op = Util.demand(child_op);
		return (NMaybeTermOperations) child_op;
	}

	@Override
	public Object getChild(final int index) {
		// Any index other than 0 or 1 yields null.
		switch(index) {
		case i_id: return getChild_id();
		case i_op: return getChild_op();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(int i) {
		// Returns the stored field without demanding it, unlike getChild.
		switch(i) {
		case i_id: return child_id;
		case i_op: return child_op;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 2;
	}

	// attribute access methods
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
		// No forward exists here, and evalForward throws if it is called.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production react:parameterestimation:parameterActivation erroneously claimed to forward");
	}

	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}

	@Override
	public Lazy getLocal(final int index) {
		return localAttributes[index];
	}
	
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	@Override
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
    public static final NodeFactory<PparameterActivation> factory = new Factory();
   
    public static final class Factory extends NodeFactory<PparameterActivation> {
		@Override
		public PparameterActivation invoke(final Object[] c, final Object[] a) {
			// c[0] is the identifier terminal, c[1] the operations node, and a[0] the location
			// annotation.
			return new PparameterActivation(c[0], c[1], a[0]);
		}
	}
    
    @Override
    public String getName() {
    	return "react:parameterestimation:parameterActivation";
    }
    
	/**
	 * Defines the local ref first, because both the error pieces and the translation read it
	 * through localAsIs or localAsIsLazy.
	 */
	static void initProductionAttributeDefinitions() {
		
		// local attribute "ref": the estimation parameters declared under this id
		localAttributes[Init.ref__ON__react_parameterestimation_parameterActivation] = 
		new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The identifier's raw lexeme is the key, and env is taken from the attributes
				// inherited by this EstimateActivation node.
				return PlookupEstimationParameter.invoke(
		context.contextInheritedLazy(Init.react_env__ON__react_parameterestimation_EstimateActivation),
		((TerminalRecord)context.childAsIs(i_id)).lexeme);
			}
		};
	
		// the id must be declared exactly once
		if (null == synthesizedAttributes[Init.react_errors__ON__react_parameterestimation_EstimateActivation]) {
			// The first definition to run creates the shared collection, and the later setBase and
			// addPiece calls reuse it.
			synthesizedAttributes[Init.react_errors__ON__react_parameterestimation_EstimateActivation] = new CAerrors (Init.react_errors__ON__react_parameterestimation_EstimateActivation);
		}
		((CollectionAttribute)synthesizedAttributes[Init.react_errors__ON__react_parameterestimation_EstimateActivation]).setBase(
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					// With zero entries in ref the base is one "<id> is not a declared estimation
					// parameter." error at the identifier's location; with more than one it is one
					// "Multiple definitions of estimation parameter <id>" error; with exactly one
					// it is empty. For example, two matches for k give "Multiple definitions of
					// estimation parameter k".
					return 
		(Pnull.invoke(context.localAsIsLazy(Init.ref__ON__react_parameterestimation_parameterActivation)).booleanValue()) ? Pcons.invoke(
			new Thunk<Object>(context) {
				@Override
				public final Object doEval() {
			return 
				new Perr(
				((TerminalRecord)this.context.childAsIs(i_id)).location
				,
				new Thunk<Object>(this.context) {
					@Override
					public final Object doEval() {
				return 
				
					(new StringCatter(((TerminalRecord)this.context.childAsIs(i_id)).lexeme, new StringCatter(" is not a declared estimation parameter."))) 
				;
					}
				})
				;
				}
			},
			new Thunk<Object>(context) {
				@Override
				public final Object doEval() {
					return Pnil.invoke();
				}
			}
		) : 
		(PlistLength.invoke(context.localAsIsLazy(Init.ref__ON__react_parameterestimation_parameterActivation)).intValue()) > 1 ? Pcons.invoke(
			new Thunk<Object>(context) {
				@Override
				public final Object doEval() {
			return 
				new Perr(
				((TerminalRecord)this.context.childAsIs(i_id)).location
				,
				new Thunk<Object>(this.context) {
					@Override
					public final Object doEval() {
				return 
				
					(new StringCatter(new StringCatter("Multiple definitions of estimation parameter "), ((TerminalRecord)this.context.childAsIs(i_id)).lexeme)) 
				;
					}
				})
				;
				}
			},
			new Thunk<Object>(context) {
				@Override
				public final Object doEval() {
					return Pnil.invoke();
				}
			}
		) : Pnil.invoke()
				;
				}
			}
		);
		
		// the first matching parameter must be an 'Ea' estimate (parameterEstimateEnthalpy)
		if (null == synthesizedAttributes[Init.react_errors__ON__react_parameterestimation_EstimateActivation]) {
			synthesizedAttributes[Init.react_errors__ON__react_parameterestimation_EstimateActivation] = new CAerrors (Init.react_errors__ON__react_parameterestimation_EstimateActivation);
		}
		((CollectionAttribute)synthesizedAttributes[Init.react_errors__ON__react_parameterestimation_EstimateActivation]).addPiece(
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					// Checks only the head of ref, so with duplicates only the first entry
					// decides. An empty ref also takes the failing branch, so an undeclared
					// identifier gets this error as well as the one from the base.
					return 
		(ConsCell)new Thunk<Object>(context) {
			@Override
			public final Object doEval() {
		// error list produced when no pattern matches
		final Thunk<Object> failThunk = new Thunk<Object>(this.context) {
			@Override
			public final Object doEval() {
		return 
			Pcons.invoke(
			new Thunk<Object>(this.context) {
				@Override
				public final Object doEval() {
			return 
				new Perr(
				((TerminalRecord)this.context.childAsIs(i_id)).location
				,
				new Thunk<Object>(this.context) {
					@Override
					public final Object doEval() {
				return 
				
					(new StringCatter(((TerminalRecord)this.context.childAsIs(i_id)).lexeme, new StringCatter(" does not refer to a 'Ea' parameter estimate."))) 
				;
					}
				}
				)
				;
				}
			},
			new Thunk<Object>(this.context) {
				@Override
				public final Object doEval() {
					return Pnil.invoke();
				}
			}
		)
				;
			}
		};
		// Both failing paths, an empty ref and a head that never matches, evaluate the same
		// failThunk, so they produce the same message at the identifier's location.
		return 
		
			(new PatternLazy<ConsCell, ConsCell>() {
				@Override
				public final ConsCell eval(final DecoratedNode context, final ConsCell scrutineeIter) {
					final ConsCell scrutinee = scrutineeIter;
					// guard := scrutinee matches cons(thing, sub)
					if (!scrutineeIter.nil()) {
						// Wraps the head of ref as a DecoratedNode, and the inner match below
						// evaluates it immediately.
						final Thunk<DecoratedNode> headThunk = new Thunk<DecoratedNode> (context) {
							@Override
							public final DecoratedNode doEval() {
								return (DecoratedNode) scrutinee.head();
							}
						};
						return (new PatternLazy<DecoratedNode, ConsCell>() {
							@Override
							public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
								// Walks the forward chain. Each pass tests the current tree's
								// undecorated node; if it is not parameterEstimateEnthalpy but has
								// a forward, the loop moves to that forward and tests again. A
								// tree with no forward ends the loop with the failure list.
								while (true) {
									final DecoratedNode scrutinee = scrutineeIter;
									// guard := scrutinee matches decorated parameterEstimateEnthalpy(_, _, _, _, _)
									final Node scrutineeNode = scrutinee.undecorate();
									if (scrutineeNode instanceof PparameterEstimateEnthalpy) {
										return Pnil.invoke();
									}
									
									// else branch
									else {
										// no match and nothing left to forward to
										if (!scrutineeIter.undecorate().hasForward()) {
											return (ConsCell) failThunk.eval();
										}
									}
									
									// try the forwarded tree next
									scrutineeIter = scrutineeIter.forward();
								}
							}
						}).eval(context, headThunk.eval());
					}
					
					// else branch
					else {
						// An empty ref has no head to test, so the failure list is returned
						// directly.
						return (ConsCell) failThunk.eval();
					}
				}
			}).eval(context, (ConsCell)context.localAsIs(Init.ref__ON__react_parameterestimation_parameterActivation));
		}}.eval()
				;
				}
			}
		);
		
		if (null == synthesizedAttributes[Init.react_errors__ON__react_parameterestimation_EstimateActivation]) {
			synthesizedAttributes[Init.react_errors__ON__react_parameterestimation_EstimateActivation] = new CAerrors (Init.react_errors__ON__react_parameterestimation_EstimateActivation);
		}
		((CollectionAttribute)synthesizedAttributes[Init.react_errors__ON__react_parameterestimation_EstimateActivation]).addPiece(
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					// Adds the operations child's errors as a further piece, whatever the checks
					// on ref found.
					return (ConsCell)context.childDecorated(i_op).synthesized(Init.react_errors__ON__react_parameterestimation_MaybeTermOperations);
				}
			}
		);
		
		// production attribute "translation"
		synthesizedAttributes[Init.react_translation__ON__react_parameterestimation_EstimateActivation] = 
		new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Emits two assignment lines. A parameterIndex of 3 and an operations translation
				// of "x" give "   result.EaParam = 3;\n   result.EaRelative = x;\n". The index is
				// read as an inherited attribute of the head of ref.
				return 
				new StringCatter(new StringCatter("   result.EaParam = "),
		new StringCatter(new StringCatter(String.valueOf(
		(Integer)((DecoratedNode)Phead.invoke(context.localAsIsLazy(Init.ref__ON__react_parameterestimation_parameterActivation)))
			.inherited(Init.react_parameterestimation_parameterIndex__ON__react_parameterestimation_ParameterEstimate))),
		new StringCatter(new StringCatter(";\n"),
		new StringCatter(new StringCatter("   result.EaRelative = "),
		new StringCatter((StringCatter)context.childDecorated(i_op).synthesized(Init.react_translation__ON__react_parameterestimation_MaybeTermOperations),
		new StringCatter(";\n"))))));
			}
		};
	
	}
}
