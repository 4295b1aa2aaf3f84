/*
 * Represents a constraint that compares a referenced reactant molecule with a literal molecule
 * string, as a node in the constraint expression tree. Its three children are stored unevaluated
 * and forced on first access. Attribute definitions live in static per-production tables that
 * initProductionAttributeDefinitions fills once, and the instance getters index into them. The
 * node has no forward: the target-language expression, the error list, the molecule reference list
 * and a fixed check cost all come from its own equations. These equations read the molecule
 * reference child's lookup result and the string terminal's lexeme.
 */
package react.constraints.molecule;

import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.TerminalRecord;
import common.Thunk;
import common.Util;
import common.exceptions.SilverInternalError;

import core.Pcons;
import core.Phead;
import core.Pnil;
import core.Pnull;

import react.CAerrors;
import react.constraints.NConstraintContext;
import react.constraints.NExpr;
import react.env.Perr;

public final class PsmilesConstraint extends NExpr {
    /**
     * Child slot indices, in the order the constructor receives its children; they are used with
     * childAsIs and childDecorated in the equations below.
     */
    public static final int i_mol = 0;
public static final int i__G_1 = 1;
public static final int i_s = 2;
  /**
   * One entry per child slot, in the same order as the index constants and as getChild.
   */
  public static final Class<?>[] childTypes = {
    NConstraintMoleculeRef.class,
    TerminalRecord.class,
    TerminalRecord.class
  };
  /**
   * These tables are static, so every instance of the production shares one set of attribute
   * definitions; they stay null until initProductionAttributeDefinitions runs.
   */
  public static final int num_local_attrs = Init.count_local__ON__react_constraints_molecule_smilesConstraint;
  public static final String[] occurs_local = new String[num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  static {
    // Only the nonterminal child at slot 0 gets an inherited-attribute table; the two terminal
    // slots keep null entries.
    childInheritedAttributes[i_mol] = new Lazy[NConstraintMoleculeRef.num_inh_attrs];
  }
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

  /**
   * Children may arrive as thunks and are kept as given, so building the node never forces them.
   */
  public PsmilesConstraint(final Object c_mol, final Object c_sep, final Object c_s, final Object a_core_location) {
    super(a_core_location);
    child_mol = c_mol;
    child_sep = c_sep;
    child_s = c_s;
    
  }

  private Object child_mol;
  public final NConstraintMoleculeRef getChild_mol() {
    // The demanded value is written back into the field, so later calls reuse it instead of
    // demanding again.
    child_mol = Util.demand(child_mol);  return (NConstraintMoleculeRef)child_mol;
  }

  private Object child_sep;
  public final TerminalRecord getChild__G_1() {
    child_sep = Util.demand(child_sep);  return (TerminalRecord)child_sep;
  }

  private Object child_s;
  public final TerminalRecord getChild_s() {
    child_s = Util.demand(child_s);  return (TerminalRecord)child_s;
  }

  /**
   * Forces the child through its typed getter; any index other than 0 to 2 yields null rather than
   * throwing.
   */
  public final Object getChild(final int index) {
    switch(index) {
    case 0: return getChild_mol();
    case 1: return getChild__G_1();
    case 2: return getChild_s();
    default: return null;
    }
  }

  /**
   * Returns the stored field as it is, which may still be unforced if the typed getter has not yet
   * been called.
   */
  public final Object getChildLazy(final int index) {
    switch(index) {
    case 0: return child_mol;
    case 1: return child_sep;
    case 2: return child_s;
    default: return null;
    }
  }

  public final int getNumberOfChildren() {
    return 3;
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
   * With no forward, every synthesized attribute must have an equation in this production's table.
   */
  public final boolean hasForward() {
    return false;
  }

  /**
   * Reached only if something ignores hasForward returning false.
   */
  public final Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production react:constraints:molecule:smilesConstraint erroneously claimed to forward");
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
    return "react:constraints:molecule:smilesConstraint";
  }

  /**
   * Fills the shared static tables; getSynthesized returns null for any attribute until this has
   * run.
   */
  static void initProductionAttributeDefinitions() {
    // Attribute definition for synthesized attribute: react:constraints:constraintExpr on react:constraints:molecule:smilesConstraint
    synthesizedAttributes[react.constraints.Init.react_constraints_constraintExpr__ON__react_constraints_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Concatenates pieces lazily: "m", the reactant position of the first molLookup result,
        // then the string lexeme twice. For example, position 2 and lexeme L give
        // "m2.moleculestring() == Molecule(L, moleculesize(L)).unique_smiles()".
        return new StringCatter(
            new StringCatter("m"),
            new StringCatter(
                new StringCatter(String.valueOf((Integer)((DecoratedNode)Phead.invoke(context.childDecoratedSynthesizedLazy(
                    0,
                    react.constraints.molecule.Init.react_constraints_molecule_molLookup__ON__react_constraints_molecule_ConstraintMoleculeRef)))
                    .inherited(react.Init.react_reactantPosition__ON__react_Declaration))),
                new StringCatter(
                    new StringCatter(
                          ".moleculestring() == Molecule("),
                    new StringCatter(
                        ((TerminalRecord)context.childAsIs(i_s)).lexeme,
                        new StringCatter(
                            new StringCatter(
                                ", moleculesize("),
                            new StringCatter(
                                ((TerminalRecord)context.childAsIs(i_s)).lexeme,
                                new StringCatter(
                                     "))" +
                                     ".unique_smiles()")))))));
      }
    };

    // Attribute definition for synthesized attribute: react:errors on react:constraints:molecule:smilesConstraint
    if(synthesizedAttributes[react.constraints.Init.react_errors__ON__react_constraints_Expr] == null) {
      // The errors collection is created only if absent, so the base and the piece below attach to
      // the same collection whichever definition runs first.
      synthesizedAttributes[react.constraints.Init.react_errors__ON__react_constraints_Expr] = new CAerrors(react.constraints.Init.react_errors__ON__react_constraints_Expr);
    }
    ((CollectionAttribute)synthesizedAttributes[react.constraints.Init.react_errors__ON__react_constraints_Expr]).setBase(
        new Lazy() {
          public final Object eval(final DecoratedNode context) {
            // The base of the collection is the molecule reference child's own error list.
            return (ConsCell)context.childDecorated(i_mol).synthesized(react.constraints.molecule.Init.react_errors__ON__react_constraints_molecule_ConstraintMoleculeRef);
          }
        });

    // Attribute definition for synthesized attribute: react:constraints:constraintExprs on react:constraints:molecule:smilesConstraint
    synthesizedAttributes[react.constraints.Init.react_constraints_constraintExprs__ON__react_constraints_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Yields a one-element list holding this decorated node itself.
        return Pcons.invoke(context, new Thunk(context) {
          public final Object doEval() {
            return Pnil.invoke();
          }
        });
      }
    };

