/*
 * Takes the fragment tree ft apart, puts a new bond-tree entry built from cft and the prefix obp
 * in front of its bonds, and passes the rebuilt tree to PreparentFollowingPath along with an
 * adjusted path. Only the PfragmentTree constructor is matched, following forwards until it
 * appears; atoms, label, child 2 and the backreferences carry over unchanged, and only the bonds
 * child differs. The new tree and the new path are both handed over as unevaluated thunks, so
 * nothing of ft is rebuilt until PreparentFollowingPath demands it.
 */
package react;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.PatternLazy;
import common.StringCatter;
import common.TerminalRecord;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import core.Pcons;
import core.Perror;
import core.Phead;
import core.Pnil;
import core.Pnull;
import core.Ptail;

/** Attaches cft with bond prefix obp in front of the bonds of ft, then continues with reparentFollowingPath
 * on the result, with the head of the path increased by one.
 */
public final  class PreparentFollowingPathInsert extends FunctionNode {

	/**
	 * Arguments may be thunks or values; they are stored without being forced.
	 */
	public PreparentFollowingPathInsert(final Object c_ft, final Object c_obp, final Object c_cft, final Object c_path) {
		super();
		child_ft = c_ft;
		child_obp = c_obp;
		child_cft = c_cft;
		child_path = c_path;
	}
	private Object child_ft;
	/**
	 * Forces the stored child with Util.demand and writes the forced value back into the field for
	 * later reads.
	 */
	public final NFragmentTree getChild_ft() {
		return (NFragmentTree)(child_ft = Util.demand(child_ft));
	}
	private Object child_obp;
	public final NBondPrefix getChild_obp() {
		return (NBondPrefix)(child_obp = Util.demand(child_obp));
	}
	private Object child_cft;
	public final NFragmentTree getChild_cft() {
		return (NFragmentTree)(child_cft = Util.demand(child_cft));
	}
	private Object child_path;
	/**
	 * The path is a list whose head is read as an Integer, as the head + 1 further down requires.
	 */
	public final ConsCell getChild_path() {
		return (ConsCell)(child_path = Util.demand(child_path));
	}
	/**
	 * Forcing accessor by index; an index outside 0..3 yields null.
	 */
	public final Object getChild(final int index) {
		switch(index) {
			case i_ft: return this.getChild_ft();
			case i_obp: return this.getChild_obp();
			case i_cft: return this.getChild_cft();
			case i_path: return this.getChild_path();
			default: return null;
		}
	}
	/**
	 * Returns the child as stored, possibly an unforced thunk, without evaluating it.
	 */
	public final Object getChildLazy(final int index) {
		switch(index) {
			case i_ft: return child_ft;
			case i_obp: return child_obp;
			case i_cft: return child_cft;
			case i_path: return child_path;
			default: return null;
		}
	}
	public final int getNumberOfChildren() { return 4;}
	public static final int i_ft=0;
	public static final int i_obp=1;
	public static final int i_cft=2;
	public static final int i_path=3;
	public static final Class<?>[] childTypes = {NFragmentTree.class,NBondPrefix.class,NFragmentTree.class,DecoratedNode.class};
	public static final int num_local_attrs = Init.count_local__ON__react_reparentFollowingPathInsert;
	public static final String [] occurs_local= new String[num_local_attrs];
	/**
	 * ft, obp and cft get inherited-attribute arrays sized from their own types; the row for path
	 * stays null.
	 */
	public static final Lazy [][] childInheritedAttributes = new Lazy[4][];
	static {
		childInheritedAttributes[i_ft] = new Lazy[NFragmentTree.num_inh_attrs];
		childInheritedAttributes[i_obp] = new Lazy[NBondPrefix.num_inh_attrs];
		childInheritedAttributes[i_cft] = new Lazy[NFragmentTree.num_inh_attrs];
	}

	public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:reparentFollowingPathInsert";}
	/**
	 * Rebuilds a call from a positional array in the order ft, obp, cft, path; annotations are
	 * ignored.
	 */
	public final static class Factory extends NodeFactory<NFragmentTree>  {
		public final NFragmentTree invoke(final Object[] children, final Object[] annotations) {
			return PreparentFollowingPathInsert.invoke(children[0],children[1],children[2],children[3]);
		}
	}
	public static final NodeFactory<NFragmentTree> factory = new Factory();

