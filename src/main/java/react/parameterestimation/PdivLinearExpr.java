/*
 * Defines the division node of the linear-expression tree used in parameter estimation, with a
 * left operand, an operator terminal and a right operand. Static tables map attribute indices from
 * Init to lazy definitions. initProductionAttributeDefinitions fills those tables and the instance
 * getters read them, so a slot that method has not yet set reads as null. Errors, parameter terms,
 * the translated text and the derivative are all built from the same attributes of the two
 * operands. The derivative only produces a tree when the divisor has no parameter terms.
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

import core.Pappend;
import core.Pcons;
import core.Perror;
import core.Ploc;
import core.Pnil;
import core.Pnull;

import react.CAerrors;
import react.env.Perr;

public final class PdivLinearExpr extends NLinearExpr {
	/**
	 * Child positions: 0 is the left operand, 1 the operator terminal and 2 the right operand.
	 * getChild, getChildLazy, childTypes and the Factory argument order all follow this numbering.
	 */
	public static final int i_l = 0;
	public static final int i__G_1 = 1;
	public static final int i_r = 2;
	public static final Class<?>[] childTypes = { NLinearExpr.class, TerminalRecord.class, NLinearExpr.class };
	/**
	 * The local-attribute count comes from Init, and occurs_local, localAttributes and
	 * localInheritedAttributes are all sized by it. Indices passed to getLocal and
	 * getNameOfLocalAttr must be below that count.
	 */
	public static final int num_local_attrs = Init.count_local__ON__react_parameterestimation_divLinearExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NLinearExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NLinearExpr.num_syn_attrs];
	/**
	 * There is one slot per child, but the static block fills only slots 0 and 2, so the operator
	 * terminal at slot 1 keeps a null table.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		childInheritedAttributes[i_l] = new Lazy[NLinearExpr.num_inh_attrs];
		childInheritedAttributes[i_r] = new Lazy[NLinearExpr.num_inh_attrs];
	}

	// children
    private Object child_l;
    /**
     * Each child field starts as whatever the constructor received, which may be unevaluated, and
     * is overwritten with its demanded value the first time the typed accessor runs.
     */
    private Object child_op;
    private Object child_r;

    public PdivLinearExpr(final Object c_l, final Object c_op, final Object c_r, final Object a_core_location) {
    	// pass along the core_location
    	super(a_core_location);
    	// set the children accordingly
    	this.child_l = c_l;
    	this.child_op = c_op;
    	this.child_r = c_r;
    }

    // child accessors
	public final NLinearExpr getChild_l() {
		// Storing the demanded value back into the field lets later calls return it without
		// demanding the original again.
		child_l = Util.demand(child_l);
		return (NLinearExpr) child_l;
	}
	public final TerminalRecord getChild__G_1() {
		child_op = Util.demand(child_op);
		return (TerminalRecord) child_op;
	}
	public final NLinearExpr getChild_r() {
		child_r = Util.demand(child_r);
		return (NLinearExpr) child_r;
	}

	@Override
	public Object getChild(final int index) {
		// Returns the demanded child for indices 0 to 2 and null for any other index rather than
		// throwing.
		switch(index) {
		case i_l: return getChild_l();
		case i__G_1: return getChild__G_1();
		case i_r: return getChild_r();
		default: return null;
		}
	}

	@Override
	public Object getChildLazy(int i) {
		// Unlike getChild, returns the stored field as it is, which may still be unevaluated if no
		// accessor has run.
		switch(i) {
		case i_l: return child_l;
		case i__G_1: return child_op;
		case i_r: return child_r;
		default: return null;
		}
	}

	@Override
	public final int getNumberOfChildren() {
		return 3;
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
		// This production has no forward, and evalForward below throws a SilverInternalError if it
		// is called anyway.
		return false;
	}

	@Override
	public Node evalForward(final DecoratedNode context) {
		throw new SilverInternalError("Production react:parameterestimation:divLinearExpr erroneously claimed to forward");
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
	
    public static final NodeFactory<PdivLinearExpr> factory = new Factory();
   
    public static final class Factory extends NodeFactory<PdivLinearExpr> {
		@Override
		public PdivLinearExpr invoke(final Object[] c, final Object[] a) {
			// Children arrive in c in the order left, operator, right, and a[0] is the location
			// annotation handed to the superclass.
			return new PdivLinearExpr(c[0], c[1], c[2], a[0]);
		}
	}
    
    @Override
    public String getName() {
    	return "react:parameterestimation:divLinearExpr";
    }
    
	/**
	 * Fills the shared static tables. The error definitions go into one CAerrors collection made
	 * of a base and added pieces, while termParam, translation and derivative each get a plain
	 * Lazy.
	 */
	static void initProductionAttributeDefinitions() {
		
		// Whichever error definition runs first creates the collection, so setBase and addPiece
		// both act on the same CAerrors object.
		if (null == synthesizedAttributes[Init.react_errors__ON__react_parameterestimation_LinearExpr]) {
			synthesizedAttributes[Init.react_errors__ON__react_parameterestimation_LinearExpr] = new CAerrors (Init.react_errors__ON__react_parameterestimation_LinearExpr);
		}
		((CollectionAttribute)synthesizedAttributes[Init.react_errors__ON__react_parameterestimation_LinearExpr]).setBase(
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					// The base error list is the left operand's errors followed by the right
					// operand's.
					return Pappend.invoke(
			context.childDecoratedSynthesizedLazy(i_l,
				Init.react_errors__ON__react_parameterestimation_LinearExpr),
			context.childDecoratedSynthesizedLazy(i_r,
				Init.react_errors__ON__react_parameterestimation_LinearExpr));
				}
			}
		);
		
		// dividing by an expression that contains parameter terms is an error
		if (null == synthesizedAttributes[Init.react_errors__ON__react_parameterestimation_LinearExpr]) {
			synthesizedAttributes[Init.react_errors__ON__react_parameterestimation_LinearExpr] = new CAerrors (Init.react_errors__ON__react_parameterestimation_LinearExpr);
		}
		((CollectionAttribute)synthesizedAttributes[Init.react_errors__ON__react_parameterestimation_LinearExpr]).addPiece(
			new Lazy() {
				@Override
				public final Object eval(final DecoratedNode context) {
					// An empty termParam on the right operand contributes nothing; otherwise
					// exactly one error is added, placed at this node's core_location. A divisor
					// whose list holds one or several entries still yields a single error.
					return (Pnull.invoke(
			context.childDecoratedSynthesizedLazy(i_r,
				Init.react_parameterestimation_termParam__ON__react_parameterestimation_LinearExpr)).booleanValue()) ? Pnil.invoke() : Pcons.invoke(
			new Thunk<Object>(context) {
				@Override
				public final Object doEval() {
			return 
					
			new Perr(
			new Thunk<Object> (this.context) {
				@Override
				public final Object doEval() {
					return ((NLinearExpr) this.context.undecorate()).getAnno_core_location();
				}
			}, new StringCatter("Only permitted to divide by constants."))
					;
				}
			},
			new Thunk<Object>(context) {
				@Override
				public final Object doEval() {
					return Pnil.invoke();
				}
			}
		);
				}
			}
		);
		
		// production attribute "termParam"
		synthesizedAttributes[Init.react_parameterestimation_termParam__ON__react_parameterestimation_LinearExpr] = 
		new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The quotient's parameter terms are the left operand's list followed by the
				// right's. The error piece above looks only at the right operand's list.
				return Pappend.invoke(
		context.childDecoratedSynthesizedLazy(i_l,
					Init.react_parameterestimation_termParam__ON__react_parameterestimation_LinearExpr),
		context.childDecoratedSynthesizedLazy(i_r,
					Init.react_parameterestimation_termParam__ON__react_parameterestimation_LinearExpr));
			}
		};
	
		// production attribute "translation"
		synthesizedAttributes[Init.react_translation__ON__react_parameterestimation_LinearExpr] = 
		new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// Wraps the operands' translations around " / " in parentheses, so operands
				// translating to a and 2 give "(a / 2)" and nested quotients keep their grouping.
				return 
				new StringCatter(new StringCatter("("),
		new StringCatter((StringCatter)context.childDecorated(i_l).synthesized(Init.react_translation__ON__react_parameterestimation_LinearExpr),
		new StringCatter(new StringCatter(" / "),
		new StringCatter((StringCatter)context.childDecorated(i_r).synthesized(Init.react_translation__ON__react_parameterestimation_LinearExpr),
		new StringCatter(")")))));
			}
		};
	
		// production attribute "derivative":
		// d(l / r) is d(l) / r when only l has parameter terms, 0 when neither side has any
		synthesizedAttributes[Init.react_parameterestimation_derivative__ON__react_parameterestimation_LinearExpr] = 
		new Lazy() {
			@Override
			public final Object eval(final DecoratedNode context) {
				// The left operand's termParam is matched first and the right's second, each in
				// its own PatternLazy. Whenever the divisor's list is non-empty, the result comes
				// from Perror rather than a tree.
				return 
				(NLinearExpr)
				new Thunk<Object>(context) {
					@Override
					public final Object doEval() {
				return 
						
				(NLinearExpr)(new PatternLazy<ConsCell, NLinearExpr>() {
					@Override
					public final NLinearExpr eval(final DecoratedNode context, final ConsCell scrutineeIter) {
						final ConsCell scrutinee = scrutineeIter;
						// guard := scrutinee matches cons(thing, sub)
						if (!scrutineeIter.nil()) {
							// Reached only when the left operand has parameter terms. The right
							// operand's list then decides between building a quotient and the
							// Perror branch.
							return (NLinearExpr)(new PatternLazy<ConsCell, NLinearExpr>() {
								@Override
								public final NLinearExpr eval(final DecoratedNode context, final ConsCell scrutineeIter) {
									final ConsCell scrutinee = scrutineeIter;
									// guard := scrutinee matches nil
									if (scrutinee.nil()) {
										// Builds d(l) / r: the left operand's derivative, a fresh
										// operator terminal, and the right operand made
										// undecorated by Thunk.transformUndecorate so it can fill
										// a plain child slot.
										return 
				
				new PdivLinearExpr(
				context.childDecoratedSynthesizedLazy(i_l,
					Init.react_parameterestimation_derivative__ON__react_parameterestimation_LinearExpr),
				new Thunk<Object>(context) {
					@Override
					public final Object doEval() {
				// The rebuilt operator terminal has lexeme "[\\/]" and a location with file "??"
				// and every numeric field -1.
				return 
						
						new TerminalRecord(new StringCatter("[\\/]"),new Ploc(new StringCatter("??"), -1, -1, -1, -1, -1, -1))
						;
					}
				},
				Thunk.transformUndecorate(context.childDecoratedLazy(i_r)),
				new Thunk<Object>(context) {
					@Override
					public final Object doEval() {
				// The new quotient reuses this node's own location annotation.
				return 
						
				((NLinearExpr) this.context.undecorate()).getAnno_core_location()
						;
					}
				}

				)
				;
									}
									
									// else branch
									else {
										return (NLinearExpr) new Thunk<Object>(context) {
											@Override
											public final Object doEval() {
										// Stops with a runtime error through Perror instead of
										// returning a tree, because no quotient rule is applied
										// for a divisor with parameter terms.
										return 
										(NLinearExpr)(Perror.invoke(new StringCatter("This is our invariant being violated, didn't bother with full quotient rule.")))
										;
											}
										}.eval();
									}
								}
							}).eval(context, (ConsCell)context.childDecorated(i_r).synthesized(Init.react_parameterestimation_termParam__ON__react_parameterestimation_LinearExpr));
						}
						
						// else branch
						else {
							// guard := scrutinee matches nil
							if (scrutinee.nil()) {
								// Reached only when the left operand has no parameter terms; with
								// an empty divisor list as well, the whole quotient is constant.
								return (NLinearExpr)(new PatternLazy<ConsCell, NLinearExpr>() {
									@Override
									public final NLinearExpr eval(final DecoratedNode context, final ConsCell scrutineeIter) {
										final ConsCell scrutinee = scrutineeIter;
										// guard := scrutinee matches nil
										if (scrutinee.nil()) {
											return 
				
				new PconstLinearExpr(
				new Thunk<Object>(context) {
					@Override
					public final Object doEval() {
				// The zero constant gets lexeme "0", the same placeholder location as the rebuilt
				// operator, and this node's location annotation.
				return 
				
				new TerminalRecord(new StringCatter("0"),new Ploc(new StringCatter("??"), -1, -1, -1, -1, -1, -1))
				;
					}
				},
				new Thunk<Object>(context) {
					@Override
					public final Object doEval() {
				return 
						
				((NLinearExpr) this.context.undecorate()).getAnno_core_location()
						;
					}
				}

				)
				;
										}
										
										// else branch
										else {
											return (NLinearExpr) new Thunk<Object>(context) {
												@Override
												public final Object doEval() {
											return 
											(NLinearExpr)(Perror.invoke(new StringCatter("This is our invariant being violated, didn't bother with full quotient rule.")))
											;
												}
											}.eval();
										}
									}
								}).eval(context, (ConsCell)context.childDecorated(i_r).synthesized(Init.react_parameterestimation_termParam__ON__react_parameterestimation_LinearExpr));
							}
							
							// else branch
							else {
								return (NLinearExpr) new Thunk<Object>(context) {
									@Override
									public final Object doEval() {
								return 
								(NLinearExpr)(Perror.invoke(new StringCatter("This is our invariant being violated, didn't bother with full quotient rule.")))
								;
									}
								}.eval();
							}
						}
					}
				}).eval(context, (ConsCell)context.childDecorated(i_l).synthesized(Init.react_parameterestimation_termParam__ON__react_parameterestimation_LinearExpr));
					}
				}.eval();
			}
		};
	
	}
}