    // Attribute definition for synthesized attribute: react:transdcls on react:constraints:molecule:smilesConstraint
    synthesizedAttributes[react.constraints.Init.react_transdcls__ON__react_constraints_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // This constraint contributes no declarations, so the result is an empty string.
        return new StringCatter("");
      }
    };

    // Attribute definition for synthesized attribute: react:errors on react:constraints:molecule:smilesConstraint
    if(synthesizedAttributes[react.constraints.Init.react_errors__ON__react_constraints_Expr] == null) {
      // This repeats the creation guard so that addPiece never runs on a null slot.
      synthesizedAttributes[react.constraints.Init.react_errors__ON__react_constraints_Expr] = new CAerrors(react.constraints.Init.react_errors__ON__react_constraints_Expr);
    }
    ((CollectionAttribute)synthesizedAttributes[react.constraints.Init.react_errors__ON__react_constraints_Expr]).addPiece(
        new Lazy() {
          public final Object eval(final DecoratedNode context) {
            // Decorates the inherited constraint context and reads inMolContext. If it is true,
            // the piece is an empty list. Otherwise it is a single Perr carrying this node's
            // location and the message.
            return ((Boolean)((NConstraintContext)context.inherited(react.constraints.Init.react_constraints_constraintContext__ON__react_constraints_Expr))
                    .decorate(context, (Lazy[]) null)
                    .synthesized(react.constraints.Init.react_constraints_inMolContext__ON__react_constraints_ConstraintContext))
                .booleanValue()
                ? Pnil.invoke()
                : Pcons.invoke(
                    new Thunk(context) {
                      public final Object doEval() {
                        return new Perr(new Thunk(this.context) {
                          public final Object doEval() {
                            return ((NExpr)this.context.undecorate()).getAnno_core_location();
                          }
                        }, new StringCatter("Constraint only valid for molecule constraints"));
                      }
                    },
                    new Thunk(context) {
                      public final Object doEval() {
                        return Pnil.invoke();
                      }
                    });
          }
        });

    // Attribute definition for synthesized attribute: react:constraints:molecule:prefixEquivGroups on react:constraints:molecule:smilesConstraint
    synthesizedAttributes[Init.react_constraints_molecule_prefixEquivGroups__ON__react_constraints_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Has no prefix equivalence groups.
        return Pnil.invoke();
      }
    };

    // Attribute definition for synthesized attribute: react:constraints:molecule:constraintCheckCost on react:constraints:molecule:smilesConstraint
    synthesizedAttributes[Init.react_constraints_molecule_constraintCheckCost__ON__react_constraints_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // A fixed cost of 10, regardless of the children.
        return 10;
      }
    };

    // Attribute definition for synthesized attribute: react:constraints:molecule:moleculeReferences on react:constraints:molecule:smilesConstraint
    synthesizedAttributes[Init.react_constraints_molecule_moleculeReferences__ON__react_constraints_Expr] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        // Empty when molLookup is empty. Otherwise it is a one-element list with the reactant
        // position of the first lookup result, so Phead runs only on a non-empty list here.
        return Pnull.invoke(context.childDecoratedSynthesizedLazy(
            0,
            react.constraints.molecule.Init.react_constraints_molecule_molLookup__ON__react_constraints_molecule_ConstraintMoleculeRef))
                ? Pnil.invoke()
                : Pcons.invoke(
                    new Thunk(context) {
                      public final Object doEval() {
                        return (Integer)((DecoratedNode)Phead.invoke(this.context.childDecoratedSynthesizedLazy(
                            0,
                            react.constraints.molecule.Init.react_constraints_molecule_molLookup__ON__react_constraints_molecule_ConstraintMoleculeRef)))
                                .inherited(react.Init.react_reactantPosition__ON__react_Declaration);
                      }
                    },
                    new Thunk(context) {
                      public final Object doEval() {
                        return Pnil.invoke();
                      }
                    });
      }
    };
  }

  public static final class Factory extends NodeFactory<PsmilesConstraint> {
    public final PsmilesConstraint invoke(final Object[] children, final Object[] annotations) {
      // Passes children 0 to 2 and annotation 0, the location, straight to the constructor, so
      // callers must supply them in slot order.
      return new PsmilesConstraint(children[0], children[1], children[2], annotations[0]);
    }
  }

  public static final NodeFactory<PsmilesConstraint> factory = new Factory();
}
