/*
 * Represents a pathway constraint whose value is delegated by forwarding to an expression. That
 * expression comes from the atom-constraint-number child's factory, applied to an overall molecule
 * occurrence node built from the unimolecular constraint child. Seven children, four of them
 * terminals, are stored unevaluated and forced on first access. Equations are kept in static
 * tables shared by all instances and filled by initProductionAttributeDefinitions. The error
 * collection gathers errors from the two nonterminal children and from the forward. It adds one
 * more error unless the reaction member child is, or forwards down to, an empty member. The
 * declaration string joins the unimolecular constraint's declarations with the forward's.
 */
package react.constraints.pathway;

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

import core.Pappend;
import core.Pcons;
import core.Pnil;

import react.CAerrors;
import react.NAtomConstraintNumber;
import react.constraints.NExpr;
import react.env.Perr;

public final class PpathExprContainsMoleculeOverallStoich extends NExpr {
    /**
     * Child slot indices matching constructor order; i_acr, i_mem and i_ucs name the three
     * nonterminal children.
     */
    public static final int i__G_6 = 0;
public static final int i_acr = 1;
public static final int i_mem = 2;
public static final int i_ucs = 3;
public static final int i__G_2 = 4;
public static final int i__G_1 = 5;
public static final int i__G_0 = 6;
  /**
   * The entries line up with the index constants: terminal, atom constraint number, reaction
   * member, unimolecular constraint, then three terminals.
   */
  public static final Class<?>[] childTypes = {
    TerminalRecord.class,
    NAtomConstraintNumber.class,
    NReactionMember.class,
    NUnimolecularConstraint.class,
    TerminalRecord.class,
    TerminalRecord.class,
    TerminalRecord.class
  };
  /**
   * The tables are shared by every instance and remain null until
   * initProductionAttributeDefinitions fills them.
   */
  public static final int num_local_attrs = Init.count_local__ON__react_constraints_pathway_pathExprContainsMoleculeOverallStoich;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[7][];
  static {
    // Only the three nonterminal slots get inherited-attribute tables; the terminal slots 0, 4, 5
    // and 6 stay null.
    childInheritedAttributes[i_acr] = new Lazy[NAtomConstraintNumber.num_inh_attrs];
    childInheritedAttributes[i_mem] = new Lazy[NReactionMember.num_inh_attrs];
    childInheritedAttributes[i_ucs] = new Lazy[NUnimolecularConstraint.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Children are stored as given, possibly as thunks; nothing is forced at construction.
   */
  public PpathExprContainsMoleculeOverallStoich(final Object c_dot, final Object c_acr, final Object c_mem, final Object c_ucs, final Object c_arrow, final Object c_open, final Object c_close, final Object a_core_location) {
    super(a_core_location);
    child_dot = c_dot;
    child_acr = c_acr;
    child_mem = c_mem;
    child_ucs = c_ucs;
    child_arrow = c_arrow;
    child_open = c_open;
    child_close = c_close;
    
  }

  private Object child_dot;
  public final TerminalRecord getChild__G_6() {
    // Forcing replaces the stored thunk with its value, so each child is demanded at most once
    // through its getter.
    child_dot = Util.demand(child_dot);  return (TerminalRecord)child_dot;
  }

  private Object child_acr;
  public final NAtomConstraintNumber getChild_acr() {
    child_acr = Util.demand(child_acr);  return (NAtomConstraintNumber)child_acr;
  }

  private Object child_mem;
  public final NReactionMember getChild_mem() {
    child_mem = Util.demand(child_mem);  return (NReactionMember)child_mem;
  }

  private Object child_ucs;
  public final NUnimolecularConstraint getChild_ucs() {
    child_ucs = Util.demand(child_ucs);  return (NUnimolecularConstraint)child_ucs;
  }

  private Object child_arrow;
  public final TerminalRecord getChild__G_2() {
    child_arrow = Util.demand(child_arrow);  return (TerminalRecord)child_arrow;
  }

  private Object child_open;
  public final TerminalRecord getChild__G_1() {
    child_open = Util.demand(child_open);  return (TerminalRecord)child_open;
  }

  private Object child_close;
  public final TerminalRecord getChild__G_0() {
    child_close = Util.demand(child_close);  return (TerminalRecord)child_close;
  }

  /**
   * Forces through the typed getters; indices outside 0 to 6 return null.
   */
  public final Object getChild(final int index) {
    switch(index) {
    case 0: return getChild__G_6();
    case 1: return getChild_acr();
    case 2: return getChild_mem();
    case 3: return getChild_ucs();
    case 4: return getChild__G_2();
    case 5: return getChild__G_1();
    case 6: return getChild__G_0();
    default: return null;
    }
  }

  /**
   * Returns fields without forcing them.
   */
  public final Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_dot;
    case 1: return child_acr;
    case 2: return child_mem;
    case 3: return child_ucs;
    case 4: return child_arrow;
    case 5: return child_open;
    case 6: return child_close;
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 7;
  }

  public final Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public final Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }

