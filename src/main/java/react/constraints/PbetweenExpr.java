/*
 * Represents a range test on an integer expression, laid out as expression, token, lower bound,
 * token, upper bound. The node defines no rendering of its own. Instead it forwards to a
 * conjunction of a greater-or-equal test against the lower bound and a less-or-equal test against
 * the upper bound, so attributes it does not define come from that rewritten tree. Its one local
 * equation adds a piece to the errors collection that checks bounds written as constants. As in
 * the other expression nodes, children may be deferred and are forced on first access, and
 * attribute tables are static and shared by all instances.
 */
package react.constraints;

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

import core.Pcons;
import core.Ploc;
import core.Pnil;
import core.Ppair;

import react.CAerrors;
import react.env.Perr;

public final class PbetweenExpr extends NExpr {
	
	public static final int i_e1 = 0;
	/**
	 * The two token indexes do not follow their names' order: the token after the expression is
	 * index 1, and the token between the bounds is index 3.
	 */
	public static final int i__G_3 = 1;
	public static final int i_min = 2;
	public static final int i__G_1 = 3;
	public static final int i_max = 4;
	
	public static final Class<?>[] childTypes = {
		NIntExpr.class,
		TerminalRecord.class,
		NIntExpr.class,
		TerminalRecord.class,
		NIntExpr.class,
		};
	
	public final NIntExpr getChild_e1() {
		// Forces a possibly deferred child and stores the result back, so the value is computed at
		// most once through this getter.
		this.expr = Util.demand(this.expr);
		return (NIntExpr) this.expr;
	}
	
	public final TerminalRecord getChild__G_3() {
		this.firstOp = Util.demand(this.firstOp);
		return (TerminalRecord) this.firstOp;
	}
	
	public final NIntExpr getChild_min() {
		this.lower = Util.demand(this.lower);
		return (NIntExpr) this.lower;
	}
	
	public final TerminalRecord getChild__G_1() {
		this.secondOp = Util.demand(this.secondOp);
		return (TerminalRecord) this.secondOp;
	}
	
	public final NIntExpr getChild_max() {
		this.upper = Util.demand(this.upper);
		return (NIntExpr) this.upper;
	}
	
	private Object expr;
	private Object firstOp;
	private Object lower;
	private Object secondOp;
	private Object upper;
	
	public PbetweenExpr(Object expr, Object firstOp, Object lower, Object secondOp, Object upper, final Object core_location) {
		super(core_location);
		this.expr = expr;
		this.firstOp = firstOp;
		this.lower = lower;
		this.secondOp = secondOp;
		this.upper = upper;
	}
	
