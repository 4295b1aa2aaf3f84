/*
 * Decides whether two mole-unit values use the same unit constructor, and returns the answer as a
 * Boolean from the static invoke. invoke wraps its arguments in a new node and decorates it. It
 * then matches child a against PmolMMol, PmolMol and PmolUMol, following forward links until one
 * matches or none remain. A match then scans child b the same way for that same constructor, so
 * the result is true only when both sides reach the same one. Running out of forwards yields
 * false, and any Throwable is rethrown as a TraceException naming the function.
 */
package react.constants;

import common.DecoratedNode;
import common.FunctionNode;
import common.Node;
import common.NodeFactory;
import common.exceptions.TraceException;

/** function react:constants:equalMoleUnits
  *
  */
public final class PequalMoleUnits extends FunctionNode {
  /**
   * Slot indexes shared by getChild, getChildLazy and the childDecorated calls in invoke; they
   * match the case labels 0 and 1 and the two rows of childInheritedAttributes.
   */
  public static final int i_a = 0;
  public static final int i_b = 1;
  public static final Class<?> [] childTypes = {NMoleUnits.class, NMoleUnits.class};
  /**
   * The tables below are static, so every instance shares them; a key outside their length makes
   * the getters throw ArrayIndexOutOfBoundsException.
   */
  public static final int num_local_attrs = Init.count_local__ON__react_constants_equalMoleUnits;
  public static final String [] occurs_local = new String [num_local_attrs];
  public static final common.Lazy [] [] childInheritedAttributes = new common.Lazy [2] [];
  public static final common.Lazy [] localAttributes = new common.Lazy [num_local_attrs];
  public static final common.Lazy [] [] localInheritedAttributes = new common.Lazy [num_local_attrs] [];
  /**
   * Typed as Object so an argument can be stored before it is demanded; the typed getters
   * overwrite it with the demanded value.
   */
  private Object child_a;
  private Object child_b;
  public PequalMoleUnits(final Object c_a, final Object c_b) {
    super();
    this.child_a = c_a;
    this.child_b = c_b;
  }
  public final NMoleUnits getChild_a() {
    this.child_a = common.Util.demand(this.child_a);
    return (NMoleUnits)this.child_a;
  }
  public final NMoleUnits getChild_b() {
    this.child_b = common.Util.demand(this.child_b);
    return (NMoleUnits)this.child_b;
  }
  /**
   * Indexes other than 0 and 1 give null instead of throwing; getChildLazy differs only in
   * returning the stored field without demanding it.
   */
  public Object getChild(final int index) {
    switch (index) {
      case 0: return this.getChild_a();
      case 1: return this.getChild_b();
      default: return null;
    }
  }
  public Object getChildLazy(final int index) {
    switch (index) {
      case 0: return this.child_a;
      case 1: return this.child_b;
      default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 2;
  }
  public common.Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  public common.Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  public common.Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  /**
   * Nothing in this class writes to occurs_local, so its entries read as null here.
   */
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  public String getName() {
    return "react:constants:equalMoleUnits";
  }
  @SuppressWarnings("unchecked")
  public static Boolean invoke(final Object c_a, final Object c_b) {
    try {
      // Decorating the node is what lets childDecorated hand each argument to the matching loops
      // as a DecoratedNode.
      final DecoratedNode context = new PequalMoleUnits(c_a, c_b) .decorate();
      return (Boolean)(((new common.Thunk<Object>(context) {
        public final Object doEval() {
          // result when the two units do not match
          final common.Thunk<Object> fail = new common.Thunk<Object>(context) {
            public final Object doEval() {
              return false;
            }
          };
          return ((new common.PatternLazy<DecoratedNode, Boolean>() {
            // Outer loop over child a: each pass tests the current node's constructor and, if none
            // of the three match, moves on to its forward.
            public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
              while (true) {
                final Node scrutineeNode = scrutineeIter.undecorate();
                if (scrutineeNode instanceof PmolMMol) {
                  return ((new common.PatternLazy<DecoratedNode, Boolean>() {
                    // Looks only for PmolMMol in child b; for example, a b that is PmolMol with no
                    // forward gives false, while a b that forwards is followed until it reaches
                    // PmolMMol or stops.
                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                      while (true) {
                        final Node scrutineeNode = scrutineeIter.undecorate();
                        if (scrutineeNode instanceof PmolMMol) {
                          return true;
                        }  
                        if (!scrutineeIter.undecorate().hasForward()) {
                          return (Boolean)(fail.eval());
                        }
                        scrutineeIter = scrutineeIter.forward();
                      }
                    }
                   }.eval(context, context.childDecorated((PequalMoleUnits.i_b)))));
                }  
                if (scrutineeNode instanceof PmolMol) {
                  return ((new common.PatternLazy<DecoratedNode, Boolean>() {
                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                      while (true) {
                        final Node scrutineeNode = scrutineeIter.undecorate();
                        if (scrutineeNode instanceof PmolMol) {
                          return true;
                        }  
                        if (!scrutineeIter.undecorate().hasForward()) {
                          return (Boolean)(fail.eval());
                        }
                        scrutineeIter = scrutineeIter.forward();
                      }
                    }
                   }.eval(context, context.childDecorated((PequalMoleUnits.i_b)))));
                }  
                if (scrutineeNode instanceof PmolUMol) {
                  return ((new common.PatternLazy<DecoratedNode, Boolean>() {
                    public final Boolean eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
                      while (true) {
                        final Node scrutineeNode = scrutineeIter.undecorate();
                        if (scrutineeNode instanceof PmolUMol) {
                          return true;
                        }  
                        if (!scrutineeIter.undecorate().hasForward()) {
                          return (Boolean)(fail.eval());
                        }
                        scrutineeIter = scrutineeIter.forward();
                      }
                    }
                   }.eval(context, context.childDecorated((PequalMoleUnits.i_b)))));
                }  
                // Reached only when a is none of the three; a node without a forward ends the
                // match as false instead of looping forever.
                if (!scrutineeIter.undecorate().hasForward()) {
                  return (Boolean)(fail.eval());
                }
                scrutineeIter = scrutineeIter.forward();
              }
            }
           }.eval(context, context.childDecorated((PequalMoleUnits.i_a)))));
        }
       }.eval())));
    }
    catch (final Throwable t) {
      // Covers every failure, including a ClassCastException from the Boolean casts, and attaches
      // the function name to the error.
      throw new TraceException("Error while evaluating function react:constants:equalMoleUnits", t);
    }
  }
  public static final class Factory extends NodeFactory<Boolean> {
    /**
     * Reads only children[0] and children[1] and ignores annotations; a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public Boolean invoke(final Object [] children, final Object [] annotations) {
      return PequalMoleUnits.invoke(children[0], children[1]);
    }
  }
  public static final NodeFactory<Boolean> factory = new Factory();
  static {
  // Sizes each child's inherited-attribute row to NMoleUnits.num_inh_attrs; this block runs after
  // the array fields above are created, because static initializers run in textual order.
  childInheritedAttributes[(PequalMoleUnits.i_a)] = new common.Lazy [NMoleUnits.num_inh_attrs];
  childInheritedAttributes[(PequalMoleUnits.i_b)] = new common.Lazy [NMoleUnits.num_inh_attrs];
  }
}
