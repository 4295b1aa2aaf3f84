/*
 * Holds one node of a duplicate-reactant declaration: eight children (a prefix list, a group of
 * assignments d, two named terminals n1 and n2, and four other terminals), each stored either as a
 * value or as something still to be demanded. Its attribute equations live in static tables that
 * every instance shares. initProductionAttributeDefinitions must fill those tables before any
 * evaluation; each equation then runs on demand against a DecoratedNode context. The local
 * mol_lookup looks up n2's lexeme in the inherited env and drives the errors, the labels handed to
 * d, the renamed fragment tree renamedFT, and the declaration fakedDcl that defs publishes under
 * n1's name.
 */
package react;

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
import core.Pnil;
import core.Pnull;

import react.env.Perr;

public final class PduplicateReactant extends NDuplicateDeclaration {
  /**
   * Child indices follow the constructor's argument order and the cases of getChild and
   * getChildLazy; childTypes at the same index gives the type each child is cast to.
   */
  public static final int i_prefixes = 0;
  public static final int i__G_6 = 1;
  public static final int i_n1 = 2;
  public static final int i__G_4 = 3;
  public static final int i_n2 = 4;
  public static final int i__G_2 = 5;
  public static final int i_d = 6;
  public static final int i__G_0 = 7;
  public static final Class<?> [] childTypes = new Class<?> [] {NDeclPrefixes.class, TerminalRecord.class, TerminalRecord.class, TerminalRecord.class, TerminalRecord.class, TerminalRecord.class, NGroupAssignments.class, TerminalRecord.class};
  /**
   * Every table below is static, so all instances share one set of equations, and each table is
   * indexed by the Init constants used in initProductionAttributeDefinitions.
   */
  public static final int num_local_attrs = Init.count_local__ON__react_duplicateReactant;
  public static final String[] occurs_local = new String [num_local_attrs];
  public static final Lazy[] forwardInheritedAttributes = new Lazy [NDuplicateDeclaration.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy [NDuplicateDeclaration.num_syn_attrs];
  /**
   * One row per child, but only the rows for i_prefixes and i_d are allocated in the static block,
   * so getChildInheritedAttributes returns null for all six terminal children.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
  public static final Lazy[] localAttributes = new Lazy [num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy [num_local_attrs][];
  /**
   * Each child field starts as whatever the constructor got (possibly unevaluated), and its getter
   * overwrites it with the demanded value.
   */
  private Object child_prefixes;
  private Object child__G_6;
  private Object child_n1;
  private Object child__G_4;
  private Object child_n2;
  private Object child__G_2;
  private Object child_d;
  private Object child__G_0;
  public static final NodeFactory<PduplicateReactant> factory;

  static {
    childInheritedAttributes[i_prefixes] = new Lazy[NDeclPrefixes.num_inh_attrs];
    childInheritedAttributes[i_d] = new Lazy[NGroupAssignments.num_inh_attrs];
    factory = new Factory();
  }

  public PduplicateReactant(final Object child_prefixes, final Object child__G_6, final Object child_n1, final Object child__G_4, final Object child_n2, final Object child__G_2, final Object child_d, final Object child__G_0, final Object annotation_core_location) {
    super(annotation_core_location);
    this.child_prefixes = child_prefixes;
    this.child__G_6 = child__G_6;
    this.child_n1 = child_n1;
    this.child__G_4 = child__G_4;
    this.child_n2 = child_n2;
    this.child__G_2 = child__G_2;
    this.child_d = child_d;
    this.child__G_0 = child__G_0;
  }
  public final NDeclPrefixes getChild_prefixes() {
    // Storing the demanded value back means later calls skip evaluation; a value of the wrong type
    // fails here with ClassCastException.
    child_prefixes = Util.demand(child_prefixes);
    return (NDeclPrefixes)child_prefixes;
  }
  public final TerminalRecord getChild__G_6() {
    child__G_6 = Util.demand(child__G_6);
    return (TerminalRecord)child__G_6;
  }
  public final TerminalRecord getChild_n1() {
    child_n1 = Util.demand(child_n1);
    return (TerminalRecord)child_n1;
  }
  public final TerminalRecord getChild__G_4() {
    child__G_4 = Util.demand(child__G_4);
    return (TerminalRecord)child__G_4;
  }
  public final TerminalRecord getChild_n2() {
    child_n2 = Util.demand(child_n2);
    return (TerminalRecord)child_n2;
  }
  public final TerminalRecord getChild__G_2() {
    child__G_2 = Util.demand(child__G_2);
    return (TerminalRecord)child__G_2;
  }
  public final NGroupAssignments getChild_d() {
    child_d = Util.demand(child_d);
    return (NGroupAssignments)child_d;
  }
  public final TerminalRecord getChild__G_0() {
    child__G_0 = Util.demand(child__G_0);
    return (TerminalRecord)child__G_0;
  }
  /**
   * Forces the child through its getter; any index outside 0..7 yields null rather than throwing.
   */
  @Override public Object getChild(int index) {
    switch(index) {
    case 0: return getChild_prefixes();
    case 1: return getChild__G_6();
    case 2: return getChild_n1();
    case 3: return getChild__G_4();
    case 4: return getChild_n2();
    case 5: return getChild__G_2();
    case 6: return getChild_d();
    case 7: return getChild__G_0();
    default: return null;
    }
  }
  /**
   * Unlike getChild, returns the stored field as is, without demanding it.
   */
  @Override public Object getChildLazy(int index) {
    switch(index) {
    case 0: return child_prefixes;
    case 1: return child__G_6;
    case 2: return child_n1;
    case 3: return child__G_4;
    case 4: return child_n2;
    case 5: return child__G_2;
    case 6: return child_d;
    case 7: return child__G_0;
    default: return null;
    }
  }
  public final int getNumberOfChildren() {
    return 8;
  }
  /**
   * Plain reads of the shared static tables, so an index outside the Init-sized arrays throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  @Override public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  @Override public Lazy[] getChildInheritedAttributes(final int childIndex) {
    return childInheritedAttributes[childIndex];
  }
  /**
   * No forward exists, so evalForward only throws and must not be reached.
   */
  @Override public boolean hasForward() {
    return false;
  }
  @Override public common.Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production react:duplicateReactant erroneously claimed to forward");
  }
  @Override public Lazy getForwardInheritedAttributes(final int att) {
    return forwardInheritedAttributes[att];
  }
  @Override public Lazy getLocal(final int att) {
    return localAttributes[att];
  }
  @Override public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  @Override public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  @Override
  public String getName() {
    return "react:duplicateReactant";
  }
  /**
   * Registers every equation into the shared static tables, so it has to run once before any
   * instance is evaluated.
   */
  static void initProductionAttributeDefinitions() {

    synthesizedAttributes[Init.react_pp__ON__react_DuplicateDeclaration] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return (new StringCatter("reactant ... duplicates TODO"));
      }
    };

    // The errors collection may already have been created by other code, so it is created only
    // when absent; the same guard repeats before each addPiece so the base and both pieces all
    // land on one CAerrors instance.
    if(synthesizedAttributes[Init.react_errors__ON__react_DuplicateDeclaration] == null) { synthesizedAttributes[Init.react_errors__ON__react_DuplicateDeclaration] = new CAerrors(Init.react_errors__ON__react_DuplicateDeclaration); }

    ((CollectionAttribute)synthesizedAttributes[Init.react_errors__ON__react_DuplicateDeclaration]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The collection's base is d's own error list; the two pieces below add to it.
        return (((ConsCell)(context.childDecorated(i_d).synthesized(Init.react_errors__ON__react_GroupAssignments))));
      }
    });

    // mol_lookup passes env lazily plus n2's lexeme; later equations treat the result as a list,
    // testing it with Pnull and taking the found declaration with Phead.
    localAttributes[Init.mol_lookup__ON__react_duplicateReactant] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return (PlookupMolecule.invoke(context.contextInheritedLazy(Init.react_env__ON__react_DuplicateDeclaration), ((TerminalRecord)(context.childAsIs(i_n2))).lexeme));
      }
    };

    if(synthesizedAttributes[Init.react_errors__ON__react_DuplicateDeclaration] == null) { synthesizedAttributes[Init.react_errors__ON__react_DuplicateDeclaration] = new CAerrors(Init.react_errors__ON__react_DuplicateDeclaration); }

    ((CollectionAttribute)synthesizedAttributes[Init.react_errors__ON__react_DuplicateDeclaration]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Three cases: an empty lookup gives one error at n2's location; a found declaration whose
        // isDuplicate is true gives a different error at the same location; otherwise nothing. For
        // n2 lexeme "A" with no entry in env, the piece is a one-element list holding "undeclared
        // reactant A".
        return ((/*if */Pnull.invoke(context.localAsIsLazy(Init.mol_lookup__ON__react_duplicateReactant)).booleanValue()/* then */ ? Pcons.invoke(new Thunk<Object>(context) { @Override public final Object doEval() { return ((new Perr(((TerminalRecord)(context.childAsIs(i_n2))).location, new Thunk<Object>(context) { @Override public final Object doEval() { return ((new StringCatter(((new StringCatter("undeclared reactant "))), ((TerminalRecord)(context.childAsIs(i_n2))).lexeme)));}} )));}} , new Thunk<Object>(context) { @Override public final Object doEval() { return Pnil.invoke();}} )/* else */ : ((/*if */((Boolean)(((DecoratedNode)(Phead.invoke(context.localAsIsLazy(Init.mol_lookup__ON__react_duplicateReactant)))).synthesized(Init.react_isDuplicate__ON__react_Declaration))).booleanValue()/* then */ ? Pcons.invoke(new Thunk<Object>(context) { @Override public final Object doEval() { return ((new Perr(((TerminalRecord)(context.childAsIs(i_n2))).location, new Thunk<Object>(context) { @Override public final Object doEval() { return ((new StringCatter(((new StringCatter("cannot duplicate the duplicate reactant "))), ((TerminalRecord)(context.childAsIs(i_n2))).lexeme)));}} )));}} , new Thunk<Object>(context) { @Override public final Object doEval() { return Pnil.invoke();}} )/* else */ : Pnil.invoke()))));
      }
    });

    childInheritedAttributes[i_d][Init.react_mapName__ON__react_GroupAssignments] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // mapName joins reactionType, "dupmap" and reactantPosition; for reactionType "rxn" and
        // position 2 it is "rxndupmap2", a name the translation equation reads back from d.
        return (new StringCatter(((StringCatter)(context.inherited(Init.react_reactionType__ON__react_DuplicateDeclaration))), ((new StringCatter(((new StringCatter("dupmap"))), ((new StringCatter(String.valueOf((Integer)(context.inherited(Init.react_reactantPosition__ON__react_DuplicateDeclaration)))))))))));
      }
    };

    childInheritedAttributes[i_d][Init.react_renameableLabels__ON__react_GroupAssignments] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // With no lookup result d gets an empty list; otherwise the found declaration's fragment
        // tree is decorated with this node as parent and no inherited-attribute array, and its
        // newLabels are passed down.
        return ((/*if */Pnull.invoke(context.localAsIsLazy(Init.mol_lookup__ON__react_duplicateReactant)).booleanValue()/* then */ ? Pnil.invoke()/* else */ : ((ConsCell)(((DecoratedNode)(((NFragmentTree)(((DecoratedNode)(Phead.invoke(context.localAsIsLazy(Init.mol_lookup__ON__react_duplicateReactant)))).synthesized(Init.react_declarationFragmentTree__ON__react_Declaration))).decorate(context, (Lazy[])null))).synthesized(Init.react_newLabels__ON__react_FragmentTree)))));
      }
    };

    childInheritedAttributes[i_d][Init.react_ruleLabels__ON__react_GroupAssignments] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // ruleLabels is handed to d unchanged.
        return (((ConsCell)(context.inherited(Init.react_ruleLabels__ON__react_DuplicateDeclaration))));
      }
    };

    synthesizedAttributes[Init.react_translation__ON__react_DuplicateDeclaration] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Builds two lines around d's mapTranslation. With mapName "rxndupmap2", reactionType
        // "rxn" and the found declaration's reactantPosition 0, the text is "   map<int, int>
        // rxndupmap2;\n", then mapTranslation, then "   rxn.AddReactantCopy(0, rxndupmap2 );\n".
        // The position comes from the looked-up declaration, not from this node.
        return (new StringCatter(new StringCatter("   map<int, int> "), new StringCatter((StringCatter)(context.childDecorated(i_d).inherited(Init.react_mapName__ON__react_GroupAssignments)), new StringCatter(new StringCatter(";\n"), new StringCatter((StringCatter)(context.childDecorated(i_d).synthesized(Init.react_mapTranslation__ON__react_GroupAssignments)), new StringCatter(new StringCatter("   "), new StringCatter((StringCatter)(context.inherited(Init.react_reactionType__ON__react_DuplicateDeclaration)), new StringCatter(new StringCatter(".AddReactantCopy("), new StringCatter(new StringCatter(String.valueOf((Integer)(((DecoratedNode)(Phead.invoke(context.localAsIsLazy(Init.mol_lookup__ON__react_duplicateReactant)))).inherited(Init.react_reactantPosition__ON__react_Declaration)))), new StringCatter(new StringCatter(", "), new StringCatter((StringCatter)(context.childDecorated(i_d).inherited(Init.react_mapName__ON__react_GroupAssignments)), new StringCatter(" );\n"))))))))))));
      }
    };

    synthesizedAttributes[Init.react_transdcls__ON__react_DuplicateDeclaration] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Contributes no declaration text.
        return (new StringCatter(""));
      }
    };

    localAttributes[Init.renamedFT__ON__react_duplicateReactant] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Takes the found declaration's fragment tree and translates it with child d's
        // labelTranslation. An undeclared reactant has no tree; its error is reported above.
        return (/*if */Pnull.invoke(context.localAsIsLazy(Init.mol_lookup__ON__react_duplicateReactant)).booleanValue()/* then */ ? new PerrorFragmentTree()/* else */ : PtranslateFragmentTree.invoke(new Thunk<Object>(context) { @Override public final Object doEval() { return ((NFragmentTree)(((DecoratedNode)(Phead.invoke(context.localAsIsLazy(Init.mol_lookup__ON__react_duplicateReactant)))).synthesized(Init.react_declarationFragmentTree__ON__react_Declaration)));}} , context.childDecoratedSynthesizedLazy(i_d, Init.react_labelTranslation__ON__react_GroupAssignments)));
      }
    };

    // When renamedFT is decorated, its labelTranslations come from this node's inherited
    // labelAssignments.
    localInheritedAttributes[Init.renamedFT__ON__react_duplicateReactant][Init.react_labelTranslations__ON__react_FragmentTree] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return (((ConsCell)(context.inherited(Init.react_labelAssignments__ON__react_DuplicateDeclaration))));
      }
    };

    localAttributes[Init.fakedDcl__ON__react_duplicateReactant] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // fakedDcl wraps n1 and the undecorated renamedFT in a PabstractDeclaration with an empty
        // list and this node's own location, so uses of n1 resolve to the renamed copy.
        return (new PabstractDeclaration(context.childAsIsLazy(i_n1), Thunk.transformUndecorate(context.localDecoratedLazy(Init.renamedFT__ON__react_duplicateReactant)), new Thunk<Object>(context) { @Override public final Object doEval() { return (Pnil.invoke());}} , true, new Thunk<Object>(context) { @Override public final Object doEval() { return ((NDuplicateDeclaration)(context.undecorate())).getAnno_core_location();}} ));
      }
    };

    // The faked declaration takes this node's reactantPosition, not the position of the
    // declaration it copies.
    localInheritedAttributes[Init.fakedDcl__ON__react_duplicateReactant][Init.react_reactantPosition__ON__react_Declaration] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        return (((Integer)(context.inherited(Init.react_reactantPosition__ON__react_DuplicateDeclaration))));
      }
    };

    synthesizedAttributes[Init.react_defs__ON__react_DuplicateDeclaration] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // defs is a two-element list: a PmoleculeDef binding n1's lexeme to the decorated
        // fakedDcl, then renamedFT's own defs wrapped in PignoreAllButAtomsAndBonds. Each element
        // sits in a Thunk, so nothing is computed until the list is read.
        return (Pcons.invoke(new Thunk<Object>(context) { @Override public final Object doEval() { return ((new PmoleculeDef(((TerminalRecord)(context.childAsIs(i_n1))).lexeme, context.localDecoratedLazy(Init.fakedDcl__ON__react_duplicateReactant))));}} , new Thunk<Object>(context) { @Override public final Object doEval() { return (Pcons.invoke(new Thunk<Object>(context) { @Override public final Object doEval() { return ((new PignoreAllButAtomsAndBonds(new Thunk<Object>(context) { @Override public final Object doEval() { return ((ConsCell)(context.localDecorated(Init.renamedFT__ON__react_duplicateReactant).synthesized(Init.react_defs__ON__react_FragmentTree)));}} )));}} , new Thunk<Object>(context) { @Override public final Object doEval() { return Pnil.invoke();}} ));}} ));
      }
    };

    synthesizedAttributes[Init.react_newLabels__ON__react_DuplicateDeclaration] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // newLabels is exactly d's newLabels.
        return (((ConsCell)(context.childDecorated(i_d).synthesized(Init.react_newLabels__ON__react_GroupAssignments))));
      }
    };

    if(synthesizedAttributes[Init.react_errors__ON__react_DuplicateDeclaration] == null) { synthesizedAttributes[Init.react_errors__ON__react_DuplicateDeclaration] = new CAerrors(Init.react_errors__ON__react_DuplicateDeclaration); }

    ((CollectionAttribute)synthesizedAttributes[Init.react_errors__ON__react_DuplicateDeclaration]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // A pattern match on the prefixes child: a PnoPrefix node gives no error, and any other
        // prefix list gives one error at this node's location. For n1 lexeme "B" with a prefix
        // present, the message is "duplicate reactant B should not have additional constraints".
        return (((ConsCell)(new Thunk<Object>(context) {
          @Override
          public final Object doEval() {
		  // The failure result is wrapped as a thunk so the error list is built only when the
		  // match falls through.
		  Thunk<Object> fail =new Thunk<Object>(context) {
		      @Override
		      public final Object doEval() {
			  return (Pcons.invoke(new Thunk<Object>(context) { @Override public final Object doEval() { return ((new Perr(new Thunk<Object>(context) { @Override public final Object doEval() { return ((NDuplicateDeclaration)(context.undecorate())).getAnno_core_location();}} , new Thunk<Object>(context) { @Override public final Object doEval() { return ((new StringCatter(((new StringCatter("duplicate reactant "))), ((new StringCatter(((TerminalRecord)(context.childAsIs(i_n1))).lexeme, ((new StringCatter(" should not have additional constraints")))))))));}} )));}} , new Thunk<Object>(context) { @Override public final Object doEval() { return Pnil.invoke();}} ));}};
		  return new PatternLazy<DecoratedNode, ConsCell> () {
		      @Override
		      public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
			  // Each pass tests the current node against PnoPrefix, then follows its forward if it
			  // has one; the loop ends either on a match or on a node with no forward, which
			  // triggers fail.
			  while(true) {
			      DecoratedNode scrutinee = scrutineeIter;
                          Node scrutineeNode = scrutinee.undecorate();
			      // success condition 1 / pattern 1
			      if(scrutineeNode instanceof PnoPrefix) {
				  return Pnil.invoke();
			      } else
			      // otherwise scrutinee has forward
			      if (scrutineeIter.undecorate().hasForward()) {
				  scrutineeIter = scrutineeIter.forward();
			      } else {
				  return (ConsCell)(fail.eval());
			      }
			  }
		      }
		  }.eval(context, context.childDecorated(i_prefixes));}}.eval())));
      }
    });

  }
  /**
   * Builds a node from arrays in child-index order with annotations[0] as the location; children
   * needs at least eight entries and annotations at least one, or indexing throws.
   */
  public static final class Factory extends NodeFactory<PduplicateReactant> {
    public PduplicateReactant invoke(final Object[] children, final Object[] annotations) {
      return new PduplicateReactant(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
    }
  }
}