	@Override
	public Object getChild(final int c) {
		switch (c) {
		case i_e1:
			return this.getChild_e1();
		case i__G_3:
			return this.getChild__G_3();
		case i_min:
			return this.getChild_min();
		case i__G_1:
			return this.getChild__G_1();
		case i_max:
			return this.getChild_max();
		default:
			return null;
		}
	}
	@Override
	public Object getChildLazy(final int c) {
		switch (c) {
		case i_e1:
			return this.expr;
		case i__G_3:
			return this.firstOp;
		case i_min:
			return this.lower;
		case i__G_1:
			return this.secondOp;
		case i_max:
			return this.upper;
		default:
			return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 5;
	}
	
	
	public static final int num_local_attrs = Init.count_local__ON__react_constraints_betweenExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	@Override
	public final String getNameOfLocalAttr(final int a) {
		return occurs_local[a];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int a) {
		return localInheritedAttributes[a];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int c) {
		return childInheritedAttributes[c];
	}
	
	public static final Lazy[][] childInheritedAttributes = new Lazy[5][];
	
	static {
		
		// Only the three integer-expression children get inherited-attribute slots; the tokens at
		// indexes 1 and 3 keep null rows.
		childInheritedAttributes[i_e1] = new Lazy[NIntExpr.num_inh_attrs];
		childInheritedAttributes[i_min] = new Lazy[NIntExpr.num_inh_attrs];
		childInheritedAttributes[i_max] = new Lazy[NIntExpr.num_inh_attrs];
		
	}
	
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	
	
	@Override
	public boolean hasForward() {
		return true;
	}
	
	// Forwards to (e1 >= min) && (e1 <= max).
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Each comparison and the outer conjunction are built inside thunks, so none of the new
		// nodes exist until the forward is actually demanded. The expression child is undecorated
		// and reused as the left operand of both comparisons. The lower bound goes to the first
		// comparison and the upper bound to the second.
		return new PandExpr(new Thunk<Object>(context) { @Override
		public final Object doEval() {
			return new PgreaterthanEqExpr(Thunk.transformUndecorate(context.childDecoratedLazy(i_e1)), new Thunk<Object>(context) { @Override
			public final Object doEval() {
				// Operator tokens built here carry a location with file "??" and every position -1
				// rather than a source position. Each new expression node instead receives this
				// node's own location through the last thunk argument.
				return new TerminalRecord(new StringCatter("[\\>][\\=]"), new Ploc(new StringCatter("??"), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1)));
			}
			}, Thunk.transformUndecorate(context.childDecoratedLazy(i_min)), new Thunk<Object>(context) { @Override
			public final Object doEval() {
				return ((NExpr)context.undecorate()).getAnno_core_location();
			}
			});
		}
		}, new Thunk<Object>(context) { @Override
		public final Object doEval() {
			return new TerminalRecord(new StringCatter("[\\&][\\&]"), new Ploc(new StringCatter("??"), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1)));
		}
		}, new Thunk<Object>(context) { @Override
		public final Object doEval() {
			return new PlessthanEqExpr(Thunk.transformUndecorate(context.childDecoratedLazy(i_e1)), new Thunk<Object>(context) { @Override
			public final Object doEval() {
				return new TerminalRecord(new StringCatter("[\\<][\\=]"), new Ploc(new StringCatter("??"), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1), Integer.valueOf(-1)));
			}
			}, Thunk.transformUndecorate(context.childDecoratedLazy(i_max)), new Thunk<Object>(context) { @Override
			public final Object doEval() {
				return ((NExpr)context.undecorate()).getAnno_core_location();
			}
			});
		}
		}, new Thunk<Object>(context) { @Override
		public final Object doEval() {
			return ((NExpr)context.undecorate()).getAnno_core_location();
		}
		});
	}
	
	@Override
	public String getName() {
		return "react:constraints:betweenExpr";
	}
	
	
	public static final NodeFactory<PbetweenExpr> factory = new Factory();
	
	public static final class Factory extends NodeFactory<PbetweenExpr> {
		@Override
		public PbetweenExpr invoke(final Object[] children, final Object[] annotations) {
			// Children are taken positionally in the five-slot order, with the first annotation as
			// the location.
			return new PbetweenExpr(children[0], children[1], children[2], children[3], children[4], annotations[0]);
		}
	}
	static void initProductionAttributeDefinitions() {
		
		// The null check reuses a collection attribute already in the slot. This production
		// contributes through addPiece and leaves the base alone.
		if (synthesizedAttributes[Init.react_errors__ON__react_constraints_Expr] == null) {
			synthesizedAttributes[Init.react_errors__ON__react_constraints_Expr] = new CAerrors(Init.react_errors__ON__react_constraints_Expr);
		}((CollectionAttribute)synthesizedAttributes[Init.react_errors__ON__react_constraints_Expr]).addPiece(new Lazy() { @Override
		public final Object eval(final DecoratedNode context) {
			// Reports an error when both bounds are constants and the lower one exceeds the upper one.
			return
				(ConsCell)
				new Thunk<Object>(context) { @Override
				public final Object doEval() {
					// Any mismatch ends here and yields an empty error list: the scrutinee not
					// being a pair, or either bound not being a constant.
					final Thunk<Object> failThunk = new Thunk<Object>(context) { @Override public final Object doEval() {
						return
							Pnil.invoke();
					}};
					// The scrutinee is a pair of the decorated lower and upper bound children,
					// decorated with no inherited attributes, so both bounds can be matched in one
					// nested pattern.
					return
						new PatternLazy<DecoratedNode, ConsCell>() { @Override
							public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
								// Each match loop tests the current node against the wanted
								// production. On a miss it steps to that node's forward and tries
								// again, and it gives up with the empty list only when a node has
								// no forward. A bound that forwards to a constant therefore still
								// matches.
								while (true) {
									final DecoratedNode scrutinee = scrutineeIter;
									final Node scrutineeNode = scrutinee.undecorate();
									if (scrutineeNode instanceof Ppair) {
										// Pair children are read as stored; they are the decorated
										// bound nodes, which the nested matches cast to
										// DecoratedNode.
										final Thunk<Object> scrutineeChild_fst_thunk = new Thunk<Object>(context) { @Override public final Object doEval() { return scrutinee.childAsIs(0); }};
										final Thunk<Object> scrutineeChild_snd_thunk = new Thunk<Object>(context) { @Override public final Object doEval() { return scrutinee.childAsIs(1); }};
	
										return
											new PatternLazy<DecoratedNode, ConsCell>() { @Override
												public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
													while (true) {
														final DecoratedNode scrutinee = scrutineeIter;
														final Node scrutineeNode = scrutinee.undecorate();
														// First component: the lower bound must be a
														// constant integer expression, whose child 0 is its
														// literal token.
														if (scrutineeNode instanceof PconstantIntExpr) {
															final Thunk<Object> scrutineeChild_lower_thunk = new Thunk<Object>(context) { @Override public final Object doEval() { return (TerminalRecord) scrutinee.childAsIs(0); }};
	
															return
																new PatternLazy<DecoratedNode, ConsCell>() { @Override
																	public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
																		while (true) {
																			final DecoratedNode scrutinee = scrutineeIter;
																			final Node scrutineeNode = scrutinee.undecorate();
																			// Second component: the upper bound must also be a
																			// constant, matched the same way.
																			if (scrutineeNode instanceof PconstantIntExpr) {
																				final Thunk<Object> scrutineeChild_upper_thunk = new Thunk<Object>(context) { @Override public final Object doEval() { return (TerminalRecord) scrutinee.childAsIs(0); }};
	
																				return
																					(ConsCell)
																					new Thunk<Object>(context) { @Override
																					public final Object doEval() {
																						final Thunk<Object> upperBound = new Thunk<Object>(context) { @Override
																						public final Object doEval() {
																							return
																								(TerminalRecord)
																								scrutineeChild_upper_thunk.eval();
																						}};
																						return
																							(ConsCell)
																							new Thunk<Object>(context) { @Override
																							public final Object doEval() {
																								final Thunk<Object> lowerBound = new Thunk<Object>(context) { @Override
																								public final Object doEval() {
																									return
																										(TerminalRecord)
																										scrutineeChild_lower_thunk.eval();
																								}};
																								// Both lexemes are parsed with Integer.valueOf. For
																								// lower "10" and upper "5", 10 > 5 gives a
																								// one-element error list, while equal bounds such as
																								// "3" and "3" give none. A lexeme that is not a
																								// decimal int, or lies outside int range, makes
																								// Integer.valueOf throw NumberFormatException.
																								return
																									Integer.valueOf(((TerminalRecord)lowerBound.eval()).lexeme.toString()).intValue() > Integer.valueOf(((TerminalRecord)upperBound.eval()).lexeme.toString()).intValue()
																									? 	Pcons.invoke(
																										new Thunk<Object>(context) { @Override
																										public final Object doEval() {
																											// The error is positioned at the token between the
																											// two bounds (child index 3), not at the whole
																											// expression.
																											return
																												new Perr(((TerminalRecord)(context.childAsIs(i__G_1))).location, new StringCatter("between expression has larger lower bound than upper bound!"));
																										}},
																										new Thunk<Object>(context) { @Override
																										public final Object doEval() {
																											return
																												Pnil.invoke();
																										}})
																									: Pnil.invoke();
																						}}.eval();
																					}}.eval();
																			}
																			// Upper bound did not match at this step: follow its
																			// forward, or give up if it has none.
																			if (!scrutineeIter.undecorate().hasForward()) {
																				return (ConsCell) failThunk.eval();
																			}
																			scrutineeIter = scrutineeIter.forward();
																		}
																	}
																}.eval(context, (DecoratedNode)scrutineeChild_snd_thunk.eval());
														}
														// Lower bound did not match at this step: follow its
														// forward, or give up if it has none.
														if (!scrutineeIter.undecorate().hasForward()) {
															return (ConsCell) failThunk.eval();
														}
														scrutineeIter = scrutineeIter.forward();
													}
												}
											}.eval(context, (DecoratedNode)scrutineeChild_fst_thunk.eval());
									}
									// Scrutinee is not a pair here: follow its forward, or give up
									// with the empty list.
									if (!scrutineeIter.undecorate().hasForward()) {
										return (ConsCell) failThunk.eval();
									}
									scrutineeIter = scrutineeIter.forward();
								}
							}
					}.eval(context, new Ppair(context.childDecoratedLazy(i_min), context.childDecoratedLazy(i_max)).decorate(context, (Lazy[]) null));
				}}.eval();
		}
		});
	}
}