  public final Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }

  /**
   * This production forwards, so attributes without their own equation here are taken from the
   * forward built by evalForward.
   */
  public final boolean hasForward() {
    return true;
  }

  /**
   * Reads acnConstraint from the decorated atom constraint number child as a NodeFactory. It
   * invokes that factory with a single child and null annotations. The child is a
   * PoverallMoleculeOccurrencesPiexpr built from the constraintfn of child 3 and a thunk of this
   * node's location, and the factory's result becomes the forward.
   */
  public final Node evalForward(final DecoratedNode context) {
    return (NExpr)((NodeFactory)context.childDecorated(i_acr).synthesized(react.Init.react_acnConstraint__ON__react_AtomConstraintNumber))
            .invoke(
                new Object[]{
                    new Thunk(context) {
                      public final Object doEval() {
                        return new PoverallMoleculeOccurrencesPiexpr(this.context.childDecoratedSynthesizedLazy(
                            3,
                            react.constraints.pathway.Init.react_constraints_pathway_constraintfn__ON__react_constraints_pathway_UnimolecularConstraint),
                            new Thunk(this.context) {
                              public final Object doEval() {
                                return ((NExpr)this.context.undecorate()).getAnno_core_location();
                              }
                            });
                      }
                    }},
                null);
  }

  public final Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  public final Lazy getLocal(final int key) {
    return localAttributes[key];
  }

  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public final String getName() {
    return "react:constraints:pathway:pathExprContainsMoleculeOverallStoich";
  }

  /**
   * Must run before attributes are demanded; the getters below only read what this stores.
   */
  static void initProductionAttributeDefinitions() {
    // Attribute definition for synthesized attribute: react:errors on react:constraints:pathway:pathExprContainsMoleculeOverallStoich
    if(synthesizedAttributes[react.constraints.Init.react_errors__ON__react_constraints_Expr] == null) {
      // The guard creates the errors collection once, so the setBase and addPiece calls share it.
      synthesizedAttributes[react.constraints.Init.react_errors__ON__react_constraints_Expr] = new CAerrors(react.constraints.Init.react_errors__ON__react_constraints_Expr);
    }
    ((CollectionAttribute)synthesizedAttributes[react.constraints.Init.react_errors__ON__react_constraints_Expr]).setBase(
        new Lazy() {
          public final Object eval(final DecoratedNode context) {
            // The base is the atom constraint number's errors, followed by the unimolecular
            // constraint's errors, followed by the forward's errors. Appends are nested inside
            // thunks, so the later lists are computed only when needed.
            return Pappend.invoke(context.childDecoratedSynthesizedLazy(i_acr, react.Init.react_errors__ON__react_AtomConstraintNumber),
                new Thunk(context) {
                  public final Object doEval() {
                    return Pappend.invoke(this
                            .context
                            .childDecoratedSynthesizedLazy(
                                3,
                                react.constraints.pathway.Init.react_errors__ON__react_constraints_pathway_UnimolecularConstraint),
                        new Thunk(this.context) {
                            public final Object doEval() {
                                // Taking errors from the forward keeps problems in the delegated
                                // expression visible on this node.
                                return (ConsCell)this
                                        .context
                                        .forward()
                                        .synthesized(react.constraints.Init.react_errors__ON__react_constraints_Expr);
                            }
                        });
                  }
                });
          }
        });

    // Attribute definition for synthesized attribute: react:transdcls on react:constraints:pathway:pathExprContainsMoleculeOverallStoich
    synthesizedAttributes[react.constraints.Init.react_transdcls__ON__react_constraints_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // The result is the unimolecular constraint's transdcls, then the forward's transdcls,
        // with the child's part first.
        return new StringCatter(
            (StringCatter)context.childDecorated(i_ucs).synthesized(Init.react_transdcls__ON__react_constraints_pathway_UnimolecularConstraint),
            (StringCatter)context.forward().synthesized(react.constraints.Init.react_transdcls__ON__react_constraints_Expr));
      }
    };

    // Attribute definition for synthesized attribute: react:errors on react:constraints:pathway:pathExprContainsMoleculeOverallStoich
    if(synthesizedAttributes[react.constraints.Init.react_errors__ON__react_constraints_Expr] == null) {
      // This repeats the guard so that addPiece does not run on a missing collection.
      synthesizedAttributes[react.constraints.Init.react_errors__ON__react_constraints_Expr] = new CAerrors(react.constraints.Init.react_errors__ON__react_constraints_Expr);
    }
    ((CollectionAttribute)synthesizedAttributes[react.constraints.Init.react_errors__ON__react_constraints_Expr]).addPiece(
        new Lazy() {
          public final Object eval( final DecoratedNode context) {
            // The piece is built by forcing the thunk immediately, which runs the pattern match on
            // the reaction member child.
            return (ConsCell)
                new Thunk(context) {
                  public final Object doEval() {
                    // This is the fallback result: a one-element list with a Perr at this node's
                    // location.
                    final Thunk fail = new Thunk(this.context) {
                      public final Object doEval() {
                        return Pcons.invoke(
                            new Thunk(this.context) {
                              public final Object doEval() {
                                return new Perr(new Thunk(this.context) {
                                  public final Object doEval() {
                                    return ((NExpr)this.context.undecorate()).getAnno_core_location();
                                  }
                                }, new StringCatter("reaction member doesn't make sense for stoichiometry"));
                              }
                            },
                            new Thunk(this.context) {
                              public final Object doEval() {
                                return Pnil.invoke();
                              }
                            });
                      }
                    };
                    return
                        new PatternLazy<DecoratedNode, ConsCell>() {
                          // It walks the member's forwarding chain: a PReactionMemberEmpty at any
                          // step ends the walk with an empty list. A node that neither matches nor
                          // forwards ends it with the fallback error. For example, a member that
                          // forwards once to an empty member gives no error.
                          public final ConsCell eval( DecoratedNode context, DecoratedNode scrutineeIter) {
                            while(true) {
                              DecoratedNode scrutinee = scrutineeIter;
                              Node scrutineeNode = scrutinee.undecorate();
                              // Only the empty reaction member is accepted; any other member that
                              // stops forwarding is reported by the fallback error.
                              if(scrutineeNode instanceof PReactionMemberEmpty) {
                                return Pnil.invoke();//Empty list 
                              }
                              if(scrutineeIter.undecorate().hasForward()) {
                                // Following the forward lets a member that forwards to an empty
                                // member pass the check.
                                scrutineeIter = scrutineeIter.forward();
                              }
                              else return (ConsCell)fail.eval(); //otherwise
                            }
                          }
                        }.eval(this.context, this.context.childDecorated(i_mem)
                        ) ;
                  }
                }.eval();
          }
        });
  }

  public static final class Factory extends NodeFactory<PpathExprContainsMoleculeOverallStoich> {
    public final PpathExprContainsMoleculeOverallStoich invoke(final Object[] children, final Object[] annotations) {
      // Maps children 0 to 6 and annotation 0, the location, to constructor parameters in slot
      // order.
      return new PpathExprContainsMoleculeOverallStoich(children[0], children[1], children[2], children[3], children[4], children[5], children[6], annotations[0]);
    }
  }

  public static final NodeFactory<PpathExprContainsMoleculeOverallStoich> factory = new Factory();
}
