/*
 * Finds the bond-tree entry at index n (0 is the first), removes it from the bond tree, and hands
 * its fragment tree and bond prefix, along with cft and restpath, to PreparentFollowingPathInsert.
 * The result pair holds that rebuilt fragment tree first and the bond tree without the entry
 * second. Each entry before the target recurses through invoke on the rest of the tree with n
 * lowered by one, then conses the skipped entry back in front of the recursive result's tree.
 * Children are stored unforced and are forced only when a getter or the pattern match reads them.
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
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import core.NPair;
import core.Perror;
import core.Ppair;

/** Walks n entries down a bond tree and inserts the fragment tree cft at that entry via reparentFollowingPathInsert.
 * Returns the resulting fragment tree paired with the rebuilt bond tree.
*/
public final  class PreparentBondsFollowingPath extends FunctionNode {

	/**
	 * Arguments may be unevaluated thunks or plain values; the constructor only stores them, so
	 * nothing is forced until a child is read.
	 */
	public PreparentBondsFollowingPath(final Object c_bt, final Object c_n, final Object c_cft, final Object c_restpath) {
		super();
		child_bt = c_bt;
		child_n = c_n;
		child_cft = c_cft;
		child_restpath = c_restpath;
	}
	private Object child_bt;
	/**
	 * Forces the stored child with Util.demand and writes the result back into the field, so later
	 * reads see the forced value.
	 */
	public final NFragmentBondTree getChild_bt() {
		return (NFragmentBondTree)(child_bt = Util.demand(child_bt));
	}
	private Object child_n;
	public final Integer getChild_n() {
		return (Integer)(child_n = Util.demand(child_n));
	}
	private Object child_cft;
	public final NFragmentTree getChild_cft() {
		return (NFragmentTree)(child_cft = Util.demand(child_cft));
	}
	private Object child_restpath;
	public final ConsCell getChild_restpath() {
		return (ConsCell)(child_restpath = Util.demand(child_restpath));
	}
	/**
	 * Forcing accessor by child index for generic traversal; an index outside 0..3 yields null
	 * rather than throwing.
	 */
	public final Object getChild(final int index) {
		switch(index) {
			case i_bt: return this.getChild_bt();
			case i_n: return this.getChild_n();
			case i_cft: return this.getChild_cft();
			case i_restpath: return this.getChild_restpath();
			default: return null;
		}
	}
	/**
	 * Same lookup as getChild but returns the field as stored, possibly still an unforced thunk,
	 * so callers can pass it on without evaluating it.
	 */
	public final Object getChildLazy(final int index) {
		switch(index) {
			case i_bt: return child_bt;
			case i_n: return child_n;
			case i_cft: return child_cft;
			case i_restpath: return child_restpath;
			default: return null;
		}
	}
	public final int getNumberOfChildren() { return 4;}
	public static final int i_bt=0;
	public static final int i_n=1;
	public static final int i_cft=2;
	public static final int i_restpath=3;
	public static final Class<?>[] childTypes = {NFragmentBondTree.class,Integer.class,NFragmentTree.class,DecoratedNode.class};
	public static final int num_local_attrs = Init.count_local__ON__react_reparentBondsFollowingPath;
	public static final String [] occurs_local= new String[num_local_attrs];
	/**
	 * Only the two tree children, bt and cft, get inherited-attribute arrays; the rows for n and
	 * restpath stay null.
	 */
	public static final Lazy [][] childInheritedAttributes = new Lazy[4][];
	static {
		childInheritedAttributes[i_bt] = new Lazy[NFragmentBondTree.num_inh_attrs];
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
	public final String getName() { return "react:reparentBondsFollowingPath";}
	/**
	 * Rebuilds a call from a positional array in the order bt, n, cft, restpath; annotations are
	 * ignored.
	 */
	public final static class Factory extends NodeFactory<NPair>  {
		public final NPair invoke(final Object[] children, final Object[] annotations) {
			return PreparentBondsFollowingPath.invoke(children[0],children[1],children[2],children[3]);
		}
	}
	public static final NodeFactory<NPair> factory = new Factory();

	/**
	 * n is forced and compared while invoke runs, but both halves of the returned pair stay as
	 * thunks until someone reads them.
	 */
	public static NPair invoke(final Object c_bt, final Object c_n, final Object c_cft, final Object c_restpath) {
		try {
			// Decorating this node gives the context for every later child read; bt is taken from
			// it already decorated so the match can inspect its constructor.
			final DecoratedNode context = new PreparentBondsFollowingPath(c_bt, c_n, c_cft, c_restpath).decorate();
			return new PatternLazy<DecoratedNode, NPair>() {
				public final NPair eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
					// Tries the match on bt, following forwards one step at a time until a
					// PbondTreeCons appears or no forward remains.
					while(true)
					{
						final DecoratedNode scrutinee = scrutineeIter;
						final Node scrutineeNode = scrutinee.undecorate();
						if (scrutineeNode instanceof PbondTreeCons) {
							// The three source thunks read the entry's fragment tree, bond prefix
							// and remaining bond tree (children 0, 1 and 2) only when demanded.
							final Thunk<Object> oftSource = new Thunk<Object>(context) {
								public final Object doEval() {return scrutinee.childDecorated(0);}
							};
							final Thunk<Object> obpSource = new Thunk<Object>(context) {
								public final Object doEval() {return scrutinee.childDecorated(1);}
							};
							final Thunk<Object> orestSource = new Thunk<Object>(context) {
								public final Object doEval() {return scrutinee.childDecorated(2);}
							};
							// Each nested thunk is evaluated at once; the nesting only scopes
							// orest, obp and oft, and none of their sources is forced by it.
							return new Thunk<NPair>(context) {
								public final NPair doEval() {
									final Thunk<Object> orest = new Thunk<Object>(context) {
										public final Object doEval() {return (DecoratedNode)(orestSource.eval());}
									};
									return new Thunk<NPair>(context) {
										public final NPair doEval() {
											final Thunk<Object> obp = new Thunk<Object>(context) {
												public final Object doEval() {return (DecoratedNode)(obpSource.eval());}
											};
											return new Thunk<NPair>(context) {
												public final NPair doEval() {
													final Thunk<Object> oft = new Thunk<Object>(context) {
														public final Object doEval() {return (DecoratedNode)(oftSource.eval());}
													};

													// this is the condition to see if we need to stop and stick in all the new junk!
													return ((Integer)context.childAsIs(i_n)).equals(Integer.valueOf(0)) ? (
														// stick all the new junk in!
														new Ppair( // of the pending new fragment tree
															new Thunk<Object>(context) {
																// At the target entry, the first half runs the
																// insertion on this entry's own fragment tree and
																// prefix, and the second half is just orest, so the
																// entry itself drops out of the bond tree.
																public final Object doEval() {
																	return PreparentFollowingPathInsert.invoke(Thunk.transformUndecorate(oft), Thunk.transformUndecorate(obp), Thunk.transformUndecorate(context.childDecoratedLazy(i_cft)), context.childAsIsLazy(i_restpath));
																}
															},
															// and the rest of the junk
															Thunk.transformUndecorate(orest)
														)
														
														// keep walking down the bond tree
														): new Thunk<NPair>(context) {
														public final NPair doEval() {
														
															// Worked case: n = 2 over entries e0, e1, e2, e3
															// recurses with 1 from e1, then with 0 at e2, giving
															// (insert applied to e2, e0 :: e1 :: e3). Both pair
															// halves below draw from this one recurse thunk.
															final Thunk<Object> recurse = new Thunk<Object>(context) {
																public final Object doEval() {
																	return PreparentBondsFollowingPath.invoke(Thunk.transformUndecorate(orest), new Thunk<Object>(context) {
																		// The decrement is itself deferred; a negative n
																		// never equals zero, so the walk continues until no
																		// PbondTreeCons can be matched and the error below
																		// is raised.
																		public final Object doEval() {return (((Integer)(context.childAsIs(i_n))).intValue() - 1);}
																	}, Thunk.transformUndecorate(context.childDecoratedLazy(i_cft)), context.childAsIsLazy(i_restpath));
																}
															};
														
															return
																new Ppair(
																	// recurse on the rest, and pick out the fragment tree
																	new Thunk<Object>(context) {
																		// fst of the recursive pair is the fragment tree
																		// that received cft further down.
																		public final Object doEval() {return (NFragmentTree)((((NPair)(recurse.eval())).decorate(context, (Lazy[])null)).synthesized(core.Init.core_fst__ON__core_Pair));}
																	},
																	// tree continuation list
																	new Thunk<Object>(context) {
																		public final Object doEval() {
																			return
																				new PbondTreeCons(
																					// fragment tree of this entry
																					Thunk.transformUndecorate(oft),
																					// bond prefix of this entry
																					Thunk.transformUndecorate(obp),
																					// recurse on the rest, and pick out the tree
																					new Thunk<Object>(context) {
																						// snd of the recursive pair is the shortened
																						// remainder, so this cons keeps every entry before
																						// the target, in order.
																						public final Object doEval() {return (NFragmentBondTree)((((NPair)(recurse.eval())).decorate(context, (Lazy[])null)).synthesized(core.Init.core_snd__ON__core_Pair));}
																					}
																				)
																			;
																		}
																	}
																)
															;
														}
													}.eval();
												}
											}.eval();
										}
									}.eval();
								}
							}.eval();
						}
						// Reached when the scrutinee is not a PbondTreeCons and has no forward,
						// for example when the walk runs past the last entry; Perror reports the
						// failed match.
						if( !(scrutineeIter.undecorate()).hasForward() ) {
							return ( NPair )Perror.invoke( new StringCatter( "Error: pattern match failed at react 'FragmentTree.sv', 150, 9\n" ) );
						}
						else {
							// Retries the match on the forwarded node.
							scrutineeIter = scrutineeIter.forward();
						}
					}
				}
			}.eval(context, context.childDecorated(i_bt));
		} catch(Throwable t) {
			// Any Throwable from decorating or matching is wrapped with this function's name, so a
			// trace through nested calls names each step.
			throw new TraceException("Error while evaluating function react:reparentBondsFollowingPath", t);
		}
	}

}