	/**
	 * ft is forced and matched while invoke runs, so an ft that never matches fails here, while
	 * the rebuilt tree and path stay deferred.
	 */
	public static NFragmentTree invoke(final Object c_ft, final Object c_obp, final Object c_cft, final Object c_path) {
		try {
			// The decorated context supplies every later child read; ft is taken from it decorated
			// so its constructor can be tested.
			final DecoratedNode context = new PreparentFollowingPathInsert(c_ft, c_obp, c_cft, c_path).decorate();
			return new PatternLazy<DecoratedNode, NFragmentTree>() {
				public final NFragmentTree eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
					// Follows forwards one step at a time until a PfragmentTree appears or no
					// forward remains.
					while(true)
					{
						final DecoratedNode scrutinee = scrutineeIter;
						final Node scrutineeNode = scrutinee.undecorate();
						// Children 0, 3 and 4 are fetched decorated and undecorated again for the
						// new node; children 1 and 2 are fetched as stored and passed through
						// without that round trip.
						if (scrutineeNode instanceof PfragmentTree) {
							final Thunk<Object> atSource = new Thunk<Object>(context) {
								public final Object doEval() {return scrutinee.childDecorated(0);}
							};
							final Thunk<Object> lSource = new Thunk<Object>(context) {
								public final Object doEval() {return (TerminalRecord)(scrutinee.childAsIs(1));}
							};
							final Thunk<Object> acSource = new Thunk<Object>(context) {
								public final Object doEval() {return (DecoratedNode)(scrutinee.childAsIs(2));}
							};
							final Thunk<Object> fbSource = new Thunk<Object>(context) {
								public final Object doEval() {return scrutinee.childDecorated(3);}
							};
							final Thunk<Object> rbSource = new Thunk<Object>(context) {
								public final Object doEval() {return scrutinee.childDecorated(4);}
							};
							// These nested thunks are evaluated immediately; the nesting only
							// scopes rb, fb, ac, l and at, and none of their sources is forced by
							// it.
							return new Thunk<NFragmentTree>(context) {
								public final NFragmentTree doEval() {
									final Thunk<Object> rb = new Thunk<Object>(context) {
										public final Object doEval() {return (DecoratedNode)(rbSource.eval());}
									};
									return new Thunk<NFragmentTree>(context) {
										public final NFragmentTree doEval() {
											final Thunk<Object> fb = new Thunk<Object>(context) {
												public final Object doEval() {return (DecoratedNode)(fbSource.eval());}
											};
											return new Thunk<NFragmentTree>(context) {
												public final NFragmentTree doEval() {
													final Thunk<Object> ac = new Thunk<Object>(context) {
														public final Object doEval() {return (DecoratedNode)(acSource.eval());}
													};
													return new Thunk<NFragmentTree>(context) {
														public final NFragmentTree doEval() {
															final Thunk<Object> l = new Thunk<Object>(context) {
																public final Object doEval() {return (TerminalRecord)(lSource.eval());}
															};
															return new Thunk<NFragmentTree>(context) {
																public final NFragmentTree doEval() {
																	final Thunk<Object> at = new Thunk<Object>(context) {
																		public final Object doEval() {return (DecoratedNode)(atSource.eval());}
																	};
														
																	// continue along the path with the extended fragment tree
																	return PreparentFollowingPath.invoke(
																		// the new fragment with the extra attached
																		new Thunk<Object>(context) {
																			// The replacement keeps every field of ft except the
																			// bonds, which gain exactly one entry at the front.
																			public final Object doEval() {
																				return new PfragmentTree(
																					// atoms
																					Thunk.transformUndecorate(at),
																					// label
																					l,
																					ac,
																					// bonds
																					new Thunk<Object>(context) {
																						// Prepending makes cft the bond entry at index 0, so
																						// an old entry at index k now sits at k + 1; fb, the
																						// old bonds, becomes the tail.
																						public final Object doEval() {return new PbondTreeCons(
																							// the attached fragment tree
																							Thunk.transformUndecorate(context.childDecoratedLazy(i_cft)),
																							// the prefix
																							Thunk.transformUndecorate(context.childDecoratedLazy(i_obp)),
																							// whatever was already next
																							Thunk.transformUndecorate(fb)
																						);}
																					},
																					// the backreferences
																					Thunk.transformUndecorate(rb)
																				);
																			}
																		},
																		// the new path
																		new Thunk<Object>(context) {
																			// The path head is raised by one to match that
																			// one-place shift, e.g. path [2, 0] becomes [3, 0];
																			// an empty path stays empty, and the tail is passed
																			// on untouched.
																			public final Object doEval() {return ((((Pnull.invoke(context.childAsIsLazy(i_path))).booleanValue()) ? ((Pnil.invoke())) : (Pcons.invoke(new Thunk<Object>(context) {
																				public final Object doEval() {return (((((Integer)(Phead.invoke(context.childAsIsLazy(i_path)))).intValue()) + 1));}
																			}, new Thunk<Object>(context) {
																				public final Object doEval() {return (Ptail.invoke(context.childAsIsLazy(i_path)));}
																			}))));}
																		}
																	);
																}
															}.eval();
														}
													}.eval();
												}
											}.eval();
										}
									}.eval();
								}
							}.eval();
						}
						// Reached when ft is not a PfragmentTree and has no forward; Perror
						// reports the failed match.
						if( !(scrutineeIter.undecorate()).hasForward() ) {
							return ( NFragmentTree )Perror.invoke( new StringCatter( "Error: pattern match failed at react 'FragmentTree.sv', 142, 9\n" ) );
						}
						else {
							// Retries the match on the forwarded node.
							scrutineeIter = scrutineeIter.forward();
						}
					}
				}
			}.eval(context, context.childDecorated(i_ft));
		} catch(Throwable t) {
			// Any Throwable from decorating or matching is wrapped with this function's name so
			// traces show which step failed.
			throw new TraceException("Error while evaluating function react:reparentFollowingPathInsert", t);
		}
	}

}
