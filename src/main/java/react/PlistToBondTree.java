/*
 * Turns a list of fragment bond trees into a single bond tree: each list element must be, or
 * forward to, a `bondTreeCons` node. Its first two children are rewrapped in a new `PbondTreeCons`
 * whose third child is this same function applied lazily to the rest of the list, and an empty
 * list yields `PbondTreeNil`. For example, a one-element list holding cons(a, b, x) becomes
 * cons(a, b, listToBondTree([])), which evaluates to cons(a, b, nil); the element's own third
 * child x is dropped. A non-empty element that neither matches nor forwards goes to
 * `Perror.invoke`.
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

import core.Perror;

@SuppressWarnings("unused")
public final class PlistToBondTree extends FunctionNode {
    /**
     * Index of the single list child; `getChild`, `getChildLazy` and `invoke` use it to address
     * that child.
     */
    public static final int i_fl = 0;

	/**
	 * `Util.demand` forces the stored child, which may still be a thunk, and writes the result
	 * back into the field, so later calls reuse the forced value instead of forcing again.
	 */
	public final ConsCell getChild_fl() {
		return (ConsCell) (child_fl = Util.demand(child_fl));
	}
	/**
	 * Holds the list argument exactly as passed to the constructor, possibly unevaluated, until
	 * `getChild_fl` forces it.
	 */
	private Object child_fl;

	/**
	 * Any index other than `i_fl` returns null rather than throwing, because this node has exactly
	 * one child.
	 */
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case i_fl:
      return getChild_fl();
		default:
			return null;
		}
	}
	/**
	 * Unlike `getChild`, this returns the stored object without forcing it, so a pending thunk
	 * stays pending.
	 */
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case i_fl:
      return child_fl;
		default:
			return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}

	public PlistToBondTree(final Object c_fl) {
		super();
		this.child_fl = c_fl;
	}

  // Constants pertaining to this node's attributes:
  public static final Class<?>[] childTypes = {
    DecoratedNode.class
  };
  /**
   * The local-attribute count comes from `Init`, so every per-local array below is sized from that
   * one value.
   */
  public static final int num_local_attrs = Init.count_local__ON__react_listToBondTree;

  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * One slot per child, matching `childTypes` and `getNumberOfChildren`.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  @Override
  public Lazy[] getLocalInheritedAttributes(int key) {
    return localInheritedAttributes[key];
  }

  @Override
  public Lazy[] getChildInheritedAttributes(int key) {
    return childInheritedAttributes[key];
  }

  @Override
  public Lazy getLocal(int key) {
    return localAttributes[key];
  }

  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  @Override
  public final String getNameOfLocalAttr(int index) {
      return occurs_local[index];
  }

  @Override
  public String getName() {
    return "react:listToBondTree";
  }
  /**
   * Factory instance for constructing this node.
   */
  public static final NodeFactory<NFragmentBondTree> factory = new Factory();

  /**
   * 'Back door' factory to construct this class of node.
   */
  public static final class Factory extends NodeFactory<NFragmentBondTree> {
    @Override
    public NFragmentBondTree invoke(final Object[] children, final Object[] annotations) {
      return PlistToBondTree.invoke(children[0]);
    }
  }

  /**
   * Decorates a fresh node holding the argument, then pattern-matches the child taken with
   * `childAsIs` against nil and cons. Any `Throwable` thrown during evaluation is rethrown wrapped
   * in a `TraceException` naming this function.
   */
  public static NFragmentBondTree invoke(final Object c_fl) {
    try { // around eval
      final DecoratedNode context = new PlistToBondTree(c_fl).decorate();

      return new PatternLazy<ConsCell, NFragmentBondTree>() {
        public final NFragmentBondTree eval(final DecoratedNode context, final ConsCell scrutineeIter) {
          ConsCell scrutinee = scrutineeIter;
          // Cons case: the head and tail are wrapped in thunks, so neither is read until a later
          // step asks for it.
          if(!(scrutineeIter.nil())) {
            final Thunk<Object> headThunk = new Thunk<Object>(context) {
              public final Object doEval() {
                return scrutinee.head();
              }
            };
            final Thunk<Object> tailThunk = new Thunk<Object>(context) {
                public final Object doEval() {
                    return scrutinee.tail();
                }
            };
            // The list head is cast to `NFragmentBondTree`, decorated with no inherited attributes
            // and passed in as `scrutineeIter`. The loop then matches it against `bondTreeCons`.
            return new PatternLazy<DecoratedNode, NFragmentBondTree>() {
              public final NFragmentBondTree eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                while(true) {
                  DecoratedNode scrutinee = scrutineeIter;
                  Node scrutineeNode = scrutinee.undecorate();
                  // The test uses the undecorated node, so a decorated wrapper does not hide the
                  // production type.
                  if(scrutineeNode instanceof PbondTreeCons) {
                    final Thunk<Object> frontTreeThunk = new Thunk<Object>(context) {
                        public final Object doEval() {
                            return scrutinee.childDecorated(0);
                        }
                    };
                    final Thunk<Object> backPartThunk = new Thunk<Object>(context) {
                        public final Object doEval() {
                            return scrutinee.childDecorated(1);
                        }
                    };
                    // These nested thunks run at once through their `eval` calls. They only stage
                    // the tail, back part and front tree as separate lazy values before the result
                    // is built.
                    return (NFragmentBondTree) new Thunk<Object>(context) {
                        public final Object doEval() {
                            final Thunk<Object> tailList = new Thunk<Object>(this.context) {
                                public final Object doEval() { return (ConsCell) tailThunk.eval(); }
                            };
                            return (NFragmentBondTree) new Thunk<Object>(this.context) {
                                public final Object doEval() {
                                    Thunk<Object> backPart = new Thunk<Object>(this.context) {
                                        public final Object doEval() { return (DecoratedNode) backPartThunk.eval(); }
                                    };
                                    return (NFragmentBondTree) new Thunk<Object>(this.context) {
                                        public final Object doEval() {
                                            Thunk<Object> frontTree = new Thunk<Object>(this.context) {
                                                public final Object doEval() { return (DecoratedNode) frontTreeThunk.eval(); }
                                            };
                                            // The first two children are undecorated again before
                                            // use. The third child calls `invoke` on the tail
                                            // thunk only when it is demanded, so a long list is
                                            // converted one cell at a time.
                                            return new PbondTreeCons(Thunk.transformUndecorate(frontTree), Thunk.transformUndecorate(backPart), new Thunk<Object>(this.context) {
                                                public final Object doEval() { return PlistToBondTree.invoke(tailList); }
                                            });
                                        }
                                    }.eval();
                                }
                            }.eval();
                        }
                    }.eval();
                  }
                  else if(scrutineeIter.undecorate().hasForward()) {
                    // A node that is not `bondTreeCons` but forwards is replaced by its forward
                    // and matched again. A chain of forwards is followed until one matches or a
                    // node has no forward.
                    scrutineeIter = scrutineeIter.forward();
                    continue;
                  }
                  else /*fail*/ return (NFragmentBondTree) Perror.invoke(new StringCatter("Error: pattern match failed at react 'FragmentTree.sv', 405, 9\n"));
                }
              }
            }.eval(context, ((NFragmentBondTree) headThunk.eval()).decorate(context, (Lazy[]) null));
          }
          else {
            // An empty list maps directly to the empty bond tree.
            if(scrutinee.nil()) return new PbondTreeNil();
            else /*fail*/ return (NFragmentBondTree) Perror.invoke(new StringCatter("Error: pattern match failed at react 'FragmentTree.sv', 405, 9\n"));
          }
        }
      }.eval(context, (ConsCell) context.childAsIs(PlistToBondTree.i_fl));
    }
    catch(Throwable t) { // around eval
      // The wrapped exception keeps the original cause and adds the function name to the trace.
      throw new TraceException("Error while evaluating function react:listToBondTree", t);
    }
  }
}
